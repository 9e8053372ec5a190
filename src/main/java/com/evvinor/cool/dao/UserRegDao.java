/*
 * Puts the four registration arguments into a new map under mobile, code, password and username,
 * storing nulls as given.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class UserRegDao {
	public static Map<String,String> getParams(String mobile,String code,String password,String username ){
		Map<String, String> jsonMap = new HashMap<String,String>();
	
		jsonMap.put("mobile", mobile);
		jsonMap.put("code", code);
		jsonMap.put("password", password);
		jsonMap.put("username",username);
	
		return jsonMap;

	}
}
