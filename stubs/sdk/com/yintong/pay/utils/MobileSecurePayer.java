// Stand-in for the LianLian pay SDK's MobileSecurePayer: no payment service here, so the stand-in never pays:
// it accepts the order and answers, through the handler, that the payment was not completed.
package com.yintong.pay.utils;

import android.app.Activity;
import android.os.Handler;

public class MobileSecurePayer {
	/** Posts a Message with the given what and, as obj, the JSON result string. */
	public boolean pay(String content, Handler handler, int what, Activity activity, boolean isTestMode) {
		handler.obtainMessage(what, "{\"ret_code\":\"1006\",\"ret_msg\":\"用户中途取消支付\"}").sendToTarget();
		return true;
	}
}
