/*
 * Shows one organization's exit cases as a paged list and opens a detail screen when a row is
 * tapped. onCreate reads the organization id from the intent, builds the views and requests page 0
 * through DaoControler. The list's pull-to-refresh and load-more callbacks choose mCurPage and
 * send further requests. onResponseResult handles replies with action code 159: it replaces or
 * appends rows and sets mTotal, which the end-of-list check reads. ErrorStateView shows loading or
 * no-data over the list, and its retry button goes through onRefresh.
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
import com.evvinor.cool.info.OrgExitListInfo;
import com.evvinor.cool.ui.activity.DetailActivity;
import com.evvinor.cool.ui.adapter.OrgExitCaseAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 机构退出案例
 * 
 */
public class OrgExitCaseActivity extends BaseActivity implements
		XListView.IXListViewListener {
	private XListView mXListView;
	private OrgExitCaseAdapter mAdapter;
	private int mCurPage = 0;// 当前请求的页码数[ 从0开始]
	private int mTotal = 0; // 列表总数
	/**
	 * Set when onRefresh or onLoadMore sends a request and cleared by the next 159 reply; while it
	 * is set, both callbacks send nothing.
	 */
	private boolean isLoading;
	private String mOrgId;
	private ErrorStateView mErrorView = null;

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		// 防止多次请求
		if (isLoading == false) {
			// Assumes pages of ten rows: with mTotal 25 and mCurPage 1, 25 <= 20 is false so page
			// 2 is requested; at mCurPage 2, 25 <= 30 ends paging. mTotal stays 0 until the first
			// good reply, so an earlier load-more reports the end of the list.
			if (mTotal <= (mCurPage + 1) * 10) {
				// 返回的总数小于等于已请求的数量 则认为是最后一页
				ToastUtil.show("已加载全部");
				// 隐藏
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page is incremented before the request, so onResponseResult sees a non-zero
				// page and appends rather than replaces.
				mCurPage++;
				DaoControler.getInstance(this).getOrgExitList(mOrgId, mCurPage);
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
			DaoControler.getInstance(this).getOrgExitList(mOrgId, mCurPage);
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,
			int action_name, int reponseState, int otherFlag) {
		switch (action_name) {
		case 159:
			isLoading = false;
			onLoadOver();
			// Page 0 is never decremented, so mCurPage cannot go negative.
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
					// Only error == -1 is treated as success; any other value shows the server's
					// msg and rolls the page back, as a failed request does.
					if (resultBase.error == -1) {
						// Page 0 is the reply to onCreate or onRefresh, so the rows are replaced.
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
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}

			} else if (reponseState == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				// 清空列表
				mAdapter.clearAll();
				// Only the no-connection code clears the list; other failure codes keep the rows
				// already shown.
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

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		CMLog.d(TAG, "onLoadOver()");

		// Scrolls to the top only after a first-page load, never after an append.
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
		mTitleBarView.initSubView("退出案例",
				R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						OrgExitCaseActivity.this.finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
		mAdapter = new OrgExitCaseAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		// 激活xlist的上拉加载
		mXListView.setPullLoadEnable(true);
		// 加入事件监听
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				OrgExitListInfo orgExitListInfo = (OrgExitListInfo) mAdapter
						.getItem(position - 1);
				String id2 = orgExitListInfo.exitId;
				Intent intent = new Intent();
				intent.setClass(
						OrgExitCaseActivity.this,
						DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE",
						"ACTION_NAME_TYPE_EXIT");
				intent.putExtra("ACTION_NAME_EVENT_ID",
						id2);
				intent.putExtra("ACTION_NAME_TYPE_TITLE",
						"退出详情");
				startActivity(intent);
			}

		});
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// Retry calls onRefresh, so a tap while isLoading is set shows the loading state but sends
		// no request.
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
		// isLoading is not set for this first request, so a pull-to-refresh before its reply sends
		// a second page-0 request.
		DaoControler.getInstance(this).getOrgExitList(mOrgId, mCurPage);
	}

	@Override
	public void update(Observable observable, Object data) {
	}
}
