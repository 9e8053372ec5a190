/*
 * Holds an id string and a Boolean success flag, which may be null.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class ReleaseFinancingInfo extends BaseInfo {
	public String epNeedId;
	public Boolean success;
}
