/*
 * Wraps DId in a one-entry map under the key DId, stored unchanged even if null.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 对动态的某条消息进行点赞
 * @param DId
 * @return
 */
public class DynamicSavePraDao {
	public static Map<String,String> getParams(String DId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("DId", DId);
		return jsonMap;
	}
}
