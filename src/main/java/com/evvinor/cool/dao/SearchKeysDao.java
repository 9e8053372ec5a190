/*
 * Builds the request parameters for one page of search keys, ten per page, adding a homepage value
 * only for a positive tag, and logs the map.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class SearchKeysDao {

	private static final String TAG ="SearchKeysDao";

	public static Map<String,String> getParams(int currentPageIndex, int tag){
		Map<String, String> jsonMap = new HashMap<String,String>();
		// Page index 2 gives start "20" and index 0 gives "0", with limit fixed at ten to match.
		jsonMap.put("start", currentPageIndex*10+"");
		jsonMap.put("limit", "10");
		if(tag > 0){
			jsonMap.put("homepage", tag+"");
		}

		CMLog.i(TAG, "SearchKeysDao getParams="+jsonMap.toString());

		return jsonMap;
		
	}
	
}
