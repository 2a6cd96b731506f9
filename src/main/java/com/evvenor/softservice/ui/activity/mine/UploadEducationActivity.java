/*
 * Two-picture upload for the diploma. Front and back are saved to diplomaA and diplomaB, each with
 * a placeholder drawable. The keys, placeholders and urls() must stay in front-then-back order.
 */
package com.evvenor.softservice.ui.activity.mine;

import com.evvenor.softservice.R;
import com.evvenor.softservice.bean.UserInfo;

public class UploadEducationActivity extends UploadTwoPicActivity {
    public UploadEducationActivity() {
        super("学历证书", new String[]{"diplomaA", "diplomaB"}, new int[]{R.drawable.id_pic_zhengmian, R.drawable.id_pic_fanmian});
    }

    @Override
    protected String[] urls(UserInfo.ObjBean user) {
        return new String[]{user.getDiplomaA(), user.getDiplomaB()};
    }
}
