/*
 * Hides the soft keyboard for whichever view holds focus in the activity.
 */
package com.evvinor.cool.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {

	/**
	 * 隐藏软键盘（当前没有焦点的控件时不做处理）
	 */
	public static void hideKeyBoard(Activity activity) {
		// The window token comes from the focused view; with no focus there is no token to pass,
		// so nothing is done.
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}
}
