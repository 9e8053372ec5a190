/*
 * Collects the mobile, code and password arguments into one parameter map under keys of the same
 * names.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneDao {
	public static Map<String, String> getParams(String mobile, String code, String password) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		jsonMap.put("mobile", mobile);
		jsonMap.put("code", code);
		jsonMap.put("password", password);
		return jsonMap;
	}
}
