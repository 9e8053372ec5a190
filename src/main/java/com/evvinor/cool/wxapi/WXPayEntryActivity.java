/*
 * Receives the payment result that WeChat returns in the launching intent and passes it on to
 * PayWeiXinControler. handleIntent parses the intent and calls onResp on this activity, which is
 * the only place the outcome is acted on.
 */
package com.evvinor.cool.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.evvinor.cool.controller.PayWeiXinControler;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with a payment's result: a payment made is checked with the backend,
 * any other result is reported as failed, then the screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This activity is passed as the IWXAPIEventHandler, so the SDK's response arrives in
		// onResp.
		WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			PayWeiXinControler.getInstance().wxpayOrderCheck();
		} else {
			PayWeiXinControler.getInstance().wxPayFailedNotification();
		}
		// finish runs after either branch. This activity sets no layout, so it closes as soon as
		// the result has been handed on.
		finish();
	}
}
