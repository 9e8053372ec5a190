/*
 * Holds one investment event row. Every field is a string except typeId, an int that defaults to
 * 0, so discussCount, perCount and investMoney must be parsed before any arithmetic.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class EventInvestListInfo extends BaseInfo {

    public String discussCount;
    public String perCount;

    public String investor;

    public String epHeadquartersPlace;

    public String investCurrencyNameEn;

    public String typeName;

    public String epIndustryId;

    public String eventNameCn;

    public String epId;

    public String investRoundNameCn;

    public String eventDate;

    public int typeId;

    public String epIndustryNameCn;

    public String vId;

    public String investMoney;

    public String epSname;

    public String eventId;
}
