/*
 * Entry point for sharing, kept as a lazily created singleton with no state of its own. It checks
 * whether a platform's client app is installed. It routes a ShareContentInfo by its platform to
 * the Weibo or WeChat sender, logging an analytics event first. It can also open ShareActivity
 * with the info attached to an Intent.
 */
package com.android.common.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.android.common.CMApplication;
import com.android.common.activity.ShareActivity;
import com.android.common.info.ShareContentInfo;
import com.android.common.info.ShareContentInfo.SharePlatform;
import com.android.common.util.CMLog;
import com.umeng.analytics.MobclickAgent;

public class CMShareTool {

	private static CMShareTool mAppShareTool;

	public static CMShareTool getInstance() {
		if (mAppShareTool == null) {
			mAppShareTool = new CMShareTool();
		}
		return mAppShareTool;
	}

	private CMShareTool() {
	}

	/**
	 * Weibo maps to the com.sina.weibo package and both WeChat scenes to com.tencent.mm; an unset
	 * platform throws rather than returning false.
	 */
	public boolean isThePlatformAppInstalled(SharePlatform platform) {
		boolean bret = false;
		if (platform == SharePlatform.NO_SET_PLATFORM) {
			throw new RuntimeException("share not set platform");
		}

		if (platform == SharePlatform.SINA_WEIBO) {
			bret = isInstalled("com.sina.weibo");
		} else if (platform == SharePlatform.WEICHAT_FRIEND_SESSION
				|| platform == SharePlatform.WEICHAT_TIME_LINE) {
			bret = isInstalled("com.tencent.mm");
		}

		return bret;
	}

	/**
	 * A null info or unset platform throws before any event is logged; both WeChat platforms share
	 * one sender, which picks session or timeline from info.platform itself.
	 */
	public void sendUrlToPlatform(Activity activity, ShareContentInfo info) {
		if (info == null) {
			throw new RuntimeException("share info can not be null");
		}
		if (info.platform == SharePlatform.NO_SET_PLATFORM) {
			throw new RuntimeException("share not set platform");
		}
		if (info.platform == SharePlatform.SINA_WEIBO) {
			CMLog.i(" weibo 分享 lk");
			MobclickAgent.onEvent(activity, "UMENG_EVENT_SHARE_SINA_NUM");
			SinaWeiboShareTool.getInstantance(activity)
					.sendUrlToSinaWeibo(info);
		} else if (info.platform == SharePlatform.WEICHAT_FRIEND_SESSION
				|| info.platform == SharePlatform.WEICHAT_TIME_LINE) {
			CMLog.i(" weixin 分享 lk");
			MobclickAgent.onEvent(activity, "UMENG_EVENT_SHARE_WX_NUM");
			WeixinShareTool.getInstance().sendUrlToSessionOrTimeLine(info);
		}
	}

	public void sendUrlToWeb(Activity activity, ShareContentInfo info) {

	}

	/**
	 * The info travels as a Parcelable extra under the key SHARE_CONTENT_INFO, which the receiving
	 * activity must read with the same key.
	 */
	public void startShareActivity(Activity activity, ShareContentInfo info) {
		CMLog.i(" weibo 分享 lk");
		MobclickAgent.onEvent(activity, "UMENG_EVENT_SHARE_SINA_NUM");
		Intent intet = new Intent(activity, ShareActivity.class);
		intet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intet.putExtra("SHARE_CONTENT_INFO", info);
		activity.startActivity(intet);
	}

	/**
	 * getPackageInfo throws for a package that is not installed; every exception is swallowed and
	 * reported as false.
	 */
	private boolean isInstalled(String packgeName) {
		try {
			PackageInfo packageInfo = CMApplication.getApplicationContext()
					.getPackageManager().getPackageInfo(packgeName, 0);
			if (packageInfo != null) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}
}
