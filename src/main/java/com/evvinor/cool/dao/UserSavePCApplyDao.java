/*
 * Builds the parameter map for an application form from five text fields, one key per argument,
 * storing nulls as given.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class UserSavePCApplyDao {

	public static Map<String,String> getParams(String email,String orgType,String companyName,String dutyName,String attentionContent){
		Map<String, String> jsonMap = new HashMap<String,String>();
		jsonMap.put("email", email);
		jsonMap.put("orgType", orgType);
		jsonMap.put("companyName", companyName);
		jsonMap.put("dutyName", dutyName);
		jsonMap.put("attentionContent", attentionContent);
		
		return jsonMap;
		
	}
	
}
