/*
 * Drives one payment through the payment SDK. getLianLianPayParams stores the trade number and
 * asks DaoControler for the order parameters. An OK reply with error -1 under actionId 148 is kept
 * and handed to MobileSecurePayer, whose result arrives on mHandler. A success code there triggers
 * a server-side check of the trade number. The reply to that check, under actionId 149, is shown
 * as a toast and reported on the static observable as the success or failure tag. wxpayOrderCheck
 * and wxPayFailedNotification use the same trade number for the WeChat Pay flow, and clear ends
 * the payment.
 */
package com.evvinor.cool.controller;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.Md5Algorithm;
import com.yintong.pay.utils.MobileSecurePayer;
import com.yintong.pay.utils.PayOrder;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.LianLianOrderInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 连连支付
 */
public class PayLianLianControler implements RequestResultListener {

	private static final String TAG = "PayLianLianControler";

	private static final String LIANLIAN_APP_ID = "YOUR_WECHAT_APP_ID";

	private static final String LIANLIAN_OID_PARTNER = "YOUR_LIANLIAN_OID_PARTNER";

	private static final String LIANLIAN_MD5_KEY = "YOUR_LIANLIAN_MD5_KEY";

	// 成功支付校验
	public static final String TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS = "TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS";
	// 失败支付校验
	public static final String TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED = "TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED";

	public static BaseObservable onPayLianLianControlerObservable = new BaseObservable();

	private static PayLianLianControler mControler = null;

	private IWXAPI api;

	// 支付订单信息
	LianLianOrderInfo mLianLianOrderInfo;

	private Activity mActivity;

	// 交易订单单号
	private String out_trade_no;

	/**
	 * Created together with the instance, so payment results are handled on the thread that first
	 * called getInstance, and that thread needs a Looper.
	 */
	private Handler mHandler = createHandler();

	public static PayLianLianControler getInstance() {
		if (mControler == null)
			mControler = new PayLianLianControler();
		return mControler;
	}

	/**
	 * The WeChat API object is built once per instance from the application context and the app id
	 * constant.
	 */
	public PayLianLianControler() {
		if (api == null) {
			api = WXAPIFactory.createWXAPI(
					CMApplication.getApplicationContext(), LIANLIAN_APP_ID);
		}
	}

	/**
	 * 清空数据
	 */
	public void clear() {
		// Drops the order and the trade number so that later checks send nothing, and detaches
		// this controller from DaoControler.
		mLianLianOrderInfo = null;
		out_trade_no = null;
		DaoControler.removeListener(this);
	}

	/**
	 * 获取签名参数
	 * 
	 * @param orderNo
	 *            服务端交易订单号
	 */
	public void getLianLianPayParams(String orderNo) {
		// An empty order number is ignored and leaves any earlier trade number in place.
		if (!CMTextUtils.isEmpty(orderNo)) {
			out_trade_no = orderNo;
			// 支付流水号
			DaoControler.getInstance(this).getLianLianOrder(orderNo);
		}
	}

	/**
	 * 获取后台数据请求结果
	 * 
	 * @param resultInfoList
	 *            结果list
	 * @param actionId
	 *            请求id
	 * 
	 * @param resultCode
	 * 
	 * @param otherFlag
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,
			int actionId, int resultCode, int otherFlag) {

		if (actionId == 148) {
			if (resultCode == RESULT_CODE_OK) {

				if (resultInfoList != null && resultInfoList.size() > 0) {

					BaseInfo info = resultInfoList.get(0);

					// Any other reply is dropped, so observers hear nothing and no payment starts.
					if (info != null
							&& info.error == -1) {
						mLianLianOrderInfo = (LianLianOrderInfo) info;

						CMLog.i(TAG, "mLianLianOrderInfo="
								+ mLianLianOrderInfo.toString());

						lianlianSdkPay();
					}
				}
			}
		} else if (actionId == 149) {
			if (resultCode == RESULT_CODE_OK) {

				if (resultInfoList != null && resultInfoList.size() > 0) {

					BaseInfo info = resultInfoList.get(0);

					if (info != null) {
						// On failure the check's own message is shown to the user before the
						// failure tag is sent.
						if (info.error == -1) {

							ToastUtil.show("支付成功");

							onPayLianLianControlerObservable
									.notifyObservers(TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS);

						} else {

							ToastUtil.show(info.msg);

							onPayLianLianControlerObservable
									.notifyObservers(TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED);
						}
					}

				}
			}
		}
	}

	/**
	 * 设置当前Activity 界面
	 */
	public void setActivity(Activity activity) {
		// Must be set before the order reply arrives, because lianlianSdkPay hands this Activity
		// to the SDK.
		mActivity = activity;
	}

