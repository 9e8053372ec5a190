/*
 * Shows toasts from any caller through the application context, so no activity is needed; show
 * uses the short duration.
 */
package com.android.common.util;

import android.widget.Toast;

import com.android.common.CMApplication;

/**
 * Toast工具类
 */
public class ToastUtil {

    /**
     * 自定义，默认显示短的（Toast.LENGTH_SHORT）
     *
     * @param text
     */
    public static void show(String text) {
        showShortTime(text);
    }

    public static void showShortTime(String text) {
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(CMApplication.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongTime(String text) {
        Toast.makeText(CMApplication.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

}
