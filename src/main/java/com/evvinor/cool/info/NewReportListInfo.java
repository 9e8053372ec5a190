/*
 * Holds one report entry as public Strings, including its page count, which needs parsing for any
 * arithmetic.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 获取最新报告Fragment获取的数据
 */
public class NewReportListInfo extends BaseInfo {
   public String langue;
   public String myCollects;
   public String publishDate;
   public String repContCn;
   public String repName;
   public String repType;
   public String reportId;
   public String reportPages;
}
