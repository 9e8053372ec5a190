/*
 * Returns a new map with dataId and dataType stored unchanged under keys of the same names; null
 * values are kept.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目报告下单
 * @param dataId
 * @param dataType
 * @return
 */
public class DataReportGetPreInfoDao {
	public static Map<String,String> getParams(String dataId,String dataType){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("dataId",dataId);
		jsonMap.put("dataType",dataType);
		return jsonMap;
	}
}
