/*
 * Static helpers for screen size, density, a view's on-screen position and a shake animation. Each
 * helper reaches system services or resources through the application context. The position helper
 * also logs the coordinates through CMLog, which records them only when file logging is on.
 */
package com.android.common.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.android.common.CMApplication;
import com.android.common.R;

/**
 * 视图View工具类
 */
public class CMViewUtil {
    final static private String TAG = "CMViewUtil";
    public static float getDisplayDensity() {
        DisplayMetrics dm = CMApplication.getApplicationContext().getResources().getDisplayMetrics();
        // Density is the dp-to-pixel scale; for example, 2.0 means 1 dp equals 2 px.
        return dm.density;
    }

    /**获取屏幕宽度*/
    public static int getDisplayWidth() {
        int width = 0;
        int height = 0;
        // Width and height are read from the default display in pixels; only the width is returned
        // here.
        WindowManager wm = (WindowManager) CMApplication.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        return width;
    }
    /**获取屏幕高度*/
    public static int getDisplayHeight() {
        int width = 0;
        int height = 0;
        // Same display query as getDisplayWidth; only the height is returned.
        WindowManager wm = (WindowManager) CMApplication.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        return height;
    }
    /**
     * 获取一个组件View在屏幕上的绝对坐标
     * @param v 一个组件View
     */
    public static int[] getViewAbsoluteXY(View v) {
        int[] location = new int[2];
        v.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
        // Overwrites the window position in the same array, so the result is screen coordinates,
        // with index 0 as x and index 1 as y.
        v.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        CMLog.i(TAG, "view--->x坐标:" + location[0] + "view--->y坐标:" + location[1]);
        return location;
    }

    /**
     * 让View播放抖动动画
     * @param view 要实现效果的View
     */
    public static void shakeView(View view){
        // Loads the shake resource anew on each call and starts it on the view at once.
        Animation shake = AnimationUtils.loadAnimation(CMApplication.getApplicationContext(), R.anim.shake);
        view.startAnimation(shake); //view 为要实现效果的视图
    }
}
