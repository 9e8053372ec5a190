// Stand-in for the Sina Weibo SDK's IWeiboHandler: receives requests that the Weibo app sends.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
	interface Request {
		void onRequest(BaseRequest request);
	}
}
