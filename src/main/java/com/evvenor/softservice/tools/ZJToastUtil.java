/*
 * Shows a short toast using the application context, so no activity is needed to call it.
 */
package com.evvenor.softservice.tools;

import android.widget.Toast;

import com.evvenor.softservice.app.MyApplication;

public class ZJToastUtil {
    public static void showShort(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
