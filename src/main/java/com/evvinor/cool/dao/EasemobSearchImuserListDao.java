/*
 * Turns a list of user ids into one comma-joined string and sends it as the only entry, imUserIds.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * * 根据用户环信ID获取头像
 * @param users
 * @return
 */
public class EasemobSearchImuserListDao {
	private static final String TAG = "EasemobSearchImuserListDao";
	public static Map<String,String> getParams(List<String> users){
	    Map<String,String> jsonMap = new HashMap<String,String>();
	    jsonMap.put("imUserIds", getIds(users));
		return jsonMap;
	}
	/**
	 * 将字符转换成[A, B]-->A,B
	 * @param strs
	 * @return
	 */
	private static String getIds(List<String> strs){
		// Standard List.toString gives "[a, b]"; cutting off the brackets and removing every space
		// gives "a,b", which also strips spaces inside the ids. An empty list gives "", and a null
		// list throws here.
		String result = strs.toString();
		result = result.substring(1, result.length()-1).replace(" ", ""); 
		CMLog.i(TAG,"EasemobSearchImuserListDao result="+result);
		return result;
	}
}
