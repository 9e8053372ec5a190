/*
 * Takes device and version details but puts none of them in the map; every call returns a new,
 * empty parameter map.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class AppUpdateDao {
	@SuppressWarnings("unused")
	private static final String TAG = AppUpdateDao.class.getSimpleName();

	public static Map<String,String> getParams(String mobile_flag,String app_version_name,
			String app_version_code,String terminal_type,String terminal_id,String brand,String model){
	    Map<String,String> jsonMap = new HashMap<String,String>();
		return jsonMap;
	}
}
