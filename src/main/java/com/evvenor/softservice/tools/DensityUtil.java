/*
 * Converts dp to pixels, rounding to the nearest: 3dp at density 1.5 gives 4.5 + 0.5, which
 * becomes 5.
 */
package com.evvenor.softservice.tools;

import com.evvenor.softservice.app.MyApplication;

public class DensityUtil {
    public static int dip2px(float dpValue) {
        return (int) (dpValue * MyApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
