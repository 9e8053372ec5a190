/*
 * Infers soft keyboard changes from the layout passes of the activity's window and reports them to
 * one listener. Each pass compares the visible frame with the root view's height, and the listener
 * hears only when that difference changes.
 */
package com.evvinor.cool.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的显示、隐藏和高度
 */
public class SoftKeyboardUtil {

	public interface OnSoftKeyboardChangeListener {
		void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible);
	}

	/**
	 * 每次布局时比较窗口可见区域的底部和根视图的高度，差值即软键盘高度（超过根视图的1/5才算显示）；
	 * 高度变化时回调
	 */
	public static void observeSoftKeyboard(Activity activity,
			final OnSoftKeyboardChangeListener listener) {
		final View decorView = activity.getWindow().getDecorView();
		decorView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					// Starts at -1 so the first layout always reports, even a height of 0.
					private int mLastHeight = -1;

					@Override
					public void onGlobalLayout() {
						Rect rect = new Rect();
						decorView.getWindowVisibleDisplayFrame(rect);
						int rootHeight = decorView.getRootView().getHeight();
						// With the keyboard shut, the visible frame reaches the root's bottom and
						// this is near 0. For a 1920-pixel root whose visible bottom is 1100, it
						// is 820.
						int keyboardHeight = rootHeight - rect.bottom;
						if (keyboardHeight != mLastHeight) {
							mLastHeight = keyboardHeight;
							// Visible means more than a fifth of the root: on that root 820 > 384
							// counts as shown, while a gap of 100 counts as hidden.
							listener.onSoftKeyBoardChange(keyboardHeight,
									keyboardHeight > rootHeight / 5);
						}
					}
				});
	}
}
