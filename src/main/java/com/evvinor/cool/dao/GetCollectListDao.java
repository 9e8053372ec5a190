/*
 * Builds collect-list parameters, where a start of -1 selects a request with only collectType and
 * no offset or limit.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class GetCollectListDao {
	private static final String TAG="GetCollectListDao";
	public static Map<String, String> getParams(int start,String collectType) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		if(-1==start){
			
			jsonMap.put("collectType", collectType);
		}else{
			// Pages are fixed at 10 records, so start 1 sends start "10" and limit "10".
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("limit",  "10");
			jsonMap.put("collectType", collectType);
		}
		CMLog.i(TAG, TAG+" getParams="+jsonMap.toString());
		return jsonMap;
	}

}
