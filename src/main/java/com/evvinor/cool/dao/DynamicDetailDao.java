/*
 * Puts DId into a one-entry map; appending "" turns a null id into the text "null".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 动态详情
 * @return
 */
public class DynamicDetailDao {
	public static Map<String,String> getParams(String DId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("DId", DId+"");
		return jsonMap;
	}
}
