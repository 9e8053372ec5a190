/*
 * Wraps epNeedId in a one-entry map under a key of the same name, unchanged even if null.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * * 我的融资删除
 * @param epNeedId
 * @return
 */
public class DeleteMyFinancingDao {
	public static Map<String,String> getParams(String epNeedId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("epNeedId", epNeedId);
		return jsonMap;
	}
}
