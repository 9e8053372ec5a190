/*
 * Holds login result fields as public Strings: account status, user id, nickname, portrait path
 * and quick logon key.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 登录Activity获取的数据
 */
public class LoginInfo extends BaseInfo {

	public String accountStatus;
	public String userId;
	public String nickname;
	public String portraitImagePath;
	public String quickLogonKey;
	
}
