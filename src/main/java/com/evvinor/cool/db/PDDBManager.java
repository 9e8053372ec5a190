/*
 * Acts as the single entry point for both SQLite tables: the dictionary search table and the
 * search history table. The DAO classes call onInit to attach the shared open helper, then forward
 * each save, query or delete here. Each synchronized method opens the database from that helper,
 * runs its SQL, turns any cursor rows into info objects and ends by calling closeDB, so no
 * connection stays open between calls. Several public methods only forward to another method of
 * the same object under a different name.
 */
package com.evvinor.cool.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.info.DicSearchListInfo;
import com.evvinor.cool.info.SearchHistoryListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一步 onInit 初始化数据库
 */
public class PDDBManager {
	private static final String TAG = "PDDBManager";
	/**
	 * Set only by onInit; every database method dereferences it, so calling one before any DAO has
	 * been built throws a NullPointerException.
	 */
	private PDDbOpenHelper dbHelper;

    /**
     * 单例模式
     */
    private static PDDBManager dbMgr = new PDDBManager();

    public static synchronized PDDBManager getInstance() {
        return dbMgr;
    }
    
	/**
	 * 初始化数据库
	 * 
	 * @param context
	 */
	void onInit(Context context) {
		// Called from each DAO constructor; a repeat call picks up whichever helper
		// PDDbOpenHelper.getInstance currently returns.
		dbHelper = PDDbOpenHelper.getInstance(context);
	}

