/*
 * Pairs a path with a Bitmap, the same field layout as TimelineListInfo.
 */
package com.evvinor.cool.info;

import android.graphics.Bitmap;

import com.evvinor.cool.base.BaseInfo;

public class TimelinePictureGridInfo extends BaseInfo {
	public String path;
	public Bitmap bitmap;
}
