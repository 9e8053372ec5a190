/*
 * Reads a whole input stream as UTF-8 text into one string and closes the stream when done,
 * whether or not the read succeeded.
 */
package com.evvinor.cool.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class BaseHelper {

	/**
	 * 按UTF-8读出流的全部内容（行之间用换行连接），读完关闭流
	 */
	public static String convertStreamToString(InputStream is) {
		StringBuilder sb = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// The separator goes only before the second and later lines, so lines "a" and "b"
				// give "a\nb" with no trailing newline, and a final line break in the input is
				// dropped.
				if (sb.length() > 0) {
					sb.append('\n');
				}
				sb.append(line);
			}
		} catch (IOException e) {
			// On a read error the lines read before it are still returned.
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
}
