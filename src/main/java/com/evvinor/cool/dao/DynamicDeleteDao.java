/*
 * Wraps DId in a one-entry map under the key DId, stored unchanged even if null.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除某条动态
 * @param DId
 * @return
 */
public class DynamicDeleteDao {
	public static Map<String,String> getParams(String DId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("DId", DId);
		return jsonMap;
	}
}
