/*
 * Wraps a report id in a parameter map under the key repId, not reportId as ReportDownUrlDao sends
 * it.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportDownUrlPayDao {

	private static final String TAG = ReportDownUrlPayDao.class.getSimpleName();
	
	public static Map<String, String> getParams(String reportId) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("repId", reportId);
		return jsonMap;
	}
}
