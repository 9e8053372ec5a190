/*
 * Returns a new map holding param1 and key under keys of the same names; values are stored
 * unchanged, nulls included.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加找融资
 * @param param1
 * @param key
 * @return
 */
public class AddFinancingFindCompanyDao {
	public static Map<String,String> getParams(String param1,String key){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("param1", param1);
		jsonMap.put("key", key);
		return jsonMap;
	}
}
