/*
 * Builds the request parameters for a paged list query. start becomes a record offset, and the
 * filter fields are added only when industry is not -1.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class EventInvestListDao {
	private static final String TAG="EventInvestListDao";
	public static Map<String, String> getParams(int start,int industry,int investRound,String listQueryStr,String myCollects) {
		CMLog.i(TAG, TAG+" getParams start="+start+" industry="+industry+"  investRound="+investRound);
		Map<String, String> jsonMap = new HashMap<String, String>();
		// An industry of -1 sends only the offset and myCollects, so investRound and listQueryStr
		// are dropped.
		if(-1==industry){
			// start is a page index, so start 2 becomes the text "20".
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("myCollects",myCollects);
			
		}else{
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("industry", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(industry)).toString()));
			jsonMap.put("investRound", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(investRound)).toString()));
			jsonMap.put("_listQueryStr", listQueryStr);
			jsonMap.put("myCollects",myCollects);
		}
		return jsonMap;
	}

}
