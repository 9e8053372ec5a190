/*
 * Returns a new, empty, mutable map on every call, so a caller can add entries without touching
 * other callers' maps.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取图片广告列表(轮播图)
 * @return
 */
public class AdvertiseTopDao {
	public static Map<String,String> getParams(){
	    Map<String,String> jsonMap = new HashMap<String,String>();
		return jsonMap;
	}
}
