/*
 * Holds one report's id, category and name as public strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class ReportHotListInfo extends BaseInfo{
	public String reportId;
	public String reportType;// 报告分类
	public String reportName;// 报告名称
}
