/*
 * Starts and stops a repeating loading animation on any view. It loads the animation resource
 * through the application context, so callers need no activity.
 */
package com.android.common.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.android.common.CMApplication;
import com.android.common.R;

/**
 * 加载动画 封装类
 */
public class CMLoadingUtil {

	/**
	 * 开始加载loading动画图片
	 * @param view 加载动画的View对象
	 */
	public static void statLoading(View view) {
		Animation operatingAnim = AnimationUtils.loadAnimation(CMApplication.getApplicationContext(), R.anim.loading_image_view);
		LinearInterpolator lin = new LinearInterpolator();
		// Overrides any interpolator set in the resource, so each cycle runs at a constant speed.
		operatingAnim.setInterpolator(lin);
		view.startAnimation(operatingAnim);
	}

	/**
	 * 停止加载loading动画图片
	 * @param view 停止加载动画的View
	 */
	public static void stopLoading(View view) {
		// Ends the animation that statLoading started on this view.
		view.clearAnimation();
	}

}
