/*
 * Builds order-list paging with a fixed page size of ten, so page 1 sends start "10" and limit
 * "10".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class OrderListDao {
	public static Map<String, String> getParams(int start) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		jsonMap.put("start", (start*10)+"");
		jsonMap.put("limit", "10");
		return jsonMap;
	}
}
