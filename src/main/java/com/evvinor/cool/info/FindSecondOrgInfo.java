/*
 * Holds one institution entry for a second-level list, with every field a public String. Counts,
 * amounts and dates therefore arrive unparsed, and any arithmetic or sorting needs conversion
 * first.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 寻找机构二级pagerFragment获取的数据
 */
public class FindSecondOrgInfo extends BaseInfo {
	
    public String investTotalCouont;
    public String investTotalMoney;
    public String manageFundCount;
    public String orgCapitalType;
    public String orgDisplayStatus;
    public String orgDisplayTime;
    public String orgHeadquartersPlace;
    public String orgId;
    public String orgLogo;
    public String orgManageCapital;
    public String orgManageCapitalCurrency;
    public String orgNameCn;
    public String orgSetupDate;
    public String orgShortnameCn;
    public String orgType;
    public String recentCase;
	
}
