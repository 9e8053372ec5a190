/*
 * Attaches a watcher to an amount field that trims every edit to at most two digits after the
 * first decimal point.
 */
package com.evvinor.cool.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextUtil {

	/**
	 * 金额输入框：小数点后最多保留两位，多输入的位数被删掉
	 */
	public static void setPricePointLimit2(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				int dot = s.toString().indexOf('.');
				// For "12.345", dot is 2 and the length is 6, so 6-2-1=3 is over 2 and everything
				// from index 5 on is deleted, leaving "12.34". That delete runs this watcher
				// again, which then finds two digits and stops.
				if (dot >= 0 && s.length() - dot - 1 > 2) {
					s.delete(dot + 3, s.length());
				}
			}
		});
	}
}
