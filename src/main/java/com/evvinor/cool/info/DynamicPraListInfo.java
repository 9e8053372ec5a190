/*
 * Holds one entry as six strings: user id, name, portrait URL, duty name, d_p_id and
 * easemobUserId.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class DynamicPraListInfo extends BaseInfo {

    public String user_id;
    public String user_name;
    public String portrait_url;
    public String duty_name;
    public String d_p_id;
    public String easemobUserId;
}
