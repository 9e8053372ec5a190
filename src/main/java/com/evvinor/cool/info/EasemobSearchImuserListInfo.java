/*
 * Holds one search hit: an Easemob user id, a portrait and a username.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class EasemobSearchImuserListInfo extends BaseInfo {

    public String easemobUserId;
    public String portrait;
	public String username;

}
