/*
 * Puts the given search key into a new single-entry map under "key", logs it and returns it; a
 * null key is stored as null.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class SearchMatchDao {

	private static final String TAG ="SearchMatchDao";

	public static Map<String,String> getParams(String keyString){
		Map<String, String> jsonMap = new HashMap<String,String>();
		jsonMap.put("key", keyString);
		
		CMLog.i(TAG, "SearchMatchDao getParams="+jsonMap.toString());

		return jsonMap;
		
	}
	
}
