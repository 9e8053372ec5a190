/*
 * Builds the parameter map for saving shopping contact details; the five contact fields are stored
 * on every call, even when null.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMTextUtils;

import java.util.HashMap;
import java.util.Map;

public class ShoppingSaveDao {

	public static Map<String,String> getParams(String adId,String surname,String tel,String email,String address,String zip){
		Map<String, String> jsonMap = new HashMap<String,String>();
		// adId is added only when CMTextUtils.isNotEmpty accepts it, so the map may lack that key.
		if(CMTextUtils.isNotEmpty(adId)){
			jsonMap.put("adId", adId);
		}
		jsonMap.put("surname", surname);
		jsonMap.put("tel", tel);
		jsonMap.put("email", email);
		jsonMap.put("address", address);
		jsonMap.put("zip", zip);
		
		return jsonMap;
		
	}
	
}
