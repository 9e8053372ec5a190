/*
 * Wraps the given file id in a single-entry map under "fileId", to serve as the request
 * parameters.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class UploadPortraitDao {

	public static Map<String,String> getParams(String fileId){
		Map<String, String> jsonMap = new HashMap<String,String>();
		jsonMap.put("fileId", fileId);
		
		return jsonMap;
		
	}
	
}
