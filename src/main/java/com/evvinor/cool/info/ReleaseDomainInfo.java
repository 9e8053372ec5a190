/*
 * Holds one release entry as Strings. verCode is text, so comparing versions needs parsing first.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 版本更新Fragment获取的数据
 */
public class ReleaseDomainInfo extends BaseInfo {
public String appDownUrl;
public String createTime;
public String explain;
public String platform;
public String RId;
public String verCode;
public String verName;
}
