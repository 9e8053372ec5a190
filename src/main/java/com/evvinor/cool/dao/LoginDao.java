/*
 * Builds request parameter maps for password and SMS-code login, and keeps the login token under
 * one persisted key. saveToken writes that key, getMyToken reads it, isUserLogin treats any
 * non-empty stored token as logged in, and clearLogin blanks it together with a second session
 * key.
 */
package com.evvinor.cool.dao;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginDao {

	private static final String TAG = LoginDao.class.getSimpleName();
	public static Map<String, String> getParams(String username, String password) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		jsonMap.put("username", username);
		jsonMap.put("password", password);
		return jsonMap;
	}
	public static Map<String, String> getParamsSMSCode(String username, String code) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		jsonMap.put("username", username);
		jsonMap.put("code", code);
		return jsonMap;
	}
	
	public static String getMyToken() {
		// Null is passed as the fallback value for when this key was never saved.
		String userToken = PersistTool.getString(USER_LOGIN_MY_TOKEN_PERSIST_NAME, null);
		// Only whether a token exists is logged, not the token itself.
		CMLog.d(TAG,"getMyToken hasToken="+!CMTextUtils.isEmpty(userToken));
		return userToken;
	}
	
	public static boolean isUserLogin() {
		boolean isLogin = false;
		String token = getMyToken();
		// Login state rests only on CMTextUtils.isEmpty of the stored token; no expiry or server
		// check is made here.
		if(!CMTextUtils.isEmpty(token)){
			isLogin = true;
		}
		CMLog.d(TAG,"lk isLogin = " + isLogin);
		return isLogin;
	}
	
	/**
	 * UserToken 存储
	 */
	public static final String USER_LOGIN_MY_TOKEN_PERSIST_NAME = "USER_LOGIN_MY_TOKEN_PERSIST_NAME";
	
	public static void saveToken(String token) {
		CMLog.d(TAG,"saveToken hasToken=" + !CMTextUtils.isEmpty(token));
		PersistTool.saveString(USER_LOGIN_MY_TOKEN_PERSIST_NAME, token);
	}
	
	public static void clearLogin() {
		// Both keys are overwritten with null rather than removed, so isUserLogin reports false
		// afterwards.
		PersistTool.saveString(USER_LOGIN_MY_TOKEN_PERSIST_NAME, null);
		PersistTool.saveString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", null);
	}
}
