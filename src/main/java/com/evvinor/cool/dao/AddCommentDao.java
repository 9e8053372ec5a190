/*
 * Packs the comment fields into a new string map. udState is stored as its decimal text, so 1
 * becomes "1", and the other values are stored unchanged, nulls included.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加评论
 * @param eventId
 * @param eventType
 * @param udContent
 * @return
 */
public class AddCommentDao {
	public static Map<String,String> getParams(String eventId,String eventType,
			 String udContent,int udState,String replyUserId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("eventId", eventId);
		jsonMap.put("eventType", eventType);
		jsonMap.put("udContent", udContent);
		jsonMap.put("udState", udState+"");
		jsonMap.put("replyUserId", replyUserId);
		return jsonMap;
	}
}
