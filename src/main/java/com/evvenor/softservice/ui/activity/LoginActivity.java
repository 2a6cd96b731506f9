/*
 * A login screen. It skips straight to the main page when a session already exists. Otherwise it
 * validates the account and password, posts them as JSON, and on status "200" stores the returned
 * user and opens the main page. Every other result ends in a toast with the loading dialog
 * dismissed.
 */
package com.evvenor.softservice.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evvenor.softservice.R;
import com.evvenor.softservice.base.DSBaseActivity;
import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.tools.AccountUtils;
import com.evvenor.softservice.tools.CallBackUTF8;
import com.evvenor.softservice.tools.GsonUtil;
import com.evvenor.softservice.tools.ZJToastUtil;
import com.evvenor.softservice.tools.okhttp.HttpSetUitl;
import com.evvenor.softservice.tools.okhttp.OkHttpManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//登录，已登录直接进入首页
public class LoginActivity extends DSBaseActivity {
    private EditText et_account;
    private EditText et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this returns early, no layout is set and the input fields stay null.
        if (AccountUtils.isLogin()) {
            toMain();
            return;
        }
        setContentView(R.layout.activity_login);
        et_account = findViewById(R.id.et_account);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    /**
     * Finishing here removes the login page, so back from the main page does not return to it.
     */
    private void toMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        if (v.getId() == R.id.btn_login) {
            login();
        }
    }

    private void login() {
        String account = et_account.getText().toString().trim();
        // Unlike the account, the password is not trimmed, so leading and trailing spaces are sent
        // as typed.
        String password = et_password.getText().toString();
        if (account.isEmpty()) {
            ZJToastUtil.showShort("账号不能为空");
            return;
        }
        if (password.isEmpty()) {
            ZJToastUtil.showShort("密码不能为空");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("account", account);
        map.put("password", password);
        // The dialog stays up until one of the three callbacks dismisses it.
        mLoadingDialog.show();
        OkHttpManager.getInstance().postJson(HttpSetUitl.LOGIN_URL, map, new CallBackUTF8() {
            @Override
            public void onSuccess(Response response, String result) {
                mLoadingDialog.dismiss();
                UserInfo userInfo = GsonUtil.GsonToBean(result, UserInfo.class);
                if (userInfo == null) {
                    ZJToastUtil.showShort("登录失败");
                } else if ("200".equals(userInfo.getStatus())) {
                    // The user is saved before navigating, so the login check at startup sees a
                    // session next time.
                    AccountUtils.saveUserInfo(userInfo);
                    toMain();
                } else {
                    ZJToastUtil.showShort(userInfo.getMsg());
                }
            }

            @Override
            public void onComplete(String result) {
                // This path is handled exactly like a transport error.
                onError(null, null);
            }

            @Override
            public void onError(Call call, IOException e) {
                mLoadingDialog.dismiss();
                ZJToastUtil.showShort("登录失败");
            }
        });
    }
}
