/*
 * One report list row of strings, plus a charge flag that defaults to false.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class ReportPaymentListInfo extends BaseInfo{
	public String repId;
	public String pageNum;// 页码相关信息
	public String publishDate;// 报告发布日
	public String repName;// 报告名称
	public String repDesc;// 报告描述
	public boolean flag;// 是否收费
}
