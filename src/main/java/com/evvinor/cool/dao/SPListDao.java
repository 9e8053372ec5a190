/*
 * Builds paged parameters with start as page times ten. A limit of -1 drops the limit key, any
 * other value is sent as given, and myCollects is sent in both cases.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class SPListDao {
	public static Map<String, String> getParams(int start, int limit, String myCollects) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		if(limit==-1){
			jsonMap.put("start", (start*10)+"");
			jsonMap.put("myCollects", myCollects);
		}else{
			jsonMap.put("start", (start*10)+"");
			jsonMap.put("limit", limit+"");
			jsonMap.put("myCollects", myCollects);
		}

		return jsonMap;
	}
}
