/*
 * Shows a paged list of investment and financing search results for the query string passed in the
 * launching intent, and opens a detail screen for a tapped item. onCreate requests page 0, and the
 * list's pull-to-refresh and load-more callbacks request further pages through DaoControler.
 * Replies for action 49 arrive in onResponseResult, which either replaces or extends the adapter's
 * contents depending on mCurPage. The isLoading flag is shared state that keeps at most one
 * refresh or load-more request in flight from the list gestures.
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
import com.evvinor.cool.info.InvestFinancingInfo;
import com.evvinor.cool.ui.adapter.InvestFinancingSearchAdapter;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class InvestmentFinancingSearchResultActivity extends BaseActivity implements XListView.IXListViewListener {
	protected String TAG = getClass().getSimpleName();
	
	private XListView mXListView;
	private InvestFinancingSearchAdapter mAdapter;

	private String searchResult;
	/**
	 * Zero-based page index of the last requested page; 0 also tells onResponseResult to replace
	 * the list rather than append to it.
	 */
	private int mCurPage = 0;
	/**
	 * Set before a list-triggered request and cleared when its action-49 reply arrives, so
	 * repeated pull gestures do not send overlapping requests.
	 */
	private boolean isLoading;

	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onLoadMore() {
		if (!isLoading) {
			isLoading = true;
			// The page number advances before the request, so the reply sees mCurPage above 0 and
			// appends; for example, the second load-more asks for page 2 with 10 rows.
			mCurPage++;
			DaoControler.getInstance(this).getInvestFinancingSearchList(mCurPage, searchResult,
					10);
		}

	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Resetting to 0 makes the reply replace every row instead of appending to the old
			// ones.
			mCurPage = 0;
			DaoControler.getInstance(this).getInvestFinancingSearchList(0, searchResult,
					10);
		}

	}

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		// Only replies for action 49 (this search list) are handled; any other action id is
		// ignored here.
		if (actionId == 49) {
			isLoading = false;
			// Both list indicators are stopped on every action-49 reply, whatever its result code,
			// so the spinner never stays visible after a reply.
			this.onLoadOver();
			if (requestResultCode == RESULT_CODE_OK && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					// An error value of -1 marks a successful reply.
					if (resultBase.error == -1) {
						Toast.makeText(CMApplication.getApplicationContext(), "获取事件成功", Toast.LENGTH_LONG).show();
						if (resultBase.error == -1) {
							if (mCurPage == 0) {
								mAdapter.refreshAll(resultInfoList);
							} else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
									.show();
						}
					} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			}
		}
	}
	
	/**
	 * Stops both the refresh and the load-more indicators, because either gesture may have started
	 * the request.
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
	}

	@Override
	protected void initView() {
		((TitleBarView) findViewById(R.id.titleBarView)).initSubView("搜索结果", R.drawable.top_left_white_arrows, 0,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						InvestmentFinancingSearchResultActivity.this.finish();
					}

				}, null);

		// initView must run after setContentView, since it looks up views in the inflated layout.
		mXListView = (XListView) findViewById(R.id.lv_invest_fincaning_result_listview);
		mAdapter = new InvestFinancingSearchAdapter();
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				// Adapter index is list position minus one; for example, tapping list position 1
				// opens adapter item 0.
				InvestFinancingInfo info = (InvestFinancingInfo) mAdapter.getItem(position - 1);
				Intent intent = new Intent(CMApplication.getApplicationContext(),
						InvestFinancingDetailsActivity.class);
				intent.putExtra("epNeedId", info.epNeedId);
				InvestmentFinancingSearchResultActivity.this.startActivity(intent);

			}
		});

	}

	@Override
	protected void onClickView(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investment_financing_search_result);
		this.initView();
		// The query comes from the "searchResult" extra and is reused by every later page request.
		searchResult = getIntent().getStringExtra("searchResult");
		ToastUtil.show(searchResult);
		// First page request, page 0 with page size 10; its reply replaces the adapter contents
		// because mCurPage is still 0.
		DaoControler.getInstance(this).getInvestFinancingSearchList(0, searchResult, 10);
	}

}
