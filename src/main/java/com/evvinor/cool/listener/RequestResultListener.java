package com.evvinor.cool.listener;

import com.evvinor.cool.base.BaseInfo;

import java.util.List;

/**
 * Callback for request results; the constants are the values passed as resultCode.
 */
public interface RequestResultListener {
	
	/** 正常结果 */
	 int RESULT_CODE_OK = 1;
	
	/** 无法连接网络 */
	 int RESULT_CODE_NET_NO_CONNECTED_ERROR = 2;
	 
	/** GPRS/3G连接，但是无法访问服务器 */
	 int RESULT_CODE_NET_CONNECT_SERVICE_ERROR = 3;
	 
	/** 连接超时 */
	 int RESULT_CODE_NET_TIMEOUT_ERROR = 4;
	 
	/** 其他错误 */
	 int RESULT_CODE_NET_OTHER_ERROR = 5;

	/** 传过来的参数有问题 */
	 int RESULT_CODE_REQUEST_PARAMS_ERROR = 100;
	 
	 /**
	  * The list carries parsed results; resultCode is one of the codes above, and 100 marks bad
	  * request parameters instead of a network failure.
	  */
	 void onResponseResult(
				final List<BaseInfo> list, int actionId,
				int resultCode, int otherFlag);
}
