/*
 * Returns a new map with entityId and entityType stored unchanged under keys of the same names;
 * null values are kept.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加关注
 * @param entityId
 * @param entityType
 * @return
 */
public class AttentionAddDeleteDao {
	public static Map<String,String> getParams(String entityId,String entityType){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("entityId", entityId);
		jsonMap.put("entityType", entityType);
		return jsonMap;
	}
}
