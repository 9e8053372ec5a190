/*
 * Holds report detail strings, all null until assigned; the inline comments mark publish date, PDF
 * location, language, type and issuer details.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class ReportDetailsInfo extends BaseInfo{
	public String reportId;
	public String repName;
	public String repContCn;
	public String publishDate;//报告发布日
	public String reportFile;//pdf报告存放地址
	public String langue;//报告语言
	public String repType;//报告类型
	public String reportExt;
	public String repLargeConCn;//发行人情况
}
