/*
 * Holds one investment event's details in string fields: invest name, stage, round, date, money
 * and currency, then org names with encodeOrgId. It also has encodeEpId with the ep description,
 * short name, web, industry, registration place and setup date.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class EventInvestListDetailInfo extends BaseInfo {

    public String investNameCn;
    public String investStage;
    public String org;
    public String investRound;
    public String investDate;
    public String investMoney;
    public String investMoneyCurrency;

    public String encodeOrgId;

    public String encodeEpId;

    public String orgNameCn;

    public String epDescData;
    public String epShortnameCn;
    public String epWeb;

    public String industry;

    public String epRegistrationPlace;

    public String descData;

    public String epSetupDate;

}
