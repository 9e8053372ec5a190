/*
 * Lists meetings page by page in an XListView, loading each page through
 * DaoControler.getMettingList and receiving it in onResponseResult under action 10. onRefresh,
 * onLoadMore and onResponseResult share mCurPage, mTotal and isLoading. A refresh restarts at page
 * 0, and a load-more advances one page only while mTotal says more items remain. Each response
 * clears isLoading, stops the list's animations and either replaces or extends the adapter's
 * items. Tapping an item opens DetailActivity with a detail address built from the item's
 * meetingId, and the error view's retry runs onRefresh.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.MettingListInfo;
import com.evvinor.cool.ui.adapter.MeetingListAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 会议活动页面
 */
public class MeetingActivity extends BaseActivity implements XListView.IXListViewListener{
	
	private XListView mXListView;
	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	private MeetingListAdapter mAdapter;
	/**
	 * Zero-based index of the last page asked for; the paging test in onLoadMore assumes 10 items
	 * per page.
	 */
	private int mCurPage = 0;
	private boolean mIsAll = true;
	/**
	 * Set while a page request is outstanding so that refresh and load-more do not start a second
	 * one; cleared by onResponseResult.
	 */
	private boolean isLoading;
	/**
	 * Item count reported in the first result element, used to decide whether another page exists.
	 */
	private int mTotal = 0;
	private ErrorStateView mErrorView = null;

	@Override
    public void onLoadMore() {
	    CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if(!isLoading) {
			// Example: with mTotal 25 at page 1, 25 <= 20 is false, so page 2 is requested; at
			// page 2, 25 <= 30 ends paging and shows the no-data footer.
			if(mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				mCurPage++;
				DaoControler.getInstance(this).getMettingList(mCurPage);
			}
		}
    }

	@Override
    public void onRefresh() {

		if(!isLoading) {
			isLoading = true;
			// Refresh always restarts at page 0, so its response replaces the adapter contents
			// instead of appending.
			mCurPage = 0;
			DaoControler.getInstance(this).getMettingList(mCurPage);
		}
    }
	
	@Override
	public void onResponseResult(final List<BaseInfo> resultInfoList, int actionId,int resultCode,int otherFlag) {
		
		if(actionId == 10){
			
			isLoading = false;
			
			// The list's pull animations stop for every response to action 10, whether it
			// succeeded or not.
			onLoadOver();
			
			// A load-more that does not succeed gives its page back, so the next load-more asks for it again.
			if(resultCode != RESULT_CODE_OK && mCurPage > 0) {
				mCurPage--;
			}
			
			if(resultCode == RESULT_CODE_OK){
				
				if(resultInfoList.size() > 0){
					
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR,null);
					
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					
					if(resultBase != null) {
						
						if(resultBase.error == -1){
							
							if(mCurPage == 0) {//第一页不要再加在后面
								mAdapter.refreshAll(resultInfoList);
							} else {
								// Later pages are appended after the items already shown.
								mAdapter.addResultListAtLast(resultInfoList);
							}
							
						}else{
							// A server-side error also gives the page back, as the failed-request
							// case above does.
							if(mCurPage > 0) {
								mCurPage--;
							}
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}else{
					Toast.makeText(CMApplication.getApplicationContext(), "无数据", Toast.LENGTH_LONG).show();
				}
				
			}else if(resultCode==RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
				
			}
			
		}
		
	}
	
	 @Override
    public void update(Observable observable, Object data) {
            
    }
	 
	 private void onLoadOver() {
			mXListView.stopRefresh();
			mXListView.stopLoadMore();
			mXListView.setRefreshTime("刚刚");
			CMLog.d(TAG,"onLoadOver()");
			if(mCurPage == 0) {//刷新第一页时滚动回顶部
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
		titleView.initSubView("会议活动", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		}, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		mAdapter = new MeetingListAdapter();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
            	// List positions are one ahead of adapter indices, so position 1 maps to adapter
            	// item 0.
            	MettingListInfo info = (MettingListInfo)mAdapter.getItem(position - 1);
            	Intent intent = new Intent();
            	intent.setClass(MeetingActivity.this,DetailActivity.class);
            	intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
            	// The item's meetingId is appended as the mid query parameter of the detail page
            	// address.
            	intent.putExtra("ACTION_NAME_EVENT_ID", "http://app.portal.example/APP_BACK/pages/meet/detail.jsp?mid=" + info.meetingId);
            	intent.putExtra("ACTION_NAME_TYPE_TITLE","会议");
        		startActivity(intent);
            }
        });
		
		mErrorView = (ErrorStateView)findViewById(R.id.error_view_id);
		// Retry puts the error view back into its loading state and reruns onRefresh, which does
		// nothing while a request is outstanding.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,null);
				MeetingActivity.this.onRefresh();
					
			}
		});
		// The error view starts in the loading state and switches to no-error only when a
		// successful response carries at least one item.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,"努力加载中");
	}

	@Override
	protected void onClickView(View v) {
		switch(v.getId()){
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meeting);
		// initView must run first so the list, adapter and error view exist before the first
		// request for page 0 is answered.
		this.initView();
		
		// 初始化数据
		DaoControler.getInstance(this).getMettingList(mCurPage);
	}

}
