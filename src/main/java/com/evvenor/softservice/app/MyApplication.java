/*
 * Keeps the application context and the logged-in user in static fields for code that has no
 * Context of its own, and loads the saved user when the process starts.
 */
package com.evvenor.softservice.app;

import android.app.Application;
import android.content.Context;

import com.evvenor.softservice.bean.UserInfo;
import com.evvenor.softservice.tools.AccountUtils;

public class MyApplication extends Application {
    /** 当前登录用户，启动时从保存的登录信息读出 */
    public static UserInfo sUserInfoBean;
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getContext already returns it while loadUserInfo runs.
        sContext = getApplicationContext();
        AccountUtils.loadUserInfo();
    }

    public static Context getContext() {
        return sContext;
    }
}
