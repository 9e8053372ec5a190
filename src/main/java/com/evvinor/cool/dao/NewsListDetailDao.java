/*
 * Logs the requested news id and sends it as a decimal string under the single key newsId, so 42
 * becomes "42".
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class NewsListDetailDao {

	public static Map<String, String> getParams(int newsId) {
		CMLog.i("NewsListDetailDao", "NewsListDetailDao newsId="+newsId);
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("newsId", newsId + "");
		return jsonMap;
	}
}
