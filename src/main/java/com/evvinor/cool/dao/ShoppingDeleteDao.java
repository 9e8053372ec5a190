/*
 * Wraps the given ad id in a new single-entry parameter map under the key "adId".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ShoppingDeleteDao {

	public static Map<String,String> getParams(String adId){
		Map<String, String> jsonMap = new HashMap<String,String>();
		jsonMap.put("adId", adId);
		
		return jsonMap;
		
	}
	
}
