/*
 * Wraps a mobile number in a one-entry parameter map under the key "mobile".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class MobileCodeDao {
	public static Map<String, String> getParams(String mobile) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		jsonMap.put("mobile", mobile);
		return jsonMap;
	}
}
