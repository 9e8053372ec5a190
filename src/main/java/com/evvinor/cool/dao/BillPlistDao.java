/*
 * Returns a new, empty, mutable parameter map on every call.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * * 获取发票历史纪录
 * @return
 */
public class BillPlistDao {
	public static Map<String,String> getParams(){
		Map<String,String> jsonMap = new HashMap<String,String>();
		return jsonMap;
	}
}
