/*
 * Shows a paged list of project albums that can be filtered between all albums and followed ones.
 * The first page is requested on creation. Pull-to-refresh, load-more and the filter popup each
 * set mCurPage, and the filter also sets mSelectedType, before getData sends a request.
 * onResponseResult then replaces or appends rows depending on the page and on mIsChanged. The
 * screen also observes ProjectAlbumActivity's observable and refreshes from page zero when an
 * album change succeeds. The observer is registered in onCreate and removed in onDestroy.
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
import com.evvinor.cool.info.AttentionPrjListInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.ProjectAlbumListAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ProjectAlbumListActivity extends BaseActivity implements XListView.IXListViewListener {
	private XListView mXListView;
	private ProjectAlbumListAdapter mAdapter;
	
	private DicListAdapter mAdapterDic1;
	private FillListPopupWindow mListPopupWindow1;
	private TextView tv_find_org_select1;
	
	/**
	 * Zero-based page index sent with each request; page 0 replaces the list and later pages
	 * append to it.
	 */
	private int mCurPage = 0;
	private DicListInfo mSelectedInfo1 = new DicListInfo();	
	
	/**
	 * Set when the filter changes, so the next successful response replaces the list instead of
	 * appending it, whatever the page.
	 */
	private boolean mIsChanged = false;	
	private boolean mIsAll = true; // 是否是显示所有的资讯
	
	/**
	 * Total row count taken from the first item of the last response; load-more compares it
	 * against pages of 10.
	 */
	private int mTotal = 0; // 总记录数

	/**
	 * Guards refresh and load-more against starting a second request while one is outstanding; it
	 * is cleared when response 144 arrives.
	 */
	private boolean isLoading;
	private ErrorStateView mErrorView = null;
	
	/**
	 * Filter value sent to the server: empty for all albums, "mine" for followed ones.
	 */
	private String mSelectedType = ""; // 类型

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			mCurPage = 0;
			getData();
		}
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// 每页10条
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				mCurPage++;
				getData();
			}
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		if (actionId == 144) {
			// The flag is cleared before the result is checked, so a failed or empty response also
			// re-enables refresh and load-more.
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);

					BaseInfo resultBase = resultInfoList.get(0);
					// The total is read before the error check, so it updates even when the
					// response carries an error message.
					mTotal = resultBase.total;// 获取总数目做上拉更多准备
					
					if (resultBase != null) {
						// An error value of -1 marks a successful response; any other value shows
						// the server message.
						if (resultBase.error == -1) {
							if (mIsChanged) {
								mAdapter.refreshAll(resultInfoList);
								mIsChanged = false;
							} else {
								if (mCurPage == 0) {
									mAdapter.refreshAll(resultInfoList);
								} else {
									mAdapter.addResultListAtLast(resultInfoList);
								}
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, 1).show();
						}
					} else {
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
							return;
						}
					}
				} else {
					// An empty result clears the list and marks the footer as having no more data.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			} else {
				if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					return;
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		if (data instanceof String) {
			if (observable == ProjectAlbumActivity.onProjectAlbumActivityObservable) {
				String tag = (String) data;
				// A successful album change restarts from page 0; onRefresh does nothing if a
				// request is already in flight.
				if (tag.equals("TAG_ON_PROJECT_ALBUM_SUCCESS")) {// 成功变更项目专辑
					onRefresh();
				}
			}
		}
	}
	
	private void getData(){
		// Sends the current page and filter, so both must be set before this is called.
		DaoControler.getInstance(ProjectAlbumListActivity.this).attentionPrjList(mCurPage,mSelectedType);
	}
	
	/**
	 * Builds the two popup entries in the same order as the popup click handler's positions: 0 is
	 * all, 1 is followed.
	 */
	private void initDicData(){
		String name = null;
		List<BaseInfo> list = new ArrayList<BaseInfo>();
		for (int i = 0 ; i < 2;i++){
			DicListInfo info = new DicListInfo();
			if (i==0){
				name = "全部";
			}else{
				name = "我的关注";
			}
			info.dicNameCn = name;
			
			list.add(info);
		}
		mAdapterDic1.refreshAll(list);
	}

	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");

		CMLog.d(TAG, "onLoadOver()");
		// Scrolls back to the top only after a first-page load, so appended pages keep the user's
		// scroll position.
		if (mCurPage == 0) {
			// 自动滑动到顶部
			runOnUiThread(new Runnable() {
				public void run() {
					mXListView.smoothScrollToPosition(0);
				}
			});
		}
	}
	@Override
	protected void initView() {
		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select1.setOnClickListener(this);
		
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("项目专辑", R.drawable.title_bar_back_img,0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		}, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		mAdapter = new ProjectAlbumListAdapter();
		mAdapterDic1 = new DicListAdapter();
		initDicData();
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);// 启用上拉加载更多
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id){
				// Subtracts one from the list position to get the adapter index; tapping the row
				// at position 1 opens adapter item 0.
				AttentionPrjListInfo info = (AttentionPrjListInfo)mAdapter.getItem(position-1);
				if (info!=null){
					String tagId = info.tagId;
					String tagName = info.tagName;
					String title = info.title;
					String titleDesc = info.titleDesc;
					String status = info.status;
					String sn = info.sn;
					String nums = info.nums;
					
					Intent intent = new Intent();
					intent.setClass(ProjectAlbumListActivity.this, ProjectAlbumActivity.class);
					intent.putExtra("tagId",tagId);
					intent.putExtra("tagName",tagName);
					intent.putExtra("title",title);
					intent.putExtra("titleDesc",titleDesc);
					intent.putExtra("status",status);
					intent.putExtra("sn",sn);
					intent.putExtra("nums",nums);
					intent.putExtra("position",position-1);
					startActivity(intent);
				}
			}

		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");

		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Choosing the filter that is already active does nothing except close the popup.
				if (position == 0) {
					if (!mSelectedType.equals("")) {
						mSelectedType = "";
						mCurPage = 0;
						getData();
						tv_find_org_select1.setText("全部↓");
						mIsChanged = true;
					}
				} else if (position == 1) {
					if (!mSelectedType.equals("mine")) {
						mSelectedType = "mine";
						mCurPage = 0;
						getData();
						tv_find_org_select1.setText("我关注的↓");
						mIsChanged = true;
					}
				}

				mListPopupWindow1.dismiss();
			}
		});
	}
	
	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.tv_find_org_select1:
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
			} else {
				mListPopupWindow1.dismiss();
			}
			break;
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_album_list);
		
		// Views and adapters must exist before the observer can trigger onRefresh or getData can
		// deliver results.
		initView();
		ProjectAlbumActivity.onProjectAlbumActivityObservable.addObserver(this);
		getData();

	}

	@Override
	protected void onDestroy() {
		ProjectAlbumActivity.onProjectAlbumActivityObservable.deleteObserver(this);
		super.onDestroy();
	}

}
