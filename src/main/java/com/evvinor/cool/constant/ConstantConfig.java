/*
 * Holds app-wide settings: a base directory on external storage, built once at class load from the
 * storage path plus the app name from CMAppPhoneInformation, a page size of 10, and string keys
 * for saved nickname, head image, add-reason and user-guide values.
 */
package com.evvinor.cool.constant;

import android.os.Environment;

import com.android.common.util.CMAppPhoneInformation;

public class ConstantConfig {
	public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

	/**
	 * filepic path: sdcard/android app name/
	 */
	public final static String DIR_BASE_PEDATA = Environment
			.getExternalStorageDirectory().getPath() + "/"
			+ CMAppPhoneInformation.getInstance().getMyAppName();

	public final static int NUM_PER_PAGE = 10;

	/**
	 * save user nick name and head image key
	 */
	public final static String KnicknameSender = "Knickname";
	/**
	 * Each key string is distinct, so values saved under them never collide.
	 */
	public final static String KheadimageSender = "Kheadimage";
	public final static String KnicknameReceiver = "KnicknameReceiver";
	public final static String KheadimageReceiver = "KheadimageReceiver";
	public final static String Kaddreason = "Kaddreason";

	/**
	 * save is read user guide key
	 */
	public static final String IS_READED_USER_GUIDE = "IS_READED_USER_GUIDE";

}
