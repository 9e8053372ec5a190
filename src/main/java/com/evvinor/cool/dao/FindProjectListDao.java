/*
 * Builds paged list parameters in three ways. A stage of -1 sends a tag and a base taken from
 * industry; otherwise base picks between an empty filter, a myCollects request and a tag-plus-base
 * filter.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class FindProjectListDao {

	public static Map<String, String> getParams(int start, int stage, String industry, int base, String myCollects, String newtag) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		if(-1==stage){
			jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			jsonMap.put("tag",  myCollects);
			
			// industry.length() runs only when CMTextUtils.isEmpty returns false, and an empty
			// industry sends base as the empty string.
			if(CMTextUtils.isEmpty(industry)||industry.length()<=0){
				jsonMap.put("base", "");	
			}else{
				jsonMap.put("base", StringFormatUtil.string0ToNull(new StringBuilder(industry).toString()));
				
			}
		}else {
			// Here base only selects the branch, and the value sent under the key base comes from
			// industry.
			if(-1==base){
				jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
				jsonMap.put("stage", "");
				jsonMap.put("industry", "");
				
			  }else if(-2==base){
			    jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
				jsonMap.put("myCollects",myCollects);
			  }else{
			            	jsonMap.put("start",  new StringBuilder(String.valueOf(start*10)).toString());
			        		jsonMap.put("tag", StringFormatUtil.string0ToNull(newtag));
			        		jsonMap.put("base", StringFormatUtil.string0ToNull(industry));
				    
					   }
				
		}
		
		return jsonMap;
	}

}
