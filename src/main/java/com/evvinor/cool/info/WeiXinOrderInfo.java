/*
 * Holds seven order strings, from appid through sign, all null until set; toString prints every
 * one of them, sign included, on one bracketed line.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class WeiXinOrderInfo extends BaseInfo {
	public String appid;
	public String partnerid;
	public String prepayid;
	public String packageColumn;
	public String noncestr;
	public String timestamp;
	public String sign;

	@Override
	public String toString() {
		return "WeiXinOrderInfo [appid=" + appid + ", partnerid=" + partnerid
				+ ", prepayid=" + prepayid + ", packageColumn=" + packageColumn
				+ ", noncestr=" + noncestr + ", timestamp=" + timestamp
				+ ", sign=" + sign + "]";
	}
}
