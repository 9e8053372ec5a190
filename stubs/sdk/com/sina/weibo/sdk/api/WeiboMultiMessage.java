// Stand-in for the Sina Weibo SDK's WeiboMultiMessage: the message of a share request (data holder).
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
	public WebpageObject mediaObject;
}
