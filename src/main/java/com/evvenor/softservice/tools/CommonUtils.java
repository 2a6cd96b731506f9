/*
 * Suppresses repeated clicks using a single timestamp shared by all callers.
 */
package com.evvenor.softservice.tools;

import android.os.SystemClock;

public class CommonUtils {
    private static long sLastClickTime;

    /** 500毫秒内的第二次点击 */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        // Every call updates the time, even a rejected one: calls at 0, 300 and 600 ms return
        // false, true, true.
        boolean fast = time - sLastClickTime < 500;
        sLastClickTime = time;
        return fast;
    }
}
