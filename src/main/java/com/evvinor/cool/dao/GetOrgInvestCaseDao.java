/*
 * Builds a two-entry map with orgId unchanged and start turned into an offset, so start 5 sends
 * "50".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class GetOrgInvestCaseDao {
	public static Map<String, String> getParams(String orgId,int start) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
		jsonMap.put("orgId",  orgId);
		return jsonMap;
	}

}
