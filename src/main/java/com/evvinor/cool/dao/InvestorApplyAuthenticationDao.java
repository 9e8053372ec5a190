/*
 * Packs an authentication application into a nine-entry map, turning certType into text and
 * storing the other eight strings, including the file ids, unchanged under their own names.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class InvestorApplyAuthenticationDao {

	public static Map<String, String> getParams(int certType,String orgId,String orgName,String dutyName,String userName,
			String introduction,String idCardId,String employmentFileId,String assetsCardFileId) {
		
		Map<String, String> jsonMap = new HashMap<String, String>();
		// certType is the only int, and String.valueOf gives its decimal text, such as "2".
		jsonMap.put("certType", new StringBuilder(String.valueOf(certType)).toString());
		jsonMap.put("orgId", orgId);
		jsonMap.put("orgName", orgName);
		jsonMap.put("dutyName", dutyName);
		jsonMap.put("userName", userName);
		jsonMap.put("introduction", introduction);
		jsonMap.put("idCardId", idCardId);
		jsonMap.put("employmentFileId", employmentFileId);
		jsonMap.put("assetsCardFileId", assetsCardFileId);
		
		return jsonMap;
	}

}
