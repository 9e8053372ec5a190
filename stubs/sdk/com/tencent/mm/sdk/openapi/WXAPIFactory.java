// Stand-in for the WeChat SDK's WXAPIFactory: the WeChat app is not on this device, so the API it gives
// registers the app id locally but sends no request and opens nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String appId) {
				return true;
			}

			public boolean sendReq(BaseReq req) {
				return false;
			}

			public boolean openWXApp() {
				return false;
			}
		};
	}
}
