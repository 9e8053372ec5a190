/*
 * Sends start as the page index times ten whatever the limit, plus limit as given, so page 2 with
 * limit 20 gives start "20".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportPaymentListDao {

	private static final String TAG = "ReportPaymentListDao";
	
	public static Map<String, String> getParams(int start, int limit) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("start", (start * 10) + "");
		jsonMap.put("limit", limit + "");
		return jsonMap;
	}
}
