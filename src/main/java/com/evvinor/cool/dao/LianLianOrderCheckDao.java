/*
 * Puts out_trade_no into a new one-entry map under the same key, passing it through unchanged.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class LianLianOrderCheckDao {
	public static Map<String, String> getParams(String out_trade_no) {
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("out_trade_no", out_trade_no);
		return jsonMap;
	}
}
