/*
 * Builds the paging and filter parameters for a list query; start is a page index turned into a
 * record offset of ten records per page.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * * 查找标签数据列表
 * @param start 记录起始索引
 * @param tagName 标签名称
 * @param orderField  排序
 * @param listQueryStr 查询字符串内容
 * @param myCollects 是否查询我的关注，0 否；1 是；
 */
public class AppInfoListDao {
	private static final String TAG = "AppInfoListDao";
	public static Map<String,String> getParams(int start,String tagName,
			String orderField,String listQueryStr ,String myCollects){
		CMLog.i(TAG,"start="+start+"   tagName="+tagName+"  orderField="+orderField);
		Map<String,String> jsonMap = new HashMap<String,String>();
		// A tagName of "-1" sends only start, and "-2" sends start and myCollects. Any other
		// tagName, null included, also sends tagName, orderField and _listQueryStr.
		if(!CMTextUtils.isEmpty(tagName)&&tagName.equals("-1")){
			// A start of 3 becomes the offset "30".
			jsonMap.put("start", (start*10)+"");
		}else if(!CMTextUtils.isEmpty(tagName)&&tagName.equals("-2")){
			jsonMap.put("start", (start*10)+"");
			jsonMap.put("myCollects", myCollects);
		}else{
			jsonMap.put("start", (start*10)+"");
			// 全部 (matched after trimming) and a missing tagName are both sent as an empty tagName;
			// any other tag passes through StringFormatUtil.string0ToNull.
			if(!CMTextUtils.isEmpty(tagName) && tagName.trim().equals("全部")){
				jsonMap.put("tagName", "");
			}else if(!CMTextUtils.isEmpty(tagName) ){
				jsonMap.put("tagName", StringFormatUtil.string0ToNull(tagName));
			}else{
				jsonMap.put("tagName","");
			}
			if(!CMTextUtils.isEmpty(orderField)){
				jsonMap.put("orderField", StringFormatUtil.string0ToNull(orderField));
			}else{
				jsonMap.put("orderField","");
			}
			// listQueryStr is stored even when it is null.
			jsonMap.put("_listQueryStr", listQueryStr);
		}
	    CMLog.i(TAG,"start="+start+"   tagName="+tagName+"  orderField="+orderField+" getParams="+jsonMap.toString());
		return jsonMap;
	}
}
