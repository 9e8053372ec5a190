/*
 * Returns a new, empty parameter map on each call, so this request sends no fields.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ShoppingPlistDao {

	public static Map<String,String> getParams(){
		Map<String, String> jsonMap = new HashMap<String,String>();
		
		
		return jsonMap;
		
	}
	
}
