/*
 * Holds one event summary in eleven string fields, none numeric, with the id field spelled VId
 * rather than vId.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class FacadeListInfo extends BaseInfo {

	public String discussCount;

	public String roundNameCn;

	public String money;

	public String investor;

	public String VId;

	public String currencyNameEn;

	public String typeName;

	public String eventDate;

	public String perCount;

	public String epSname;

	public String eventId;

}
