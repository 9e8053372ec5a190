/*
 * Carries a tag's id, name and title as strings, with int sn and status values.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class AdvertiseTagResultInfo extends BaseInfo {

	public String tagId;
	public int sn;
	public int status;
	public String tagName;
	public String title;

}
