// Stand-in for the WeChat SDK's WXAPIFactory: the WeChat app is not on this device, so the API it gives
// registers the app id locally, sends no share and opens nothing. A pay request is answered as WeChat answers
// a payer who backs out: the app's wxapi.WXPayEntryActivity is started with a cancelled answer. Only a
// test's own call (reportNextPayMade) has a payment reported made.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
	private static final String ERR_CODE = "wxapi_errCode";
	private static Runnable payment;

	/** Test hook: the next pay request runs the test's payment (e.g. its backend.markPaid) and is reported made. */
	public static void reportNextPayMade(Runnable testPayment) {
		payment = testPayment;
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String appId) {
				return true;
			}

			public boolean sendReq(BaseReq req) {
				if (!(req instanceof PayReq)) {
					return false;
				}
				int errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
				if (payment != null) {
					payment.run();
					payment = null;
					errCode = BaseResp.ErrCode.ERR_OK;
				}
				context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(ERR_CODE, errCode));
				return true;
			}

			public boolean openWXApp() {
				return false;
			}

			// Only intents with this stub's extra are read, always as a PayResp, while the SDK
			// reads any answer from WeChat and hands over the matching response type.
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (!intent.hasExtra(ERR_CODE)) {
					return false;
				}
				PayResp resp = new PayResp();
				resp.errCode = intent.getIntExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
