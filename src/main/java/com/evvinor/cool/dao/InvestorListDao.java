/*
 * Builds paged list parameters where a limit of -1 means no limit entry is sent, while both
 * branches send the offset and myCollects.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class InvestorListDao {
	public static Map<String, String> getParams(int start,int limit,String myCollects) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		if(-1==limit){
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("myCollects", myCollects);
		}else{
			// start 1 with limit 15 gives start "10" and limit "15".
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("limit",  new StringBuilder(String.valueOf(limit)).toString());
			jsonMap.put("myCollects", myCollects);
			
		}
		return jsonMap;
	}

}
