// Stand-in for the Sina Weibo SDK's IWeiboShareAPI: sharing through the Weibo app.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
	boolean registerApp();

	int getWeiboAppSupportAPI();

	boolean isWeiboAppInstalled();

	boolean sendRequest(BaseRequest request);

	boolean handleWeiboRequest(Intent intent, IWeiboHandler.Request handler);
}
