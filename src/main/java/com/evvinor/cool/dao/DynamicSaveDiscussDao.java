/*
 * Returns a new map with DId and disContent stored unchanged under keys of the same names; null
 * values are kept.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 评论
 * @param DId
 * @param disContent
 * @return
 */
public class DynamicSaveDiscussDao {
	public static Map<String,String> getParams(String DId,String disContent){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("DId",DId);
		jsonMap.put("disContent",disContent);
		return jsonMap;
	}
}
