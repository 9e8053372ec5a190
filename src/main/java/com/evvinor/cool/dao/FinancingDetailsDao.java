/*
 * Puts epNeedId into a new one-entry map under the key epNeedId, keeping null as a null value.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class FinancingDetailsDao {

	public static Map<String, String> getParams(String epNeedId) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("epNeedId", epNeedId);
		return jsonMap;
	}

}
