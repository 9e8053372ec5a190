/*
 * Holds the column names of the dictionary search table and forwards saves and lookups on that
 * table to the shared PDDBManager. Building it through getInstance or the constructor runs
 * PDDBManager.onInit. That call must happen before any forwarded call, because the manager reads
 * through the helper it sets.
 */
package com.evvinor.cool.db;

import android.content.Context;

import com.android.common.CMApplication;
import com.evvinor.cool.info.DicSearchListInfo;

import java.util.List;

public class DicSearchDao {
	
	/**
	 * 字典表名
	 */
	public static final String TABLE_NAME = "t_dic_search";
	/**
	 * 数字id
	 */
	public static final String COLUMN_NAME_ID = "id";
	/**
	 * 字典dic表的id
	 */
	public static final String COLUMN_NAME_DICID = "dicId";
	/**
	 * 中文名称
	 */
	public static final String COLUMN_NAME_DICNAMECN = "dicNameCn";
	/**
	 * 占位字符串 用于搜索
	 */
	public static final String COLUMN_NAME_PLACEHOLDER = "placeHolder";
	/**
	 * 父类id
	 */
	public static final String COLUMN_NAME_DICIDPARENT = "dicIdParent";
	/**
	 * 父类 中文名称
	 */
	public static final String COLUMN_NAME_DICNAMECNPARENT = "dicNameCnParent";
	
	/**
	 * 其他
	 */
	public static final String COLUMN_NAME_OTHER = "other";
	
	
	private static DicSearchDao instance;
	/**
	 * Lazily builds the one shared instance with the application context, so the first call also
	 * initialises the database manager.
	 */
	public static  DicSearchDao getInstance(){
		if(instance == null){
			instance = new DicSearchDao(CMApplication.getApplicationContext());
		}
		return instance;
	}
	
	public DicSearchDao(Context context){
		PDDBManager.getInstance().onInit(context);
	}
	
	/**
	 * 保存字典搜索列表
	 * @param list
	 */
	public void saveDicSearchList(List<DicSearchListInfo> list){
		PDDBManager.getInstance().saveDicList(list);
	}
	
	/**
	 * 读取 字典搜索列表
	 */
	public List<DicSearchListInfo> getDicSearchList(String dicIdParent,String key){
		// An empty key returns one row per parent; otherwise the key, minus its last character, is
		// matched within the given parent.
		return PDDBManager.getInstance().getDicList(dicIdParent,key);
	}
	
	/**
	 * 读取字典子列表
	 */
	public List<DicSearchListInfo> getChildDicList(String dicIdParent){
		return PDDBManager.getInstance().getChildDicList(dicIdParent);
	}
}
