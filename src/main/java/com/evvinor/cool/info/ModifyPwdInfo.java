/*
 * Holds a message, a quick logon key and a success flag, which is false unless set.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 我ModifyPwdActivity获取的数据
 */
public class ModifyPwdInfo extends BaseInfo{
	public String msg;
	public String quickLogonKey;
	public boolean success;
}
