/*
 * Carries a tag entry whose fields are all strings, including sn, status and nums, rather than
 * numbers.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class AttentionPrjListInfo extends BaseInfo {

	public String tagId;
	public String title;
	public String tagName;
	public String sn;
	public String status;
	public String nums;
	public String titleDesc;

}
