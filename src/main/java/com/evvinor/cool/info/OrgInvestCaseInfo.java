/*
 * Holds one investment case as public Strings: company names and logo, date, amount and currency,
 * the moneyIsopen and moneyIsreal flags, round name and tags.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 机构详细竖屏模块OrgFragment获取的数据
 */
public class OrgInvestCaseInfo extends BaseInfo {
	 public String epLogo;
	 public String epNameCn;
	 public String epShortnameCn;
	 public String investDate;
	 public String investId;
	 public String investInvestorMoney;
	 public String investInvestorMoneyCurrency;
	 public String moneyIsopen;
	 public String moneyIsreal;
	 public String packInfo;
	// 轮次
	 public String roundName;
	 public String tags;
	 
}
