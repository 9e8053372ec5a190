/*
 * Builds search parameters from the offset start times 10, the query text unchanged, and limit as
 * text, so start 1 with limit 20 gives "10" and "20".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class InvestFinancingSearchListDao {

	public static Map<String, String> getParams(int start,String _listQueryStr,int limit) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
		jsonMap.put("_listQueryStr", _listQueryStr);
		jsonMap.put("limit", new StringBuilder(String.valueOf(limit)).toString());
		return jsonMap;
	}

}
