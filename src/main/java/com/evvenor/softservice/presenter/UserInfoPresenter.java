/*
 * Fetches the current user by id and, when the reply parses with status "200" and a non-null obj,
 * stores it through AccountUtils before telling the view. Any other outcome, whether a parse
 * failure, a non-2xx reply or an IO error, goes to oReceiveUserInfoErr on the main thread.
 */
package com.evvenor.softservice.presenter;

import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.uiinterface.IUserInfoView;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 获取当前用户信息，成功后保存
 */
public class UserInfoPresenter {
    private final IUserInfoView mView;

    public UserInfoPresenter(IUserInfoView view) {
        mView = view;
    }

    public void getUserInfo() {
        OkHttpManager.getInstance().get(HttpSetUitl.GET_USER_INFO + AccountUtils.getsUserId(), new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                UserInfo userInfo = GsonUtil.GsonToBean(result, UserInfo.class);
                // obj must be non-null because saveUserInfo reads getObj().getId(); without this
                // check a "200" reply with no obj would throw there.
                if (userInfo != null && "200".equals(userInfo.getStatus()) && userInfo.getObj() != null) {
                    // Saved before the view is told, so getUser and getsUserId already return the
                    // new data inside onReceiveUserInfo.
                    AccountUtils.saveUserInfo(userInfo);
                    mView.onReceiveUserInfo(userInfo);
                } else {
                    // A null bean means the body was not valid JSON for UserInfo, so the raw text
                    // is shown instead.
                    mView.oReceiveUserInfoErr(userInfo == null ? result : userInfo.getMsg());
                }
            }

            @Override
            public void onComplete(String result) {
                mView.oReceiveUserInfoErr(result);
            }

            @Override
            public void onError(Call call, IOException e) {
                mView.oReceiveUserInfoErr(e.getMessage());
            }
        });
    }
}
