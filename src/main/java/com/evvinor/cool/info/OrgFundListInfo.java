/*
 * Holds one fund entry as public Strings: ids, names, raise status, type, hqPlace and packInfo.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 机构
 */
public class OrgFundListInfo extends BaseInfo {
	public String fundId;
	public String fundNameCn;
	public String fundRaiseStatus;
	public String fundShortnameCn;
	public String fundType;
	public String hqPlace;
	public String packInfo;
}
