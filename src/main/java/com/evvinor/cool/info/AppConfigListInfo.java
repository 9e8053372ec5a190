/*
 * Carries a version string, a search type string and a boolean flag that defaults to false.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class AppConfigListInfo extends BaseInfo {

    public String version;
    /**
     * 是否显示首页广告
     */
    public boolean showAdvertiseTop;

    public String searchAppType;
}