	/***
	 * 支付在微信模块失败，
	 */
	public void wxPayFailedNotification() {
		// Observers are told first; only then does clear drop the trade number and the listener.
		onPayLianLianControlerObservable
				.notifyObservers(TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED);
		clear();
	}

	/**
	 * 校验微信支付结果
	 */
	public void wxpayOrderCheck() {
		// Without a stored trade number no check is sent.
		if (CMTextUtils.isNotEmpty(out_trade_no)) {
			// 支付流水号
			DaoControler.getInstance(this).wxpayOrderCheck(out_trade_no);
		}

	}

	/**
	 * 构造支付订单参数信息
	 * 
	 * @return
	 */
	private PayOrder constructGesturePayOrder() {
		SimpleDateFormat dataformat = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		dataformat.format(date);

		PayOrder order = new PayOrder();

		/**
		 * 设置商户信息
		 */
		order.setBusi_partner(mLianLianOrderInfo.busi_partner);
		// 商户唯一订单号
		order.setNo_order(mLianLianOrderInfo.no_order);
		order.setDt_order(mLianLianOrderInfo.dt_order);
		order.setName_goods(mLianLianOrderInfo.name_goods);
		order.setNotify_url(mLianLianOrderInfo.notify_url);

		// 签名方式
		order.setSign_type("MD5");

		// 订单有效期，格式为分钟数
		order.setValid_order("100");
		// 是否需要修改金额
		order.setFlag_modify("1");
		// 设置风控参数
		order.setRisk_item(mLianLianOrderInfo.risk_item);

		order.setOid_partner(LIANLIAN_OID_PARTNER);

		// The signature is an MD5 of the sorted fields and the merchant key, so it is computed
		// after every other field is set; changing a field afterwards would leave the signature
		// stale.
		String content2md5 = BaseHelper.sortParam(order);
		String sign = Md5Algorithm.getInstance().sign(content2md5,
				LIANLIAN_MD5_KEY);
		order.setSign(sign);

		return order;
	}

	private Handler createHandler() {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// msg.obj must be a String, and only what value 1, the one passed to pay, is
				// handled.
				String strRet = (String) msg.obj;
				switch (msg.what) {
				case 1:

					JSONObject objContent = BaseHelper.string2JSON(strRet);
					CMLog.i(TAG, "PayLianLianControler handleMessage objContent="
							+ objContent.toString());

					String retCode = objContent.optString("ret_code");
					String retMsg = objContent.optString("ret_msg");

					// Only "0000" leads to the server check. "2008" with result_pay PROCESSING
					// reports failure, any other "2008" reports nothing, and every other code
					// reports failure.
					if ("0000".equals(retCode)) {
						// 支付成功，校验支付结果
						getLianLianCheck();
					} else {
						// 处理中
						if ("2008".equals(retCode)) {
							String resulPay = objContent.optString("result_pay");
							if ("PROCESSING".equalsIgnoreCase(resulPay)) {
								onPayLianLianControlerObservable
								.notifyObservers(TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED);
							}
							
						} else {

							onPayLianLianControlerObservable
									.notifyObservers(TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED);
						}
					}
				}
				super.handleMessage(msg);
			}
		};
	}

	/**
	 * 获取校验支付结果
	 */
	private void getLianLianCheck() {
		// Uses the trade number stored by getLianLianPayParams.
		DaoControler.getInstance(this).getLianLianOrderCheck(out_trade_no);
	}

	/**
	 * 调用连连SDK支付
	 */
	private void lianlianSdkPay() {

		// The JSON from the server is passed to the SDK unchanged, and without it nothing happens.
		// The boolean from pay is only logged, so a refused start notifies no one.
		if (mLianLianOrderInfo != null && mLianLianOrderInfo.jsonObject != null) {

			// 传递给安全支付的参数
			String content4Pay = mLianLianOrderInfo.jsonObject.toString()
					.trim();
			CMLog.i(TAG, "content4Pay=" + content4Pay);

			MobileSecurePayer msp = new MobileSecurePayer();
			boolean bRet = msp.pay(content4Pay, mHandler,
					1, mActivity, false);

			CMLog.i(TAG, "bRet=" + String.valueOf(bRet));

		}

	}

}
