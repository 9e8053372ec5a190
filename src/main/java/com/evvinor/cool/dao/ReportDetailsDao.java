/*
 * Wraps a report id in a one-entry parameter map under the key tRepId.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportDetailsDao {
	public static Map<String, String> getParams(String tRepId) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		jsonMap.put("tRepId", tRepId);
		return jsonMap;
	}

}
