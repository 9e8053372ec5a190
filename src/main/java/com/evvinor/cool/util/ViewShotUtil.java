/*
 * Renders a LinearLayout into a new bitmap, measuring and laying it out first if it has no size
 * yet.
 */
package com.evvinor.cool.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 截取控件的画面
 */
public class ViewShotUtil {

	/**
	 * 把view的内容画到一张图片上；view还没有大小时按屏幕宽度测量布局
	 */
	public static Bitmap getViewShot(LinearLayout view, Activity activity) {
		// A view that has not been laid out has zero size. Measuring it at the exact screen width
		// with unbounded height lets it take the height of its content.
		if (view.getWidth() <= 0 || view.getHeight() <= 0) {
			int width = activity.getResources().getDisplayMetrics().widthPixels;
			view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		}
		// createBitmap rejects a zero dimension, so each side is at least 1 pixel.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1),
				Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// The white fill shows through transparent parts of the view, which would otherwise stay
		// transparent in the image.
		canvas.drawColor(Color.WHITE);
		view.draw(canvas);
		return bitmap;
	}
}
