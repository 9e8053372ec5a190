/*
 * Wraps DDisId in a one-entry map under a key of the same name, unchanged even if null.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除评论
 * @param DDisId
 * @return
 */
public class DynamicDeleteDiscussDao {
	public static Map<String,String> getParams(String DDisId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("DDisId", DDisId);
		return jsonMap;
	}
}
