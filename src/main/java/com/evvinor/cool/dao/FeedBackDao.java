/*
 * Wraps the feedback text in a one-entry map under feedbackContent, and a null text is stored as a
 * null value.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class FeedBackDao {
	public static Map<String, String> getParams(String feedbackContent) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("feedbackContent", feedbackContent);
		
		
		return jsonMap;

	}

}
