/*
 * Wraps an order number in a one-entry map under the key orderNo; the value is stored unchanged,
 * nulls included.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class CouponPayDao {
	/**
	 * * 使用优惠卷支付
	 * @param orderNo 订单编号
	 * @return
	 */
	public static Map<String,String> getParams(String orderNo){
		Map<String,String> jsonMap = new HashMap<String,String>();
		jsonMap.put("orderNo", orderNo);
		return jsonMap;
	}
}
