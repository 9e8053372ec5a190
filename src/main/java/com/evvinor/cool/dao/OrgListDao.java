/*
 * Builds organisation-list parameters and picks one of four key sets by orgType. The values -1, -2
 * and -3 act as mode codes, and any other value is sent as a type filter.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class OrgListDao {
	public static Map<String, String> getParams(int start, int orgType, String sort, String listQueryStr, int district, String myCollects) {
		CMLog.i("OrgListDao getParams","start="+start+"orgType="+orgType+"listQueryStr="+listQueryStr+"district="+district);
		Map<String, String> jsonMap =  new HashMap<String, String>();
		// Mode -1 sends the filter keys as empty strings, and its page is one-based, so start
		// index 0 gives page "1" and start "0".
		if(orgType==-1){
			jsonMap.put("start", (start*10)+"");
			jsonMap.put("page", (start + 1) + "");
			jsonMap.put("orgType", "");
			jsonMap.put("orgCapitalType", "");
			jsonMap.put("sort", "");
		}else if(orgType==-2){
			jsonMap.put("start", (start * 10) + "");
			jsonMap.put("myCollects", myCollects);
		}else if(orgType==-3){
			jsonMap.put("start", (start * 10) + "");
			jsonMap.put("_listQueryStr", listQueryStr);
		}else{
			jsonMap.put("start", (start*10)+"");
			jsonMap.put("page", (start+1)+"");
			// In the general case orgType, district and sort pass through
			// StringFormatUtil.string0ToNull; listQueryStr and myCollects go in as given.
			jsonMap.put("orgType", StringFormatUtil.string0ToNull(orgType+""));
			jsonMap.put("district", StringFormatUtil.string0ToNull(district+""));
			jsonMap.put("_listQueryStr", listQueryStr);
			jsonMap.put("myCollects", myCollects);
			jsonMap.put("sort", StringFormatUtil.string0ToNull(sort));
		}

		return jsonMap;
	}
}
