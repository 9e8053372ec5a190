/*
 * Builds paged policy-list parameters: start as the page index times ten, and the query string
 * under _listQueryStr.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class PolicyListDao {

	private static final String TAG = "PolicyListDao";
	
	public static Map<String, String> getParams(int start, String _listQueryStr) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("start", (start * 10) + "");
		jsonMap.put("_listQueryStr", _listQueryStr);
		return jsonMap;
	}
}
