/*
 * Builds paging parameters for DId. start is a page index scaled by ten, so 4 becomes "40", while
 * limit is sent as given.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的动态主动的列表
 * @return
 */
public class DynamicPraListDao {
	public static Map<String,String> getParams(String DId,int start,int limit){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("DId",DId);
		jsonMap.put("start", (start*10)+"");
		jsonMap.put("limit",limit+"");
		return jsonMap;
	}
}
