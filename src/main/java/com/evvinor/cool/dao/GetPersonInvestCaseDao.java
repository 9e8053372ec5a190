/*
 * Builds a two-entry map with personId unchanged and an offset of start times 10, so start 1 sends
 * "10".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class GetPersonInvestCaseDao {
	public static Map<String, String> getParams(String personId,int start) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
		jsonMap.put("personId",  personId);
		return jsonMap;
	}

}
