/*
 * Builds a two-entry map with orgId unchanged and an offset of start times 10, so start 0 sends
 * "0".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class GetOrgManageDao {
	public static Map<String, String> getParams(String orgId,int start) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("orgId", orgId);
		jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
		return jsonMap;
	}

}
