/*
 * Collects repId, needBill, BId and adId into one parameter map, each under a key spelled exactly
 * like its argument.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ReportPayOrderDao {
	public static Map<String, String> getParams(String repId, String needBill, String BId, String adId){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("repId", repId);
		jsonMap.put("needBill", needBill);
		jsonMap.put("BId", BId);
		jsonMap.put("adId", adId);
		return jsonMap;
	}

}
