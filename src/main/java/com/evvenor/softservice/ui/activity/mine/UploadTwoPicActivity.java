/*
 * Base screen for two images, front and back. onCreate loads the current URLs into both slots.
 * Tapping a slot remembers its field key and opens the picker. After PickPicActivity uploads the
 * file, the returned path is saved to that field via modify(). The keys, placeholders and urls()
 * arrays are all indexed in the order of SLOTS.
 */
package com.evvenor.softservice.ui.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.DSImageUtils;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;

/**
 * 正反两张图片，选中即上传并保存到用户信息，子类给出标题、字段名、默认图和当前地址
 */
public abstract class UploadTwoPicActivity extends PickPicActivity {
    /**
     * Index 0 is the front slot and index 1 the back; the subclasses' arrays follow this order.
     */
    private static final int[] SLOTS = {R.id.iv_front, R.id.iv_back};
    private final String mTitle;
    private final String[] mKeys;
    private final int[] mPlaceholders;
    /**
     * Key of the slot tapped last; onUploaded saves the path under it.
     */
    private String mKey;

    protected UploadTwoPicActivity(String title, String[] keys, int[] placeholders) {
        mTitle = title;
        mKeys = keys;
        mPlaceholders = placeholders;
    }

    protected abstract String[] urls(UserInfo.ObjBean user);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_upload_two_pic, mTitle);
        click(SLOTS);
        String[] urls = urls(AccountUtils.getUser());
        for (int i = 0; i < SLOTS.length; i++) {
            // Index i pairs SLOTS[i] with urls[i] and mPlaceholders[i], so each array needs at
            // least two entries.
            DSImageUtils.loadCenterCropDefault(this, HttpSetUitl.Host + urls[i], findViewById(SLOTS[i]), mPlaceholders[i]);
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        for (int i = 0; i < SLOTS.length; i++) {
            if (v.getId() == SLOTS[i]) {
                // The key is set before pick() so that it matches the slot the upload will fill.
                mKey = mKeys[i];
                pick((ImageView) v);
            }
        }
    }

    @Override
    protected void onUploaded(String url) {
        // Saves only the relative path, not Host plus path.
        modify(map(mKey, url));
    }

    @Override
    public void onModifyUserInfoSuc() {
        // Dismisses the dialog that PickPicActivity showed when the upload began; it stays open
        // through both the upload and the modify request.
        mLoadingDialog.dismiss();
        ZJToastUtil.showShort("上传成功");
    }
}
