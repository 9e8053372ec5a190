/*
 * Holds one fund entry as public Strings. The raise amount and its currency are kept in separate
 * fields, and the managing organisation's id and name are kept together.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 基金列表Fragment获取的数据
 */
public class FundListInfo extends BaseInfo {
 
 public String fundCapitalType;
 public String fundDisplayStatus;
 public String fundDisplayTime;
 public String fundId;
 public String fundNameCn;
 public String fundOrganizationType;
 public String fundRaiseMoney;
 public String fundRaiseMoneyCurrency;
 public String fundRaiseStatus;
 public String fundSetupDate;
 public String fundShortnameCn;
 public String fundType;
 public String manageOrgId;
 public String manageOrgName;

}
