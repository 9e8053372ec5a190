/*
 * Builds paged list parameters with fundType as the selector. The values -1 and -2 give short
 * maps, and any other value sends the full fundType, currency and district filter.
 */
package com.evvinor.cool.dao;

import com.evvinor.cool.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class FundListDao {
	public static Map<String, String> getParams(int start,int fundType,String listQueryStr,int fundCurrency,int district,String myCollects) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		// A fundType of -1 sends an empty orgType and an empty orgCapitalType, keys that no other
		// branch uses.
		if(-1==fundType){
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());	
			jsonMap.put("orgType", "");
			jsonMap.put("orgCapitalType", "");
		}else if(-2==fundType){
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("myCollects",myCollects);
		}else{
			// Only the -2 branch sends myCollects, and this branch leaves it out.
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("fundType", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(fundType)).toString()));
			jsonMap.put("_listQueryStr", listQueryStr);
			jsonMap.put("fundCurrency", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(fundCurrency)).toString()));
			jsonMap.put("district", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(district)).toString()));
			   }
		
		
		return jsonMap;

	}

}
