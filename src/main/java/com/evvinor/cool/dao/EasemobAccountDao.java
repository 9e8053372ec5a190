/*
 * Returns a new, empty, mutable parameter map on every call, with no fields filled in.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取环信账号和密码
 * @return
 */
public class EasemobAccountDao {
	public static Map<String,String> getParams(){
	    Map<String,String> jsonMap = new HashMap<String,String>();
		return jsonMap;
	}
}
