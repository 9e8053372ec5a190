/*
 * Local search history record: an int id that is zero by default and three strings that start
 * empty; toString lists all four fields in brackets.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 创建搜索本地历史记录Info对象
 * 
 */
public class SearchHistoryListInfo extends BaseInfo {

	public int id;
	public String search_key = "";
	public String if_show = "";
	public String other = "";

	@Override
	public String toString() {
		return "SearchHistoryListInfo [id=" + id + ", search_key="
				+ search_key + ", if_show=" + if_show + ", other=" + other
				+ "]";
	}

}
