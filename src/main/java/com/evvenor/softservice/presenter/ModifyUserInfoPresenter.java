/*
 * Sends the given map as a JSON PUT to the modify-user address with the current user id appended,
 * then reports the outcome to the view on the main thread. On a 2xx reply whose parsed status is
 * "200", the view gets onModifyUserInfoSuc and a ModifyUserInfoEvent is posted. Every other
 * outcome goes to onModifyUserInfoErr with the server message, a fixed parse-failure text, the
 * error body or the IO message.
 */
package com.evvenor.softservice.presenter;

import com.evvenor.softservice.bean.HttpResBean;
import com.evvenor.softservice.event.ModifyUserInfoEvent;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;
import com.evvenor.softservice.uiinterface.IModifyUserInfoView;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改当前用户信息，成功后发出ModifyUserInfoEvent
 */
public class ModifyUserInfoPresenter {
    private final IModifyUserInfoView mView;

    public ModifyUserInfoPresenter(IModifyUserInfoView view) {
        mView = view;
    }

    public void modifyUserInfo(Map<Object, Object> map) {
        // If no user is loaded, getsUserId returns null and string concatenation appends the text
        // "null" to the address.
        OkHttpManager.getInstance().putJson(HttpSetUitl.MODIFY_USER_INFO + AccountUtils.getsUserId(), map, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                HttpResBean bean = GsonUtil.GsonToBean(result, HttpResBean.class);
                if (bean != null && "200".equals(bean.getStatus())) {
                    mView.onModifyUserInfoSuc();
                    // Posted after the view callback, so other subscribers react only after this
                    // view has handled the success.
                    EventBus.getDefault().post(new ModifyUserInfoEvent());
                } else {
                    // A body that is not JSON of this shape makes GsonToBean return null, which
                    // selects the fixed parse-failure message.
                    mView.onModifyUserInfoErr(bean == null ? "修改用户信息解析数据失败" : bean.getMsg());
                }
            }

            @Override
            public void onComplete(String result) {
                // Called for non-2xx replies, with the raw response body as the message.
                mView.onModifyUserInfoErr(result);
            }

            @Override
            public void onError(Call call, IOException e) {
                mView.onModifyUserInfoErr(e.getMessage());
            }
        });
    }
}
