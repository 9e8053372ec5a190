/*
 * Drives one WeChat in-app payment for a single trade number. getWeiXinPayParams stores the number
 * and asks DaoControler for the order. When onResponseResult gets an action 138 reply that
 * succeeds, it keeps the returned WeiXinOrderInfo and weixinSdkPay sends a PayReq built from it
 * through the WeChat API. wxpayOrderCheck later sends the same stored number to DaoControler, and
 * onResponseResult reports action 139 replies to the shared static observable as a success or
 * failure tag. clear() and wxPayFailedNotification() null the stored number, so any check after
 * them does nothing.
 */
package com.evvinor.cool.controller;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.WeiXinOrderInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;

import java.util.List;

public class PayWeiXinControler implements RequestResultListener {
	private static final String TAG ="PayWeiXinControler";
	
	/**
	 * Static and shared by all callers; observers receive one of the two
	 * TAG_ON_PAY_WEIXIN_PAY_CHECK_* strings as the notify argument.
	 */
	public static BaseObservable onPayWeiXinControlerObservable = new BaseObservable();
	private static PayWeiXinControler mControler;
	WeiXinOrderInfo mWeiXinOrderInfo;
	private IWXAPI api;  
	private String out_trade_no;

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static PayWeiXinControler getInstance(){
		if(null==mControler)
			mControler = new PayWeiXinControler();
		return mControler;
	}
	public PayWeiXinControler(){
		if(null==api)
			api = WXAPIFactory.createWXAPI(CMApplication.getApplicationContext(), "YOUR_WECHAT_APP_ID");
	}
	
	public void clear(){
		mWeiXinOrderInfo = null;
		out_trade_no = null;
		DaoControler.removeListener(this);
	}
	
	public void getWeiXinPayParams(String out_trade_no){
		// A null or empty trade number is ignored, and any number stored earlier stays in place.
		if(!CMTextUtils.isEmpty(out_trade_no)){
			this.out_trade_no = out_trade_no;
			DaoControler.getInstance(this).getWeixinOrder(out_trade_no);
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,int resultCode, int otherFlag) {
		// Action 138 replies lead to the payment launch and 139 replies to a check notification;
		// an error value of -1 counts as success in both cases.
		if(actionId==138){
			if(resultCode==RESULT_CODE_OK && null != resultInfoList && resultInfoList.size()>0){
				BaseInfo baseInfo = resultInfoList.get(0);
				// Any other error value leaves mWeiXinOrderInfo unchanged and starts no payment.
				if(null!=baseInfo && baseInfo.error==-1){
					mWeiXinOrderInfo = (WeiXinOrderInfo)baseInfo;
					CMLog.i(TAG,"WeiXinOrderInfo="+mWeiXinOrderInfo.toString());
					weixinSdkPay();
				}
			}
			
		}else if(actionId==139){
			if(resultCode==RESULT_CODE_OK && null != resultInfoList && resultInfoList.size()>0){
				BaseInfo baseInfo = resultInfoList.get(0);
				// A null first item, an empty list or a non-OK result code sends no notification
				// at all.
				if(null != baseInfo ){
					if(baseInfo.error==-1){
						onPayWeiXinControlerObservable.notifyObservers(TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS);
					}else {
						// The server's message is shown to the user before observers hear of the
						// failure.
						ToastUtil.show(baseInfo.msg);
						onPayWeiXinControlerObservable.notifyObservers(TAG_ON_PAY_WEIXIN_PAY_CHECK_FAILED);
					}
				}
			}
		}
	}
	
	public void wxPayFailedNotification(){
		onPayWeiXinControlerObservable.notifyObservers(TAG_ON_PAY_WEIXIN_PAY_CHECK_FAILED);
		clear();
	}
	
	public void wxpayOrderCheck(){
		// Depends on getWeiXinPayParams having stored a trade number earlier.
		if(CMTextUtils.isNotEmpty(out_trade_no)){
			DaoControler.getInstance(this).wxpayOrderCheck(out_trade_no);
		}
	}
	
	private void weixinSdkPay(){
		if(null!=mWeiXinOrderInfo){
			PayReq req = new PayReq();  
			// Each field is copied unchanged from the server reply, including its sign value.
			req.appId = mWeiXinOrderInfo.appid;
			req.partnerId = mWeiXinOrderInfo.partnerid;
			req.prepayId = mWeiXinOrderInfo.prepayid;
			req.nonceStr = mWeiXinOrderInfo.noncestr;  
			req.timeStamp = mWeiXinOrderInfo.timestamp;  
			req.packageValue = mWeiXinOrderInfo.packageColumn;  
			req.sign = mWeiXinOrderInfo.sign;  

			req.extData = "app data";
			CMLog.i(TAG,"weixinSdkPay 正常调起支付");
			api.sendReq(req);  
		}
	}
	public static final String TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS = "TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS";
	public static final String TAG_ON_PAY_WEIXIN_PAY_CHECK_FAILED = "TAG_ON_PAY_WEIXIN_PAY_CHECK_FAILED";

}
