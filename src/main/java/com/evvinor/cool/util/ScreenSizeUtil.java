/*
 * Looks up the status bar height from the platform's own dimension resource.
 */
package com.evvinor.cool.util;

import android.app.Activity;

public class ScreenSizeUtil {

	/**
	 * 状态栏高度（系统资源status_bar_height），取不到时为0
	 */
	public static int getStatusBarHeight(Activity activity) {
		// getIdentifier returns 0 when no such resource exists, and that becomes a height of 0.
		int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
	}
}
