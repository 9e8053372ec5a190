/*
 * Holds one post as public string fields, plus two image lists typed as plain BaseInfo, with
 * getters and setters for most fields. Every field is public, so the accessors and direct field
 * access reach the same storage. is_pra and easemobUserId have no accessors and are left out of
 * toString, so code that relies on the bean methods or on printed output will not see them. The
 * count fields are strings and must be parsed before any arithmetic.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

import java.util.List;

public class DynamicDynListInfo extends BaseInfo {
    /**
     * Version id for Java serialization. It only takes effect if BaseInfo makes the class
     * Serializable, and changing it stops instances serialized under the old id from being read
     * back.
     */
    private static final long serialVersionUID = 3613889094214857721L;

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
    /**
     * Null until assigned, and toString then prints "null" for it.
     */
    public List<BaseInfo> dyn_img_list;
    public List<BaseInfo> dyn_mini_img_list;
    public String is_pra;
    public String easemobUserId;

    public String getD_id() {
        return d_id;
    }

    /**
     * Each setter stores its argument as given, with no checks, so null is accepted.
     */
    public void setD_id(final String d_id) {
        this.d_id = d_id;
    }

    public String getD_content() {
        return d_content;
    }

    public void setD_content(final String d_content) {
        this.d_content = d_content;
    }

    public String getVideo_web_url() {
        return video_web_url;
    }

    public void setVideo_web_url(final String video_web_url) {
        this.video_web_url = video_web_url;
    }

    public String getInner_url() {
        return inner_url;
    }

    public void setInner_url(final String inner_url) {
        this.inner_url = inner_url;
    }

    public String getInner_title() {
        return inner_title;
    }

    public void setInner_title(final String inner_title) {
        this.inner_title = inner_title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(final String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(final String user_name) {
        this.user_name = user_name;
    }

    public String getPortrait_url() {
        return portrait_url;
    }

    public void setPortrait_url(final String portrait_url) {
        this.portrait_url = portrait_url;
    }

    public String getDuty_name() {
        return duty_name;
    }

    public void setDuty_name(final String duty_name) {
        this.duty_name = duty_name;
    }

    public String getD_publish_time() {
        return d_publish_time;
    }

    public void setD_publish_time(final String d_publish_time) {
        this.d_publish_time = d_publish_time;
    }

    public String getD_status() {
        return d_status;
    }

    public void setD_status(final String d_status) {
        this.d_status = d_status;
    }

    public String getDis_count() {
        return dis_count;
    }

    public void setDis_count(final String dis_count) {
        this.dis_count = dis_count;
    }

    public String getPra_count() {
        return pra_count;
    }

    public void setPra_count(final String pra_count) {
        this.pra_count = pra_count;
    }

    public String getTran_count() {
        return tran_count;
    }

    public void setTran_count(final String tran_count) {
        this.tran_count = tran_count;
    }

    /**
     * Returns the live list, so a caller that modifies it changes this object's images.
     */
    public List<BaseInfo> getDyn_img_list() {
        return dyn_img_list;
    }

    /**
     * Stores the caller's own list reference, not a copy, so later changes to that list show up
     * here and in toString.
     */
    public void setDyn_img_list(final List<BaseInfo> dyn_img_list) {
        this.dyn_img_list = dyn_img_list;
    }

    public List<BaseInfo> getDyn_mini_img_list() {
        return dyn_mini_img_list;
    }

    public void setDyn_mini_img_list(final List<BaseInfo> dyn_mini_img_list) {
        this.dyn_mini_img_list = dyn_mini_img_list;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, so null fields print as "null" and lists use
        // their own toString. For example, with only d_id set to "7" the text starts
        // "DynamicDynListInfo [d_id=7, d_content=null, ...".
        return "DynamicDynListInfo [d_id=" + d_id + ", d_content=" + d_content + ", video_web_url=" + video_web_url
                + ", inner_url=" + inner_url + ", inner_title=" + inner_title + ", user_id=" + user_id + ", user_name="
                + user_name + ", portrait_url=" + portrait_url + ", duty_name=" + duty_name + ", d_publish_time="
                + d_publish_time + ", d_status=" + d_status + ", dis_count=" + dis_count + ", pra_count=" + pra_count
                + ", tran_count=" + tran_count + ", dyn_img_list=" + dyn_img_list + ", dyn_mini_img_list="
                + dyn_mini_img_list + "]";
    }

}
