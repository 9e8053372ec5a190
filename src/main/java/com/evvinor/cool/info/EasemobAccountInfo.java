/*
 * Holds an Easemob user id and password, along with a portrait and a username, all strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class EasemobAccountInfo extends BaseInfo {

	public String easemobUserId;
	public String easemobUserPwd;
    public String portrait;
    public String username;
}
