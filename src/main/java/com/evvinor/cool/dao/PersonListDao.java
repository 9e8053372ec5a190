/*
 * Builds paged person-list parameters with a fixed page size of ten, where tag only decides
 * whether district and sort are sent.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class PersonListDao {
	public static Map<String, String> getParams(int start, String district, String sort, String tag) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		
		// An empty tag sends both filters as empty strings, otherwise they pass through
		// string0ToNull; the tag itself never enters the map.
		if(CMTextUtils.isEmpty(tag)){
			jsonMap.put("start", (start*10)+"");
			jsonMap.put("limit", "10");
			jsonMap.put("district", "");
			jsonMap.put("sort", "");
		}else {
			jsonMap.put("start", (start*10)+"");
			jsonMap.put("limit", "10");
			jsonMap.put("district", StringFormatUtil.string0ToNull(district));
			jsonMap.put("sort", StringFormatUtil.string0ToNull(sort));
		}
		return jsonMap;
	}
}
