// Stand-in for the Easemob demo app's CommonUtils: whether external storage is mounted.
package com.easemob.chatuidemo.utils;

import android.os.Environment;

public class CommonUtils {
	public static boolean isExitsSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
