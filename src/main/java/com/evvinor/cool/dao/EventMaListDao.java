/*
 * Builds paged list parameters, with maType picking the branch.
 */
package com.evvinor.cool.dao;

import com.evvinor.cool.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class EventMaListDao {
	public static Map<String, String> getParams(int start,int maType,int maStatus,String listQueryStr,String myCollects) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		// A maType of -1 leaves out maType, maStatus and listQueryStr, keeping only the offset and
		// myCollects.
		if(-1==maType){
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("myCollects",myCollects);
			
		}else{
			// The offset is start times 10, so start 4 gives "40".
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("maType", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(maType)).toString()));
			jsonMap.put("maStatus", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(maStatus)).toString()));
			jsonMap.put("_listQueryStr", listQueryStr);
			jsonMap.put("myCollects",myCollects);
		}
		return jsonMap;
	}

}
