/*
 * Shows a paged list of projects for the title and tag id passed in the launching intent, with
 * three popup filter lists above it. onCreate reads the extras, builds the views, then asks
 * DaoControler for dictionary data and the first page. Results come back through onResponseResult:
 * action 95 fills the second popup's adapter, and action 28 fills or extends the project list.
 * Pull-to-refresh, load-more, the error view's retry and a popup choice all send list requests,
 * and they share mCurPage, isLoading, mIsAll, mIsChanged and the selected dictionary entry.
 * Tapping a project opens DetailActivity for it.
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
import com.evvinor.cool.info.DicItjuziBaseListInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.DicTagListInfo;
import com.evvinor.cool.info.FindProjectInfo;
import com.evvinor.cool.ui.adapter.DicItjuziBaseListAdapter;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.FindProjectAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class FindProject2Activity extends BaseActivity implements XListView.IXListViewListener {
	/**
	 * Intent extra keys: the caller supplies the title-bar text and the tag id that every list
	 * request in this class passes on.
	 */
	public static final String ACTION_NAME_TITLE="ACTION_NAME_TITLE";
	public static final String ACTION_NAME_TAGID="ACTION_NAME_TAGID";
	
	private String mTitle;
	private String mTagId;
	private XListView mXListView;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private FillListPopupWindow mListPopupWindow3;
	private FindProjectAdapter mAdapter;
	
	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	private TextView tv_find_org_select3;
	private DicListAdapter mAdapterDic1;
	private DicItjuziBaseListAdapter mAdapterDic2;
	private DicListAdapter mAdapterDic3;
	
	/**
	 * Zero-based page index; a response at page 0 replaces the list, and a higher page appends to
	 * it.
	 */
	private int mCurPage=0;
	/**
	 * Set while a refresh or load-more request is pending and cleared when action 28 returns, so
	 * those two don't start a second request meanwhile.
	 */
	private boolean isLoading;
	private DicListInfo mSelectedInfo1=new DicListInfo();
	/**
	 * Starts as an empty entry so its dicId can go into list requests before anything is picked
	 * from the second popup.
	 */
	private DicItjuziBaseListInfo mSelectedInfo2=new DicItjuziBaseListInfo();
	private DicTagListInfo mSelectedInfo3=new DicTagListInfo();
	/**
	 * Chooses the fourth argument to getProjectFindList in refresh and load-more: -1 while true,
	 * and 0 once getFundData has cleared it.
	 */
	private boolean mIsAll=true;
	/**
	 * Set by getFundData; the next action 28 response then replaces the whole list whatever the
	 * page, and the flag is cleared.
	 */
	private boolean mIsChanged;
	/**
	 * Total item count read from the first item of the last list response; onLoadMore uses it to
	 * detect the end of the list.
	 */
	private int mTotal=0;
	private ErrorStateView mErrorView=null;
	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal="+mTotal);
		if (!isLoading) {
			// The check assumes ten items per page. With mTotal 25 at page 1, 20 < 25, so page 2
			// is fetched; at page 2, 30 >= 25, so the footer switches to no more data.
			if(mTotal<=((mCurPage+1)*10)){
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			}else{
				isLoading=true;
				// The page advances before the request, so when the response arrives mCurPage is
				// non-zero and the result is appended.
				mCurPage++;
				if (mIsAll) {
					DaoControler.getInstance(this).getProjectFindList(mCurPage,-1,mSelectedInfo2.dicId,-1,mTagId,"");
				} else {
					DaoControler.getInstance(this).getProjectFindList(mCurPage,-1,mSelectedInfo2.dicId,0,mTagId,"");
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading=true;
			// Resetting to page 0 makes the response replace the list and scroll back to the top.
			mCurPage=0;
			if (mIsAll) {
				DaoControler.getInstance(this).getProjectFindList(mCurPage,-1,mSelectedInfo2.dicId,-1,mTagId,"");
			} else {
				DaoControler.getInstance(this).getProjectFindList(mCurPage,-1,mSelectedInfo2.dicId,0,mTagId,"");
			}
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		// Dictionary response: entries reach addDicResult only when the first item's error is -1;
		// otherwise that item's msg is shown in a toast.
		if(actionId==95){
			if(resultCode==RESULT_CODE_OK){
                if(resultInfoList!=null&&resultInfoList.size()>0){
                	BaseInfo resultBase=resultInfoList.get(0);
                    if(resultBase!=null) {
                        if(resultBase.error==-1) {
                        	addDicResult(actionId,resultInfoList);
                        }else{
                            Toast.makeText(CMApplication.getApplicationContext(),resultBase.msg,Toast.LENGTH_LONG).show();
                        }
                    }else{
                        if(resultCode==RESULT_CODE_NET_NO_CONNECTED_ERROR){
                            ToastUtil.show("网络异常，当前无可用网络。");
                        }
                    }
                }else{
                    if(resultCode==RESULT_CODE_NET_NO_CONNECTED_ERROR){
                        ToastUtil.show("网络异常，当前无可用网络。");
                    }
                }
			}
		}else if (actionId==28) {
			// The loading flag and both list indicators are reset first, whatever the outcome, so
			// later refresh or load-more calls are not blocked.
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR,null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal=resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// A filter change replaces the list and returns early, and clearing
							// mIsChanged lets later pages append as usual.
							if(mIsChanged){
								mAdapter.refreshAll(resultInfoList);
								mIsChanged=false;
								return;
							}
							
							if(!mIsChanged){
								if(mCurPage==0){
									mAdapter.refreshAll(resultInfoList);
								}else{
									mAdapter.addResultListAtLast(resultInfoList);
								}
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG)
									.show();
						}
					} else {
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {
					// An empty result clears the list and shows the no-data state.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else {
				// For a failed request, only the no-network code resets the view; any other
				// failure code leaves the current list as it is.
				if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,null);
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
	}
	
	/**
	 * Only action 95 is routed here; its list replaces the second popup's entries.
	 */
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		if(actionId==95){
			mAdapterDic2.refreshAll(resultInfoList);
		}
	}
	
	/**
	 * Restarts the list from page 0 after a popup choice, unless the second label already shows
	 * the selected entry's name. It marks the next response as a filter change and clears mIsAll,
	 * so later refreshes and page loads pass 0 instead of -1; this request itself passes -1.
	 */
	private void getFundData() {
    	if (tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn)) {
			ToastUtil.show("没有修改条件");
			return;
		}else{
			mIsChanged=true;
	    	mIsAll=false;
	    	mCurPage=0;
	    	DaoControler.getInstance(this).getProjectFindList(0,-1,mSelectedInfo2.dicId,-1,mTagId,"");
		}
    }
	
	private void onLoadOver() {
		mXListView.stopRefresh();
        mXListView.stopLoadMore();
        CMLog.d(TAG,"onLoadOver()");
        // Only a page-0 load scrolls back to the top, and the scroll is posted through
        // runOnUiThread.
        if(mCurPage==0){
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
		tv_find_org_select1=(TextView)findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2=(TextView)findViewById(R.id.tv_find_org_select2);
		tv_find_org_select3=(TextView)findViewById(R.id.tv_find_org_select3);
		
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		tv_find_org_select3.setOnClickListener(this);
		
		TitleBarView titleView=(TitleBarView)findViewById(R.id.titleBarView);
		// Both click listeners handed to the title bar close the activity.
		titleView.initSubView(mTitle, R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FindProject2Activity.this.finish();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FindProject2Activity.this.finish();
			}
		});
		
		mAdapter=new FindProjectAdapter();
		
		mAdapterDic1=new DicListAdapter();
		mAdapterDic2=new DicItjuziBaseListAdapter();
		mAdapterDic3=new DicListAdapter();
		
		mXListView=(XListView)findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		// Enables pull-up loading, which calls onLoadMore through the listener set on the next
		// line.
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The clicked position is reduced by one before indexing the adapter. The item's
				// tId is then sent to DetailActivity as the event id, together with the project
				// type.
				FindProjectInfo info = (FindProjectInfo) mAdapter.getItem(position-1);
				String orgId=info.tId+"";
				Intent intent = new Intent();
				intent.setClass(FindProject2Activity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE","ACTION_NAME_TYPE_PROJECT");
				intent.putExtra("ACTION_NAME_EVENT_ID",orgId);
				startActivity(intent);
			}
		});
		
		//错误提示
		mErrorView=(ErrorStateView)findViewById(R.id.error_view_id);
		// Retry shows the loading state again and reruns onRefresh, which does nothing while a
		// request is still pending.
		mErrorView.initErrorView(mXListView, new View.OnClickListener(){
			@Override
			public void onClick(View v) {
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,null);
				onRefresh();
			}
		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,"努力加载中");
		
		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// Picking an entry stores it and calls getFundData, whose check compares against
				// the second label, not this one.
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				mSelectedInfo1 = info;
				getFundData();
				tv_find_org_select1.setText(mSelectedInfo1.dicNameCn + " ↓");
				mListPopupWindow1.dismiss();
			}
		});
		
		mListPopupWindow2 = new FillListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicItjuziBaseListInfo info = (DicItjuziBaseListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				// getFundData runs before this label is updated, so it compares the picked name
				// with the label's previous text; picking the entry already shown gives a toast
				// and sends no request.
				getFundData();
				tv_find_org_select2.setText(mSelectedInfo2.dicNameCn);
				mListPopupWindow2.dismiss();
			}
		});
		
		mListPopupWindow3 = new FillListPopupWindow(this);
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setAnchorView(tv_find_org_select3);
		
		mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicTagListInfo info = (DicTagListInfo) mAdapterDic3.getItem(position);
				mSelectedInfo3 = info;
				getFundData();
				tv_find_org_select3.setText(mSelectedInfo3.tagNameCn + " ↓");
				mListPopupWindow3.dismiss();
			}
		});
	}

	@Override
	protected void onClickView(View v) {
		// Each filter label toggles its own popup, showing it when hidden and dismissing it when
		// open.
		switch (v.getId()) {
		case R.id.tv_find_org_select1:
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
			}else{
				mListPopupWindow1.dismiss();
			}
			break;
		case R.id.tv_find_org_select2:
			if (!mListPopupWindow2.isShowing()) {
				mListPopupWindow2.show();
			}else{
				mListPopupWindow2.dismiss();
			}
			break;
		case R.id.tv_find_org_select3:
			if (!mListPopupWindow3.isShowing()) {
				mListPopupWindow3.show();
			}else{
				mListPopupWindow3.dismiss();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_project_2);
		// Extras are read before initView because the title bar is built from mTitle.
		Intent intent = getIntent();
		if (intent != null) {
			mTitle = intent.getStringExtra(ACTION_NAME_TITLE);
			mTagId = intent.getStringExtra(ACTION_NAME_TAGID);
		}
		initView();
		// Startup requests the dictionary data, then page 0 of the list with an empty dictionary
		// id and 0 as the fourth argument.
		DaoControler.getInstance(this).getItjuziBaseDic();
		DaoControler.getInstance(this).getProjectFindList(0,-1,"",0,mTagId,"");
	}
	
}
