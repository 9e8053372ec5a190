/*
 * Stores the int hit flag as its decimal string under "hitCode"; for example 3 becomes "3".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class StatHitDao {

	public static Map<String,String> getParams(int hitflag){
		Map<String, String> jsonMap = new HashMap<String,String>();
		jsonMap.put("hitCode", hitflag+"");
		
		return jsonMap;
		
	}
	
}
