// Stand-in for the WeChat SDK's BaseResp: the WeChat app's answer to a request, with its error code.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
	/** The error codes of an answer. */
	public interface ErrCode {
		/**
		 * The SDK defines more error codes than these two.
		 */
		int ERR_OK = 0;
		int ERR_USER_CANCEL = -2;
	}

	public int errCode;
}
