/*
 * Holds a feed post in two layers: the unsuffixed fields, and a parallel set of _s fields, each
 * layer with its own image lists and easemobUserId. The three count fields and is_pra exist only
 * in the unsuffixed layer. All four lists are typed as plain BaseInfo and are null until assigned.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

import java.util.List;

public class DynamicFriendDynListInfo extends BaseInfo {

    public String d_id;
    public String d_content;
    public String video_web_url;
    public String inner_url;
    public String inner_title;
    public String user_id;
    public String user_name;
    public String portrait_url;
    public String duty_name;
    public String d_publish_time;
    public String d_status;
    public String dis_count;
    public String pra_count;
    public String tran_count;

    // 源信息
    public String inner_title_s;
    public String inner_url_s;
    public String video_web_url_s;
    public String d_content_s;
    public String user_id_s;
    public String user_name_s;
    public String portrait_url_s;
    public String duty_name_s;
    public String d_id_s;
    public String d_publish_time_s;
    public String d_status_s;
    public List<BaseInfo> dyn_img_list;
    public List<BaseInfo> dyn_mini_img_list;
    public List<BaseInfo> dyn_img_list_s;
    public List<BaseInfo> dyn_mini_img_list_s;
    public String is_pra;
    public String easemobUserId;
    public String easemobUserId_s;
}
