/*
 * Holds one file path string, an image path per its field comment.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class TimelineInnerImageInfo extends BaseInfo {
	public String file_path; // 图片路径
}
