/*
 * Carries one entry as strings for id, params, title, image URL and type, with int sn, status and
 * unOpenUrl values that default to zero.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class AdvertiseTopResultInfo extends BaseInfo {

	public String atId;
	public int sn;
	public int status;
	public String params;
	public String title;
	public String imageUrl;
	public String advType;
	public int unOpenUrl;

}
