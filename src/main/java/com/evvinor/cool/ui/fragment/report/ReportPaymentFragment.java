/*
 * Shows the paid report list and pages through it ten rows at a time via getPaymentReportList,
 * tagging each request with pageFlag. onResponseResult handles action 124 only when otherFlag is 0
 * or pageFlag. It replaces the rows for page 0, appends later pages, and adds the end-of-list
 * footer when fewer than ten rows arrive. The fragment also observes three Observables: a refresh
 * signal from TimelineRetweetActivity, and pay-check strings from PayWeiXinControler and
 * PayLianLianControler. Each of these reloads the list from page 0. The observers are added in
 * onCreateView and removed in onDestroy, together with the DaoControler listener.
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
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.controller.PayLianLianControler;
import com.evvinor.cool.controller.PayWeiXinControler;
import com.evvinor.cool.info.ReportPaymentListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.ReportPayDetailsActivity;
import com.evvinor.cool.ui.activity.timeline.TimelineRetweetActivity;
import com.evvinor.cool.ui.adapter.ReportListPayAdapter;
import com.evvinor.cool.ui.main.MainTabActivity;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * @desc:付费报告列表
 */
public class ReportPaymentFragment extends Fragment implements
		RequestResultListener, Observer {

	private ListView mListView;

	/**
	 * Tag sent with every list request and matched against otherFlag in the response, so results
	 * requested under any other nonzero tag are ignored here.
	 */
	private static final int pageFlag = 17;

	private int mCurPage = 0;
	private boolean isLoading;

	private View mFooterView;

	private String mId;

	private View mainView;

	private MainTabActivity mParentActivity;

	private ProgressDialog mProgressDialog;

	private ReportListPayAdapter mAdapter;

	private static final String TAG = "ReportPaymentFragment";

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
		// The inflated view is cached, and on reuse it is detached from its old parent, because a
		// View can have only one parent.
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
		// onCreateView can run several times for one instance, but
		// java.util.Observable.addObserver skips an observer that is already registered. The
		// fragment is therefore notified once per change.
		TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.addObserver(this);
		PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);

		// Fetches page 0 only while the adapter is empty, so a reused view keeps its loaded rows.
		if (mAdapter.getCount() <= 0) {// 防止重复加载
			DaoControler.getInstance(this).getPaymentReportList(0, 10, pageFlag);
		}
		return mainView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		DaoControler.removeListener(this);
		// Each observer added in onCreateView is removed here. Otherwise the static observables
		// would keep holding this fragment after it is destroyed.
		TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.deleteObserver(this);
		PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
		PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		switch (actionId) {
		case 124:
			// The progress dialog is dismissed for every action-124 response, before the flag
			// filter is applied.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (otherFlag == 0 || otherFlag == pageFlag) {
				isLoading = false;
				if (resultCode == RESULT_CODE_OK) {
					if (resultInfoList.size() > 0) {
						BaseInfo resultBase = resultInfoList.get(0);
						if (null != resultBase) {
							if (resultBase.error == -1) {
								// Page 0 replaces the rows and any later page is appended after
								// them.
								if (mCurPage == 0) {
									mAdapter.refreshAll(resultInfoList);
								} else {
									mAdapter.addResultListAtLast(resultInfoList);
								}
							} else {
								Toast.makeText(
										CMApplication.getApplicationContext(),
										resultBase.msg, Toast.LENGTH_LONG)
										.show();
								// A server-reported error steps the page back, so the next scroll
								// to the bottom requests the same page again.
								if (mCurPage > 0) {
									mCurPage--;
								}
							}
						} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil
									.show("网络异常，当前无可用网络。");
						}
					} else {// 结果为空
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil
									.show("网络异常，当前无可用网络。");
						}
					}
					// Ten is the page size requested, so a short page is taken as the end of the
					// data. For example, a page of 7 rows adds the footer, while a full page of 10
					// leaves room for another load-more.
					if (resultInfoList.size() < 10) {
						refreshFooterView(false);
					}
				} else if (mCurPage > 0) {
					// A failed request rolls the page back so the next load-more retries it.
					mCurPage--;
				}
			}
			break;
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Any notification from the retweet observable resets to page 0, whatever its data, so the
		// response then replaces the rows.
		if (observable == TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity) {
			mCurPage = 0;
			DaoControler.getInstance(this).getPaymentReportList(0, 10,
					ReportPaymentFragment.pageFlag);
		}
		// Only String payloads are compared. Each success string resets to page 0 and fetches the
		// list again from the start.
		if (data instanceof String
				&& observable == PayWeiXinControler.onPayWeiXinControlerObservable) {
			String flag = (String) data;
			if (flag
					.equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
				mCurPage = 0;
				DaoControler.getInstance(this).getPaymentReportList(
						mCurPage, 10, ReportPaymentFragment.pageFlag);
			}
		}else if (data instanceof String
				&& observable == PayLianLianControler.onPayLianLianControlerObservable) {
			String flag = (String) data;
			if (flag.equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
				mCurPage = 0;
				DaoControler.getInstance(this).getPaymentReportList(
						mCurPage, 10, ReportPaymentFragment.pageFlag);
			}
		}
	}

	private void initView(View view) {
		mFooterView = LayoutInflater.from(getActivity()).inflate(
				R.layout.footer_layout_timeline_detail, null);
		mListView = (ListView) view
				.findViewById(R.id.id_stickynavlayout_innerscrollview);

		mAdapter = new ReportListPayAdapter();
		mListView.setAdapter(mAdapter);

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ReportPaymentListInfo info = (ReportPaymentListInfo) mAdapter
						.getItem(position);
				if (info != null) {
					Intent intent = new Intent(getActivity()
							.getApplicationContext(),
							ReportPayDetailsActivity.class);
					// The item's repId is sent under the same "reportId" extra key that the free
					// list uses.
					intent.putExtra("reportId",
							info.repId);
					startActivity(intent);
				}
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
						// Triggered only when scrolling stops with the last row visible.
						// onLoadMore drops the call while a request is pending.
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
	 * 处理加载更多事件,已付费
	 */
	private void onLoadMore() {
		if (!isLoading) {
			isLoading = true;

			// Advances the page before the request. onResponseResult steps it back if the request
			// fails.
			mCurPage++;
			DaoControler.getInstance(this).getPaymentReportList(
					mCurPage, 10, pageFlag);
		}
	}

	/**
	 * 有更多数据时去掉FooterView，无更多数据时添加FooterView
	 * 
	 * @param isHasMoreData 是否还有更多数据
	 */
	private void refreshFooterView(boolean isHasMoreData) {
		if (isHasMoreData) {
			mListView.removeFooterView(mFooterView);
		} else {
			// The footer is added only if none is attached, so repeated short pages never stack
			// it.
			if (mListView.getFooterViewsCount() == 0) {
				mListView.addFooterView(mFooterView);
			}
		}
	}

}
