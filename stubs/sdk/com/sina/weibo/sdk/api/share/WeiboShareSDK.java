// Stand-in for the Sina Weibo SDK's WeiboShareSDK: the Weibo app is not on this device, so the API it gives
// registers nothing, supports no API level, sends nothing and receives no requests.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {
	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new IWeiboShareAPI() {
			public boolean registerApp() {
				return false;
			}

			public int getWeiboAppSupportAPI() {
				return 0;
			}

			public boolean isWeiboAppInstalled() {
				return false;
			}

			public boolean sendRequest(BaseRequest request) {
				return false;
			}

			public boolean handleWeiboRequest(Intent intent, IWeiboHandler.Request handler) {
				return false;
			}
		};
	}
}
