/*
 * Opens the on-device SQLite file and creates its two tables, dictionary search and search
 * history, from the column names held by the two DAO classes. A single helper is kept in a static
 * field until closeDB closes the database and clears that field; after that, getInstance builds a
 * new one.
 */
package com.evvinor.cool.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.common.util.CMLog;

/**
 * 数据库
 * 
 */
public class PDDbOpenHelper extends SQLiteOpenHelper {
	
    private static final String DATABASE_NAME = "pedata.db";

    /**
     * A device with a lower stored version runs onUpgrade; a new install runs onCreate.
     */
    private static final int DATABASE_VERSION = 5;

    private static final String TAG = "PDDbOpenHelper";

    /**
	 * 数据库表创建
	 */
	private static final String DICSEARCH_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ DicSearchDao.TABLE_NAME
			+ " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ DicSearchDao.COLUMN_NAME_DICID + " TEXT,"
			+ DicSearchDao.COLUMN_NAME_DICNAMECN
			+ " TEXT, " 
			+ DicSearchDao.COLUMN_NAME_PLACEHOLDER + " TEXT, " 
			+ DicSearchDao.COLUMN_NAME_DICIDPARENT + " TEXT, " 
			+ DicSearchDao.COLUMN_NAME_DICNAMECNPARENT + " TEXT, " 
			+ DicSearchDao.COLUMN_NAME_OTHER + " TEXT " 
			+ " );";

	/**
	 * 数据库表创建
	 */
	private static final String SEARCH_HISTORY_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
			+ SearchHistoryDao.TABLE_NAME
			+ " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ SearchHistoryDao.COLUMN_NAME_SEARCH_KEY
			+ " TEXT, "
			+ SearchHistoryDao.COLUMN_NAME_IF_SHOW + " TEXT, "
			+ SearchHistoryDao.COLUMN_NAME_OTHER + " TEXT,"
			+"UNIQUE("+SearchHistoryDao.COLUMN_NAME_SEARCH_KEY+ ")"+" ON CONFLICT REPLACE);";
    
    private static PDDbOpenHelper instance;

    public static PDDbOpenHelper getInstance(Context context) {
        if (instance == null) {
            // Only the application context is stored, so an activity passed in is not retained by
            // the static field.
            instance = new PDDbOpenHelper(context.getApplicationContext());
        }
        return instance;
    }
    
    private PDDbOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void closeDB() {
        if (instance != null) {
            try {
                // getWritableDatabase opens the file if needed so that it can be closed. Any error
                // is only printed, and the static instance is cleared either way.
                SQLiteDatabase db = instance.getWritableDatabase();
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = null;
        }
    }

	/**
	 * 创建表
	 */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DICSEARCH_TABLE_CREATE);
        db.execSQL(SEARCH_HISTORY_TABLE_CREATE);
        CMLog.i(TAG, "PDDbOpenHelper onCreate SEARCH_HISTORY_TABLE_CREATE ="+SEARCH_HISTORY_TABLE_CREATE);
        
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Databases below version 5 only gain the search history table; the dictionary table and
    	// its rows are left as they are.
    	if (oldVersion < 5) {// 表示升级前的版本号
			// 创建搜索历史数据表
    		 db.execSQL(SEARCH_HISTORY_TABLE_CREATE);
		}
    }
}
