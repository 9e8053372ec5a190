/*
 * Carries a single app_file_size value, held as a string.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class FileSizeResultInfo extends BaseInfo {

    public String app_file_size;
}
