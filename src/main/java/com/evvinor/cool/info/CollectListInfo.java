/*
 * Describes one collected item with string fields, an int state and a list of per-type counts.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

import java.util.List;

/**
 * 
 * <br>Function: 关注列表信息<br>
 *  
 *
 */
public class CollectListInfo extends BaseInfo {

	public String dataId;
	public String collectType;
	public String pcId;
	public String userId;
	public String collectTitle;
	public String collectDate;
	public int state;
	/**
	 * Not initialised, so it is null until it is assigned.
	 */
	public List<CollectListTypeCountInfo> typeCountList;
	
}
