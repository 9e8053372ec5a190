/*
 * Returns a new, empty parameter map on every call and takes no arguments.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ItjuziBaseDao {
	public static Map<String, String> getParams() {
		Map<String, String> jsonMap = new HashMap<String, String>();
		return jsonMap;
	}

}
