/*
 * Describes one app as string fields plus an int download count, which is zero when unset.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class AppListInfo extends BaseInfo {

	public String appid;
	public String appName;
	public String appVersion;
	public String testinDate;
	public String serialNum;
	public String epName;
	public String mix;
	public int downloadNum;

}
