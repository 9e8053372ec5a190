/*
 * Wraps one username in a new parameter map under the key "username".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class NickNameDao {
	public static Map<String, String> getParams(String username) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("username", username);
		return jsonMap;
	}

}
