// Stand-in for the Sina Weibo SDK's StatusesAPI: the Weibo server is not reachable from here, so an upload
// fails with a Weibo error body.
package com.sina.weibo.sdk.openapi;

import android.graphics.Bitmap;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

public class StatusesAPI {
	private final Oauth2AccessToken accessToken;

	public StatusesAPI(Oauth2AccessToken accessToken) {
		this.accessToken = accessToken;
	}

	public void upload(String content, Bitmap bitmap, String lat, String lon, RequestListener listener) {
		// This fails at once on the caller's thread, while the SDK answers only after its network
		// request.
		listener.onWeiboException(
				new WeiboException("{\"error\":\"无法连接微博服务器（本机演示版）\",\"error_code\":\"-1\"}"));
	}
}
