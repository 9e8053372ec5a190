/*
 * Builds paged list parameters. An industry of -1 selects a short map of offset and myCollects,
 * and any other value adds industry, stockMarketId and the query text.
 */
package com.evvinor.cool.dao;

import com.evvinor.cool.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class EventIpoListDao {

	public static Map<String, String> getParams(int start,int industry,int stockMarketId,String listQueryStr,String myCollects) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		if(-1==industry){
			// The offset is start times 10, so page 1 gives "10".
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("myCollects",myCollects);
			
		}else{
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			// Each int is turned into text before it goes through StringFormatUtil.string0ToNull.
			jsonMap.put("industry", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(industry)).toString()));
			jsonMap.put("stockMarketId", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(stockMarketId)).toString()));
			jsonMap.put("_listQueryStr", listQueryStr);
			jsonMap.put("myCollects",myCollects);
		}
		return jsonMap;
	}

}
