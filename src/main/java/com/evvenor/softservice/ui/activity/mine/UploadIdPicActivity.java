/*
 * Two-picture upload for the ID card. Front and back are saved to idcardA and idcardB, each with a
 * placeholder drawable. The keys, placeholders and urls() must stay in front-then-back order.
 */
package com.evvenor.softservice.ui.activity.mine;

import com.evvenor.softservice.R;
import com.evvenor.softservice.bean.UserInfo;

public class UploadIdPicActivity extends UploadTwoPicActivity {
    public UploadIdPicActivity() {
        super("身份证照片", new String[]{"idcardA", "idcardB"}, new int[]{R.drawable.id_zhengmian_pic, R.drawable.id_fanmian_pic});
    }

    @Override
    protected String[] urls(UserInfo.ObjBean user) {
        return new String[]{user.getIdcardA(), user.getIdcardB()};
    }
}
