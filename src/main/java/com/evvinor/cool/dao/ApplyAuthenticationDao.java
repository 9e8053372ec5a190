/*
 * Gathers the seven fields of an authentication application into one new string map, under keys
 * that match the parameter names. Values are stored without checks or trimming, and null values
 * are kept.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * * 
 * @param companyId 企业ID
 * @param companyName 企业名称
 * @param dutyName 职位
 * @param userName 姓名
 * @return
 */
public class ApplyAuthenticationDao {
	public static Map<String,String> getParams(String companyId,String companyName,
			String dutyName,String userName,String idCardId,String employmentFileId
			,String businessCardFileId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("companyId", companyId);
		jsonMap.put("companyName", companyName);
		jsonMap.put("dutyName", dutyName);
		jsonMap.put("userName", userName);
		jsonMap.put("idCardId", idCardId);
		jsonMap.put("employmentFileId", employmentFileId);
		jsonMap.put("businessCardFileId", businessCardFileId);
	    
		return jsonMap;
	}
}
