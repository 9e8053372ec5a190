/*
 * Shows a paged event list fetched through DaoControler, narrowed by two dropdown filters whose
 * options come from dictionary lists. onCreate builds the views, then requests both dictionary
 * lists and the first page. Results arrive in onResponseResult: action ids 16 and 17 fill the two
 * filter adapters, and 39 fills the event list. Pull-to-refresh, load-more and a filter pick each
 * send a list request. All three share mCurPage, isLoading, mIsAll and mIsChanged, which choose
 * the request arguments and whether the reply replaces or appends rows.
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
import com.evvinor.cool.info.EventMaListInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.EventMaListAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class EventMaActivity extends BaseActivity implements XListView.IXListViewListener {

	/**
	 * Set before each list request and cleared only when an action 39 response arrives, so
	 * refresh, load-more and filter picks are ignored while a list request is in flight.
	 */
	private boolean isLoading;
	private int mCurPage = 0;

	private EventMaListAdapter mAdapter;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	/**
	 * Start as empty infos, so the first requests read dicId from a fresh DicListInfo until the
	 * user picks a filter.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();

	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	private XListView mXListView;
	/**
	 * Set by a filter change so the next list response replaces all rows instead of being
	 * appended, then reset.
	 */
	private boolean mIsChanged;

	/**
	 * True until the first filter pick; while true, list requests pass -1 in place of the first
	 * filter's dicId.
	 */
	private boolean mIsAll = true;
	// 总共有多少条数据
	private int mTotal = 0;

	// 是空数据后用于显示
	private ErrorStateView mErrorView = null;

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Page size is taken as 10. For example, with mTotal 25 and mCurPage 1, 20 < 25 loads
			// page 2; at page 2, 30 >= 25 marks the list complete.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				mCurPage++;
				// Uses the same filter arguments as onRefresh, so later pages follow the filters
				// of the first page.
				if (mIsAll) {
					DaoControler.getInstance(this).getEventMaList(mCurPage, -1, mSelectedInfo2.dicId, "", "");
				} else {
					DaoControler.getInstance(this).getEventMaList(mCurPage, mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		// Resets to page 0; the response then replaces the rows because mCurPage is 0.
		if (!isLoading) {
			isLoading = true;
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(this).getEventMaList(mCurPage, -1, mSelectedInfo2.dicId, "", "");
			} else {
				DaoControler.getInstance(this).getEventMaList(mCurPage, mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
			}
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// 16 and 17 are the two filter dictionaries; they do not touch isLoading or the list.
		if (actionId == 16 || actionId == 17) {

			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// An error value of -1 on the first item is treated as success; any other
						// value shows that item's msg.
						if (resultBase.error == -1) {
							addDicResult(actionId, resultInfoList);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}

				} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}

			}

		} else if (39 == actionId) {
			// Cleared before the result is checked, so a failed response also re-enables refresh,
			// paging and filter picks.
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					// 根据total计算共有多少条数据以控制什么时候该上啦下啦
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// The else-if is always true when reached; page 0 replaces the rows
							// and later pages append.
							if (mIsChanged) {
								mAdapter.refreshAll(resultInfoList);
								mIsChanged = false;
							} else if (!mIsChanged) {
								if (mCurPage == 0) {
									// 清空原有的item，插入现有的数据，包括第一页的情况
									mAdapter.refreshAll(resultInfoList);
								} else {
									mAdapter.addResultListAtLast(resultInfoList);
								}
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}

				} else {
					// An OK response with no items empties the list, shows the no-data state and
					// stops further paging.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}

			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				// With no network the list is emptied and shown as no-data rather than keeping old
				// rows.
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
			}

		}

	}

	@Override
	public void update(Observable observable, Object data) {

	}

	// 添加筛选
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		// Replaces the whole option list of the matching filter popup; other action ids are
		// ignored.
		if (actionId == 16) {
			mAdapterDic1.refreshAll(resultInfoList);
		} else if (actionId == 17) {
			mAdapterDic2.refreshAll(resultInfoList);
		}

	}

	// 当用户选择了筛选条件后调用
	private void getListData() {
		// Compares the labels with the selected names. The labels get " ↓" appended after this
		// call, so the result depends on what the TextView currently shows.
		if (tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn) && tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn)) {
			ToastUtil.show("没有修改条件");
		} else {
			// Same fields as onRefresh sets, plus mIsChanged and mIsAll, so the reply replaces
			// rows and later pages use both selected filter ids.
			isLoading = true;
			mIsChanged = true;
			mIsAll = false;
			mCurPage = 0;
			
			DaoControler.getInstance(this).getEventMaList(0, mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");

		}
	}

	/**
	 * Called for every list response. It ends both XListView indicators and, on page 0, scrolls
	 * back to the top.
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
		if (mCurPage == 0) {
			
			// The scroll is posted to the UI thread, so it works even if the response callback
			// runs on another thread.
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

		// 初始化头部的view
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("并购事件", R.drawable.title_bar_back_img, R.drawable.search_icon, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(EventMaActivity.this, SearchActivity.class);
				intent.putExtra("ACTION_NAME", "ma");
				intent.putExtra("sort", "并购事件");
				startActivity(intent);
			}
		});

		mAdapter = new EventMaListAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);

		mXListView.setXListViewListener(this);
		// 设置每条的点击事件，进到详细的事件
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter index is the list position minus one, so position 1 opens the first
				// adapter item.
				EventMaListInfo info = (EventMaListInfo) mAdapter.getItem(position - 1);
				String orgId = info.eventId;
				Intent intent = new Intent();
				intent.setClass(EventMaActivity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_MA");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "并购详情");
				startActivity(intent);

			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A retry from the error view shows the loading state and reuses onRefresh. If a
				// request is already in flight, only the state changes.
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();

			}
		});
		// Shown until the first list response switches it to no-error or no-data.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");

		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A pick during loading only closes the popup, so the selection and label stay
				// unchanged.
				if (isLoading) {
					mListPopupWindow1.dismiss();
					return;
				}
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				mSelectedInfo1 = info;
				// The request is sent before the label is updated, so getListData still sees the
				// old label text.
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
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (isLoading) {
					mListPopupWindow2.dismiss();
					return;
				}
				DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				getListData();

				tv_find_org_select2.setText(mSelectedInfo2.dicNameCn + " ↓");
				mListPopupWindow2.dismiss();
			}
		});

	}

	@Override
	protected void onClickView(View view) {
		switch (view.getId()) {
		case R.id.tv_find_org_select1:
			// Tapping a filter label toggles its popup: it shows it if hidden and closes it if
			// open.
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
		setContentView(R.layout.activity_event_ma);

		initView();

		// Both filter lists are requested before the first page; their responses fill mAdapterDic1
		// and mAdapterDic2 whenever they arrive.
		DaoControler.getInstance(this).getDicList(21, 1);
		DaoControler.getInstance(this).getDicList(22, 1);
		// The first page is requested without setting isLoading, so a refresh before it returns
		// can send a second request.
		DaoControler.getInstance(this).getEventMaList(0, -1, mSelectedInfo2.dicId, "", "");

	}

}
