/*
 * Holds one event row with the shared event fields plus exitMoney and its currency,
 * exitReturnMultiple and exitOrgName, all strings. typeId is the only int, so a multiple like
 * "2.5" must be parsed before use.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class EventQuitListInfo extends BaseInfo {

	public String discussCount;

	public String typeName;

	public String epId;

	public String exitMoney;

	public String epIndustryNameCn;

	public String eventNameCn;

	public String epSname;

	public String eventDate;

	public String vId;

	public String exitReturnMultiple;

	public String eventId;

	public String exitOrgName;

	public String exitMoneyCurrencyNameEn;

	public String perCount;

	public String epIndustryId;

	public int typeId;

	public String investor;

	public String epHeadquartersPlace;

}
