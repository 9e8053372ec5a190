/*
 * Builds a map holding only the record offset, start times 10, so start 3 sends "30".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class FacadeListDao {

	public static Map<String, String> getParams(int start) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
		return jsonMap;
	}

}
