/*
 * Shows a paged, filterable list of funds. On creation it requests three filter dictionaries and
 * the first page of funds, and every server reply comes back through onResponseResult, routed by
 * action id. Each of the three labels toggles a popup of dictionary entries; picking one stores
 * the choice and asks again for page 0 with the chosen ids. Pull-to-refresh and load-more share
 * mCurPage, isLoading and mTotal, and each fund reply clears the flag, stops the list indicators
 * and either replaces or appends rows. Tapping a row opens that fund's detail screen, and the
 * title bar's search icon opens the search screen.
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
import com.evvinor.cool.info.FundListInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.FindFundAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * Implements the XListView listener so that a pull-down calls onRefresh and reaching the footer
 * calls onLoadMore.
 */
public class FindFundActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView mXListView; // 列表数据
	private FindFundAdapter mAdapter; // 列表数据适配器

	private TextView tv_find_org_select1; // 筛选条件1
	private TextView tv_find_org_select2; // 筛选条件2
	private TextView tv_find_org_select3; // 筛选条件3

	private DicListAdapter mAdapterDic1; // 筛选条件1适配器
	private DicListAdapter mAdapterDic2; // 筛选条件2适配器
	private DicListAdapter mAdapterDic3; // 筛选条件3适配器

	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private FillListPopupWindow mListPopupWindow3;

	/**
	 * Zero-based page index read by onLoadMore, the fund reply handler and onLoadOver to decide
	 * between replacing and appending rows and whether to scroll to the top.
	 */
	private int mCurPage = 0; // 当前页
	/**
	 * Set when refresh or load-more sends a request and cleared only when an action 26 reply
	 * arrives, so gestures made while a request is pending are ignored.
	 */
	private boolean isLoading; // 是否正在加载中

	/**
	 * These start as fresh objects, so their dicId values are what the first request sends before
	 * any choice; a selection replaces them with the adapter's item.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo(); // 筛选条件1的选择
	private DicListInfo mSelectedInfo2 = new DicListInfo(); // 筛选条件2的选择
	private DicListInfo mSelectedInfo3 = new DicListInfo(); // 筛选条件3的选择

	/**
	 * Stays true until the user first picks a filter; while true, refresh and load-more send -1 in
	 * place of the second filter's id.
	 */
	private boolean mIsAll = true;

	/**
	 * Total count taken from the first item of the latest fund reply; onLoadMore compares it with
	 * pages of 10 rows.
	 */
	private int mTotal = 0;
	private boolean mIsChanged; // 当切换条件时，是否清除数据
	private ErrorStateView mErrorView = null; // 提示view

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_fund);
		initView();

		// The dictionary replies are routed by action id in onResponseResult, so the order in
		// which they arrive does not matter.
		DaoControler.getInstance(this).getDicList(4, 2); // 进入界面时，请求筛选条件
		DaoControler.getInstance(this).getDicList(10, 1);
		DaoControler.getInstance(this).getDicList(5, 1);

		// Sends -1 for the second filter, matching mIsAll being true at this point.
		DaoControler.getInstance(this).getFundList(mCurPage, -1, "", mSelectedInfo3.dicId, mSelectedInfo1.dicId, "");
	}

	@Override
	protected void initView() {
		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
		tv_find_org_select3 = (TextView) findViewById(R.id.tv_find_org_select3);
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		tv_find_org_select3.setOnClickListener(this);

		// titlebar view
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("基金", R.drawable.title_bar_back_img, R.drawable.search_icon,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(FindFundActivity.this, SearchActivity.class);
						intent.putExtra("ACTION_NAME", "fund");
						intent.putExtra("sort", "基金");
						startActivity(intent);
					}
				});

		mAdapter = new FindFundAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mAdapterDic3 = new DicListAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		// Enables the footer, so scrolling to the end of the list calls onLoadMore.
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 列表带头部，位置减一
				FundListInfo info = (FundListInfo) mAdapter.getItem(position-1);
				String orgId = info.fundId;
				Intent intent = new Intent();
				intent.setClass(FindFundActivity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_FUND");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "基金详情");
				startActivity(intent);
			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry click shows the loading state again and reruns onRefresh, which does nothing
		// if a request is still pending.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		// The list stays behind this loading state until a fund reply with rows switches the view
		// to NO_ERROR.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");

		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				mSelectedInfo1 = info;
				// getFundData runs before the label is rewritten, so its no-change check compares
				// the new choice's name with the label left by the previous choice.
				getFundData();

				tv_find_org_select1.setText(mSelectedInfo1.dicNameCn + " ↓");
				mListPopupWindow1.dismiss();
			}
		});

		mListPopupWindow2 = new FillListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				getFundData();

				tv_find_org_select2.setText(mSelectedInfo2.dicNameCn + " ↓");
				mListPopupWindow2.dismiss();
			}
		});

		mListPopupWindow3 = new FillListPopupWindow(this);
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setAnchorView(tv_find_org_select3);
		mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicListInfo info = (DicListInfo) mAdapterDic3.getItem(position);
				mSelectedInfo3 = info;
				getFundData();

				tv_find_org_select3.setText(mSelectedInfo3.dicNameCn + " ↓");
				mListPopupWindow3.dismiss();
			}
		});
	}

	@Override
	protected void onClickView(View v) {
		// Each label toggles its own popup: a tap opens the list if it is hidden and closes it if
		// it is showing.
		switch (v.getId()) {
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
		case R.id.tv_find_org_select3:
			if (!mListPopupWindow3.isShowing()) {
				mListPopupWindow3.show();
			} else {
				mListPopupWindow3.dismiss();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	// 刷新
	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// A refresh always restarts at page 0, so its reply replaces the rows instead of
			// appending them.
			mCurPage = 0;

			if (mIsAll) {
				DaoControler.getInstance(this).getFundList(0, -1, "", mSelectedInfo3.dicId, mSelectedInfo1.dicId, "");
			} else {
				DaoControler.getInstance(this).getFundList(0, mSelectedInfo2.dicId, "", mSelectedInfo3.dicId, mSelectedInfo1.dicId, "");
			}
		}
	}

	// 加载更多
	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore " + "mTotal=" + mTotal);
		if (!isLoading) {
			// Assumes 10 rows per page. With mTotal=25: page 0 gives 25 <= 10, false, so page 1 is
			// fetched; page 1 gives 25 <= 20, false, so page 2 is fetched; page 2 gives 25 <= 30,
			// true, so the footer shows no more data.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				mCurPage = mCurPage + 1;

				if (mIsAll) {
					DaoControler.getInstance(this).getFundList(mCurPage, -1, "", mSelectedInfo3.dicId, mSelectedInfo1.dicId, "");
				} else {
					DaoControler.getInstance(this).getFundList(mCurPage, mSelectedInfo2.dicId, "", mSelectedInfo3.dicId, mSelectedInfo1.dicId, "");
				}
			}
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// 18、22、23 为筛选条件字典，26 为基金列表
		if (actionId == 18
				|| actionId == 22
				|| actionId == 23) {

			// Dictionary replies are ignored unless the result code is OK; error -1 on the first
			// item marks success, and any other value shows the server's msg.
			if(resultCode == RESULT_CODE_OK){
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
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
				} else {
					if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			}
			
		} else if (actionId == 26) {
			// Clearing the flag first lets the next refresh or load-more go through whatever the
			// outcome, and onLoadOver stops both the refresh and load-more indicators.
			isLoading = false;
			onLoadOver();

			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);

					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// After a filter change the reply replaces the list, and the flag is
							// reset so that later pages append.
							if (mIsChanged) {
								mAdapter.refreshAll(resultInfoList);
								mIsChanged = false;
							} else {
								if (!mIsChanged) {
									// Page 0 comes from a refresh and replaces the rows; any later
									// page is appended to the end.
									if (mCurPage == 0) {
										mAdapter.refreshAll(resultInfoList);
									} else {
										mAdapter.addResultListAtLast(resultInfoList);
									}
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
					// An empty reply shows the no-data state and empties the adapter.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
				}
			} else {
				// Only the no-network code clears the list; any other failure leaves the rows and
				// the view as they were.
				if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
				}
			}
		}
	}

	/**
	 * Routes each dictionary reply by action id: 18 fills the first popup, 22 the second and 23
	 * the third; any other id is ignored.
	 */
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		if (actionId == 18) {
			mAdapterDic1.refreshAll(resultInfoList);
		} else if (actionId == 22) {
			mAdapterDic2.refreshAll(resultInfoList);
		} else if (actionId == 23) {
			mAdapterDic3.refreshAll(resultInfoList);
		}
	}

	// 筛选基金
	private void getFundData() {

		// Compares each label's current text with the chosen name; only when all three match does
		// it stop with a toast and send no request.
		if(tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn) 
				&& tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn)
				&& tv_find_org_select3.getText().equals(mSelectedInfo3.dicNameCn)){
			ToastUtil.show("没有修改条件");
			return;
		}
		
		// mIsChanged makes the next reply replace the rows, and mIsAll false makes later refresh
		// and load-more requests send the second filter's id.
		mIsChanged = true;
		mIsAll = false;
		
		mCurPage = 0;
		DaoControler.getInstance(this).getFundList(mCurPage, mSelectedInfo2.dicId, "", mSelectedInfo3.dicId, mSelectedInfo1.dicId, "");
	}

	/**
	 * Called for every fund reply, success or failure, so the pull and footer indicators never
	 * stay spinning.
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");

		// Scrolls to the top only after a first-page load, so appended pages keep the user's
		// position.
		if (mCurPage == 0) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});
		}
	}
}
