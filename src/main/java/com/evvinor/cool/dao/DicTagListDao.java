package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * @param tagType 类型，1 项目，2 项目需求
 * @param tagLevelId 级别ID
 * @return
 */
public class DicTagListDao {
	private static final String TAG = "DicTagListDao";
	/**
	 * Both ints are sent as decimal text. tagType is 1 for projects and 2 for project needs.
	 */
	public static Map<String,String> getParams(int tagType,int tagLevelId){
	    Map<String,String> jsonMap = new HashMap<String,String>();
		    jsonMap.put("tagType", tagType+"");
		    jsonMap.put("tagLevelId", tagLevelId+"");
		return jsonMap;
	}
}
