package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户下单
 * @param dataId
 * @param dataType
 * @param needBill
 * @param BId
 * @param adId
 * @param email
 * @return
 */
public class DataGetOrderDao {
	/**
	 * All six values are sent as given. BId is always included here, even when it is null, unlike
	 * in BillSaveDao.
	 */
	public static Map<String,String> getParams(String dataId,String dataType,
			String needBill,String BId,String adId,String email){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("dataId",dataId);
		jsonMap.put("dataType",dataType);
		jsonMap.put("needBill",needBill);
		jsonMap.put("BId", BId);
		jsonMap.put("adId",adId);
		jsonMap.put("email",email);
		return jsonMap;
	}
}
