/*
 * Puts a report id under the key reportId.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class ReportDownUrlDao {

	private static final String TAG = ReportDownUrlDao.class.getSimpleName();
	
	public static Map<String, String> getParams(String reportId) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("reportId", reportId);
		// The whole map is logged before it is returned, so the id appears in the info log.
		CMLog.i(TAG, "ReportDownUrlDao getParams="+jsonMap.toString());
		return jsonMap;
	}
}
