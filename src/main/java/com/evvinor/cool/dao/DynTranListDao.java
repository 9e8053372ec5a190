/*
 * Builds paging parameters for DSId. start is a page index scaled by ten, so 2 becomes "20", while
 * limit is sent as given.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的动态转发列表
 * @return
 */
public class DynTranListDao {
	public static Map<String,String> getParams(String DSId,int start,int limit){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("DSId",DSId);
		jsonMap.put("start", (start*10)+"");
		jsonMap.put("limit",limit+"");
		return jsonMap;
	}
}
