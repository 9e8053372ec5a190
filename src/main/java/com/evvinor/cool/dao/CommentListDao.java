/*
 * Logs both arguments through CMLog under the tag CommentListDao, then returns a new map with
 * eventId and eventType stored as given.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

/**
 * * 获取评论列表
 * @param eventId
 * @param eventType
 * @return
 */
public class CommentListDao {
	private static final String TAG = "CommentListDao";
	public static Map<String,String> getParams(String eventId,String eventType){
		Map<String,String> jsonMap = new HashMap<String,String>();
		CMLog.i(TAG,"CommentListDao getParams eventId="+eventId+"  eventType="+eventType);
		jsonMap.put("eventId", eventId);
		jsonMap.put("eventType", eventType);
		return jsonMap;
	}
}
