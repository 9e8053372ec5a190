// Stand-in for the Umeng push SDK's MiPushRegistar: Xiaomi push; register is a no-op (no push server here).
package com.umeng.message;

import android.content.Context;
import android.os.Build;

public class MiPushRegistar {
	public static boolean checkDevice(Context context) {
		return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
	}

	public static void register(Context context, String appId, String appKey) {
	}
}
