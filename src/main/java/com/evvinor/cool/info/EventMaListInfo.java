/*
 * Holds one event row with the shared event fields plus buyer, maStake, and maMoney with its
 * currency. typeId is the only int and defaults to 0; maMoney and maStake are text, so compare
 * them only after parsing.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class EventMaListInfo extends BaseInfo {

	public String discussCount;

	public String typeName;

	public String maStake;
	
	public String epId;

	public String perCount;
	public String epIndustryNameCn;

	public String eventNameCn;

	public String epSname;

	public String eventDate;

	public String vId;

	public String buyer;

	public String eventId;

	public String maMoneyCurrencyNameEn;

	public String investor;

	public String epIndustryId;

	public String maMoney;

	public int typeId;

	public String epHeadquartersPlace;

}
