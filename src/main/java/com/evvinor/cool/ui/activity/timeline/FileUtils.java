/*
 * Checks that a path is non-empty and points to an existing regular file, not a directory.
 */
package com.evvinor.cool.ui.activity.timeline;

import com.android.common.util.CMTextUtils;

import java.io.File;

/**
 * 动态图片文件工具
 */
public class FileUtils {

	/**
	 * 文件是否存在
	 */
	public static boolean fileIsExists(String path) {
		return CMTextUtils.isNotEmpty(path) && new File(path).isFile();
	}
}
