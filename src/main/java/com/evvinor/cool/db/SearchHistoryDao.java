/*
 * Holds the column names of the search history table and forwards saving, paged reading, clearing
 * and hiding of entries to the shared PDDBManager. The private constructor is reached only through
 * getInstance and runs PDDBManager.onInit, so the manager has its database helper before the first
 * forwarded call.
 */
package com.evvinor.cool.db;

import android.content.Context;

import com.android.common.CMApplication;
import com.evvinor.cool.info.SearchHistoryListInfo;

import java.util.List;

public class SearchHistoryDao {
	
	/**
	 * 搜索历史表名
	 */
	public static final String TABLE_NAME = "t_search_history";
	/**
	 * 数字id
	 */
	public static final String COLUMN_NAME_ID = "id";
	/**
	 * 搜索关键字
	 */
	public static final String COLUMN_NAME_SEARCH_KEY = "search_key";
	/**
	 * 搜索是否显示
	 */
	public static final String COLUMN_NAME_IF_SHOW = "if_show";
	
	/**
	 * 其他
	 */
	public static final String COLUMN_NAME_OTHER = "other";
	
	private static SearchHistoryDao instance;
	public static  SearchHistoryDao getInstance(){
		if(instance == null){
			instance = new SearchHistoryDao(CMApplication.getApplicationContext());
		}
		return instance;
	}
	
	private SearchHistoryDao(Context context){
		PDDBManager.getInstance().onInit(context);
		
	}
	
	/**
	 * 保存搜索历史单挑
	 */
	public void saveSearchHistory(SearchHistoryListInfo info ){
		PDDBManager.getInstance().saveSearchHistory(info);
	}
	
	/**
	 * 获得 搜索历史 列表
	 */
	public List<SearchHistoryListInfo> getSearchHistoryList(int page){
		// Each page holds up to ten visible entries, newest first, and pages count from 0.
		return PDDBManager.getInstance().getSearchHistoryList(page);
	}
	
	/**
	 * 清空搜索历史
	 */
	public void clearSearchHistoryAll(){
		PDDBManager.getInstance().clearAllSearchHistory();
	}
	
	/**
	 * 删除一个搜索历史
	 * @param info
	 */
	public void deleteSearchHistory(SearchHistoryListInfo info){
		// The entry is hidden by setting its show flag to "0" rather than deleted.
		PDDBManager.getInstance().deleteSearchHistoryItem(info);
	}
}
