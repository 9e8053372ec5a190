/*
 * Copies the eight timeline post fields into a new parameter map under keys matching the argument
 * names, logs the whole map and returns it.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class TimelineSendDao {

	private static final String TAG ="TimelineSendDao";
	
	public static Map<String,String> getParams(String DContent, String videoWebUrl, String innerUrl, String innerTitle,String DStatus,String DSId,String dynImg,String dynMiniImg){
		Map<String, String> jsonMap = new HashMap<String,String>();
		// Every key is put even when its value is null, so the map always has eight entries.
		jsonMap.put("DContent", DContent);
		jsonMap.put("videoWebUrl", videoWebUrl);
		jsonMap.put("innerUrl", innerUrl);
		jsonMap.put("innerTitle", innerTitle);
		jsonMap.put("DStatus", DStatus);
		jsonMap.put("DSId", DSId);
		jsonMap.put("dynImg", dynImg);
		jsonMap.put("dynMiniImg", dynMiniImg);
		
		CMLog.i(TAG, "TimelineSendDaogetParams="+jsonMap.toString());
		
		return jsonMap;
		
	}
	
}
