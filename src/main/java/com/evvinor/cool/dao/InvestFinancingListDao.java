/*
 * Builds paged list parameters with epNeedRound as the selector. A value of -1 asks for
 * myCollects, -2 sends an empty epNeedRound, and any other value sends the full filter with
 * district, industry, round, page and limit.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class InvestFinancingListDao {

	public static Map<String, String> getParams(int start,String _listQueryStr,int epNeedCompanyDistrict,int epNeedIndustry,int epNeedRound,int page,int limit,String myCollects) {
		CMLog.i("InvestFinancingListDao getParams", "start="+start+"epNeedIndustry="+epNeedIndustry+"epNeedRound="+epNeedRound+"_listQueryStr="+epNeedCompanyDistrict+"page="+page);
		Map<String, String> jsonMap = new HashMap<String, String>();
		if(-1==epNeedRound){
			// Only the third branch uses _listQueryStr, page and limit, while the first two send
			// just the offset and one extra key.
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("myCollects",myCollects);
		}else if(-2==epNeedRound){
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("epNeedRound", "");
			
		}else{
			// Both start and page are sent here, so start 2 with page 3 and limit 10 gives start
			// "20", page "3" and limit "10".
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("_listQueryStr", _listQueryStr);
			jsonMap.put("epNeedCompanyDistrict", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(epNeedCompanyDistrict)).toString()));
			jsonMap.put("epNeedIndustry", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(epNeedIndustry)).toString()));
			jsonMap.put("epNeedRound", StringFormatUtil.string0ToNull(new StringBuilder(String.valueOf(epNeedRound)).toString()));
			jsonMap.put("page", new StringBuilder(String.valueOf(page)).toString());
			jsonMap.put("limit", new StringBuilder(String.valueOf(limit)).toString());
			jsonMap.put("myCollects",myCollects);
			
			    }
		return jsonMap;
	}

}
