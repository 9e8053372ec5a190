/*
 * Holds one discussion entry as eight strings: user id, name, portrait URL and duty name, then
 * content, time, d_dis_id and easemobUserId.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class DynamicDiscussListInfo extends BaseInfo {

    public String user_id;
    public String user_name;
    public String portrait_url;
    public String duty_name;
    public String dis_content;
    public String dis_time;
    public String d_dis_id;
    public String easemobUserId;

}
