/*
 * Checks strings for emptiness without failing on null; a string of only spaces counts as not
 * empty.
 */
package com.android.common.util;

/**
 * 字符串判空工具类
 */
public class CMTextUtils {

    /** null 或长度为 0 的字符串为空 */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
