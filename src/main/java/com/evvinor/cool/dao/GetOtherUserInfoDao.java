/*
 * Puts userId into a new one-entry map under the key userId, unchanged.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class GetOtherUserInfoDao {
	public static Map<String, String> getParams(String userId) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("userId", userId);
		return jsonMap;
	}

}
