/*
 * Shares a ShareContentInfo to WeChat as a web-page message, sent either to a chat session or to
 * the timeline depending on its platform. A single lazily created instance registers the app with
 * the WeChat SDK in its constructor, and every send reuses that IWXAPI. The thumbnail resource is
 * decoded, scaled to a 150 by 150 square and PNG-encoded into bytes. Both bitmaps are recycled
 * along the way.
 */
package com.android.common.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.common.CMApplication;
import com.android.common.info.ShareContentInfo;
import com.android.common.info.ShareContentInfo.SharePlatform;
import com.android.common.util.CMLog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeixinShareTool {

	private static final String TAG = "WeixinShareTool";
	private static WeixinShareTool mWeixinShareTool = null;
	private IWXAPI mIWXAPI;
	/**
	 * Side length in pixels of the square thumbnail; the source is stretched to it without keeping
	 * its aspect ratio.
	 */
	private static final int THUMB_SIZE = 150;

	public static WeixinShareTool getInstance() {
		if (mWeixinShareTool == null) {
			mWeixinShareTool = new WeixinShareTool();
		}
		return mWeixinShareTool;
	}

	private WeixinShareTool() {
		regToWx();
	}

	public void sendUrlToSessionOrTimeLine(ShareContentInfo info) {

		Bitmap bmp = BitmapFactory.decodeResource((CMApplication
				.getApplicationContext().getResources()), info.picRe);
		// If picRe cannot be decoded, bmp is null and the message is sent without a thumbnail.
		Bitmap thumbBmp = bmp == null ? null : Bitmap
				.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
		// At exactly 150x150 createScaledBitmap may return the same bitmap, so the source is
		// recycled only when it is a different one.
		if (thumbBmp != bmp) {
			bmp.recycle();
		}

		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = info.actionUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = info.title;
		msg.description = info.description;
		if (thumbBmp != null) {
			// Passing true recycles thumbBmp right after encoding, so the bitmap must not be
			// touched after this call.
			msg.thumbData = bmpToByteArray(thumbBmp, true);
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Every platform other than WEICHAT_FRIEND_SESSION, including WEICHAT_TIME_LINE, goes to
		// the timeline scene.
		req.scene = info.platform == SharePlatform.WEICHAT_FRIEND_SESSION ? SendMessageToWX.Req.WXSceneSession
				: SendMessageToWX.Req.WXSceneTimeline;
		// The boolean result is only logged, so callers of this method get no signal that the
		// request was not sent.
		boolean isOK = mIWXAPI.sendReq(req);
		CMLog.d(TAG, "send() isOK=" + isOK);

	}

	private void regToWx() {
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		mIWXAPI = WXAPIFactory.createWXAPI(CMApplication
				.getApplicationContext(), "YOUR_WEIXIN_APP_ID", true);

		// 将应用的appId注册到微信
		boolean regisOK = mIWXAPI
				.registerApp("YOUR_WEIXIN_APP_ID");
		CMLog.d(TAG, "regToWx() regisOK=" + regisOK);
	}

	public static byte[] bmpToByteArray(final Bitmap bmp,
			final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect; encoding must finish before
		// recycle frees the pixels.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			// Closing a ByteArrayOutputStream has no effect, so this catch exists only to satisfy
			// the declared IOException.
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
