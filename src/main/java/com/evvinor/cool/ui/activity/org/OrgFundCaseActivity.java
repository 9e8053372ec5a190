/*
 * Shows one organization's funds as a paged list and opens a fund detail screen when a row is
 * tapped. The "id" extra selects the organization, and onCreate requests page 0. The refresh and
 * load-more callbacks share the isLoading guard and the mCurPage counter. onResponseResult handles
 * replies with action code 160 and either replaces or appends adapter rows. It also stores the
 * reported total that decides when paging stops, and it switches ErrorStateView between loading,
 * no-data and hidden.
 */
package com.evvinor.cool.ui.activity.org;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.OrgFundListInfo;
import com.evvinor.cool.ui.activity.DetailActivity;
import com.evvinor.cool.ui.adapter.OrgFundAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 机构基金
 * 
 */
public class OrgFundCaseActivity extends BaseActivity implements
		XListView.IXListViewListener {
	private XListView mXListView;
	private OrgFundAdapter mAdapter;
	private int mCurPage = 0;// 当前请求的页码数[ 从0开始]
	/**
	 * Taken from the first item of each good reply; it is the only input besides mCurPage to the
	 * end-of-list check in onLoadMore.
	 */
	private int mTotal = 0; // 列表总数
	private boolean isLoading;
	private String mOrgId;
	private ErrorStateView mErrorView = null;

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		// 防止多次请求
		if (isLoading == false) {
			// Example: 18 total rows at mCurPage 0 gives 18 <= 10 false, so page 1 is fetched; at
			// mCurPage 1, 18 <= 20 is true and the footer switches to no-data.
			if (mTotal <= (mCurPage + 1) * 10) {
				// 返回的总数小于等于已请求的数量 则认为是最后一页
				ToastUtil.show("已加载全部");
				// 隐藏
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// Incrementing before the call makes the reply append to the existing rows.
				mCurPage++;
				DaoControler.getInstance(this).getOrgFundList(mOrgId, mCurPage);
			}
		}

	}

	@Override
	public void onRefresh() {
		// 防止多次请求
		if (isLoading == false) {
			isLoading = true;
			// 回到第一页
			mCurPage = 0;
			// Resetting to 0 makes the reply replace all rows.
			DaoControler.getInstance(this).getOrgFundList(mOrgId, mCurPage);
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,
			int action_name, int reponseState, int otherFlag) {
		switch (action_name) {
		// Replies with any other action code are ignored.
		case 160:
			isLoading = false;
			onLoadOver();
			// Undoes the increment from onLoadMore so the same page is asked for on the next
			// load-more.
			if (reponseState != RESULT_CODE_OK && this.mCurPage > 0) {
				// 加载更多失败，回退页码
				this.mCurPage--;
			}
			if (reponseState == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					// 去除缺省页面
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					// 请求列表正常
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					// A reply with error other than -1 is shown as a toast and treated like a
					// failed load-more.
					if (resultBase.error == -1) {
						if (this.mCurPage == 0) {
							// 刷新列表
							mAdapter.refreshAll(resultInfoList);
						} else {
							// 加载更多
							mAdapter.addResultListAtLast(resultInfoList);
						}
					} else {
						if (this.mCurPage > 0) {
							// 加载更多失败，回退页码
							this.mCurPage--;
						}
						// 弹出提示信息
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					// 数据为空，显示缺省页面
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					// An empty successful reply empties the list even on a later page.
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}

			} else if (reponseState == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				// 清空列表
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				// 数据为空，显示缺省页面
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Called for every 160 reply, so both the header and footer indicators stop whichever request
	 * was pending.
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");

		if (mCurPage == 0) {
			// 每次onLoadOver之后滚回顶部
			runOnUiThread(new Runnable() {
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});
		}
	}

	@Override
	protected void initView() {
		TitleBarView mTitleBarView = (TitleBarView) findViewById(R.id.titleBarView);
		mTitleBarView.initSubView("管理基金",
				R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						OrgFundCaseActivity.this.finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
		mAdapter = new OrgFundAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		// 激活xlist的上拉加载
		mXListView.setPullLoadEnable(true);
		// 加入事件监听
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The tapped position is shifted by one before the adapter lookup.
				OrgFundListInfo orgFundListInfo = (OrgFundListInfo) mAdapter
						.getItem(position - 1);
				String id2 = orgFundListInfo.fundId;
				Intent intent = new Intent();
				intent.setClass(
						OrgFundCaseActivity.this,
						DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE",
						"ACTION_NAME_TYPE_FUND");
				intent.putExtra("ACTION_NAME_EVENT_ID",
						id2);
				intent.putExtra("ACTION_NAME_TYPE_TITLE",
						"基金详情");
				startActivity(intent);
			
			}

		});
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// The retry listener shows the loading state and then refreshes from page 0.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 重试
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();

			}

		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,
				"努力加载中");
	}

	@Override
	protected void onClickView(View view) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			mOrgId = intent.getStringExtra("id");
		}
		setContentView(R.layout.activity_org_invest_case);
		initView();
		// The first request goes out before any callback can set isLoading.
		DaoControler.getInstance(this).getOrgFundList(mOrgId, mCurPage);
	}

	@Override
	public void update(Observable observable, Object data) {
	}
}
