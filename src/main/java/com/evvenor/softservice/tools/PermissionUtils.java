/*
 * Checks runtime permissions. hasSelfPermissions is true only when every listed permission is
 * granted, and addPermission collects the missing ones into a list for a later request.
 */
package com.evvenor.softservice.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

public class PermissionUtils {
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        // With no permissions passed, the loop never runs and the result is true.
        return true;
    }

    /** 未授权时加入列表 */
    public static void addPermission(Activity activity, List<String> permissionsList, String permission) {
        if (!hasSelfPermissions(activity, permission)) {
            // Duplicates are not filtered, so two calls for the same missing permission add it
            // twice.
            permissionsList.add(permission);
        }
    }
}
