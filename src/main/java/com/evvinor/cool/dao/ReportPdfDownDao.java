/*
 * Builds the parameter map for a report download from a resource id, a quick-logon key and a
 * channel, each under its argument's name.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 报告下载
 */
public class ReportPdfDownDao {

	private static final String TAG = ReportPdfDownDao.class.getSimpleName();
	
	
	
	/**
	 * @param resourceId  报告的ID
	 * @param quickLogonKey 快捷登录key
	 * @param Channel  渠道
	 */
	public static Map<String, String> getParams(String resourceId,
			String quickLogonKey, String Channel) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("resourceId", resourceId);
		jsonMap.put("quickLogonKey", quickLogonKey);
		// The key keeps the capital C of its argument, "Channel".
		jsonMap.put("Channel", Channel);
		return jsonMap;
	}
	

}
