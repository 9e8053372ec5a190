/*
 * Shows a paged list of listing events with two drop-down filters whose choices come from
 * dictionary lists. onCreate asks DaoControler for both dictionary lists and for page 0 of the
 * events. Every answer returns through onResponseResult, keyed by action id: dictionary results
 * fill the two popup adapters, and event results replace or extend the main list. The fields
 * isLoading, mCurPage, mIsAll and mIsChanged are shared by refresh, load-more and filter changes,
 * and they keep at most one event request in flight.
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
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.EventIpoListInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.EventIpoListAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class EventIpoActivity extends BaseActivity implements XListView.IXListViewListener {
	/**
	 * Zero-based page index sent with each event request. Each page is assumed to hold 10 rows.
	 */
	private int mCurPage = 0;
	private XListView mXListView;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private boolean isLoading;
	/**
	 * Set when a filter change issues a new query, so that its first response replaces the list
	 * rather than being appended to it.
	 */
	private boolean mIsChanged;
	/**
	 * True until a filter is picked. While true, requests pass -1 in place of the first filter's
	 * id.
	 */
	private boolean mIsAll = true;
	/**
	 * Total row count reported by the latest event response. load-more compares it with the rows
	 * already paged in.
	 */
	private int mTotal = 0;
	private ErrorStateView mErrorView = null;
	private EventIpoListAdapter mAdapter;

	@Override
	public void update(Observable observable, Object data) {}

	/**
	 * Receives Observer notifications and ignores them.
	 */
	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (isLoading) return;
		// With 10 rows per page and mTotal=25: at mCurPage=1, 20<25, so page 2 is fetched; at
		// mCurPage=2, 30>=25, so loading stops.
		if (mTotal <= (mCurPage + 1) * 10) {// 没有数据
			ToastUtil.show("已加载全部");
			mXListView.setFooterStateNoData();
			return;
		}
		// Set before the page counter moves so that a second pull cannot request the same page
		// twice.
		isLoading = true;
		mCurPage++;
		if (mIsAll) {
			DaoControler.getInstance(this).getEventIpoList(mCurPage, -1, mSelectedInfo2.dicId, "", "");
		} else {
			DaoControler.getInstance(this).getEventIpoList(mCurPage, mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
		}
	}

	@Override
	public void onRefresh() {
		if (isLoading) return;
		isLoading = true;
		// A refresh always restarts at page 0, so the response handler replaces the rows instead
		// of appending them.
		mCurPage = 0;
		if (mIsAll) {// 请求所有数据
			DaoControler.getInstance(this).getEventIpoList(mCurPage, -1, mSelectedInfo2.dicId, "", "");
		} else {// 请求制定事件的数据
			DaoControler.getInstance(this).getEventIpoList(mCurPage, mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int status, int errorCode) {
		switch (actionId) {
			// Dictionary responses for the two filter lists share one path, and addDicResult sends
			// each to its own adapter.
			case 13:
			case 12:
				if (status == RESULT_CODE_OK) {
					if (resultInfoList.size() > 0) {
						BaseInfo resultBase = resultInfoList.get(0);
						if (resultBase != null) {
							// An error value of -1 on the first item marks success. Any other
							// value shows that item's msg.
							if (resultBase.error == -1) {// ok
								addDicResult(actionId, resultInfoList);
							} else {// error
								Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
							}
						} else {
							if (RESULT_CODE_NET_NO_CONNECTED_ERROR == status) {
								ToastUtil.show("网络异常，当前无可用网络。");
							}
						}
					} else {// 请求服务器出错
						if (RESULT_CODE_NET_NO_CONNECTED_ERROR == status) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				}
			break;
			case 38:
				// Cleared before anything else so that refresh, load-more and the filter popups
				// accept input again even if this response failed.
				isLoading = false;
				onLoadOver();
				if (status == RESULT_CODE_OK) {
					if (resultInfoList.size() > 0) {
						mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
						BaseInfo resultBase = resultInfoList.get(0);
						mTotal = resultBase.total;
						if (resultBase != null) {
							if (resultBase.error == -1) {
								// A filter change replaces the whole list whatever the page.
								// Without the change, page 0 replaces the list and later pages are
								// appended.
								if (mIsChanged) {
									mAdapter.refreshAll(resultInfoList);
									mIsChanged = false;
								} else if (!mIsChanged) {
									if (mCurPage == 0) {
										mAdapter.refreshAll(resultInfoList);
									} else {
										mAdapter.addResultListAtLast(resultInfoList);
									}
								}
							} else {
								Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
							}
						} else {
							if (RESULT_CODE_NET_NO_CONNECTED_ERROR == status) {
								ToastUtil.show("网络异常，当前无可用网络。");
							}
						}
					} else {
						// An OK status with an empty list means no events match, so the list is
						// cleared and the footer stops offering more.
						mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
						mAdapter.clearAll();
						mXListView.setFooterStateNoData();
					}
				} else {
					if (RESULT_CODE_NET_NO_CONNECTED_ERROR == status) {
						mAdapter.clearAll();
						mXListView.setFooterStateNoData();
						mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					}
				}
			break;
			default:
			break;
		}
	}

	/**
	 * Sends a dictionary result to the adapter for its filter: action 13 feeds the first popup,
	 * action 12 the second.
	 */
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		switch (actionId) {
			case 13:
				mAdapterDic1.refreshAll(resultInfoList);
			break;
			case 12:
				mAdapterDic2.refreshAll(resultInfoList);
			break;
			default:
			break;
		}
	}

	/**
	 * 获取筛选列表的数据
	 */
	private void getListData() {
		// Runs before the popup handler rewrites the label, so the label still holds the previous
		// choice when it is compared here.
		if (tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn) && tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn)) {
			ToastUtil.show("没有修改条件");
			return;
		} else {
			mIsChanged = true;
			mIsAll = false;
			mCurPage = 0;
			// Marks the request as in flight so that refresh and load-more wait for its result.
			isLoading = true;
			// Page 0 is requested directly, and mIsChanged makes the response replace whatever
			// rows were loaded before.
			DaoControler.getInstance(this).getEventIpoList(0, mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
		}
	}

	/**
	 * 刷新上拉-下拉的信息
	 */
	private void onLoadOver() {
		// Ends both the pull-down and pull-up indicators, since one response can answer either
		// gesture.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
		// A first-page response may replace the rows, so the list scrolls back to the top.
		if (mCurPage == 0) {// 取当前可见的第一个
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});
		}
	}

	@Override
	protected void initView() {
		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);

		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		// The left button closes the screen. The right button opens search with the "ipo" action
		// name.
		titleView.initSubView("上市事件", R.drawable.title_bar_back_img, R.drawable.search_icon, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		}, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(EventIpoActivity.this, SearchActivity.class);
				intent.putExtra("ACTION_NAME", "ipo");
				intent.putExtra("sort", "上市事件");
				startActivity(intent);
			}
		});
		mAdapter = new EventIpoListAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
				// Position 0 of the XListView is its header row, so the adapter index is one less
				// than the clicked position.
				EventIpoListInfo ipoInfo = (EventIpoListInfo) mAdapter.getItem(index - 1);
				String orgId = ipoInfo.eventId;
				Intent intent = new Intent();
				intent.setClass(EventIpoActivity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_IPO");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "上市详情");
				startActivity(intent);
			}

		});
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// Retry puts the error view back into the loading state and reruns a page-0 refresh with
		// the current filters.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
		// 上市条件筛选
		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
				// Choices made while a request is in flight only close the popup. The selection
				// and the query stay unchanged.
				if (isLoading) {
					mListPopupWindow1.dismiss();
					return;
				}
				DicListInfo itemInfo = (DicListInfo) mAdapterDic1.getItem(index);
				// The selection is stored before getListData runs, because that method reads the
				// dicId of both filters.
				mSelectedInfo1 = itemInfo;
				getListData();
				tv_find_org_select1.setText(mSelectedInfo1.dicNameCn + " ↓");
				mListPopupWindow1.dismiss();
			}
		});
		mListPopupWindow2 = new FillListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
				if (isLoading) {
					mListPopupWindow2.dismiss();
					return;
				}
				DicListInfo itemInfo = (DicListInfo) mAdapterDic2.getItem(index);
				mSelectedInfo2 = itemInfo;
				getListData();
				tv_find_org_select2.setText(mSelectedInfo2.dicNameCn + " ↓");
				mListPopupWindow2.dismiss();
			}
		});
	}

	@Override
	protected void onClickView(View view) {
		switch (view.getId()) {
			// Each filter label toggles its popup: a tap opens it if hidden and closes it if
			// shown.
			case R.id.tv_find_org_select1:
				if (!mListPopupWindow1.isShowing()) {
					mListPopupWindow1.show();
				} else {
					mListPopupWindow1.dismiss();
				}
			break;
			case R.id.tv_find_org_select2:
				if (!mListPopupWindow2.isShowing()) {
					mListPopupWindow2.show();
				} else {
					mListPopupWindow2.dismiss();
				}
			break;
			default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_ipo);
		// The views and adapters must exist before any request is sent, because responses write
		// into them.
		initView();
		DaoControler.getInstance(this).getDicList(7, 1);
		DaoControler.getInstance(this).getDicList(18, 1);
		// The first load passes -1 for the first filter, like every request made while mIsAll is
		// true.
		DaoControler.getInstance(this).getEventIpoList(mCurPage, -1, mSelectedInfo2.dicId, "", "");
	}

}
