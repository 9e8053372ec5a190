/*
 * Holds one string-format check that must match the whole input and treats null as no match.
 */
package com.android.common.util;

import java.util.regex.Pattern;

/**
 * 字符串格式判断工具类
 */
public class CMStringFormat {

    /** 中国大陆手机号：1 开头的 11 位数字，第二位为 3~9 */
    public static boolean isChinaPhoneNo(String phoneNo) {
        return phoneNo != null && Pattern.matches("1[3-9]\\d{9}", phoneNo);
    }
}
