/*
 * Makes the status bar white with dark icons on API 23 and above; older versions are left
 * unchanged.
 */
package com.evvenor.softservice.tools;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

public class StatusbarUtils {
    /** 白色状态栏，深色图标 */
    public static void statusBarWhiteLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(Color.WHITE);
            // This call replaces the whole visibility value, so any flags set earlier are cleared.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
