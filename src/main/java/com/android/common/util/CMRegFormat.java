/*
 * Checks input strings against fixed regular expressions. Each check needs the whole string to
 * match, and null never matches.
 */
package com.android.common.util;

import java.util.regex.Pattern;

/**
 * 输入格式校验工具类（正则）
 */
public class CMRegFormat {

    /** 数字：整数或小数，可带正负号和科学计数法的 E */
    public static boolean isValidNumber(String str) {
        // A digit is needed before the decimal point, so ".5" and "1." fail while "-3.2e10"
        // passes.
        return matches("[-+]?\\d+(\\.\\d+)?([eE][-+]?\\d+)?", str);
    }

    /** 密码：6~30位数字、字母或符号 */
    public static boolean isValidPwd(String str) {
        return matches("[\\x21-\\x7e]{6,30}", str);
    }

    public static boolean isValidMail(String str) {
        return matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+", str);
    }

    /** 昵称：中文、数字、英文字母或下划线，1~20位 */
    public static boolean isValidNickName(String str) {
        return matches("[\\u4e00-\\u9fa5A-Za-z0-9_]{1,20}", str);
    }

    /** 昵称：中文、数字、英文字母组成 */
    public static boolean isValidNickNew(String str) {
        return matches("[\\u4e00-\\u9fa5A-Za-z0-9]+", str);
    }

    /** 网址：可带 http(s)://，域名至少两段 */
    public static boolean isValidWebSite(String str) {
        return matches("(https?://)?([\\w-]+\\.)+[\\w-]+(:\\d+)?(/\\S*)?", str);
    }

    private static boolean matches(String regex, String str) {
        // Pattern.matches anchors the pattern to the entire input, and the null check reports no
        // match without trying to match.
        return str != null && Pattern.matches(regex, str);
    }
}
