/*
 * Holds one collected item: date, title, type, data id, record ids and state, all kept as Strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 获取我的收藏项目信息Fragment获取的数据
 */
public class MyCollectListInfo extends BaseInfo{
 	public String collectDate;
 	public String collectTitle;
 	public String collectType;
 	public String dataId;
 	public String pcId;
 	public String state;
 	public String userId;
}
