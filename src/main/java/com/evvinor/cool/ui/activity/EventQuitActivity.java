/*
 * Shows a paged list of quit events fetched through DaoControler, filtered by two dictionary
 * selections picked from popup lists. onCreate builds the views, then requests both dictionary
 * lists and the first page with -1 in place of the first selection. Every reply arrives in
 * onResponseResult, which routes by actionId: 13 and 14 fill the two popup adapters, and 40
 * replaces or extends the event list. isLoading, mCurPage, mIsAll and mIsChanged are shared by
 * refresh, load-more, filter changes and the result handler, and decide whether a reply replaces
 * rows or appends them. Pages are taken to hold 10 rows, checked against the total the server
 * reports.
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
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.EventQuitListInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.EventQuitListAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 *退出事件界面
 *
 */
public class EventQuitActivity extends BaseActivity implements XListView.IXListViewListener{
	
	/**
	 * Zero-based index of the last requested page; refresh and filter changes reset it to 0, and
	 * only onLoadMore raises it.
	 */
	private int mCurPage = 0;
	private DicListAdapter mAdapterDic1; //地区adapter
	private DicListAdapter mAdapterDic2; //类型adapter
	
    private FillListPopupWindow mListPopupWindow1; //地区listPopupWindow
    private FillListPopupWindow mListPopupWindow2;  //类型listPopupWindow
    
    
    /**
     * Both start as empty DicListInfo objects so their dicId can be sent before any popup item is
     * picked.
     */
    private DicListInfo mSelectedInfo1 = new DicListInfo(); //选中地区
    private DicListInfo mSelectedInfo2 = new DicListInfo(); //选中类型
    
	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;

	private EventQuitListAdapter mAdapter; //退出事件listview adapter
	
	//xlistview
	private XListView mXListView;
	/**
	 * True while a list request is in flight; set by onRefresh, onLoadMore and getListData, and
	 * cleared when an actionId 40 reply arrives.
	 */
	private boolean isLoading;
	
	/**
	 * While true, requests send -1 in place of the first selection's dicId; getListData sets it
	 * false and nothing in this class sets it back.
	 */
	private boolean mIsAll = true; //是否全部,刷新专用
	/**
	 * Total row count taken from the first item of the latest non-empty actionId 40 reply;
	 * onLoadMore compares it with the pages loaded so far.
	 */
	private int mTotal = 0; //结果总条数
	
	/**
	 * Set by getListData so the next list reply replaces the rows rather than being appended.
	 */
	private boolean mIsChanged; //是否选择条件改变

	private ErrorStateView mErrorView = null;
	
