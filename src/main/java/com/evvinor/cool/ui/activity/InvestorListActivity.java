/*
 * Shows a paged, pull-to-refresh list of investor entries that can be narrowed by a category
 * picked from one popup and ordered by a sort key picked from a second popup. Every request goes
 * through DaoControler, and the replies come back to onResponseResult keyed by actionId. The
 * replies for actionId 18 fill the category popup, those for 162 fill or extend the list, and
 * those for 65 report the result of a follow request. The fields mCurPage, isLoading, mTotal,
 * mIsChanged and mIsAll are shared between the request methods and the reply handler. Together
 * they decide which page is asked for next and whether a reply replaces or extends the list.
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
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.PersonListInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.adapter.CommonAdapter;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.InvestorAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class InvestorListActivity extends BaseActivity implements
		XListView.IXListViewListener {
	private XListView mXListView;
	private InvestorAdapter mAdapter;
	/**
	 * Zero-based page index sent with each list request; it is reset to 0 by refresh and filter
	 * changes and raised by load-more.
	 */
	private int mCurPage = 0;
	/**
	 * Guards against overlapping refresh and load-more requests; it is set before a request and
	 * cleared when the actionId 162 reply arrives.
	 */
	private boolean isLoading;

	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow3;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic3;
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo3 = new DicListInfo();
	private TextView tv_find_org_select1;
	private TextView tv_find_org_select3;
	/**
	 * Set by getData so that the next list reply replaces the adapter contents whatever the
	 * current page.
	 */
	private boolean mIsChanged;
	/**
	 * True until a filter is chosen; it picks the last argument ("" or "notall") for refresh and
	 * load-more requests.
	 */
	private boolean mIsAll = true;
	/**
	 * Total item count reported in the first element of the last list reply, used by onLoadMore to
	 * decide whether more pages exist.
	 */
	private int mTotal = 0;
	private ErrorStateView mErrorView = null;

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// 10 items per page
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page is advanced before the reply arrives; a no-network reply rolls it back.
				mCurPage++;
				if (mIsAll) {
					DaoControler.getInstance(this).getPersonList(mCurPage,
							mSelectedInfo1.dicId + "", mSelectedInfo3.sort, "");
				} else {
					DaoControler.getInstance(this).getPersonList(mCurPage,
							mSelectedInfo1.dicId + "", mSelectedInfo3.sort,
							"notall");
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// A refresh always restarts from page 0, so the reply replaces the list in
			// onResponseResult.
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(this).getPersonList(mCurPage,
						mSelectedInfo1.dicId + "", mSelectedInfo3.sort, "");
			} else {
				DaoControler.getInstance(this).getPersonList(mCurPage,
						mSelectedInfo1.dicId + "", mSelectedInfo3.sort,
						"notall");
			}
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		if (actionId == 18) {
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							addDicResult(actionId, resultInfoList);
						} else {
							// 失败
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						// 网络异常，当前无可用网络。
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			}
		} else if (actionId == 162) {

			// Cleared before any result check so a failed or empty reply does not block later
			// refresh or load-more calls.
			isLoading = false;

			onLoadOver();

			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					// Taken from the first element only; onLoadMore relies on it to stop paging.
					mTotal = resultBase.total;
					if (resultBase.error == -1) {
						// 成功
						if (mIsChanged) {
							mAdapter.refreshAll(resultInfoList);
							mIsChanged = false;
						} else if (!mIsChanged) {
							// Page 0 (initial load or refresh) replaces the list, and later pages
							// are appended at the end.
							if (mCurPage == 0) {
								mAdapter.refreshAll(resultInfoList);
							} else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
						}
					} else {
						// 失败
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mXListView.setFooterStateNoData();
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				// Undoes the increment made in onLoadMore so the same page is requested again on
				// the next load-more; page 0 is left as is.
				if (mCurPage > 0) {
					mCurPage--;
				}
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
			}
		} else if (actionId == 65) {
			if (resultCode == RESULT_CODE_OK) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// Only the actionId 65 reply, triggered by addCollect, is cast to
						// AddCollectInfo.
						AddCollectInfo info = (AddCollectInfo) resultBase;
						Toast.makeText(CMApplication.getApplicationContext(),
								info.msg, Toast.LENGTH_LONG).show();
					} else {
						// 失败
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					// 网络异常，当前无可用网络。
					ToastUtil.show("网络异常，当前无可用网络");
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object object) {
	}

	/**
	 * 加关注
	 */
	private void addCollect(String id) {
		DaoControler.getInstance(this).addCollect(id, "投资人");
	}

	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {

		// Only actionId 18 is handled here; its entries become the category popup's options, and
		// the popup's list view is then rebuilt.
		if (actionId == 18) {
			mAdapterDic1.refreshAll(resultInfoList);
			mListPopupWindow1.initListView();
		}
	}

	/**
	 * 获取列表数据(搜索和筛选)
	 */
	private void getData() {
		// Compares the two selector labels with the names of the current selections; a changed
		// condition resets paging to page 0 and marks the next reply as a full replacement.
		if (tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn)
				&& tv_find_org_select3.getText().equals(mSelectedInfo3.dicNameCn)) {
			//没改变条件不刷新数据
			ToastUtil.show("没有修改条件");
		} else {
			mIsChanged = true;
			// From now on refresh and load-more send "notall" instead of "", while this request
			// itself sends "hastag".
			mIsAll = false;
			mCurPage = 0;
			DaoControler.getInstance(this).getPersonList(mCurPage,
					mSelectedInfo1.dicId + "", mSelectedInfo3.sort, "hastag");
		}
	}

	/**
	 * Builds the two fixed sort options, each pairing a server sort key with its label, for the
	 * second popup.
	 */
	private void init3rdTagAdapter() {
		List<BaseInfo> list = new ArrayList<BaseInfo>();
		for (int i = 0; i < 2; i++) {
			DicListInfo info = new DicListInfo();
			if (i == 0) {
				info.sort = "invest_count";
				info.dicNameCn = "按投资案例数";
			} else if (i == 1) {
				info.sort = "event_date";
				info.dicNameCn = "按投资时间";
			}
			list.add(info);
		}
		mAdapterDic3.refreshAll(list);
	}

	/**
	 * Ends both the pull-down and the load-more animations whatever the reply was, and scrolls
	 * back to the top only when page 0 was loaded.
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");

		if (mCurPage == 0) {
			// The scroll is posted through runOnUiThread so that it happens on the UI thread.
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
		tv_find_org_select3 = (TextView) findViewById(R.id.tv_find_org_select3);
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select3.setOnClickListener(this);

		TitleBarView titleView;

		titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("投资人", R.drawable.title_bar_back_img,
				R.drawable.search_icon, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						InvestorListActivity.this.finish();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(InvestorListActivity.this,
								SearchActivity.class);
						intent.putExtra("ACTION_NAME", "person");
						intent.putExtra("sort", "投资人");
						InvestorListActivity.this.startActivity(intent);
					}
				});

		// Adapters must exist before init3rdTagAdapter fills the sort adapter and before the
		// popups are bound to them.
		mAdapter = new InvestorAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic3 = new DicListAdapter();
		init3rdTagAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);

		mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {

			@Override
			public void itemClick(AdapterView<?> parent, View view,
					int position, long id, BaseInfo tmpInfo) {
				PersonListInfo info;
				switch (view.getId()) {
				// The follow icon inside a row sends a follow request for that person, and a click
				// anywhere else in the row opens DetailActivity for the same id.
				case R.id.iv_collect:
					info = (PersonListInfo) tmpInfo;
					addCollect(info.personId);
					break;
				default:
					info = (PersonListInfo) tmpInfo;
					String orgId = info.personId;

					Intent intent = new Intent();
					intent.setClass(InvestorListActivity.this,
							DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE",
							"ACTION_NAME_TYPE_PERSON");
					intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", "投资人");
					InvestorListActivity.this.startActivity(intent);

					break;
				}
			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);

		// The retry click on the error view shows the loading state and reruns onRefresh from page
		// 0.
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
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				// The selection is stored before getData runs and the label is updated only after
				// it, so getData sees the old label text.
				mSelectedInfo1 = info;
				getData();
				tv_find_org_select1.setText(mSelectedInfo1.dicNameCn + "▼");
				mListPopupWindow1.dismiss();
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
				getData();
				tv_find_org_select3.setText(mSelectedInfo3.dicNameCn + "▼");
				mListPopupWindow3.dismiss();
			}
		});
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.tv_find_org_select1:
			// Each selector label toggles its own popup, opening it if closed and closing it if
			// open.
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
			} else {
				mListPopupWindow1.dismiss();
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investor);
		initView();
		// Fetches the category options (their reply has actionId 18) and the first page with empty
		// filters; both requests are sent after initView so the adapters and views already exist.
		DaoControler.getInstance(this).getDicList(4, 2);
		DaoControler.getInstance(this).getPersonList(mCurPage, "", "", "");

	}
}
