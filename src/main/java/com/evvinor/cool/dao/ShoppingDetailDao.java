/*
 * Returns a new map holding only the given ad id under "adId", for a detail request.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ShoppingDetailDao {

	public static Map<String,String> getParams(String adId){
		Map<String, String> jsonMap = new HashMap<String,String>();
		jsonMap.put("adId", adId);
		
		return jsonMap;
		
	}
	
}
