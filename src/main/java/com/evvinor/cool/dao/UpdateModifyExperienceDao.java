/*
 * Builds the parameter map for changing an experience entry: the same five fields as the add
 * request plus ehId. The arguments are logged before the map is filled.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

public class UpdateModifyExperienceDao {

	private static final String TAG ="UpdateModifyExperienceDao";

	public static Map<String,String> getParams(String ehId,String subject,String dutyName,String content,String startTime,String endTime){
		Map<String, String> jsonMap = new HashMap<String,String>();
		
		CMLog.i(TAG,"UpdateModifyExperienceDao getParams=  ehId="+ehId+"   subject=     dutyName="+dutyName+"    content="+content
				+"  startTime="+startTime+"    endTime="+endTime);
		
		// All six keys are stored even when their values are null.
		jsonMap.put("ehId", ehId);
		jsonMap.put("subject", subject);
		jsonMap.put("dutyName", dutyName);
		jsonMap.put("content", content);
		jsonMap.put("startTime", startTime);
		jsonMap.put("endTime", endTime);
		
		return jsonMap;
		
	}
	
}
