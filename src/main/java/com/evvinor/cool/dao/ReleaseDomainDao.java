/*
 * Returns a parameter map holding only the fixed platform value "android".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ReleaseDomainDao {
	public static Map<String, String> getParams() {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		jsonMap.put("platform", "android");
		return jsonMap;
	}
}
