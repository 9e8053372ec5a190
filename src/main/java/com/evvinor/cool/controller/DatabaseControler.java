/*
 * Tracks whether the search dictionary has been loaded into the local database and serves lookups
 * from DicSearchDao. initDicSearchListForDB asks DaoControler for the seed data. When a reply with
 * actionId 74 comes back OK with error -1, a stored flag is set, and only after that does
 * getDBDicSearchList return rows. clearDatabaseDicSearch resets the flag, so the dictionary counts
 * as not loaded again.
 */
package com.evvinor.cool.controller;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMLog;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.db.DicSearchDao;
import com.evvinor.cool.info.DicSearchListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;

import java.util.List;

/***
 * 数据库同步
 */

public class DatabaseControler implements RequestResultListener {
	private static final String TAG = "DatabaseControler";

	public static final String IS_PEDATA_DATABASE_DIC_SEARCH_INIT = "IS_DATABASE_DIC_SEARCH_INIT";

	public static final String TAG_ON_OBSERVABLE_SUCCESS = "TAG_ON_OBSERVABLE_SUCCESS";
	public static final String TAG_ON_OBSERVABLE_FAILED = "TAG_ON_OBSERVABLE_FAILED";

	public static BaseObservable onDatabaseControlerObservable = new BaseObservable();

	private static DatabaseControler mControler = null;

	public static DatabaseControler getInstance() {
		if (mControler == null)
			mControler = new DatabaseControler();
		return mControler;
	}

	/**
	 * 清除数据库搜索初始化
	 */
	public void clearDatabaseDicSearch() {
		PersistTool.saveBoolean(
				DatabaseControler.IS_PEDATA_DATABASE_DIC_SEARCH_INIT, false);
	}

	/**
	 * 获取子数据字典列表
	 * 
	 * @param parentDicId
	 */
	public List<DicSearchListInfo> getChildDicList(String parentDicId) {
		// Reads child entries straight from the DAO without checking the init flag.
		return DicSearchDao.getInstance().getChildDicList(parentDicId);
	}

	public List<DicSearchListInfo> getDBDicSearchList(String typeId,
			String placeHolder) {

		// Returns null, not an empty list, while the flag is unset, so callers must handle null.
		if (!isDatabaseDicSearchInit()) {
			CMLog.e(TAG, "isDatabaseDicSearchInit=false 数据库未初始化!!");
			return null;
		}
		return DicSearchDao.getInstance().getDicSearchList(typeId, placeHolder);
	}

	public void initDicSearchListForDB() {
		// 种子数据
		DaoControler.getInstance(this).getSearchDicfilter();
	}

	/**
	 * 数据库搜索字典是否已初始化
	 * 
	 * @return
	 */
	public boolean isDatabaseDicSearchInit() {
		// Defaults to false when the flag has never been stored.
		return PersistTool.getBoolean(
				DatabaseControler.IS_PEDATA_DATABASE_DIC_SEARCH_INIT, false);
	}

	/**
	 * 获取后台数据请求结果
	 * 
	 * @param resultInfoList
	 *            结果list
	 * @param actionId
	 *            请求id
	 * 
	 * @param requestResultCode
	 * 
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,
			int actionId, int requestResultCode, int otherFlag) {
		if (actionId == 74) {// 种子数据
			if (requestResultCode == RESULT_CODE_OK) {

				if (resultInfoList != null && resultInfoList.size() > 0) {
					DicSearchListInfo resInfo = (DicSearchListInfo) resultInfoList
							.get(0);
					// Any other error, an empty list or a non-OK code leaves the flag unset, so
					// getDBDicSearchList keeps returning null.
					if (resInfo.error == -1) {
						CMLog.d(TAG, "获取搜索字典存入数据库成功");
						// 标志数据库字典读取
						PersistTool.saveBoolean(
								DatabaseControler.IS_PEDATA_DATABASE_DIC_SEARCH_INIT,
								true);
					}
				}
			}
		}
	}

}
