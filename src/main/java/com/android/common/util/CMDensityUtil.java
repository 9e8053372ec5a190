/*
 * Converts a length in dp to whole pixels by scaling it with the display density and rounding.
 */
package com.android.common.util;

import android.content.Context;

/**
 * 屏幕密度换算工具类
 */
public class CMDensityUtil {

    /** dp 转为像素，四舍五入 */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 1.5 gives
        // 15.5, which becomes 15.
        return (int) (dpValue * scale + 0.5f);
    }
}
