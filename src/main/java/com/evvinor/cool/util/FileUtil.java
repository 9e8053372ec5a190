/*
 * Builds folder paths under external storage once, when the class loads, and writes bitmaps into
 * them as PNG or JPEG files. The short saveBitmap overload targets the image folder. The long one
 * takes any folder and returns the written path, or null when there is no bitmap or the write
 * fails.
 */
package com.evvinor.cool.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.android.common.util.CMLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 文件工具：截图、上传图片和下载的PDF保存在SD卡的pedata目录下
 */
public class FileUtil {

	private static final String TAG = FileUtil.class.getSimpleName();

	/**
	 * Resolved when the class loads, so every folder below shares this prefix and ends in a slash.
	 */
	private static final String DIR_SDCARD_PEDATA = Environment
			.getExternalStorageDirectory().getPath() + "/pedata/";

	/** 免费报告、政策PDF保存目录 */
	public static final String DIR_SDCARD_PEDATA_PDF = DIR_SDCARD_PEDATA + "pdf/";

	/** 付费报告PDF保存目录 */
	public static final String DIR_SDCARD_PEDATA_PDF_PAY = DIR_SDCARD_PEDATA + "pdf_pay/";

	/** 图片保存目录 */
	private static final String DIR_SDCARD_PEDATA_IMAGE = DIR_SDCARD_PEDATA + "image/";

	/**
	 * 保存图片到图片目录，返回保存的路径，失败返回null
	 */
	public static String saveBitmap(String fileName, Bitmap bitmap) {
		return saveBitmap(bitmap, DIR_SDCARD_PEDATA_IMAGE, fileName);
	}

	/**
	 * 保存图片到dir目录（dir以"/"结尾），文件名以.png结尾存为PNG，否则存为JPEG
	 */
	public static String saveBitmap(Bitmap bitmap, String dir, String name) {
		if (bitmap == null) {
			return null;
		}
		// new File(dir, name) joins the parts itself. mkdirs creates the folder and any missing
		// parents on first use and does no harm when they already exist.
		File file = new File(dir, name);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			// The format follows the extension without regard to case: "a.PNG" is PNG, while
			// "a.jpg" or a name with no extension is JPEG. Quality 100 is the maximum, and PNG
			// ignores it.
			bitmap.compress(name.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
					: Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			return file.getPath();
		} catch (Exception e) {
			// Any failure is logged and reported to the caller as null rather than thrown.
			CMLog.e(TAG, "saveBitmap failed: " + e.toString());
			return null;
		}
	}
}
