/*
 * Collects five personal profile fields into a new parameter map, one key per argument name,
 * storing nulls as given.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class UpdatePersonalInfoDao {

	public static Map<String,String> getParams(String userName,String email,String surnameEn,String station,String address){
		Map<String, String> jsonMap = new HashMap<String,String>();
		jsonMap.put("userName", userName);
		jsonMap.put("email", email);
		jsonMap.put("surnameEn", surnameEn);
		jsonMap.put("station", station);
		jsonMap.put("address", address);
		
		return jsonMap;
		
	}
	
}
