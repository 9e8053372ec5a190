/*
 * Sends info and error messages to a log file, but only when a flag file on external storage holds
 * exactly the text "true"; the other log levels are empty methods. Messages go into a static
 * queue. A single background thread, started by the first accepted write, polls that queue every
 * 200 ms and appends each message through a shared file writer. The writer is opened on demand and
 * reopened after a failed write. The flag is read once, when the class loads.
 */
package com.android.common.util;

import android.os.Environment;

import com.android.common.CMApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

public class CMLog implements Runnable{

	private static final String CHECK_FILE = "showlog.txt";

	private static final String T = "CMLog";

	/** TAG */
	public static final String PACKAGE_NAME_TAG = CMApplication.getApplicationContext().getClass().getName();

	public static final boolean mISDebugOn = false;

	public static boolean mIsSaveToSDcard = false;

	static {
		// Evaluated once at class load, so creating or editing the flag file later has no effect
		// until the process restarts.
		mIsSaveToSDcard |= (isFileExist());
	}

	/**
	 * Shared reference to the writer thread; null means write2file will start a new one.
	 */
	private static volatile Thread blinker; 
	
	public static final String LOG_FILE_PATH = "/mnt/sdcard/debug_lv.txt";

	/** 
	 * 将消息放入队列，由后台线程写入文件
	 */
	public static void write2file(String msg, boolean defaultWriteFile) {
		if (defaultWriteFile) {
			// The first accepted message creates and starts the writer thread.
			if (blinker ==null){
				blinker = new Thread(new CMLog());
				blinker.start();
			}
			// The thread picks this up on its next pass, usually within about 200 ms.
			msgQueue.offer(msg);
		}
	}

	private static boolean isFileExist() {
		// 再读取/sdcard/showlog.txt,如果有就显示log,没有就不显示log
		File logFile = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ CHECK_FILE);

		String showlog = "false";
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			if (logFile.exists()) {
				try {
					FileInputStream fis = new FileInputStream(logFile);
					// available() is taken as the whole file size. The comparison below is exact,
					// so the file must hold "true" with no spaces or trailing newline.
					byte[] b = new byte[fis.available()];
					fis.read(b);
					showlog = new String(b);
					fis.close();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return ("true".equals(showlog));
	}

	public static void logCurrentThreadId(String method) {
	}

	public static void v(String msg) {
	}

	public static void v(String TAG, String msg) {
	}

	public static void d(String msg) {
	}

	public static void d(String TAG, String msg) {
	}

	public static void i(String msg) {
		if (mIsSaveToSDcard) {
			write2file(msg);
		}
	}

	public static void i(String TAG, String msg) {
		if (mIsSaveToSDcard) {
			write2file(msg);
		}
	}

	public static void e(String msg) {
		if (mIsSaveToSDcard) {
			write2file(msg);
		}
	}

	public static void e(String TAG, String msg) {
		if (mIsSaveToSDcard) {
			write2file(msg);
		}
	}

	public static void e(String TAG, String msg, Throwable t) {
	}

	public static void w(String TAG, String msg) {
	}

	/**
	 * Level methods already checked the flag, so this passes true and the message is queued.
	 */
	private static void write2file(String msg) {
		write2file(msg, mIsSaveToSDcard);
	}
	
	private static Queue<String> msgQueue  = new LinkedList<String>();
	static  FileWriter fileWriter;
	
	
	/**
	 * Only clears the shared reference, so the next write2file creates a new thread.
	 */
	public void stop(){
		blinker = null;
	}
	
	@Override
	public void run() {
		
		// Counts written messages so the writer flushes after every second one. For example,
		// messages 2, 4 and 6 are flushed, while an odd last message stays buffered until the next
		// flush.
		int count = 1;
		while(true){
			try {
				if(msgQueue.size()>0){
					String msg = msgQueue.poll();
					try{
						if(fileWriter==null){
							fileWriter = new FileWriter(LOG_FILE_PATH, true);
						}					
						fileWriter.write(msg + "\r\n");
						// 每写两条刷新一次
						if(count++ % 2 ==0){
							fileWriter.flush();
						}
					}catch(IOException e){
						try {
							// On a failed write the writer is closed and nulled, so the next
							// message reopens the file in append mode; the failing message is not
							// retried.
							fileWriter.close();
						} catch (IOException e1) {}
						fileWriter = null;
						e.printStackTrace();
					}
				}
					
				try {
					// Sleeps after every pass, and each pass writes at most one message, so the
					// thread writes at most five messages a second.
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
					
				}
			} catch (Exception e) {
				// Any other exception ends the loop and clears the thread reference, so a later
				// write2file starts a fresh thread.
				blinker = null;
				stop();
				return;
			}
		}
		
	}
}
