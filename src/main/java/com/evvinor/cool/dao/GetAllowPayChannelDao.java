/*
 * Packs orderNo and supportChannel into a two-entry map, passing both strings through unchanged,
 * null included.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class GetAllowPayChannelDao {
	public static Map<String, String> getParams(String orderNo,String supportChannel) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("orderNo", orderNo);
		jsonMap.put("supportChannel", supportChannel);
		return jsonMap;
	}
}
