/*
 * Returns a fresh, empty HashMap on every call, so two requests never share one map.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class FileSizeDao {
	private static final String TAG = FileSizeDao.class.getSimpleName();
	public static Map<String, String> getParams(String downUrl) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		return jsonMap;
	}

}
