package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * * 评论点赞
 * @param gradeStatus 点赞状态 1 点赞；2 取消点赞
 * @param udId 评论ID
 * @return
 */
public class CommentSupportDao {
	/**
	 * gradeStatus is sent as its decimal text, where 1 likes and 2 unlikes.
	 */
	public static Map<String,String> getParams(int gradeStatus,String udId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("gradeStatus", gradeStatus+"");
		jsonMap.put("udId", udId);
		return jsonMap;
	}
}