	/**
	 * @param list
	 */
	public synchronized void saveDicList(List<DicSearchListInfo> list) {
		// The list must not be null, since its size is read before anything else.
		CMLog.i(TAG, "saveDicList DicSearchListInfo's list size="+list.size());
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			
			// 1. 清空表
			db.delete(DicSearchDao.TABLE_NAME, null, null);
			// 2. 增加到表
			for(DicSearchListInfo info : list){
				CMLog.i(TAG, "saveDicList info= "+info.toString());
				ContentValues values = new ContentValues();
				values.put(DicSearchDao.COLUMN_NAME_DICID, info.dicId);
				values.put(DicSearchDao.COLUMN_NAME_DICNAMECN, info.dicNameCn);
				values.put(DicSearchDao.COLUMN_NAME_PLACEHOLDER, info.placeHolder);
				values.put(DicSearchDao.COLUMN_NAME_DICIDPARENT, info.dicIdParent);
				values.put(DicSearchDao.COLUMN_NAME_DICNAMECNPARENT, info.dicNameCnParent);
				values.put(DicSearchDao.COLUMN_NAME_OTHER, info.other);
				// Rows are inserted in list order, so their autoincrement ids follow it, and the
				// queries below that order by id return them in that order.
				db.insert(DicSearchDao.TABLE_NAME, null,values);
			}
		}
		// The connection is closed after every save, so each later call opens its own.
		closeDB();
	}

	public void saveDicSearchList(List<DicSearchListInfo> list) {
		saveDicList(list);
	}

	/**
	 * @param placeHolder 输入的名字
	 */
	public synchronized List<DicSearchListInfo> getDicList(String dicIdParent,
			String placeHolder) {
		// dicIdParent is the parent id and is used only when placeHolder is not empty.
		CMLog.logCurrentThreadId("getDicList");
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<DicSearchListInfo> resultList = new ArrayList<DicSearchListInfo>();
		if (db.isOpen()) {
			String sqlStr= "";
			String[] args = null;
			// With no key the parent id is ignored and rows are grouped by parent, giving one row
			// per parent; SQLite fills the other columns from one row of each group.
			if(CMTextUtils.isEmpty(placeHolder)){
				sqlStr = "select * from " + DicSearchDao.TABLE_NAME + 
					" group by "+DicSearchDao.COLUMN_NAME_DICIDPARENT+" order by "+ DicSearchDao.COLUMN_NAME_ID;
			}else{
				// 搜索时去掉输入的最后一个字符
				sqlStr = "select * from " + DicSearchDao.TABLE_NAME + " where "+DicSearchDao.COLUMN_NAME_DICIDPARENT+" = ?"
						  +" and "+DicSearchDao.COLUMN_NAME_PLACEHOLDER+" like ?";
				// Example: key "abc" with parent "5" gives args {"5", "%ab%"}; a one-character key
				// such as "a" becomes "%%", which matches every row of that parent with a non-null
				// placeholder. A null parent is passed as the string "null" by String.valueOf.
				args = new String[]{String.valueOf(dicIdParent), "%"+placeHolder.substring(0, placeHolder.length() - 1)+"%"};
			}
			CMLog.i(TAG, "db getDicList 获取字典list sql="+sqlStr);
			Cursor cursor = db.rawQuery(sqlStr, args);
			while(cursor.moveToNext()){
				DicSearchListInfo info = new DicSearchListInfo();
				info.dicId = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_DICID));
				info.dicNameCn = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_DICNAMECN));
				info.placeHolder = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_PLACEHOLDER));
				info.dicIdParent = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_DICIDPARENT));
				info.dicNameCnParent = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_DICNAMECNPARENT));
				info.other = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_OTHER));
				CMLog.i(TAG, "getDicList info= "+info.toString());
				resultList.add(info);
				
			}
			cursor.close();
		}
		closeDB();
		return resultList;
	}

	public List<DicSearchListInfo> getDicSearchList(String dicIdParent, String placeHolder) {
		return getDicList(dicIdParent, placeHolder);
	}
	
	/**
	 * 查询有几个 字典子列表
	 */
	public synchronized List<DicSearchListInfo> getChildDicList(String dicIdParent) {
		CMLog.logCurrentThreadId("getChildDicList");
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<DicSearchListInfo> resultList = new ArrayList<DicSearchListInfo>();
		if (db.isOpen()) {
			String sqlStr= "";
				// The subquery keeps one parent's rows, and the outer group by placeholder
				// collapses them to one row per distinct placeholder, ordered by id. Example:
				// placeholders a, a, b under parent 5 yield two rows.
				sqlStr = "select * from "+ 
						 " (select * from "  + DicSearchDao.TABLE_NAME  + " where "+DicSearchDao.COLUMN_NAME_DICIDPARENT +" = ?"+")"+
						 "group by "+DicSearchDao.COLUMN_NAME_PLACEHOLDER+" order by "+ DicSearchDao.COLUMN_NAME_ID ;
			CMLog.i(TAG, "db getChildDicList 查询有几个子列表字典list sql="+sqlStr);
			Cursor cursor = db.rawQuery(sqlStr, new String[]{String.valueOf(dicIdParent)});
			while(cursor.moveToNext()){
				DicSearchListInfo info = new DicSearchListInfo();
				info.dicId = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_DICID));
				info.dicNameCn = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_DICNAMECN));
				info.placeHolder = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_PLACEHOLDER));
				info.dicIdParent = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_DICIDPARENT));
				info.dicNameCnParent = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_DICNAMECNPARENT));
				info.other = cursor.getString(cursor.getColumnIndex(DicSearchDao.COLUMN_NAME_OTHER));
				// Rows whose placeholder is null or empty are left out of the result, so the list
				// can be shorter than the number of groups.
				if(!CMTextUtils.isEmpty(info.placeHolder)){
					CMLog.i(TAG, "getDicList info= "+info.toString());
				resultList.add(info);
				}
				
			}
			cursor.close();
		}
		closeDB();
		return resultList;
	}
	
	
	
	/**
	 * 清空搜索历史
	 */
	public synchronized void clearSearchHistory(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			String sqlStr = "DELETE FROM "+ SearchHistoryDao.TABLE_NAME;
			db.execSQL(sqlStr);
		}
		closeDB();
		
	}
	
	/**
	 * 冲掉所有
	 */
	public void clearAllSearchHistory(){
		clearSearchHistory();
	}

	/**
	 * 删除搜索历史一条
	 */
	public synchronized void deleteSearchHistory(SearchHistoryListInfo info){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put(SearchHistoryDao.COLUMN_NAME_ID, info.id);
			values.put(SearchHistoryDao.COLUMN_NAME_SEARCH_KEY, info.search_key);
			values.put(SearchHistoryDao.COLUMN_NAME_IF_SHOW, "0");
			values.put(SearchHistoryDao.COLUMN_NAME_OTHER, info.other);
			// Instead of removing the row, replace writes it back under the same id with if_show
			// set to "0". getSearchHistoryLists reads only rows with "1", so it no longer returns
			// this entry. The caller's info must carry the id and search key of the stored row.
			db.replace(SearchHistoryDao.TABLE_NAME, null, values);
		}
		closeDB();
	}
	
	/**
	 * 删除搜索历史某项
	 * @param info
	 */
	public void deleteSearchHistoryItem(SearchHistoryListInfo info){
		PDDBManager.getInstance().deleteSearchHistory(info);
	}
	
	/**
	 * 保存一条搜索历史
	 * @param info
	 */
	public synchronized void saveSearchHistory(SearchHistoryListInfo info){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put(SearchHistoryDao.COLUMN_NAME_SEARCH_KEY, info.search_key);
			values.put(SearchHistoryDao.COLUMN_NAME_IF_SHOW, info.if_show);
			values.put(SearchHistoryDao.COLUMN_NAME_OTHER, info.other);
			// No id is set, so SQLite assigns a new one. Because search_key is unique with ON
			// CONFLICT REPLACE, saving a key that is already stored deletes the old row and
			// inserts it again with a higher id, which moves it to the top of the newest-first
			// list.
			db.insert(SearchHistoryDao.TABLE_NAME, null, values);
		}
		closeDB();
	}
	
	/**
	 * 根据page页查询搜索历史列表
	 * @param page
	 * @return
	 */
	public List<SearchHistoryListInfo> getSearchHistoryList(int page){
		return PDDBManager.getInstance().getSearchHistoryLists(page);
	}
	
	/**
	 * 查询搜索历史列表
	 * @return
	 */
	public synchronized List<SearchHistoryListInfo> getSearchHistoryLists(int page){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<SearchHistoryListInfo> resultList = new ArrayList<SearchHistoryListInfo>();
		if ( db.isOpen()) {
			String otherS = "SELECT * FROM "+ SearchHistoryDao.TABLE_NAME 
					+ " WHERE " +SearchHistoryDao.COLUMN_NAME_IF_SHOW + "  =  '1' "
					+ " LIMIT 10 OFFSET "+page*10;
			// Returns one page of ten rows, newest first by id: page 0 reads rows 1 to 10, and
			// page 2 skips 20 rows. Only rows with if_show "1" are included.
			String sqlStr = "SELECT DISTINCT "+
							   SearchHistoryDao.COLUMN_NAME_SEARCH_KEY + " , "+
							   SearchHistoryDao.COLUMN_NAME_ID + " , "+
							   SearchHistoryDao.COLUMN_NAME_IF_SHOW +" , " +
							   SearchHistoryDao.COLUMN_NAME_OTHER +  
							   " FROM "+ SearchHistoryDao.TABLE_NAME +  
							   " WHERE " +SearchHistoryDao.COLUMN_NAME_IF_SHOW + "  =  '1' "+
							   " ORDER BY "+ SearchHistoryDao.COLUMN_NAME_ID + " DESC"+
							   " LIMIT 10 OFFSET "+page*10 ;
			
			CMLog.i(TAG, "db getSearchHistoryList 查询  sql="+sqlStr);
			Cursor cursor = db.rawQuery(sqlStr, null);
			while(cursor.moveToNext()){
				SearchHistoryListInfo info = new SearchHistoryListInfo();
				info.id = cursor.getInt(cursor.getColumnIndex(SearchHistoryDao.COLUMN_NAME_ID));
				info.search_key = cursor.getString(cursor.getColumnIndex(SearchHistoryDao.COLUMN_NAME_SEARCH_KEY));
				info.if_show = cursor.getString(cursor.getColumnIndex(SearchHistoryDao.COLUMN_NAME_IF_SHOW));
				info.other = cursor.getString(cursor.getColumnIndex(SearchHistoryDao.COLUMN_NAME_OTHER));
				// Rows with an empty key are dropped after the limit is applied, so a page can
				// hold fewer than ten entries.
				if(!CMTextUtils.isEmpty(info.search_key)){
					CMLog.i(TAG, "getSearchHistoryList info= "+info.toString());
					resultList.add(info);
				}
			}
			cursor.close();
		}
		closeDB();
		return resultList;
	}
	
	/**
	 * 保存一条搜索历史
	 * @param info
	 */
	public void saveSearchHistoryOneRecord(SearchHistoryListInfo info){
		PDDBManager.getInstance().saveSearchHistory(info);
	}

	/**
	 * Delegates to the helper, which closes the database and clears its static instance. dbHelper
	 * here keeps pointing at the closed helper, and that helper's next getReadableDatabase or
	 * getWritableDatabase call opens the file again.
	 */
	public synchronized void closeDB() {
		if (dbHelper != null) {
			dbHelper.closeDB();
		}
	}
}
