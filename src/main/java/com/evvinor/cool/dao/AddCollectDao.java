/*
 * Returns a new map that holds dataId and collectType exactly as passed; HashMap keeps null values
 * as well.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class AddCollectDao {
	public static Map<String,String> getParams(String dataId,String collectType){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("dataId", dataId);
		jsonMap.put("collectType", collectType);
		return jsonMap;
	}
}
