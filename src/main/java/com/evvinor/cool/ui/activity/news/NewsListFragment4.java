/*
 * Shows a paged policy list in a pull-to-refresh XListView and opens a policy detail screen with
 * the tapped row's fields. It reuses the fragment_new_list3 layout but fills it through
 * PolicyListAdapter and DaoControler.getPolicyList instead of the news calls. onCreateView
 * inflates the view once and requests page 0. onRefresh and onLoadMore request page 0 or the next
 * page, and onResponseResult handles only actionId 36. isLoading and mCurPage are shared by the
 * pull handlers and the reply handler to keep one request in flight and to decide between
 * replacing and appending rows.
 */
package com.evvinor.cool.ui.activity.news;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.PolicyListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.PolicyDetaiActivity;
import com.evvinor.cool.ui.adapter.PolicyListAdapter;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;

public class NewsListFragment4 extends Fragment implements View.OnClickListener,
		RequestResultListener, XListView.IXListViewListener {
	private static final String TAG = "NewsListFragment1";

	private XListView mXListView;
	private PolicyListAdapter mAdapter;
	private ProgressDialog mProgressDialog = null;
	/**
	 * Raised by a pull and lowered by the next actionId 36 reply; pulls made in between are
	 * dropped.
	 */
	private boolean isLoading;
	/**
	 * Zero-based page of the last policy request; 0 means the reply replaces the list.
	 */
	private int mCurPage = 0;
	private View mainView = null;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// initView and the adapter are created once, on the first inflation; later calls reuse the
		// cached view and its rows.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_new_list3, null);
			initView();
		}else{
			// The cached view is removed from its former parent because it must have no parent
			// when it is returned for attachment.
			ViewGroup parent = (ViewGroup) mainView.getParent();
			if(parent != null){
				parent.removeView(mainView);
			}
		}
		// Each creation restarts at page 0 and shows the loading dialog before the request is
		// sent.
		mCurPage = 0;
		mProgressDialog = CMDialogUtil.showProgressDialog(getActivity(), "正在加载…", true);
		DaoControler.getInstance(this).getPolicyList(0, "");
		return mainView;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onLoadMore() {
		if (!isLoading) {
			isLoading = true;
			// The page advances before the reply arrives; a failed reply rolls mCurPage back,
			// so the next pull asks for the same page again.
			mCurPage++;
			DaoControler.getInstance(this).getPolicyList(mCurPage, "");
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			mCurPage = 0;
			// A refresh asks for page 0, so the reply goes to refreshAll rather than appending.
			DaoControler.getInstance(this).getPolicyList(0, "");
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		if (actionId == 36)
		{
			// Cleanup happens before the result is examined, so the dialog and the pull indicators
			// end even on failure.
			CMDialogUtil.destoryDialog(mProgressDialog);
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					// The first element carries the status: an error of -1 means the rows are
					// loaded, and any other value shows its msg.
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// Example: after one load-more mCurPage is 1, so the policies are
							// appended; at 0 the list is rebuilt.
							if(mCurPage == 0){
								mAdapter.refreshAll(resultInfoList);
							}else{
								mAdapter.addResultListAtLast(resultInfoList);
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
									Toast.LENGTH_LONG).show();
						}
					}else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR)
					{
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				} else {
					//list为空
					if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR)
					{
						mAdapter.clearAll();
					}
				}
			} else {
				// This gives back the page advanced by onLoadMore, so a retry asks for the same
				// page; it never goes below 0.
				if (mCurPage > 0) {
					mCurPage--;
				}
				if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR)
				{
					ToastUtil.show("网络异常，当前无可用网络。");
					// When there is no network, the footer is switched to its no-data state as
					// well.
					mXListView.setFooterStateNoData();
				}
			}
		}
	}

	private void initView()
	{
		mXListView = (XListView) mainView.findViewById(R.id.listview);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mAdapter = new PolicyListAdapter();
		mXListView.setAdapter(mAdapter);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// The click position runs one ahead of the adapter index, so position 1 reads
				// adapter item 0.
				PolicyListInfo info = (PolicyListInfo) mAdapter
						.getItem(position - 1);
				Intent intent = new Intent();
				intent.setClass(getActivity(), PolicyDetaiActivity.class);
				// The detail activity is started in a new task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Title, publisher, date, content and file come from the tapped row and are passed
				// as separate extras.
				intent.putExtra("INTENT_ACTION_KEY_TITLE",
						info.policyNameCn);
				intent.putExtra("INTENT_ACTION_KEY_AGENT",
						info.policyPublisherCn);
				intent.putExtra("INTENT_ACTION_KEY_DATE",
						info.policyPublishDate);
				intent.putExtra("INTENT_ACTION_KEY_CONTENT",
						info.policyContentCn);
				intent.putExtra("INTENT_ACTION_KEY_URL",
						info.policyFileCn);
				// Appending an empty string turns policyId into its decimal text, so the extra is
				// stored as a String.
				intent.putExtra("INTENT_ACTION_KEY_ID", info.policyId+"");
				startActivity(intent);
			}
		});
	}

	private void onLoadOver() {
		// Both indicators are stopped, whether the request came from a refresh, a load-more or the
		// first load.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
	}

}
