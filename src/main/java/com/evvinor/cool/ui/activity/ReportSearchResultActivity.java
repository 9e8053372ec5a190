/*
 * Shows paged report results for the query passed in the "searchResult" extra. onCreate issues the
 * first request. Pull-to-refresh resets mCurPage to 0 and load-more increments it.
 * onResponseResult then replaces or appends the adapter contents depending on that counter.
 * isLoading is set by the two list callbacks and cleared when a response for action 24 arrives.
 * Tapping a row opens ReportDetailsActivity with its reportId.
 */
package com.evvinor.cool.ui.activity;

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
import com.evvinor.cool.info.NewReportListInfo;
import com.evvinor.cool.ui.adapter.ReportSearchAdapter;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class ReportSearchResultActivity extends BaseActivity implements XListView.IXListViewListener {
	protected String TAG = getClass().getSimpleName();

	private XListView mXListView;
	private ReportSearchAdapter mAdapter;

	public static final String SEARCH_HISTORY = "search_history"; // 保存搜索历史key

	private int mCurPage = 0;
	/**
	 * Keeps refresh and load-more from starting a second request while one is pending; it is
	 * cleared only in onResponseResult.
	 */
	private boolean isLoading;
	private String searchResult;

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		if (actionId == 24) {
			// Cleared, and the list indicators stopped, before the result is checked, so a failed
			// or empty response still ends the loading state.
			isLoading = false;
			onLoadOver();
			if (requestResultCode == RESULT_CODE_OK && resultInfoList != null
					&& resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						Toast.makeText(CMApplication.getApplicationContext(), "获取事件成功", Toast.LENGTH_LONG).show();
						// Page 0 (first load or refresh) replaces everything; any later page is
						// appended. Example: after two load-mores mCurPage is 2 and the new rows
						// go at the end.
						if (mCurPage == 0) {
							mAdapter.refreshAll(resultInfoList);
						} else {
							mAdapter.addResultListAtLast(resultInfoList);
						}
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}

		}

	}

	@Override
	protected void onClickView(View v) {

	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_search_result);
		initView();
		// initView must run first, because the response handler calls into mXListView and
		// mAdapter, which initView creates.
		searchResult = getIntent().getStringExtra("searchResult");

		// The same request onRefresh sends, with page 0.
		DaoControler.getInstance(this).getReportList(searchResult, 0, 0, 10, "");
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("搜索结果", R.drawable.top_left_white_arrows, 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ReportSearchResultActivity.this.finish();
			}
		}, null);
		
		mXListView = (XListView) findViewById(R.id.lv_report_search_listview);
		mAdapter = new ReportSearchAdapter();

		mXListView.setAdapter(mAdapter);
		// Enables the footer load-more gesture that ends in onLoadMore.
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the list header occupies position 0
				NewReportListInfo info = (NewReportListInfo) mAdapter.getItem(position - 1);
				Intent intent = new Intent(CMApplication.getApplicationContext(), ReportDetailsActivity.class);
				intent.putExtra("reportId", info.reportId);
				ReportSearchResultActivity.this.startActivity(intent);
			}
		});
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			mCurPage = 0;
			DaoControler.getInstance(this).getReportList(searchResult, 0, mCurPage, 10, "");
		}
	}

	@Override
	public void onLoadMore() {
		if (!isLoading) {
			isLoading = true;
			// Advanced before the request, so the response handler sees a non-zero page and
			// appends.
			mCurPage++;
			DaoControler.getInstance(this).getReportList(searchResult, 0, mCurPage, 10, "");
		}
	}

	private void onLoadOver() {
		// Both indicators are stopped because the same response ends either a refresh or a
		// load-more.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");

		CMLog.d(TAG, "onLoadOver()");
	}

}
