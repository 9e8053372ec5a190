/*
 * Holds only an order number string, beyond what BaseInfo carries.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class ReportPayOrderInfo extends BaseInfo{
	public String orderNo;
}
