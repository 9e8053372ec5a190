/*
 * Shows a second paged news list in a pull-to-refresh XListView and opens the news detail screen
 * when a row is tapped. The view is inflated once from fragment_new_list2 and reused, and each
 * onCreateView asks DaoControler for page 0. Refresh and load-more requests pass 1 as the second
 * argument. Replies reach onResponseResult, which acts only on actionId 34. isLoading lets only
 * one pull be in flight, and mCurPage picks between replacing and appending rows.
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
import com.evvinor.cool.info.NewsListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.adapter.NewsListAdapter;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;

public class NewsListFragment2 extends Fragment implements
View.OnClickListener, RequestResultListener, XListView.IXListViewListener {
	private static final String TAG = "NewsListFragment1";
	private XListView mXListView;
	private NewsListAdapter mAdapter;
	private ProgressDialog mProgressDialog = null;
	/**
	 * True between a pull request and the next actionId 34 reply; while it is true, onRefresh and
	 * onLoadMore do nothing.
	 */
	private boolean isLoading;
	private View mainView = null;
	/**
	 * Page index of the last request, starting at 0; the reply handler uses it to choose replace
	 * or append.
	 */
	private int mCurPage = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// initView runs only when the view is first inflated, so the adapter and its rows outlive
		// view recreation.
		if(mainView == null){
			mainView = inflater.inflate(R.layout.fragment_new_list2, null);
			initView();
		}else{
			// The kept view may still hang on the container from the previous creation; it is
			// removed there because a view cannot have two parents.
			ViewGroup parent = (ViewGroup) mainView.getParent();
			if(parent != null){
				parent.removeView(mainView);
			}
		}
		
		// A loading dialog is shown on every view creation, and the list restarts at page 0.
		mProgressDialog = CMDialogUtil.showProgressDialog(getActivity(), "正在加载…", true);
		mCurPage = 0;
		DaoControler.getInstance(this).getNewsList(0, 1, "");
		return mainView;
	}
	
	@Override
	public void onClick(View v) {
	}
	
	@Override
	public void onLoadMore() {
		if (!isLoading) {
			isLoading = true;
			// The page advances before the reply arrives; a failed reply steps mCurPage back,
			// so the next pull asks for the same page again.
			mCurPage++;
			DaoControler.getInstance(this).getNewsList(mCurPage, 1, "");
		}
	}
	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// A refresh always starts from page 0, so the reply replaces the adapter contents.
			mCurPage = 0;
			DaoControler.getInstance(this).getNewsList(mCurPage, 1, "");
		}
	}
	
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		if (actionId == 34) {
			// Cleanup comes first so that the dialog and both pull indicators end even when the
			// reply is an error.
			CMDialogUtil.destoryDialog(mProgressDialog);
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					// Status is carried by the first element alone: an error of -1 means success,
					// and any other value shows its msg.
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// Example: with mCurPage at 0 the adapter is rebuilt; at 3 the new
							// rows are added after the existing ones.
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
				// On failure the page advanced by onLoadMore is taken back, and it never drops
				// below 0.
				if (mCurPage > 0) {
					mCurPage--;
				}
				if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR)
				{
					ToastUtil.show("网络异常，当前无可用网络。");
					// With no network the footer is also set to its no-data state.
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
		mAdapter = new NewsListAdapter();
		mXListView.setAdapter(mAdapter);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// The adapter index is one less than the click position, so tapping position 2
				// opens adapter item 1.
				NewsListInfo info = (NewsListInfo) mAdapter.getItem(position-1);
				Intent i = new Intent();
				i.setClass(getActivity(), NewsListDetailActivity.class);
				i.putExtra("INTENT_ACTION_KEY_NEWS_ID", info.newsId);
				i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE", info.title);
				// Unlike the first news list, this one passes 0 for the share-detail flag.
				i.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 0);
				startActivity(i);
			}
		});
	}
	
	private void onLoadOver() {
		// Refresh and load-more indicators are both stopped, whichever pull triggered the request.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
	}
}
