/*
 * Turns a millisecond epoch timestamp string into a Chinese-style date-time string in the device's
 * default time zone; non-numeric input makes parseLong throw.
 */
package com.evvinor.cool.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
	/**
	 * 将毫秒时间戳字符串格式化为日期字符串
	 * @param date
	 * @return
	 */
	public static String getFormatDate(String date){
		long time  = Long.parseLong(date);
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
		Date d1 = new Date(time);
		String result = format.format(d1);
		return result;
	}
}
