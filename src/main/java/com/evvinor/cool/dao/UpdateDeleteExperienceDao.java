/*
 * Wraps the given ehId in a new single-entry parameter map under the key "ehId".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class UpdateDeleteExperienceDao {

	public static Map<String,String> getParams(String ehId){
		Map<String, String> jsonMap = new HashMap<String,String>();
		jsonMap.put("ehId", ehId);
		
		return jsonMap;
		
	}
	
}
