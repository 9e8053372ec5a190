/*
 * Holds the summary of one order as public Strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class OrderListInfo extends BaseInfo {
	public String orderNo;// 订单号
	public String orderStatus; // 订单状态
	public String orderBody; // 订单产品标题
	public String orderCreateTime; // 订单创建时间
	/**
	 * The amount is kept as text, as in OrderDetailInfo.
	 */
	public String totalFee;

}
