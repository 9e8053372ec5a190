// Stand-in for the Sina Weibo SDK's BaseRequest: a request to or from the Weibo app.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
	public String transaction;
}
