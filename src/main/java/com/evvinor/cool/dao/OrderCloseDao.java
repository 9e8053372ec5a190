/*
 * Wraps an order number in a one-entry parameter map under the key orderNo.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class OrderCloseDao {
	public static Map<String, String> getParams(String orderNo) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		jsonMap.put("orderNo", orderNo);
		return jsonMap;
	}
}
