/*
 * Holds a single contact name as a public String.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 获取好友列表Fragment获取的数据
 */
public class HuanXinContactUserNamesListInfo extends BaseInfo{
public String name;
}
