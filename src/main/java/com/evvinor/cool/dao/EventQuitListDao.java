/*
 * Builds paged list parameters for a list filtered by industry and exitType. An industry of -1
 * selects a map holding only the offset and myCollects.
 */
package com.evvinor.cool.dao;

import com.evvinor.cool.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class EventQuitListDao {
	public static Map<String, String> getParams(int start,int industry,int exitType,String listQueryStr,String myCollects) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		if(-1==industry){
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("myCollects",myCollects);
			
		}else{
			// Both branches set the same offset, start times 10, but exitType is sent only when
			// industry is not -1.
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("industry", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(industry)).toString()));
			jsonMap.put("exitType", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(exitType)).toString()));
			jsonMap.put("_listQueryStr", listQueryStr);
			jsonMap.put("myCollects",myCollects);
		}
		
		return jsonMap;
	}

}
