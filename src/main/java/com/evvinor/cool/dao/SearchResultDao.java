/*
 * Logs the five raw arguments, then builds a request map in which the four numbered params pass
 * through StringFormatUtil.string0ToNull and the key is stored unchanged.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class SearchResultDao {

	private static final String TAG ="SearchResultDao";

	public static Map<String,String> getParams(String param1, String param2,String param3, String param4, String key){
		// Logging happens before any conversion, so the log shows the values exactly as the caller
		// passed them.
		CMLog.i(TAG, "SearchResultDao param1="+param1+" param2="+param2+" param3="+param3+" param4="+param4+" key="+key);
		
		Map<String, String> jsonMap = new HashMap<String,String>();
		jsonMap.put("param1", StringFormatUtil.string0ToNull(param1));
		jsonMap.put("param2", StringFormatUtil.string0ToNull(param2));
		jsonMap.put("param3", StringFormatUtil.string0ToNull(param3));
		jsonMap.put("param4", StringFormatUtil.string0ToNull(param4));
		jsonMap.put("key", key);

		return jsonMap;
		
	}
	
}
