/*
 * Builds the auto-login parameters by reading the token from LoginDao.getMyToken and sending it
 * under quickLogonKey.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class LoginAutoDao {
	private static final String TAG = LoginAutoDao.class.getSimpleName();
	
	public static Map<String, String> getParams() {
		Map<String, String> jsonMap = new HashMap<String, String>();
		String quickLogonKey = LoginDao.getMyToken();
		jsonMap.put("quickLogonKey", quickLogonKey);
		return jsonMap;
	}

}
