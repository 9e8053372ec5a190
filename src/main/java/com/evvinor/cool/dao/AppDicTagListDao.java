/*
 * Returns a new, empty, mutable parameter map on every call.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class AppDicTagListDao {
	public static Map<String,String> getParams(){
	    Map<String,String> jsonMap = new HashMap<String,String>();
		return jsonMap;
	}
}
