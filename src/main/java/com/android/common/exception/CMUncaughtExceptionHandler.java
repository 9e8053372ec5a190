/*
 * Records a crash that no thread caught. It logs the throwable and appends its stack trace under a
 * timestamp to a text file on external storage. It then passes the same trace to an optional
 * listener and ends the process.
 */
package com.android.common.exception;

import android.os.Environment;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CMUncaughtExceptionHandler implements
		Thread.UncaughtExceptionHandler {
	private String mAppTAG;
	private boolean mIsUpload = false;
	private boolean mIsSave = false;
	private CMApplication.CMAppCrashListener mListener;
	private String mAppName = "APP";

	public CMUncaughtExceptionHandler(String AppTAG, String appName,
			boolean isSave, boolean isUpload, CMApplication.CMAppCrashListener listener) {
		mAppTAG = AppTAG;
		mAppName = appName;
		mIsSave = isSave;
		mIsUpload = isUpload;
		mListener = listener;
	}

	@Override
	public void uncaughtException(Thread t, Throwable ex) {
		try {
			// The stack trace is rendered once into this in-memory buffer, so the same text feeds
			// both the log file and the listener.
			StringWriter w = new StringWriter();
			PrintWriter pw = new PrintWriter(w);
			CMLog.e(mAppTAG, mAppName + " 程序崩溃了!!!程序崩溃了!!!程序崩溃了!!!", ex);
			CMLog.e(mAppTAG, mAppName + " 程序崩溃了!!!程序崩溃了!!!程序崩溃了!!!", ex);
			ex.printStackTrace(pw);

			SimpleDateFormat df = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			String nowDate = df.format(new Date(System.currentTimeMillis()));
			// The directory is the external storage root, then the app name, then the app name
			// plus _Log; with appName "APP" that is <root>/APP/APP_Log.
			File logDir = new File(Environment
					.getExternalStorageDirectory().getPath()
					+ "/"
					+ mAppName
					+ "/" + mAppName + "_Log");
			if (!logDir.exists()) {
				CMLog.e(mAppTAG, "mkdirs");
				logDir.mkdirs();
			} else {
				CMLog.e(mAppTAG, "mkdirs");
			}
			// Colons are swapped for dashes to keep the file name portable, giving names shaped
			// like yyyy-MM-dd HH-mm-ss_bug.txt; crashes within the same second land in one file,
			// hence the append mode.
			File file = new File(logDir.getAbsolutePath(), nowDate.replace(":", "-")
					+ "_bug.txt");

			// 以append的方式打开FileWriter
			FileWriter fileWriter = new FileWriter(file, true);
			fileWriter.write("\r\n" + nowDate + "\r\n");
			// Line breaks become CRLF so the trace matches the CRLF-framed timestamp header above
			// it.
			fileWriter.write(w.toString().replace("\n", "\r\n"));
			fileWriter.flush();
			fileWriter.close();
			if (mListener != null) {
				// The listener receives the original LF-separated trace, with 1 passed as a fixed
				// code.
				mListener.onMyAppCrash(w.toString(), 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Because this sits in finally, the process exits even when logging, writing or the
			// listener throws.
			System.exit(0); // 退出进程
		}
	}

}
