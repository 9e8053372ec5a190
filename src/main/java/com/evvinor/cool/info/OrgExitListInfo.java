/*
 * Holds one exit record as public Strings: company names and logo, exit date, amount, currency and
 * return multiple, all as text.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 机构F获取的数据
 */
public class OrgExitListInfo extends BaseInfo {
	
	 public String epLogo;
	 public String epNameCn;
	 public String epShortnameCn;
	 public String exitDate;
	 public String exitId;
	 public String exitMoney;
	 public String exitMoneyCurrency;
	 public String exitReturnMultiple;
	 public String packInfo;
	 public String tags;
}
