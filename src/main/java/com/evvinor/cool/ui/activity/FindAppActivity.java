/*
 * Shows a paged, pull-to-refresh list of apps that can be filtered by a tag from one popup and a
 * sort key from another. onCreate asks DaoControler for the tag dictionary (action 29) and for
 * page 0 of the unfiltered list (action 31). Results come back through onResponseResult, which
 * fills either the tag popup's adapter or the app list. mCurPage, isLoading, mIsAll, mIsChanged
 * and mTotal are shared by refresh, load-more and filter changes, so every new request must reset
 * or advance them consistently.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.AppListInfo;
import com.evvinor.cool.info.DicAppListInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.adapter.AppDicListAdapter;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.FindAppAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * XListView calls onRefresh and onLoadMore on this activity because it is registered as the list's
 * listener in initView.
 */
public class FindAppActivity extends BaseActivity implements XListView.IXListViewListener {

	// 前一个TextView的事件，哪个类型
	private TextView tv_find_org_select1;

	// 后一个TextView的事件，哪种排序
	private TextView tv_find_org_select2;

	// 类型的数据的适配器
	private AppDicListAdapter mAdapterDic1;

	// 排序的数据的适配器
	private DicListAdapter mAdapterDic2;

	// 当前页码
	private int mCurPage = 0;

	// 前一个TextView所选择的项
	private DicAppListInfo mSelectedInfo1 = new DicAppListInfo();

	// 后一个TextView所选择的项
	private DicListInfo mSelectedInfo2 = new DicListInfo();

	// 点击第一个TextView时弹出的列表
	private FillListPopupWindow mListPopupWindow1;

	// 点击第二个TextView时弹出的列表
	private FillListPopupWindow mListPopupWindow2;

	// 列表的适配器
	private FindAppAdapter mAdapter;

	private XListView mXListView;

	/**
	 * Set to true before a refresh or load-more request and cleared only when an action-31
	 * response arrives, so overlapping page requests are dropped.
	 */
	private boolean isLoading;

	/**
	 * While true, refresh and load-more send "-1" as the tag; getFundData sets it to false, and
	 * nothing shown sets it back.
	 */
	private boolean mIsAll = true;// 是否是查全部数据,还是查某种数据

	/**
	 * Total row count taken from the first item of the latest action-31 response; onLoadMore
	 * compares it against pages already fetched.
	 */
	private int mTotal = 0;

	private ErrorStateView mErrorView = null;

