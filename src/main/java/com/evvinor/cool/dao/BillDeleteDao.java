/*
 * Wraps the bill id in a one-entry map under the key BId, unchanged even if null.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除发票历史记录
 * @param BId
 * @return
 */
public class BillDeleteDao {
	public static Map<String,String> getParams(String BId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("BId", BId);
		return jsonMap;
	}
}
