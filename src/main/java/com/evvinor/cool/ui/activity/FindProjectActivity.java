/*
 * Shows a paged list of projects that the user can narrow with up to three dropdown filters.
 * onCreate loads two filter dictionaries and the first unfiltered page. All results come back
 * through onResponseResult, which uses actionId to pick the work. Dictionary responses fill the
 * popup adapters. List responses either replace or extend the project adapter, depending on
 * mIsChanged and mCurPage. Picking a filter goes through getFundData. Pull-to-refresh and
 * load-more reuse the current selections, and the isLoading flag keeps only one of these list
 * requests in flight at a time.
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
import com.evvinor.cool.info.DicItjuziBaseListInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.DicTagListInfo;
import com.evvinor.cool.info.FindProjectInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.adapter.DicItjuziBaseListAdapter;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.DicTagListAdapter;
import com.evvinor.cool.ui.adapter.FindProjectAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class FindProjectActivity extends BaseActivity implements XListView.IXListViewListener {
	/**
	 * Set when onRefresh or onLoadMore sends a request, and cleared only when an action 28
	 * response arrives; while it is set, further refresh and load-more gestures are ignored.
	 */
	private boolean isLoading;
	private FindProjectAdapter mAdapter;

	private XListView mXListView;
	/**
	 * Zero-based page index; onLoadMore treats each page as holding 10 items.
	 */
	private int mCurPage = 0;
	private DicListAdapter mAdapterDic1;
	private DicItjuziBaseListAdapter mAdapterDic2;
	private DicTagListAdapter mAdapterDic3;

	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private FillListPopupWindow mListPopupWindow3;

	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	private TextView tv_find_org_select3;

	/**
	 * The selections start as empty instances so that onRefresh and onLoadMore can read their
	 * fields before the user has picked anything.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicItjuziBaseListInfo mSelectedInfo2 = new DicItjuziBaseListInfo();
	private DicTagListInfo mSelectedInfo3 = new DicTagListInfo();

	/**
	 * Chooses which argument set the list requests use: the first selector's name with -1, or the
	 * second selector's dicId with 0. It becomes false once getFundData sends a filtered request.
	 */
	private boolean mIsAll = true;
	/**
	 * Set by getFundData so that the next list response replaces the whole list instead of being
	 * appended to it.
	 */
	private boolean mIsChanged;

	/**
	 * Total item count reported in the first element of the latest list response; onLoadMore
	 * compares it with the pages already fetched.
	 */
	private int mTotal = 0;

	private ErrorStateView mErrorView = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_project);

		initView();
		DaoControler.getInstance(this).getItjuziBaseDic();
		DaoControler.getInstance(this).getItJuziDicTagList(1, 1);
		DaoControler.getInstance(this).getProjectFindList(0, 0, "", -1, "", "");
	}
	
	/**
	 * Across every branch, an error value of -1 in the first element marks success; any other
	 * value shows the server's msg in a long toast.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {

		// 95: base dictionary, 27: tag dictionary, 28: project list
		if (actionId == 95 
				|| actionId == 27) {
			if (resultCode == RESULT_CODE_OK) {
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
		} else if (actionId == 28) {
			// The loading flag is cleared and the list's refresh and load-more indicators are
			// stopped before the result code is checked, so a failed or empty response also ends
			// the loading state.
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// After a filter change the list is replaced whatever page is current.
							// Otherwise page 0 replaces the list and later pages are appended.
							if (mIsChanged) {
								mAdapter.refreshAll(resultInfoList);
								mIsChanged = false;
							} else {
								if (!mIsChanged) {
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
					// An empty successful response clears the list and switches both the error
					// view and the list footer to their no-data state.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else {
				if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
				}
			}
		}
	}

	/**
	 * Sends each dictionary response to the adapter that backs its popup, keyed by the actionId
	 * the response arrived with.
	 */
	private void addDicResult(int type, List<BaseInfo> resultInfoList) {
		if (type == 13) {
			mAdapterDic1.refreshAll(resultInfoList);
		} else if (type == 95) {
			mAdapterDic2.refreshAll(resultInfoList);
		} else if (type == 27) {
			mAdapterDic3.refreshAll(resultInfoList);
		}
	}

	@Override
	public void update(Observable observable, Object data) {

	}
	
	/**
	 * Compares the current labels of selectors 2 and 3 with the names of the current selections.
	 * The click handlers call this before updating the label, so choosing the entry already shown
	 * sends nothing. Any other choice resets to page 0 and requests the list with the base dicId
	 * and the tagId.
	 */
	private void getFundData() {
		if (tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn) 
				 && tv_find_org_select3.getText().equals(mSelectedInfo3.tagNameCn)) {
			ToastUtil.show("没有修改条件");
		} else {
			mIsChanged = true;
			mIsAll = false;
			mCurPage = 0;
			DaoControler.getInstance(this).getProjectFindList(0, 0, mSelectedInfo2.dicId, 0, "", mSelectedInfo3.tagId);
		}
	}

	/**
	 * Stops both list indicators; when the first page has just loaded, it also scrolls the list
	 * back to the top.
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");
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
		tv_find_org_select3 = (TextView) findViewById(R.id.tv_find_org_select3);
		// These clicks are handled by onClickView, which toggles each selector's popup.
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		tv_find_org_select3.setOnClickListener(this);

		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("项目", R.drawable.title_bar_back_img, R.drawable.search_icon,
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent();
						intent.setClass(FindProjectActivity.this, SearchActivity.class);
						// Opens the shared search screen with extras that identify the project
						// category.
						intent.putExtra("ACTION_NAME", "itjuzi");
						intent.putExtra("sort", "项目");
						startActivity(intent);
					}
				});
		mAdapter = new FindProjectAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicItjuziBaseListAdapter();
		mAdapterDic3 = new DicTagListAdapter();

		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);

		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Subtracts one because the pull-to-refresh list counts its own header at position
				// 0; the adapter's first item sits at list position 1.
				FindProjectInfo info = (FindProjectInfo) mAdapter.getItem(position - 1);
				String orgId = info.tId + "";
				Intent intent = new Intent();
				intent.setClass(FindProjectActivity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_PROJECT");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "项目详情");
				startActivity(intent);
			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry action puts the error view back into its loading state and reruns onRefresh
		// with the current filters.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");

		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);

		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The selection is stored first, so getFundData sees the new choice while the
				// label still shows the old one; only after that is the label updated and the
				// popup closed.
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				mSelectedInfo1 = info;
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
				DicItjuziBaseListInfo info = (DicItjuziBaseListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				getFundData();
				tv_find_org_select2.setText(mSelectedInfo2.dicNameCn);
				mListPopupWindow2.dismiss();
			}
		});

		mListPopupWindow3 = new FillListPopupWindow(this);
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setAnchorView(tv_find_org_select3);

		mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicTagListInfo info = (DicTagListInfo) mAdapterDic3.getItem(position);
				mSelectedInfo3 = info;
				getFundData();
				tv_find_org_select3.setText(mSelectedInfo3.tagNameCn + " ↓");
				mListPopupWindow3.dismiss();
			}
		});
	}

	/**
	 * Each selector works as a toggle: a tap shows its popup, and a second tap while the popup is
	 * open closes it.
	 */
	@Override
	protected void onClickView(View v) {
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
		}
	}

	@Override
	public void onRefresh() {
		// Always restarts at page 0 and uses the same argument sets as onLoadMore; the response
		// then replaces the list because mCurPage is 0.
		if (!isLoading) {
			isLoading = true;
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(this).getProjectFindList(mCurPage, 0, mSelectedInfo1.dicNameCn, -1, "", mSelectedInfo3.tagId);
			} else {
				DaoControler.getInstance(this).getProjectFindList(mCurPage, 0, mSelectedInfo2.dicId, 0, "", mSelectedInfo3.tagId);
			}
		}
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// Example: with mTotal 25, page 0 gives 10 < 25, so page 1 loads; page 1 gives 20 <
			// 25, so page 2 loads; page 2 gives 30 >= 25, so the footer shows that everything has
			// loaded.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				mCurPage++;
				if (mIsAll) {
					DaoControler.getInstance(this).getProjectFindList(mCurPage, 0, mSelectedInfo1.dicNameCn, -1, "", mSelectedInfo3.tagId);
				} else {
					DaoControler.getInstance(this).getProjectFindList(mCurPage, 0, mSelectedInfo2.dicId, 0, "", mSelectedInfo3.tagId);
				}
			}
		}
	}
}
