/*
 * Wraps the bill id in a one-entry map under BId, stored exactly as passed.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取发票详情
 * @param BId
 * @return
 */
public class BillDetailDao {
	public static Map<String,String> getParams(String BId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("BId", BId);
		return jsonMap;
	}
}
