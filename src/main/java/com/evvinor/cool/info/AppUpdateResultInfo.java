/*
 * Carries update data: int version codes and an int download count, with everything else held as
 * strings, including app_force_upgrade.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class AppUpdateResultInfo extends BaseInfo {

    public int app_version_code;
    public String app_version_name;
    public String app_update_cotent;
    public String app_file_size;
    public String createTime;
    public String app_download_url;
    public int app_downlaod_count;
    /**
     * A plain int, so an absent value reads as 0.
     */
    public int min_version_code;
    public String app_force_upgrade;
}
