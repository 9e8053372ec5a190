/*
 * Builds list paging parameters: start is the zero-based page index times ten, so page 2 sends
 * "20".
 */
package com.evvinor.cool.dao;

import com.evvinor.cool.base.BaseInfo;

import java.util.HashMap;
import java.util.Map;

public class MettingListDao extends BaseInfo{
	public static Map<String, String> getParams(int start) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		jsonMap.put("start", (start*10)+"");
		return jsonMap;
	}
}
