/*
 * Uploads one extra image and appends its URL to the user's comma-separated `otherCard` list, with
 * a limit of 4 entries. On create it starts a user-info request. Tapping the image picks and
 * uploads a file, and the URL is stored when the upload finishes. Save then sends the extended
 * list through the inherited modify call.
 */
package com.evvenor.softservice.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evvenor.softservice.R;
import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.presenter.UserInfoPresenter;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.ui.activity.mine.PickPicActivity;
import com.evvenor.softservice.uiinterface.IUserInfoView;

//其他图片：上传一张，保存时加到用户的otherCard（最多4张）；先取最新用户信息（个人资料页删图不更新缓存）
public class UploadOtherPicActivity extends PickPicActivity implements IUserInfoView {
    /**
     * Empty until an upload completes, so saving before then only shows the empty-field toast.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(R.layout.activity_upload_other_pic, "其他图片");
        click(R.id.iv_pic, R.id.btn_save);
        // Both callbacks for this request are empty, so this screen reacts to neither result.
        new UserInfoPresenter(this).getUserInfo();
    }

    @Override
    public void onReceiveUserInfo(UserInfo userInfo) {
    }

    @Override
    public void oReceiveUserInfoErr(String err) {
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Other clicks, such as back, have already been handled by the superclass.
        if (v.getId() != R.id.iv_pic && v.getId() != R.id.btn_save) {
            return;
        }
        // The limit is checked before both picking and saving. For example, "a,b,c,d" splits into
        // 4 entries and blocks further images.
        String old = AccountUtils.getUser().getOtherCard();
        boolean none = old == null || old.isEmpty();
        if (!none && old.split(",").length >= 4) {
            ZJToastUtil.showShort("最多上传4张图片");
        } else if (v.getId() == R.id.iv_pic) {
            pick((ImageView) v);
        } else if (!isEmpty(mUrl, "图片")) {
            // The new URL is appended after a comma, for example "a,b" becomes "a,b,url". With no
            // previous value the URL is sent alone.
            modify(map("otherCard", none ? mUrl : old + "," + mUrl));
        }
    }

    @Override
    protected void onUploaded(String url) {
        // The loading dialog is closed and the URL is kept for the next save.
        mLoadingDialog.dismiss();
        mUrl = url;
    }
}