	/**
	 * XListView pull-up callback: requests the next page unless a request is already running or
	 * the loaded pages already cover mTotal.
	 */
	@Override
	public void onLoadMore() {

		CMLog.i(TAG, "onLoadMore mTotal="+mTotal );
		if(isLoading)
		{
			return;
		}
		
		// 每页10条
		if (mTotal <= (mCurPage + 1)  *  10) {
			ToastUtil.show("\u5df2\u52a0\u8f7d\u5168\u90e8");
			mXListView.setFooterStateNoData();
		} 
		else {
			isLoading = true;
			// The page index is raised before the request, so the reply handler sees a non-zero
			// page and appends instead of replacing.
			mCurPage++;
			if (mIsAll) {
				DaoControler.getInstance(this).getEventQuitList(mCurPage, -1,
						mSelectedInfo2.dicId, "", "");
			} else {
				DaoControler.getInstance(this).getEventQuitList(mCurPage,
						mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
			}
		}
	}

	/**
	 * Pull-down callback, also run by the error view's retry tap: reloads page 0 with the current
	 * filters, and the reply replaces the rows because mCurPage is 0.
	 */
	@Override
	public void onRefresh() {
		
		if(isLoading)
		{
			return;
		}
		isLoading = true;
		mCurPage = 0;
		if (mIsAll) {
			DaoControler.getInstance(this).getEventQuitList(mCurPage, -1,
					mSelectedInfo2.dicId, "", "");
		} else {
			DaoControler.getInstance(this).getEventQuitList(mCurPage,
					mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
		}
	}

	/**
	 * Single callback for every DaoControler reply on this screen; actionId tells which request it
	 * answers. The first item carries error, where -1 is treated as success, msg, and for list
	 * replies total.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
	
		if (actionId == 13 || actionId == 14) {
			if (resultCode == RESULT_CODE_OK) {
				/**
				 * 返回字典列表查询成功
				 */
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							/**
							 * 赋值操作
							 */
							addDicResult(actionId,resultInfoList);
						} else {
							/*
							 * 系统默认错误码
							 */
							Toast.makeText(CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							/**
							 * 请求失败: 网络连接失败
							 */
							ToastUtil.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u5f53\u524d\u65e0\u53ef\u7528\u7f51\u7edc\u3002");
							return;
						}
					}
				} else {
					if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						/**
						 * 请求失败: 网络连接失败
						 */
						ToastUtil.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u5f53\u524d\u65e0\u53ef\u7528\u7f51\u7edc\u3002");
						return;
					}
				}
			}
		}else if (actionId == 40) //获取列表回调
		{
			// Cleared before any result check, so a failed reply still lets refresh, load-more and
			// the popups run again.
			isLoading = false;
			onLoadOver();
			if(resultCode == RESULT_CODE_OK){
				if (resultInfoList.size() > 0) {
					// Hides the error or empty overlay as soon as any rows come back.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					if (resultBase != null) {
						if (resultBase.error == -1) {
							/**
							 * 赋值操作
							 */
							if (mIsChanged) {
								mAdapter.refreshAll(resultInfoList); //刷新操作
								mIsChanged = false;
							} else if (!mIsChanged) {
								if (mCurPage == 0) {
									mAdapter.refreshAll(resultInfoList);
								}else{
									mAdapter.addResultListAtLast(resultInfoList); //加载
								}
							}
						} else {
							/**
							 * 系统默认错误码
							 */
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							/**
							 * 请求失败: 网络连接失败
							 */
							ToastUtil.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u5f53\u524d\u65e0\u53ef\u7528\u7f51\u7edc\u3002");
							return;
						}
					}
				} else {
					// An empty successful reply shows the no-data state and empties the list,
					// whatever page was requested.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			}else{
				// Only the no-network failure clears the list; other failure codes leave the
				// current rows and state as they were.
				if(resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
	}
	
	//字典列表增加数据回调
	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		if (actionId == 13)
		{
			mAdapterDic1.refreshAll(resultInfoList);
		} 
		else if (actionId == 14) 
		{
			mAdapterDic2.refreshAll(resultInfoList);
		}
	}

	//更改条件获取数据
	private void getListData()
	{
		// If both labels match the selected names, only a toast is shown and nothing is sent;
		// otherwise page 0 is requested with both selections, marked as a change so the reply
		// replaces the rows. The popups call this before setting the new label, so the label still
		// holds the previous text.
		if (tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn)
				&& tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn))
		{
			ToastUtil.show("\u6ca1\u6709\u4fee\u6539\u6761\u4ef6");
		} 
		else 
		{
			// Marks the request as in flight so that refresh and load-more wait for its result.
			isLoading = true;
			mIsChanged = true;
			mIsAll = false;
			mCurPage = 0;
			/**
			 * 从网上获取数据
			 */
			DaoControler.getInstance(this).getEventQuitList(0,
					mSelectedInfo1.dicId, mSelectedInfo2.dicId, "", "");
		}
	}
	/**
	 * 加载完数据后设置一些数据
	 */
	private void onLoadOver() 
	{

		// Runs for every list reply: stops both XListView indicators, whichever one started the
		// request, and stamps the refresh-time label.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("\u521a\u521a");
		CMLog.d(TAG, "onLoadOver()");

		// After a first-page load the list scrolls back to the top; it is posted through
		// runOnUiThread so it runs on the UI thread whatever thread delivered the reply.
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
	protected void initView() 
	{	

		/*地区类型*/
		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);

		// Both labels send clicks to onClickView, which toggles the matching popup.
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		//标题
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("\u9000\u51fa\u4e8b\u4ef6", R.drawable.title_bar_back_img,
				R.drawable.search_icon, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The search button opens SearchActivity with extras naming this list.
						Intent intent = new Intent();
						intent.setClass(EventQuitActivity.this, SearchActivity.class);
						intent.putExtra("ACTION_NAME", "exit");
						intent.putExtra("sort", "\u9000\u51fa\u4e8b\u4ef6");
						startActivity(intent);
					}
				});
		//列表显示类型
		mAdapter = new EventQuitListAdapter();
		
		//列表地区
		mAdapterDic1 = new DicListAdapter();
		
		//列表类型
		mAdapterDic2 = new DicListAdapter();
		
		//xlistView 初始化
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
			{
				// Subtracts one from the position so list position 1 maps to adapter item 0.
				EventQuitListInfo info = (EventQuitListInfo) mAdapter.getItem(position - 1);
				String orgId = info.eventId;
				Intent intent = new Intent();
				intent.setClass(EventQuitActivity.this, DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_EXIT");
				intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
				intent.putExtra("ACTION_NAME_TYPE_TITLE", "\u9000\u51fa\u8be6\u60c5");
				startActivity(intent);		
			}
		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);

		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});

		// Starts in the loading state; the first list reply switches it to rows or to no-data.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,
				"\u52aa\u529b\u52a0\u8f7d\u4e2d");
		
		//地区listpopupWindow
		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// While a list request is running, a pick is dropped and the popup just closes, so
				// mSelectedInfo1 stays as it was.
				if (isLoading) {
					mListPopupWindow1.dismiss();
					return;
				}
				// The selection is stored before getListData so the request sends the new dicId.
				DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
				mSelectedInfo1 = info;
				/**
				 * 获取数据
				 */
				getListData();
				// The label is updated only after getListData, which compared against the old
				// label.
				tv_find_org_select1.setText(""+mSelectedInfo1.dicNameCn+" \u2193");
				mListPopupWindow1.dismiss();
			}
		});
		
		//类型lsitpopupWindow
		mListPopupWindow2 = new FillListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Same guard and order of steps as the first popup, applied to the second
				// selection.
				if (isLoading) {
					mListPopupWindow2.dismiss();
					return;
				}
				DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				/**
				 * 获取数据
				 */
				getListData();
				tv_find_org_select2.setText(""+mSelectedInfo2.dicNameCn+" \u2193");
				mListPopupWindow2.dismiss();
			}
		});

	}

	@Override
	protected void onClickView(View v) {
		
		// Each label toggles its own popup: it shows the popup if hidden and dismisses it if
		// showing.
		switch (v.getId()) {
		
		case R.id.tv_find_org_select1: //地区列表显示
			
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
			} else {
				mListPopupWindow1.dismiss();
			}

			break;

		case R.id.tv_find_org_select2: //类型列表显示
			if (!mListPopupWindow2.isShowing()) {
				mListPopupWindow2.show();
			} else {
				mListPopupWindow2.dismiss();
			}
			break;
			
		default:
			break;
	   	}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_quit);
		
		// initView must run after setContentView, because it looks up views from that layout, and
		// before the requests, whose replies use the adapters and views it creates.
		initView();
		
		DaoControler.getInstance(this).getDicList(7, 1); //地区
		DaoControler.getInstance(this).getDicList(19, 1); //类型
		// Unlike onRefresh, this first page request does not set isLoading.
		DaoControler.getInstance(this).getEventQuitList(mCurPage, -1, mSelectedInfo2.dicId, "", ""); // 刚进入未选择，列表
	}

}
