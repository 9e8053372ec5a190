/*
 * Packs mobile, code and newPwd into a three-entry map, each under its own parameter name and
 * passed through unchanged.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class FindPwdDao {
	public static Map<String, String> getParams(String mobile,String code,String newPwd) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("mobile",  mobile);
		jsonMap.put("code",  code);
		jsonMap.put("newPwd",  newPwd);
		return jsonMap;
	}

}
