package com.evvinor.cool.dao;

import com.android.common.util.CMLog;

import java.util.HashMap;
import java.util.Map;

/**
 * * 获取字典列表
 * @param dicType 字典类型 正整数，1 行业，2 规划；3 版本（中央政府、地方政府）；4 国家/地区；5 城市
 * @param dicLevelId 级别ID
 * @return
 */
public class DicListDao {
	private static final String TAG = "DicListDao";
	/**
	 * Both ints are sent as decimal text. For dicType 4 (country/region) the query is also fixed
	 * to the English path name "China".
	 */
	public static Map<String,String> getParams(int dicType,int dicLevelId){
		CMLog.i(TAG,"DicListDao getParams: dicType="+dicType+"dicLevelId="+dicLevelId);
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("dicType", dicType+"");
		jsonMap.put("dicLevelId", dicLevelId+"");
		if(dicType==4)
			jsonMap.put("dicPathNameEn", "China");
		return jsonMap;
	}
}
