/*
 * Builds the same paged news-list parameters as NewsListDao plus a keyword key. The log line shows
 * the other three inputs but not the keyword.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class NewsListKeywordDao {

	private static final String TAG = "NewsListKeywordDao";

	public static Map<String, String> getParams(int start, int newType, String _listQueryStr, String keyword) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		CMLog.i(TAG, "start="+start+"   newType="+newType+"   QueryStr="+_listQueryStr);
		// Page index 2 is sent as start "20".
		jsonMap.put("start", (start * 10) + "");
		jsonMap.put("newType", newType + "");
		jsonMap.put("keyword", keyword);
		jsonMap.put("_listQueryStr", _listQueryStr);
		return jsonMap;
	}
}
