/*
 * Shows a list of reports in a ListView: page 0 is fetched from DaoControler when the view is
 * first built, and the next page is fetched when scrolling stops on the last row. Requests go
 * through getReportList with this fragment as the listener, and their results come back in
 * onResponseResult. A page-0 result replaces the rows, and a later page is appended. The scroll
 * handler and the response handler share mCurPage and isLoading: the page is advanced before a
 * request and stepped back when it fails, and isLoading blocks a second request until an action-24
 * response arrives.
 */
package com.evvinor.cool.ui.fragment.report;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.NewReportListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.ReportDetailsActivity;
import com.evvinor.cool.ui.adapter.NewReportListAdapter;
import com.evvinor.cool.ui.main.MainTabActivity;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ReportFreeFragment extends Fragment implements RequestResultListener,
		Observer {

	private static final String TAG = "ReportFreeFragment";

	private ListView mListView;

	/**
	 * Index of the last page requested. It is incremented before each load-more request and
	 * decremented when that request fails, so it can briefly run ahead of the rows actually shown.
	 */
	private int mCurPage = 0;
	/**
	 * Set by onLoadMore and cleared by every action-24 response, so at most one load-more request
	 * is outstanding at a time.
	 */
	private boolean isLoading;

	private View mFooterView;

	private String mId;

	private View mainView;

	private MainTabActivity mParentActivity;

	private ProgressDialog mProgressDialog;

	private NewReportListAdapter mAdapter;

	private int mTotal;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity != null) {
			mParentActivity = (MainTabActivity) activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across view recreation. On reuse it must first be detached
		// from its old parent, because a View can have only one parent and adding it again would
		// throw.
		if (null == mainView) {

			mainView = inflater.inflate(
					R.layout.fragment_timeline_detail_child_2, null);
			initView(mainView);
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		// mAdapter exists after the first initView, so when the cached view is reused this skips
		// the initial fetch if rows are already loaded. It fetches again only while the list is
		// empty.
		if (mAdapter.getCount() <= 0) {// 防止重复加载
			DaoControler.getInstance(this).getReportList("", 0, 0, 100,"");
		}
		return mainView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters from DaoControler so that responses arriving after destruction are not
		// delivered to this fragment.
		DaoControler.removeListener(this);

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		switch (actionId) {
		case 24:
			// Cleared before the result code is checked, so a failed page does not block later
			// load-more attempts.
			isLoading = false;
			if (resultCode == RESULT_CODE_OK) {
				if (null != resultInfoList && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					if (null != resultBase) {
						if (resultBase.error == -1) {
							// Page 0 replaces the adapter contents and any later page appends. For
							// example, after two load-mores mCurPage is 2 and the new rows go
							// after those of pages 0 and 1.
							if (mCurPage == 0) {
								mAdapter.refreshAll(resultInfoList);
							} else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
							// Steps the page back after a server-reported error, so the next
							// scroll to the bottom asks for the same page again. The guard keeps
							// the page from going below zero.
							if (mCurPage > 0) {
								mCurPage--;
							}
						}
					}

				}
			} else if (mCurPage > 0) {
				mCurPage--;
			}
			break;
		}
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	private void initView(View view) {
		mFooterView = LayoutInflater.from(getActivity()).inflate(
				R.layout.footer_layout_timeline_detail, null);
		mListView = (ListView) view
				.findViewById(R.id.id_stickynavlayout_innerscrollview);

		mAdapter = new NewReportListAdapter();
		mListView.setAdapter(mAdapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The cast expects the adapter to hold NewReportListInfo items. The item's
				// reportId is handed to ReportDetailsActivity under the "reportId" extra.
				NewReportListInfo info = (NewReportListInfo) mAdapter.getItem(position);
				Intent intent = new Intent(getActivity()
						.getApplicationContext(),
						ReportDetailsActivity.class);
				intent.putExtra("reportId", info.reportId);
				startActivity(intent);
			}
			
		});
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				switch (scrollState) {
				// 当不滚动时
				case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					// 判断滚动到底部
					if (mListView.getLastVisiblePosition() == (mListView
							.getCount() - 1)) {
						CMLog.i(TAG,
								"mListView.getLastVisiblePosition()="
										+ mListView.getLastVisiblePosition());
						// Runs only when scrolling settles with the last row of the ListView
						// visible. onLoadMore itself drops the call while a request is still in
						// flight.
						onLoadMore();
					}

					if (mListView.getFirstVisiblePosition() == 0) {
						CMLog.i(TAG,
								"mListView.getFirstVisiblePosition()="
										+ mListView.getFirstVisiblePosition());
					}
					break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	}

	/**
	 * 处理加载更多事件
	 */
	private void onLoadMore() {
		if (!isLoading) {
			isLoading = true;

			// Advances the page before sending the request. onResponseResult undoes this step if
			// the request fails.
			mCurPage++;
			DaoControler.getInstance(this).getReportList("", 0, mCurPage, 100, "");
		}
	}

	private void refreshFooterView(boolean isHasMoreData) {
		if (isHasMoreData) {
			mListView.removeFooterView(mFooterView);
		} else {
			// The footer is added only when none is present, so repeated calls with false never
			// stack it; true removes it.
			if (mListView.getFooterViewsCount() == 0) {
				mListView.addFooterView(mFooterView);
			}
		}
	}

}
