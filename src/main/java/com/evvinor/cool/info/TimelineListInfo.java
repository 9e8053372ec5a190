/*
 * Pairs a path with an Android Bitmap; both are null until assigned.
 */
package com.evvinor.cool.info;

import android.graphics.Bitmap;

import com.evvinor.cool.base.BaseInfo;

public class TimelineListInfo extends BaseInfo {
	public String path;
	public Bitmap bitmap;
}
