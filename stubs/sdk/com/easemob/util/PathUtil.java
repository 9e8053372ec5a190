// Stand-in for the Easemob SDK's PathUtil: the folder for chat images, under the app's external files dir
// (or its cache dir when there is none); set up by HXSDKHelper.onInit.
package com.easemob.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
	private static final PathUtil INSTANCE = new PathUtil();
	private File imagePath;

	public static PathUtil getInstance() {
		return INSTANCE;
	}

	public void initDirs(Context context) {
		File base = context.getExternalFilesDir(null);
		imagePath = new File(base != null ? base : context.getCacheDir(), "image");
	}

	public File getImagePath() {
		return imagePath;
	}
}
