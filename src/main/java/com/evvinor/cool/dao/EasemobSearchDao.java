/*
 * Builds a new request parameter map with the keys "userId" and "userName"; null values are stored
 * as given.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class EasemobSearchDao {
	public static Map<String, String> getParams(String userId, String userName) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("userId", userId);
		jsonMap.put("userName", userName);
		return jsonMap;
	}

}
