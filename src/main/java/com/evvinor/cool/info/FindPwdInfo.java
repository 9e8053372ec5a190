/*
 * Holds the account status, nickname and quick logon key as plain public Strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class FindPwdInfo extends BaseInfo{
	public String accountStatus;
	public String nickname;
	public String quickLogonKey;
	
}
