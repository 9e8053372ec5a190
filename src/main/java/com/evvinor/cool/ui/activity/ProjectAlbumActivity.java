/*
 * Shows a paged list of projects for one tag taken from the launching Intent, under a header with
 * title, follow count and a colour chosen by position, plus a floating label on the right edge
 * that opens a dictionary filter popup. onCreate reads the extras, builds the views, then requests
 * the dictionary and the first page. Every answer arrives in onResponseResult, keyed by action
 * type: 95 fills the popup, 28 fills or extends the list, and 146 and 147 update follow state.
 * mCurPage, mIsAll, mIsChanged and isLoading are shared by the refresh, load-more, filter and
 * response paths, and together decide whether a page replaces the list or is appended to it.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDensityUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.nineoldandroids.animation.ObjectAnimator;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.DicItjuziBaseListInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.DicTagListInfo;
import com.evvinor.cool.info.FindProjectInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.adapter.DicItjuziBaseListAdapter;
import com.evvinor.cool.ui.adapter.ProjectAlbumAdapter;
import com.evvinor.cool.ui.adapter.ProjectAlbumListAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

public class ProjectAlbumActivity extends BaseActivity implements XListView.IXListViewListener , XListView.IAwake, AbsListView.OnScrollListener{
	
	/**
	 * Sent to observers of onProjectAlbumActivityObservable each time the follow view is redrawn.
	 */
	public static final String TAG_ON_PROJECT_ALBUM_SUCCESS = "TAG_ON_PROJECT_ALBUM_SUCCESS";
	
	/**
	 * Zero-based page index: page 0 replaces the list and later pages are appended; it is stepped
	 * back when a later page fails.
	 */
	private int mCurPage = 0;
	private ProjectAlbumAdapter mAdapter;
	private DicItjuziBaseListAdapter mAdapterDic2;
	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private FillListPopupWindow mListPopupWindow3;
	private TextView tv_find_org_select1,tv_find_org_select2,tv_find_org_select3;
	private XListView mXListView;
	private DicListInfo mSelectedInfo1 = new DicListInfo();;
	/**
	 * The popup's current choice; its dicId is the filter sent with album requests while mIsAll is
	 * false.
	 */
	private DicItjuziBaseListInfo mSelectedInfo2 = new DicItjuziBaseListInfo();;
	private DicTagListInfo mSelectedInfo3 = new DicTagListInfo();;
	/**
	 * True sends an unfiltered request (empty dic id, -1); false sends mSelectedInfo2.dicId with
	 * 0.
	 */
	private boolean mIsAll = true;
	
	/**
	 * Total count from the first item of the last list response; onLoadMore compares it with the
	 * rows already requested.
	 */
	private int mTotal = 0;
	/**
	 * Blocks overlapping refresh and load-more requests; it is cleared only when an action 28
	 * response arrives.
	 */
	private boolean isLoading;
	private ErrorStateView mErrorView = null;
	
	/**
	 * Top margin of the floating label, recomputed in onScroll between the min and max margins set
	 * in initView.
	 */
	private int verticalOffset = 1;
	private int mLastPosition = -1;
	private int mDefaultVerticalMarginMin = 0;
	private int mDefaultVerticalMarginMax = 0;
	private int mScrollBarPanelPosition = 0;
	/**
	 * Label size in pixels, passed straight to RelativeLayout.LayoutParams.
	 */
	private int mScrollBarPanelHeight = 120;
	private int mScrollBarPanelWidth = 240;
	 
	/**
	 * Set when the filter changes so that the next list response replaces the adapter; cleared
	 * once that happens.
	 */
	private boolean mIsChanged;
	
	RelativeLayout mainLayout;
	TextView stub;
	
	private TextView tv_header_content;
	
	ObjectAnimator animator;

	private TextView tv_like;
	TextView tv_title,tv_number;
	
	/**
	 * Intent extras: mNums is the shown follow count, mTagName goes with every album request, and
	 * mTagId with follow add and delete.
	 */
	private String mTitle,mTitleDesc,mStatus,mSn, mNums, mTagId;
	private String mTagName;
	private int mPosition;
	private View mHeaderView;
	View layout_background;
	/**
	 * Four spaces appended to the label text.
	 */
	private  final String table = "    ";
	
	TitleBarView titleView = null;
	
	/**
	 * Starts as an empty instance so onClickView can read isAttention before any page arrives;
	 * each successful list response replaces it.
	 */
	private FindProjectInfo mFindProjectInfo = new FindProjectInfo();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_project_album);
		mainLayout = (RelativeLayout) findViewById(R.id.layout);

		Intent intent = getIntent();
		if(intent!=null){
			mTagId = intent.getStringExtra("tagId");
			mTagName = intent.getStringExtra("tagName");
			mTitle = intent.getStringExtra("title");
			mTitleDesc = intent.getStringExtra("titleDesc");
			mStatus = intent.getStringExtra("status");
			mSn = intent.getStringExtra("sn");
			mNums = intent.getStringExtra("nums");
			mPosition = intent.getIntExtra("position",-1);
		}
		// initView must come first: it assigns mXListView and the pixel margins that
		// initListViewPanelView and initPanelView read.
		initView();
		initListViewPanelView();

		DaoControler.getInstance(this).getItjuziBaseDic();
		// The first load uses the same unfiltered arguments as refresh, but does not set
		// isLoading.
		DaoControler.getInstance(this).getProjectAlbum(0, 0,"",-1,"",mTagName);
	}
	
	/**
	 * Only action 95 reaches here, and it replaces the popup adapter's contents.
	 */
	private void addDicResult(int actionId,List<BaseInfo> resultInfoList) {
		if(actionId == 95){
			mAdapterDic2.refreshAll(resultInfoList);
		}
	}
	
	/**
	 * If the label tv_find_org_select2 already shows the chosen name, only a toast appears;
	 * otherwise the list resets to page 0 with a filtered request. Choices starting with 全部 set
	 * mIsAll back to true in the popup listener after this call, so this request is filtered but
	 * later refresh and load-more requests are not.
	 */
	private void getFundData(){
		if(tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn)){
			ToastUtil.show("没有修改条件");
		}else{
			mIsChanged = true;
			mIsAll = false;
			mCurPage = 0;
			DaoControler.getInstance(this).getProjectAlbum(mCurPage, 0,mSelectedInfo2.dicId,0,"",mTagName);
		}
	}
	
	private void initListViewPanelView(){
		mXListView.awakeDelegate = this;
		mXListView.setOnScrollListener(this);
		initPanelView();
	}
	
	/**
	 * Builds the floating label in code and adds it to mainLayout with its top margin at the
	 * maximum; a click toggles the filter popup. The animator fades it from alpha 1 to 0 over 200
	 * ms after twice the scroll default delay.
	 */
	private void initPanelView(){
		stub = new TextView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mScrollBarPanelWidth, mScrollBarPanelHeight);
		// ALIGN_PARENT_RIGHT is a boolean rule, so any non-zero subject such as this id turns it
		// on.
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout);
		params.setMargins(0, mDefaultVerticalMarginMax, 0, 0);
		stub.setLayoutParams(params);
		stub.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		stub.setTextSize(12f);
		stub.setText("地区"+table);
		stub.setTextColor(Color.WHITE);
		stub.setBackgroundResource(R.drawable.scrollbar_bg);
		stub.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(!mListPopupWindow2.isShowing()){
					mListPopupWindow2.show();
				}else{
					mListPopupWindow2.dismiss();
				}
			}
		});
		mainLayout.addView(stub);
		animator = ObjectAnimator.ofFloat(stub, "alpha", 1,0); 
		animator.setStartDelay(ViewConfiguration.getScrollDefaultDelay()*2);
		animator.setDuration(200);
	}
	
	@Override
	public void awake(int awakeTime) {
		Log.v(TAG, "awake!");
		if(!animator.isRunning()){//判断动画是否执行了
			
		}
	}
	
	/**
	 * Stops both the pull-refresh header and the load-more footer, whichever one was running.
	 */
	private void onLoadOver(){
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
	}
	
	/**
	 * Draws the follow drawable from isAttention and the count from mNums, then notifies observers
	 * with TAG_ON_PROJECT_ALBUM_SUCCESS.
	 */
	private void updateBottomLikeView(){
		if(null!=mFindProjectInfo){
			if(mFindProjectInfo.isAttention){
				tv_like.setBackgroundResource(R.drawable.album_like);
			}else{
				tv_like.setBackgroundResource(R.drawable.album_not_like);
			}
			tv_number.setText("关注数 "+mNums);
			onProjectAlbumActivityObservable.notifyObservers(TAG_ON_PROJECT_ALBUM_SUCCESS);
		}
	}
	
	/**
	 * Static, so the instance is shared by every instance of this activity and by its observers.
	 */
	public static BaseObservable onProjectAlbumActivityObservable = new BaseObservable();

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal="+mTotal);
		if(!isLoading){
			// 10 items per page
			if(mTotal<=(mCurPage+1)*10){
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			}else{
				isLoading = true;
				mCurPage++;
				if(mIsAll){
					DaoControler.getInstance(this).getProjectAlbum(mCurPage, 0,"",-1,"",mTagName);
				}else{
					DaoControler.getInstance(this).getProjectAlbum(mCurPage, 0,mSelectedInfo2.dicId,0,"",mTagName);
				}
			}
		}//end if(!isLoading)
		
	}

	@Override
	public void onRefresh() {
		// Returns to page 0, so the response replaces the list; it repeats the current filter
		// choice.
		if(!isLoading){
			isLoading = true;
			mCurPage = 0;
			if(mIsAll){
				DaoControler.getInstance(this).getProjectAlbum(mCurPage, 0,"",-1,"",mTagName);
			}else{
				DaoControler.getInstance(this).getProjectAlbum(mCurPage, 0,mSelectedInfo2.dicId,0,"",mTagName);
			}
		}
	}
	
	/**
	 * Dispatches on actionType; a responseCode other than RESULT_CODE_OK or no-connection leaves
	 * the screen unchanged apart from the loading reset for action 28.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionType,
			int responseCode,int cmd) {
		if(actionType == 95){
			if(responseCode == RESULT_CODE_OK){
				if(null!=resultInfoList&&resultInfoList.size()>0){
					BaseInfo resultBase = resultInfoList.get(0);
					if(resultBase!=null){
						if(resultBase.error==-1){
							addDicResult(actionType,resultInfoList);
						}else{
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}else if (responseCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}else if (responseCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		}else if (actionType == 28) {
			// Done before the codes are checked, so any list response, failed or not, frees paging
			// and stops the indicators.
			isLoading = false;
			onLoadOver();
			if(responseCode == RESULT_CODE_OK){
				if(null!=resultInfoList&&resultInfoList.size()>0){
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					// The total from the first item drives onLoadMore's end-of-data check.
					mTotal = resultBase.total;
					if(resultBase!=null){
						if(resultBase.error==-1){
							// The first item carries the header description and follow state used
							// by updateBottomLikeView.
							mFindProjectInfo = (FindProjectInfo)resultBase;
							
							
							tv_header_content.setText(mFindProjectInfo.titleDesc);
							
							updateBottomLikeView();
							// A filter change always replaces the list; otherwise page 0 replaces
							// it and later pages are appended.
							if(mIsChanged){
								mAdapter.refreshAll(resultInfoList);
								mXListView.setAdapter(mAdapter);
								mIsChanged=false;
							}else{
								if(!mIsChanged){
									if(mCurPage == 0){
										mAdapter.refreshAll(resultInfoList);
										mXListView.setAdapter(mAdapter);
									}else{
										mAdapter.addResultListAtLast(resultInfoList);
									}
								}
							}
						}else{
							// On a server error the list is cleared only when it is empty or on
							// page 0. mCurPage is rolled back so the next load-more asks for the
							// same page again: a failure at page 3 returns it to 2, and the next
							// onLoadMore increments it back to 3.
							if(mAdapter.getCount()<1||mCurPage==0){
								mXListView.setAdapter(null);
								mXListView.setFooterStateNoData();
							}
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
							if(mCurPage>0){
								mCurPage--;
							}
						}
					}
				}else if(mAdapter.getCount()<1||mCurPage==0){
					mXListView.setAdapter(null);
					mXListView.setFooterStateNoData();
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
				}
			}else if(responseCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
				if(mAdapter.getCount()<1||mCurPage==0){
					mXListView.setAdapter(null);
					mXListView.setFooterStateNoData();
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
				}
				if(mCurPage>0){
					mCurPage--;
				}
			}
		}else if (actionType == 146) {
			if(responseCode == RESULT_CODE_OK){
				if(null!=resultInfoList&&resultInfoList.size()>0){
					BaseInfo resultBase = resultInfoList.get(0);
					if(resultBase!=null){
						if(resultBase.error==-1){
							mFindProjectInfo.isAttention = true;
							// Turns the int total into its decimal string for the header count.
							mNums = new StringBuilder(String.valueOf(resultBase.total)).toString();
							updateBottomLikeView();

						}else{
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}else if (responseCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}else if (responseCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
				
			}
		}else if (actionType == 147) {
			if(responseCode == RESULT_CODE_OK){
				if(null!=resultInfoList&&resultInfoList.size()>0){
					BaseInfo resultBase = resultInfoList.get(0);
					if(resultBase!=null){
						if(resultBase.error==-1){
							mFindProjectInfo.isAttention = false;
							mNums = new StringBuilder(String.valueOf(resultBase.total)).toString();
							updateBottomLikeView();
						}else{
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}else if (responseCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}else if (responseCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		} 
	}
	
	@Override
	protected void initView() {
		tv_like = (TextView) findViewById(R.id.tv_like);
		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
		tv_find_org_select3 = (TextView) findViewById(R.id.tv_find_org_select3);
		
		tv_like.setOnClickListener(this);
		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		tv_find_org_select3.setOnClickListener(this);
		
		titleView  = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("项目专辑", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		}, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		
		mAdapter = new ProjectAlbumAdapter();
		mAdapterDic2 = new DicItjuziBaseListAdapter();
		
		mXListView = (XListView) findViewById(R.id.lv_find_second_listview);
		// Bounds for the label's top margin, converted from 50 and 250 dp to pixels.
		mDefaultVerticalMarginMin = CMDensityUtil.dip2px(this, 50);
		mDefaultVerticalMarginMax = CMDensityUtil.dip2px(this, 250);
		
		
		
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position counts list rows that sit ahead of the adapter's items; subtracting 2
				// maps the row right after them to item 0.
				FindProjectInfo info = (FindProjectInfo) mAdapter.getItem(position-2);
				if (null!=info) {
					// The project's tId as a decimal string, passed as the event id to
					// DetailActivity.
					String orgId = new StringBuilder(String.valueOf(info.tId)).toString();
					Intent intent = new Intent();
					intent.setClass(ProjectAlbumActivity.this, DetailActivity.class);
					intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_PROJECT");
					intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
					intent.putExtra("ACTION_NAME_TYPE_TITLE", "项目详情");

					startActivity(intent);
				}
			}

		});
		
		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// Retry shows the loading state and calls onRefresh, which does nothing while isLoading is
		// set.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
		
		mListPopupWindow2 = new FillListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(titleView);
		mListPopupWindow2.setAnimationStyle(R.style.AnimationRightFade);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Item positions in the popup map directly onto mAdapterDic2, with no header
				// offset.
				DicItjuziBaseListInfo info = (DicItjuziBaseListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = info;
				getFundData();
				// Drops the ▼ marker; a choice starting with 全部 puts the label back to its default
				// text and turns filtering off for later pages.
				String selectedTitle = mSelectedInfo2.dicNameCn.replace("▼", "");
				if (selectedTitle.startsWith("全部")){
					selectedTitle = selectedTitle.replace("全部", "地区");
					mIsAll = true;
				}
				stub.setText(selectedTitle+table);
				mListPopupWindow2.dismiss();
			}
		});
		
		mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_project_album, null);
		tv_title = (TextView) mHeaderView.findViewById(R.id.tv_title);
		tv_number = (TextView) mHeaderView.findViewById(R.id.tv_number);
		tv_header_content = (TextView) mHeaderView.findViewById(R.id.tv_header_content);
		layout_background = mHeaderView.findViewById(R.id.layout_background);
		tv_title.setText(mTitle);
		tv_number.setText("关注数 "+mNums);
		// Picks the header colour by cycling through ProjectAlbumListAdapter.colors using the
		// position extra modulo the array length.
		layout_background.setBackgroundColor(ProjectAlbumListAdapter.colors[mPosition%ProjectAlbumListAdapter.colors.length]);
		mXListView.addHeaderView(mHeaderView);
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.tv_like:
			if(mFindProjectInfo.isAttention){
				//取消关注
				DaoControler.getInstance(this).attentionDel(mTagId, "1");
			}else{
				//关注
				DaoControler.getInstance(this).attentionAdd(mTagId, "1");
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Maps the list's scroll offset to the label's top margin. Example: with margins of 100 and
	 * 500 px, maxRange is 400; an offset of 150 gives a margin of 350, and an offset of 450 gives
	 * 100.
	 */
	@Override   
    public void onScroll(AbsListView view, int firstVisibleItem,  
            int visibleItemCount, int totalItemCount) {  
    	if(totalItemCount>0){
    		
    		int topInsideHeight = mXListView.computeVerticalScrollOffset();//内部高度
    		int maxRange = mDefaultVerticalMarginMax - mDefaultVerticalMarginMin;
    		
			if(topInsideHeight<maxRange){
				verticalOffset = mDefaultVerticalMarginMax - topInsideHeight;
			}else if(topInsideHeight>maxRange){
				verticalOffset = mDefaultVerticalMarginMin;
			}else if (topInsideHeight == maxRange){
				verticalOffset = mDefaultVerticalMarginMax;
			}
    		
    		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) stub.getLayoutParams();  
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, R.id.layout);  
            // Also sets a 10 px bottom margin on each scroll.
            params.setMargins(0, verticalOffset, 0, 10);
            stub.setLayoutParams(params);
    	}
    }  
      
    @Override  
    public void onScrollStateChanged(AbsListView view, int scrollState) {  
    }  

}
