/*
 * Shows one organization's investment cases as a paged list; the list is filtered by an optional
 * type string, and tapping a row opens an investment detail screen. onCreate reads the "type" and
 * "id" extras and requests page 0. Every later request passes the same mOrgId and mType, so both
 * stay fixed for the activity's lifetime. Replies with action code 157 clear isLoading, adjust
 * mCurPage, and either replace or append rows. ErrorStateView shows loading, no-data or nothing,
 * and its retry button refreshes from page 0.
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
import com.evvinor.cool.info.OrgInvestCaseInfo;
import com.evvinor.cool.ui.activity.DetailActivity;
import com.evvinor.cool.ui.adapter.OrgInvestCaseAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class OrgInvestCaseActivity extends BaseActivity implements
		XListView.IXListViewListener {
	private XListView mXListView;
	private OrgInvestCaseAdapter mAdapter;
	private int mCurPage = 0;// 当前请求的页码数[ 从0开始]
	private int mTotal = 0; // 列表总数
	private boolean isLoading;
	private String mOrgId;
	private ErrorStateView mErrorView = null;
	/**
	 * Read once from the "type" extra and passed unchanged to every list request; it stays null
	 * when the extra is absent.
	 */
	private String mType;

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		// 防止多次请求
		if (isLoading == false) {
			// With mTotal 10 and mCurPage 0, 10 <= 10 is true, so exactly ten rows count as one
			// full and final page.
			if (mTotal <= (mCurPage + 1) * 10) {
				// 返回的总数小于等于已请求的数量 则认为是最后一页
				ToastUtil.show("已加载全部");
				// 隐藏
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// mCurPage is advanced before the request; the reply handler uses it to choose
				// append over replace.
				++mCurPage;
				DaoControler.getInstance(this).getOrgInvestCaseList(mOrgId,
						mCurPage, mType);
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
			DaoControler.getInstance(this).getOrgInvestCaseList(mOrgId,
					mCurPage, mType);
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,
			int action_name, int reponseState, int otherFlag) {
		switch (action_name) {
		// Other action codes fall through to default and change nothing.
		case 157:
			isLoading = false;
			onLoadOver();
			if (reponseState != RESULT_CODE_OK && mCurPage > 0) {
				// Step back so the next load-more requests this page again.
				--mCurPage;
			}
			if (reponseState == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					// 去除缺省页面
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					// 请求列表正常
					final BaseInfo resultBase = resultInfoList
							.get(0);
					// mTotal is updated from any non-empty OK reply, including one whose error
					// field reports failure.
					mTotal = resultBase.total;
					if (resultBase.error == -1) {
						if (this.mCurPage == 0) {
							// 刷新列表
							mAdapter.refreshAll(resultInfoList);
						} else {
							// 加载更多
							mAdapter.addResultListAtLast(resultInfoList);
						}
					} else {
						// A server-reported failure rolls back a load-more page just like a
						// transport failure.
						if (mCurPage > 0) {
							--mCurPage;
						}
						// 失败信息
						Toast.makeText(
								CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					// 数据为空，显示缺省页面
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					// The footer goes to no-data, so further load-more pulls send nothing until a
					// refresh.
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
	 * The scroll runs only after a page-0 reply, so appended pages keep the current position.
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
		mTitleBarView.initSubView("投资案例",
				R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						OrgInvestCaseActivity.this.finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				});
		mAdapter = new OrgInvestCaseAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter index is one less than the clicked list position.
				OrgInvestCaseInfo orgInvestCaseInfo = (OrgInvestCaseInfo) mAdapter
						.getItem(position - 1);
				String id2 = orgInvestCaseInfo.investId;
				Intent intent = new Intent();
				intent.setClass(
						OrgInvestCaseActivity.this,
						DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE",
						"ACTION_NAME_TYPE_INVEST");
				intent.putExtra("ACTION_NAME_EVENT_ID",
						id2);
				intent.putExtra("ACTION_NAME_TYPE_TITLE",
						"投资详情");
				startActivity(intent);
			}

		});
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// Retry reuses onRefresh, so the isLoading guard applies to it as well.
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
			// Both extras stay null if the intent lacks them; they are passed to the request as
			// they are.
			mType = intent.getStringExtra("type");
			mOrgId = intent.getStringExtra("id");
		}
		setContentView(R.layout.activity_org_invest_case);
		initView();
		// This first page-0 request does not set isLoading.
		DaoControler.getInstance(this).getOrgInvestCaseList(mOrgId, mCurPage,
				mType);
	}

	@Override
	public void update(Observable observable, Object data) {
	}

}
