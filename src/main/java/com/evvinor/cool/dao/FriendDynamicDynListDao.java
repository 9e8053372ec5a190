/*
 * Builds the parameters for a paged request from smtIds as given, start scaled by 10, and limit as
 * text.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class FriendDynamicDynListDao {

	public static Map<String, String> getParams(String smtIds,int start,int limit) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("smtIds", smtIds);
		// start 2 with limit 10 gives start "20" and limit "10".
		jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
		jsonMap.put("limit", new StringBuilder(String.valueOf(limit)).toString());
		
		
		return jsonMap;

	}

}
