package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * * 获取关注的项目列表
 * @param start 记录起始索引
 * @param type 项目类型 1 项目 2 项目需求
 * @return
 */
public class AttentionPrjListDao {
	private static final String TAG = "AttentionPrjListDao";
	public static Map<String,String> getParams(int start,String type){
		Map<String,String> jsonMap = new HashMap<String,String>();
		// Page index to offset: start 2 sends "20".
		jsonMap.put("start", (start*10)+"");
		jsonMap.put("type", type);
		return jsonMap;
	}
}
