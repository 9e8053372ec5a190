/*
 * Serializable base for returned results: error code, message, count, extra text, with defaults.
 */
package com.evvinor.cool.base;

import java.io.Serializable;

public abstract class BaseInfo implements Serializable {

    // 返回结果
    public int error = 1;
    // 返回提示信息
    public String msg = "";
    // 有多少条返回
    public int total = 0;
    // 其他信息
    public String etc = "";

}
