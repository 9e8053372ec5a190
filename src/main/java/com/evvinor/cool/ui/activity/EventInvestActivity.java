/*
 * Paged list of investment events filtered by two dictionary drop-downs. onCreate requests both
 * dictionary lists and the first unfiltered page, and onResponseResult routes responses by action
 * id: 13 and 15 fill the popup adapters, and 37 fills the event list. Pull-to-refresh, load-more
 * and a filter pick all call DaoControler.getEventInvestList with page, first filter (-1 while
 * mIsAll) and second filter. isLoading is shared by these paths: they set it before a list
 * request, and only the action-37 response clears it. mIsChanged makes the next list result
 * replace the list instead of appending to it.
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
import com.evvinor.cool.info.EventInvestListInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.EventInvestListAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 投资事件查询界面.
 * 
 */
public class EventInvestActivity extends BaseActivity implements XListView.IXListViewListener {

	private boolean isLoading;
	/**
	 * Zero-based page index; the load-more check assumes 10 events per page.
	 */
	private int mCurPage = 0;

	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	/**
	 * Start as empty infos so the second filter's default dicId can be sent before the user picks
	 * anything.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private EventInvestListAdapter mAdapter;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	private XListView mXListView;
	/**
	 * Stays true until the first filter pick; while true, the first filter is sent as -1.
	 */
	private boolean mIsAll = true;
	private boolean mIsChanged;
	/**
	 * Total count reported by the first element of the latest list response; drives the
	 * end-of-list check.
	 */
	private int mTotal = 0;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private ErrorStateView mErrorView = null;

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Example: with mTotal 25 and mCurPage 1, 25 <= 20 is false, so page 2 is requested;
			// at mCurPage 2, 25 <= 30 shows "all loaded" and no request is sent.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
				return;
			}
			isLoading = true;
			// Incremented before the request so the response handler sees a non-zero page and
			// appends.
			mCurPage++;

			if (mIsAll) {
				DaoControler.getInstance(this).getEventInvestList(mCurPage, -1,
				        mSelectedInfo2.dicId, "", "");
			} else {
				DaoControler.getInstance(this).getEventInvestList(mCurPage,
				        mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Page reset to 0 makes the response handler replace the list rather than append.
			mCurPage = 0;

			if (mIsAll) {
				DaoControler.getInstance(this).getEventInvestList(mCurPage, -1,
				        mSelectedInfo2.dicId, "", "");
			} else {
				DaoControler.getInstance(this).getEventInvestList(mCurPage,
				        mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
			}
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
	        int resultCode, int otherFlag) {
		// 13 and 15 are the dictionary responses; addDicResult maps them to the first and second
		// popup adapters.
		if (actionId == 13 || actionId == 15) {
			if (resultCode == RESULT_CODE_OK) {
				// 成功
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);

					if (resultBase != null) {
						// An error of -1 is treated as success; any other value shows the server
						// message.
						if (resultBase.error == -1) {
							addDicResult(actionId, resultInfoList);
						} else {
							Toast.makeText(
							        CMApplication.getApplicationContext(),
							        resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						// 内部错误，网络没联通
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {
					// 内部错误，网络没联通
					if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			}
		} else if (actionId == 37) {
			// The guard and the pull/load animations are reset before the result code is checked,
			// so failed responses also unlock further requests.
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				// 成功
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR,
					        null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// After a filter change the list is replaced whatever the page;
							// otherwise page 0 replaces and later pages append.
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
							Toast.makeText(
							        CMApplication.getApplicationContext(),
							        resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						// 内部错误，网络没联通
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {
					// An empty successful result shows the no-data state, clears the list and
					// marks the footer as having no more data.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else {
				// 内部错误，网络没联通
				if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					// Only the no-connection code clears the list; other failure codes leave the
					// current rows shown.
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_invest);
		initView();

		DaoControler.getInstance(this).getDicList(7, 1);
		DaoControler.getInstance(this).getDicList(16, 1);
		// First page with the first filter at -1 and the second filter at 0.
		DaoControler.getInstance(this).getEventInvestList(0, -1, 0, "", "");
	}

	@Override
	public void update(Observable observable, Object data) {

	}

	/**
	 * add dic result
	 * 
	 * @param resultInfoList
	 */
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		if (actionId == 13) {
			mAdapterDic1.refreshAll(resultInfoList);
		} else if (actionId == 15) {
			mAdapterDic2.refreshAll(resultInfoList);
		}

	}

	private void getListData() {
		// Returns without a request when both labels already match the selected names.
		if (tv_find_org_select1.getText()
		        .equals(mSelectedInfo1.dicNameCn)
		        && tv_find_org_select2.getText()
		                .equals(mSelectedInfo2.dicNameCn)) {
			ToastUtil.show("没有修改条件");
			return;
		}
		// mIsAll false makes later refresh and load-more requests send both filters; mIsChanged
		// makes the next result replace the list.
		isLoading = true;
		mIsChanged = true;
		mIsAll = false;

		mCurPage = 0;

		DaoControler.getInstance(this).getEventInvestList(0,
		        mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
	}

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");

		// Scrolls back to the top only after a first-page load, not after appended pages.
		if (mCurPage == 0) {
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
		titleView.initSubView("投资事件", R.drawable.title_bar_back_img,
		        R.drawable.search_icon, new View.OnClickListener() {

			        @Override
			        public void onClick(View v) {
				        EventInvestActivity.this.finish();
			        }
		        }, new View.OnClickListener() {

			        @Override
			        public void onClick(View v) {
				        Intent intent = new Intent();
				        intent.setClass(EventInvestActivity.this,
				                SearchActivity.class);
				        intent.putExtra("ACTION_NAME", "invest");
				        intent.putExtra("sort", "投资事件");
				        EventInvestActivity.this.startActivity(intent);

			        }
		        });
		mAdapter = new EventInvestListAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
			        long id) {
				CMLog.i(TAG, "onItemClick position=" + position);
				// the list has a header row, so item positions are shifted by one
				EventInvestListInfo info = (EventInvestListInfo) mAdapter.getItem(position - 1);
				String orgId = info.eventId;

				Intent intent = new Intent();
				intent.setClass(EventInvestActivity.this, DetailActivity.class);
				// The selected event's id and type are passed to DetailActivity through these
				// extras.
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_INVEST");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "投资详情");
				EventInvestActivity.this.startActivity(intent);
			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry action shows the loading state and reruns onRefresh().
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		// 刷新状态
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");

		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
			        long id) {
				// While a request is in flight, a pick only closes the popup, so filter changes
				// never overlap a request.
				if (isLoading) {
					mListPopupWindow1.dismiss();
					return;
				}
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				mSelectedInfo1 = info;
				// getListData() runs before the label is updated, so its comparison uses the
				// previous label text.
				getListData();
				tv_find_org_select1.setText(mSelectedInfo1.dicNameCn + " \u2193");
				mListPopupWindow1.dismiss();
			}
		});

		mListPopupWindow2 = new FillListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
			        long id) {
				if (isLoading) {
					mListPopupWindow2.dismiss();
					return;
				}
				DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				getListData();
				tv_find_org_select2.setText(mSelectedInfo2.dicNameCn + " \u2193");
				mListPopupWindow2.dismiss();
			}
		});
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		// Each label toggles its own popup: shows it when hidden, dismisses it when showing.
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
}
