// Stand-in for the Umeng push SDK's UmengRegistrar: the registration id PushAgent.enable() gave, "" before.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
	public static String getRegistrationId(Context context) {
		return PushAgent.registrationId;
	}
}
