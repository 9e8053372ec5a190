// Stand-in for the Sina Weibo SDK's WeiboException: a failed Weibo call; its message is the error body.
package com.sina.weibo.sdk.exception;

public class WeiboException extends Exception {
	public WeiboException(String message) {
		super(message);
	}
}
