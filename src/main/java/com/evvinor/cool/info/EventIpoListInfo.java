/*
 * Holds one IPO event row as strings plus an int typeId. Beside the shared event fields it adds
 * ipoCapitalization and ipoRaisedMoney with its currency, all text that needs parsing for
 * arithmetic.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class EventIpoListInfo extends BaseInfo {

	public String discussCount;
	public String perCount;

	public String investor;
	public String ipoCapitalization;
	
	public String epHeadquartersPlace;

	public String typeName;

	public String epIndustryId;

	public String eventNameCn;

	public String epId;

	public String eventDate;

	public int typeId;

	public String epIndustryNameCn;

	public String vId;

	public String epSname;

	public String eventId;
	public String ipoRaisedMoney;
	public String ipoRaisedMoneyCurrencyNameEn;
}
