package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * Payment view of a report; prices are kept as text in two currencies.
 */
public class ReportPayDetailsInfo extends BaseInfo{
	public String repId;// 报告ID
	public String repDesc;// 报告描述
	public String repName;// 报告名称
	public String priceCny;// 报告价钱中文
	public String priceUsd;// 报告价钱英文
	public String repVer;// 报告版本
	public String repLangueD;// 报告语言
	public String series;// 报告系列
	public String priviewContent;// 报告预览
	public String serviceTel;// 客服电话
	public String publishDate;// 报告发布日
	public String reportExt;// 报告依据
	/**
	 * A primitive boolean, so it reads false when the response omits it.
	 */
	public boolean flag;// 是否收费
}
