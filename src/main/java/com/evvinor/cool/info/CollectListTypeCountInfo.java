/*
 * Pairs a collect type with its count, both kept as strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class CollectListTypeCountInfo extends BaseInfo{

	public String collectType;
	public String count;

}
