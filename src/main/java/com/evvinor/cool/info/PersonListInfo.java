/*
 * Holds one person entry as public Strings: names, id, photo, recent case and packInfo.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class PersonListInfo extends BaseInfo {

	public String recentCase;
	public String personNameCn;
	public String personNameEn;
	public String personId;
	public String personPhoto;
	public String packInfo;
}
