// Stand-in for the Umeng analytics SDK's MobclickAgent: nothing is sent anywhere, so it records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
	public static void onEvent(Context context, String eventId) {
	}

	public static void openActivityDurationTrack(boolean enable) {
	}
}
