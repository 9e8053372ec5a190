/*
 * Wraps the given user id in a new single-entry parameter map under the key "userId".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class UpdateGetExperienceDao {

	public static Map<String,String> getParams(String userId){
		Map<String, String> jsonMap = new HashMap<String,String>();
		jsonMap.put("userId", userId);
		
		return jsonMap;
		
	}
	
}
