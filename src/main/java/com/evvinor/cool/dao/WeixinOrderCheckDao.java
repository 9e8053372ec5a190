/*
 * Wraps the given trade number in a single-entry map under the key "out_trade_no", keeping the
 * argument's name as the key.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class WeixinOrderCheckDao {

	public static Map<String,String> getParams(String out_trade_no){
		Map<String, String> jsonMap = new HashMap<String,String>();
		
		jsonMap.put("out_trade_no", out_trade_no);
		
		return jsonMap;
		
	}
	
}
