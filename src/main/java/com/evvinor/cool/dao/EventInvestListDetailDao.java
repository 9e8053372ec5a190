/*
 * Builds the parameters for one detail request, with typeName fixed to "invest".
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class EventInvestListDetailDao {
	public static Map<String, String> getParams(String eventId) {

		Map<String, String> jsonMap = new HashMap<String, String>();
		// String.valueOf turns a null eventId into the text "null".
		jsonMap.put("eventId",  new StringBuilder(String.valueOf(eventId)).toString());
		jsonMap.put("typeName", "invest");
		return jsonMap;
	}

}
