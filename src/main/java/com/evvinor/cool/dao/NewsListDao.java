/*
 * Builds parameters for a paged news list filtered by a type number and a query string, and logs
 * all three inputs first.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class NewsListDao {

	private static final String TAG = "NewsListDao";

	public static Map<String, String> getParams(int start, int newType, String _listQueryStr) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		CMLog.i(TAG, "start="+start+"   newType="+newType+"   QueryStr="+_listQueryStr);
		// The page index is scaled by ten, so page 3 asks from item "30".
		jsonMap.put("start", (start * 10) + "");
		jsonMap.put("newType", newType + "");
		jsonMap.put("_listQueryStr", _listQueryStr);
		return jsonMap;
	}
}
