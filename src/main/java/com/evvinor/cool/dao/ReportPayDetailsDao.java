/*
 * Sends the tRepId argument under the key repId, unlike ReportDetailsDao, which keeps the key
 * tRepId.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportPayDetailsDao {
	public static Map<String, String> getParams(String tRepId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("repId", tRepId);
		return jsonMap;
	}

}
