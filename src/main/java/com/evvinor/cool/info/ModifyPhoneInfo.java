/*
 * Holds the mobile number as a single public String.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 我ModifyPhoneActivity获取的数据
 */
public class ModifyPhoneInfo extends BaseInfo{
	public String mobile;
}
