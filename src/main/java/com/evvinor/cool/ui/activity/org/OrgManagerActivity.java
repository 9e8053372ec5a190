/*
 * Shows a paged list of an organization's management team, for the organization given by the "id"
 * intent extra, and opens a person detail screen when a row is tapped. onCreate builds the views
 * and requests page 0. Pull-to-refresh goes back to page 0 and pull-up asks for the next page;
 * both go through DaoControler, and the reply comes back in onResponseResult under action 158. The
 * isLoading flag blocks a second refresh or load-more until that reply is handled. mCurPage is
 * stepped back when a page fails, and mTotal from the reply decides when no pages remain.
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
import com.evvinor.cool.info.OrgManageListInfo;
import com.evvinor.cool.ui.activity.DetailActivity;
import com.evvinor.cool.ui.adapter.OrgManagerAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class OrgManagerActivity extends BaseActivity implements XListView.IXListViewListener {

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (isLoading) {
			return;
		}
		// Assumes 10 rows per page: with mTotal=25, mCurPage=1 gives 25 <= 20, which is false, so
		// page 2 is requested; at mCurPage=2, 25 <= 30 stops paging.
		if (mTotal <= (mCurPage + 1) * 10) {
			ToastUtil.show("已加载全部");
			mXListView.setFooterStateNoData();
			return;
		}
		isLoading = true;
		// The page is advanced before the request, so onResponseResult must undo this if the
		// request fails.
		mCurPage++;
		DaoControler.getInstance(this).getOrgManageList(mOrgId, mCurPage);
	}

	@Override
	public void onRefresh() {
		if (isLoading) {
			return;
		}
		isLoading = true;
		mCurPage = 0;
		DaoControler.getInstance(this).getOrgManageList(mOrgId, mCurPage);
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		switch (actionId) {
		case 158:
			isLoading = false;
			onLoadOver();
			// Rolls back the increment from onLoadMore so the next pull-up retries the same page.
			if (resultCode != RESULT_CODE_OK && mCurPage > 0) {
				mCurPage--;
			}

			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);

					// The first item carries the list-wide fields: the total count, the error flag
					// and the message.
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;

					if (resultBase.error == -1) {

						// Page 0 replaces the whole list, for the first load or a refresh; later
						// pages append.
						if (mCurPage == 0) {
							mAdapter.refreshAll(resultInfoList);
						} else {
							mAdapter.addResultListAtLast(resultInfoList);
						}

					} else {
						// An error flag other than -1 also rolls the page back, like a failed
						// request.
						if (mCurPage > 0) {
							mCurPage--;
						}
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					mErrorView.refreshState(
							ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void update(Observable observable, Object data) {

	}

	/**
	 * Set by onRefresh and onLoadMore, and cleared only when the action 158 reply arrives.
	 */
	private boolean isLoading;
	private OrgManagerAdapter mAdapter;
	private int mCurPage = 0;
	/**
	 * Total row count from the last successful reply, used by onLoadMore to stop paging.
	 */
	private int mTotal = 0;
	private XListView mXListView;
	private ErrorStateView mErrorView = null;
	private String mOrgId;

	/**
	 * Runs before mCurPage is rolled back, so the scroll to the top happens only for a page 0
	 * reply.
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
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("管理团队", R.drawable.title_bar_back_img, 0,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						OrgManagerActivity.this.finish();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});

		mAdapter = new OrgManagerAdapter();

		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The adapter index is one less than the list position, so the row at position 1
				// maps to item 0.
				OrgManageListInfo info = (OrgManageListInfo) mAdapter
						.getItem(position - 1);
				String orgId = info.personId;

				Intent intent = new Intent();
				intent.setClass(OrgManagerActivity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE",
						"ACTION_NAME_TYPE_PERSON");
				// The person's personId is sent as the event id extra, with the person type.
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "投资人详情");

				startActivity(intent);
			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the error view shows the loading state and reloads from page 0.
				mErrorView.refreshState(
						ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});

		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,
				"努力加载中");
	}

	@Override
	protected void onClickView(View v) {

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
		// The first request for page 0. mOrgId stays null if the intent had no "id" extra.
		DaoControler.getInstance(this).getOrgManageList(mOrgId, mCurPage);
	}

}
