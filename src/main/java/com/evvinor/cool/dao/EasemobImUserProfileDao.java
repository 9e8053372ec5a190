/*
 * Wraps imUserId in a one-entry map under a key of the same name, stored exactly as passed, nulls
 * included.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取当点击看到圖片或者是view，方法
 * @param imUserId 环信的ID
 * @return
 */
public class EasemobImUserProfileDao {
	public static Map<String,String> getParams(String imUserId){
	    Map<String,String> jsonMap = new HashMap<String,String>();
	    jsonMap.put("imUserId", imUserId);
		return jsonMap;
	}
}
