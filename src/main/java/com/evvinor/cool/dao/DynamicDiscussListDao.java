/*
 * Builds comment paging parameters for DId. start is a page index scaled by ten, so 3 becomes
 * "30", while limit is sent as its plain text.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取动态评论列表
 * @param DId
 * @param start
 * @param limit
 * @return
 */
public class DynamicDiscussListDao {
	public static Map<String,String> getParams(String DId,int start,int limit){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("DId",DId);
		jsonMap.put("start",(start*10)+"");
		jsonMap.put("limit",limit+"");
		return jsonMap;
	}
}
