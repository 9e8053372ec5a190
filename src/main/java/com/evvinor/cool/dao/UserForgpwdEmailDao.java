/*
 * Wraps one email address in a new parameter map under the key "email".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class UserForgpwdEmailDao {
	public static Map<String, String> getParams(String email) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("email", email);
		return jsonMap;
	}

}
