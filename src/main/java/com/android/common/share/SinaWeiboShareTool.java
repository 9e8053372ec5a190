/*
 * Sends a ShareContentInfo to the Weibo client as a web-page message through the Weibo share SDK.
 * The single instance is built lazily from the activity passed on the first call. Its constructor
 * registers the app once. Later calls reuse it and ignore their activity argument.
 */
package com.android.common.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.common.CMApplication;
import com.android.common.info.ShareContentInfo;
import com.android.common.util.CMLog;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;

class SinaWeiboShareTool {

	private static SinaWeiboShareTool mSinaWeiboShareTool = null;
	private IWeiboShareAPI mWeiboShareAPI;
	private boolean mIsRegisted = false;
	private static String TAG = SinaWeiboShareTool.class.getSimpleName();

	public static SinaWeiboShareTool getInstantance(Activity activity) {
		if (mSinaWeiboShareTool == null) {
			mSinaWeiboShareTool = new SinaWeiboShareTool(activity);
		}
		return mSinaWeiboShareTool;
	}

	/**
	 * The API object is bound to the first caller's activity; the registration result is stored
	 * and logged, and sending does not consult it.
	 */
	private SinaWeiboShareTool(Activity activity) {
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
		mIsRegisted = mWeiboShareAPI.registerApp();
		CMLog.d(TAG, "mIsRegisted=" + mIsRegisted);
	}

	public int getWeiboAppSupportAPI() {
		return mWeiboShareAPI.getWeiboAppSupportAPI();
	}

	public boolean isWeiboAppInstalled() {
		return mWeiboShareAPI.isWeiboAppInstalled();
	}

	public void sendUrlToSinaWeibo(ShareContentInfo info) {
		// 初始化微博的分享消息
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.mediaObject = getWebpageObj(info);

		// 发送请求消息到微博，唤起微博分享界面
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		// The current time in milliseconds becomes the transaction id that matches a response to
		// this request; two sends in the same millisecond would share an id.
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		mWeiboShareAPI.sendRequest(request);
	}

	private WebpageObject getWebpageObj(ShareContentInfo info) {
		WebpageObject mediaObject = new WebpageObject();
		// Each web-page object gets a freshly generated GUID as its identifier.
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = info.title;
		mediaObject.description = info.description;
		// 设置 Bitmap 类型的缩略图到网页对象里
		Bitmap bmp = BitmapFactory.decodeResource(CMApplication
				.getApplicationContext().getResources(), info.picRe);
		// The decoded resource is attached as-is, with no scaling here, so its size is whatever
		// decodeResource produced for the device density.
		mediaObject.setThumbImage(bmp);
		mediaObject.actionUrl = info.actionUrl;
		mediaObject.defaultText = info.defaultText;
		return mediaObject;
	}

}
