/*
 * Holds one entry as fifteen strings, matching DynamicDynListInfo's string fields except is_pra,
 * with no image lists. Counts such as pra_count must be parsed before any arithmetic.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class DynamicTransListInfo extends BaseInfo {
	public String d_content;
	public String pra_count;
	public String duty_name;
	public String video_web_url;
	public String d_status;
	public String tran_count;
	public String portrait_url;
	public String d_id;
	public String dis_count;
	public String user_id;
	public String user_name;
	public String d_publish_time;
	public String inner_title;
	public String inner_url;
    public String easemobUserId;

}