	// 如果修改了类型或者是排序的信息,就为true
	private boolean mIsChanged;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_app);
		initView();
		// The dictionary request comes first; the list request then asks for page 0 with tag "-1"
		// and an empty sort key.
		DaoControler.getInstance(this).getAppDicTagList();
		DaoControler.getInstance(this).getAppInfoList(mCurPage, "-1", "",
				"", "");
	}

	@Override
	public void update(Observable observable, Object data) {

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultFlag, int type) {
		// Action 29 carries the tag dictionary; it is applied only when the first item reports
		// error -1.
		if (29 == actionId) {
			if (resultFlag == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					final BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							addDicResult(actionId, resultInfoList);
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (resultFlag == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}

				} else {
					if (resultFlag == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			}
		} else if (31 == actionId) {
			// The flag and spinners are reset before the result is checked, so a failed response
			// still lets the next request go out.
			isLoading = false;
			onLoadOver();
			if (resultFlag == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					final BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// After a filter change the page-0 result replaces the list and the
							// flag is cleared, so later pages append instead of replacing.
							if (mIsChanged) {
								// 看是否是修改了类型
								mAdapter.refreshAll(resultInfoList);
								mIsChanged = false;
							} else {
								if (!mIsChanged) {
									// Page 0 comes from a pull-to-refresh and replaces the rows;
									// any later page is appended.
									if (mCurPage == 0) {
										mAdapter.refreshAll(resultInfoList);
									} else {
										mAdapter.addResultListAtLast(resultInfoList);
									}
								}
							}
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (resultFlag == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {

					mErrorView
							.refreshState(
									ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,
									null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else {
				// Only a no-connection failure clears the list; other failure codes leave the
				// current rows in place.
				if (resultFlag == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
					mErrorView
							.refreshState(
									ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,
									null);
				}
			}
		}
	}

	/**
	 * 类型的设置
	 * 
	 * @param actionId
	 * @param resultInfoList
	 */
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		if (29 == actionId) {
			mAdapterDic1.refreshAll(resultInfoList);
		}
	}

	/***
	 * 添加默认的排序信息
	 */
	private void addInfoInAdapter2() {
		// The two arrays are parallel: index i pairs a display name with the sort key sent to the
		// server, and "0" goes with the "all" entry.
		String[] dicNameCns = new String[] { "全部", "按综合指数", "按产品研发", "按市场运营",
				"按上线时间" };
		String[] dicPathNameCns = new String[] { "0", "mix", "pd", "mo", "fd" };
		List<BaseInfo> datas = new ArrayList<BaseInfo>();
		for (int i = 0; i < dicNameCns.length; i++) {
			DicListInfo info = new DicListInfo();
			info.dicId = i;
			// dicId ends up one-based, so index 0 gets dicId 1 and the five entries get 1 to 5.
			info.dicId++;
			info.dicNameCn = dicNameCns[i];
			info.dicPathNameCn = dicPathNameCns[i];
			datas.add(info);
		}
		mAdapterDic2.refreshAll(datas);
	}

	/**
	 * 筛选了分类或者是排名的信息之后
	 */
	private void getFundData() {
		// 两个条件都没有变化时只提示，不重新请求
		if (tv_find_org_select1.getText().equals(mSelectedInfo1.tagName)
				&& tv_find_org_select2.getText().equals(
						mSelectedInfo2.dicNameCn)) {
			ToastUtil.show("没有修改条件");
		} else {
			// Page 0 and mIsChanged together make the response replace the list instead of
			// appending to it.
			mIsChanged = true;
			mIsAll = false;
			mCurPage = 0;
			// The sort key stays unset until the user picks a sort item, because mSelectedInfo2
			// starts as an empty DicListInfo.
			DaoControler.getInstance(this).getAppInfoList(mCurPage,
					mSelectedInfo1.tagName, mSelectedInfo2.dicPathNameCn, "",
					"");
		}
	}

	@Override
	protected void onClickView(View v) {
		// Each label toggles its own popup: a tap opens it, and a second tap while it is showing
		// closes it.
		if (v.getId() == R.id.tv_find_org_select1) {
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();

			} else {
				mListPopupWindow1.dismiss();
			}
		} else if (v.getId() == R.id.tv_find_org_select2) {
			if (!mListPopupWindow2.isShowing()) {
				mListPopupWindow2.show();
			} else {
				mListPopupWindow2.dismiss();
			}
		}

	}

	@Override
	protected void initView() {
		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("手机APP", R.drawable.top_left_black_arrows,
				R.drawable.search_icon, new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						finish();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						// The search icon opens SearchActivity with "testin" as the ACTION_NAME
						// extra.
						BaseApplication.getInstance().startActivity(SearchActivity.class,
								"ACTION_NAME", "testin");
					}
				});
		mAdapter = new FindAppAdapter();
		mAdapterDic1 = new AppDicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		// The sort adapter is filled locally with fixed entries, while the tag adapter waits for
		// the action-29 response.
		addInfoInAdapter2();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Subtracts one to turn the list position into an adapter index, since the list
				// puts one row ahead of the adapter's items.
				AppListInfo info = (AppListInfo) mAdapter
						.getItem(position - 1);
				final String orgId = info.appid;
				Intent intent = new Intent();
				intent.setClass(FindAppActivity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE",
						"ACTION_NAME_TYPE_APP");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "APP详情");
				startActivity(intent);
			}
		});
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// Retry shows the loading state, then calls onRefresh, which reuses the current tag and
		// sort selection.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,
				"努力加载中");
		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				DicAppListInfo info = (DicAppListInfo) mAdapterDic1
						.getItem(position);
				// The choice is stored before getFundData so the request uses the new tag; the
				// label is set afterwards, so getFundData compares the previous label with the new
				// choice.
				mSelectedInfo1 = info;
				getFundData();
				tv_find_org_select1.setText(mSelectedInfo1.tagName + " ↓");
				mListPopupWindow1.dismiss();
			}
		});
		mListPopupWindow2 = new FillListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				DicListInfo info = (DicListInfo) mAdapterDic2
						.getItem(position);
				// Same ordering as the tag popup: store the choice, request the data, then relabel
				// and close the popup.
				mSelectedInfo2 = info;
				getFundData();
				tv_find_org_select2.setText(mSelectedInfo2.dicNameCn + " ↓");
				mListPopupWindow2.dismiss();
			}
		});
	}

	@Override
	public void onRefresh() {
		// 刷新
		if (!isLoading) {
			isLoading = true;
			// A refresh always restarts at page 0; mIsAll decides whether the tag "-1" or the
			// selected tag is sent.
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(this).getAppInfoList(mCurPage, "-1",
						mSelectedInfo2.dicPathNameCn, "", "");
			} else {
				DaoControler.getInstance(this).getAppInfoList(mCurPage,
						mSelectedInfo1.tagName, mSelectedInfo2.dicPathNameCn,
						"", "");
			}
		}
	}

	@Override
	public void onLoadMore() {
		// 加载更多
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Each page is treated as ten rows. For example, with mTotal 25 and mCurPage 1, 20 <
			// 25, so page 2 is requested; at page 2, 30 > 25 fails and "all loaded" is shown
			// instead.
			if (mTotal > ((mCurPage + 1) * 10)) {
				isLoading = true;
				++mCurPage;
				if (mIsAll) {
					DaoControler.getInstance(this).getAppInfoList(mCurPage,
							"-1", mSelectedInfo2.dicPathNameCn, "", "");
				} else {
					DaoControler.getInstance(this).getAppInfoList(mCurPage,
							mSelectedInfo1.tagName,
							mSelectedInfo2.dicPathNameCn, "", "");
				}
			} else {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			}
		}
	}

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
		// Only a page-0 load scrolls back to the top; the scroll is posted to the UI thread.
		if (mCurPage == 0) {
			this.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});
		}
	}

}
