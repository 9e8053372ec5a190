/*
 * Carries only a quickLogonKey string beyond what BaseInfo holds.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 获取快速登录
 *
 */
public class UserRegInfo extends BaseInfo{
	public String quickLogonKey;
}
