/*
 * Keeps the logged-in user in two places: as a JSON string under one key in the "account"
 * preferences file, and in memory as MyApplication.sUserInfoBean plus sUserId. loadUserInfo fills
 * memory from the file, saveUserInfo writes both, and clearUserInfo empties both. Login state is
 * only whether the in-memory bean is set, so after a restart isLogin is false until loadUserInfo
 * runs.
 */
package com.evvenor.softservice.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvenor.softservice.app.MyApplication;
import com.evvenor.softservice.bean.UserInfo;

/**
 * 登录用户，保存在SharedPreferences中，重启后仍然有效
 */
public class AccountUtils {
    private static final String KEY_USER = "user_info";
    public static String sUserId;

    private static SharedPreferences getPreferences() {
        return MyApplication.getContext().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /** 启动时读出保存的用户 */
    public static void loadUserInfo() {
        // With nothing saved the string is null and Gson returns null; a broken string is caught
        // inside GsonToBean. Both cases lead to the logged-out state.
        UserInfo userInfo = GsonUtil.GsonToBean(getPreferences().getString(KEY_USER, null), UserInfo.class);
        boolean saved = userInfo != null && userInfo.getObj() != null;
        MyApplication.sUserInfoBean = saved ? userInfo : null;
        sUserId = saved ? userInfo.getObj().getId() : null;
    }

    public static void saveUserInfo(UserInfo userInfo) {
        // commit writes synchronously, so the saved copy exists when this returns; the caller must
        // pass a bean with a non-null obj, because the id is read from it.
        getPreferences().edit().putString(KEY_USER, GsonUtil.GsonString(userInfo)).commit();
        MyApplication.sUserInfoBean = userInfo;
        sUserId = userInfo.getObj().getId();
    }

    public static boolean isLogin() {
        return MyApplication.sUserInfoBean != null;
    }

    public static UserInfo.ObjBean getUser() {
        return isLogin() ? MyApplication.sUserInfoBean.getObj() : null;
    }

    public static String getsUserId() {
        return sUserId;
    }

    public static void clearUserInfo() {
        // clear removes every key in the account file, not only the user entry.
        getPreferences().edit().clear().commit();
        MyApplication.sUserInfoBean = null;
        sUserId = null;
    }
}
