/*
 * Shows a paged list of timeline posts fetched for the smtId in the launching intent, and sends
 * taps on a post's parts to profile, detail, comment, retweet, praise, delete and link handling.
 * Requests go through DaoControler, and their replies come back to onResponseResult, which picks a
 * branch by action id and updates the adapter. Pages hold 10 items. mCurPage and mTotal decide
 * whether a pull-up loads another page, and isLoading stops list requests from overlapping. The
 * tapped post is kept in fields so that a later reply or dialog can act on it, and notifications
 * from four observed screens make update() reload page 0.
 */
package com.evvinor.cool.ui.activity.timeline;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.DynamicFriendDynListInfo;
import com.evvinor.cool.info.TimelineInnerImageInfo;
import com.evvinor.cool.ui.activity.FriendProfileActivity;
import com.evvinor.cool.ui.activity.MyPageInfoActivity;
import com.evvinor.cool.ui.activity.timeline.detail.TimelineDetailActivity;
import com.evvinor.cool.ui.activity.timeline.detail.TimelineDetailWholeFragment2;
import com.evvinor.cool.ui.activity.timeline.detail.TimelineDetailWholeActivity;
import com.evvinor.cool.ui.adapter.timeline.TimelineWholeAdapter;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;
import com.evvinor.cool.util.UrlHandleUtil;

import java.util.List;
import java.util.Observable;

public class FriendTimelineActivity extends BaseActivity implements XListView.IXListViewListener {

	private final static String TAG = "FriendTimelineActivity";
	/**
	 * Id string from the launching intent's smtId extra; every list request is sent with it.
	 */
	private String smtIds;
	/**
	 * Zero-based index of the last page requested; page 0 replaces the list and later pages
	 * append.
	 */
	private int mCurPage = 0;
	private XListView mXListView;
	/**
	 * Static, so it outlives this instance; holds the post last tapped for the click helpers and
	 * for getSelectedItemInfoOfTimeline.
	 */
	private static DynamicFriendDynListInfo mSelectedItemInfo;
	/**
	 * Position and item of the last tap; a successful praise or unpraise reply rewrites that row
	 * and resets these to -1 and null.
	 */
	private int mRefreshIndex = -1;
	TitleBarView titleView;
	private DynamicFriendDynListInfo mRefreshItemInfo =null;
	private ProgressDialog mProgressDialog;
	private TimelineWholeAdapter mAdapter;
	/**
	 * Copied from the first result's total on each list reply; onLoadMore compares it with the
	 * number of rows already requested.
	 */
	private int mTotal = 0;// 总数
	private boolean isLoading;// 是否正在加载数据，用于处理多次快速加载问题

	/**
	 * Returns the post last tapped in any instance, or null before the first tap.
	 */
	public static DynamicFriendDynListInfo getSelectedItemInfoOfTimeline(){
		return mSelectedItemInfo;
	}
	
	@Override
	public void initView() {
		titleView = (TitleBarView) findViewById(R.id.titleBarView);
		// The left button closes the screen; the right button's listener does nothing.
		titleView.initSubView("动态", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		mXListView = (XListView) findViewById(R.id.listview);
		// Enables pull-up loading so that onLoadMore is called; this class gets both the refresh
		// and the load-more callbacks.
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
        mAdapter = new TimelineWholeAdapter();
        mAdapter.setOnItemClickListener(new TimelineWholeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id,
					BaseInfo baseInfo) {
				// Every tap first records the item and its position, so later replies, the delete
				// dialog and the helper methods act on it.
				mSelectedItemInfo = (DynamicFriendDynListInfo)baseInfo;
				mRefreshIndex = position;
				mRefreshItemInfo = (DynamicFriendDynListInfo)baseInfo;
				// 是否是转发的动态
				boolean isTransTimeline = mRefreshItemInfo.d_status.equals("转发") ? true : false;
				// Dispatch is by the id of the tapped child view; a tap on any other view opens
				// the post's detail page.
				switch (view.getId()) {
				case R.id.iv_portrait:
					CMLog.i(TAG, "FriendTimelineActivity onItemClick iv_portrait click" + " username=" + mSelectedItemInfo.user_name);
					gotoFriend();
					break;
				case R.id.ll_tweet_video_link:
					handleVideoUrlLink(mSelectedItemInfo, isTransTimeline);
					break;
				case R.id.ll_tweet_event_link:
					handleEventLink(mSelectedItemInfo, isTransTimeline);
					break;
				case R.id.iv_tweet_delete:
					showDeleteTimelineDialog();
					break;
				case R.id.ll_action_recomment:
					addComment(mSelectedItemInfo);
					break;
				case R.id.ll_action_retweet:
					retweet(mSelectedItemInfo);
					break;
				case R.id.ll_action_renice:
					setNice(mSelectedItemInfo);
					break;
					// 点击事件响应
				case R.id.ll_tweet_retweet_content_background:
					CMLog.i(TAG, "FriendTimelineActivity onItemClick convert view click");
					// 被转发动态被删除
					if(mSelectedItemInfo!=null){
						if(mSelectedItemInfo.d_status.equals("转发")){
							// An empty d_id_s means the source post is gone, so only a toast is
							// shown.
							if(CMTextUtils.isEmpty(mSelectedItemInfo.d_id_s)){
								ToastUtil.show("原动态已删除");
							}else{
								gotoSoureTweet();
							}
						}else{
							Intent intent = new Intent();
							intent.setClass(FriendTimelineActivity.this, TimelineDetailWholeActivity.class);
							// REORDER_TO_FRONT brings an existing detail activity to the front
							// instead of stacking a new one.
							intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
							intent.putExtra("id", mSelectedItemInfo.d_id);
							startActivity(intent);
						} 
					}
					break;
				default:
					CMLog.i(TAG, "FriendTimelineActivity onItemClick convert view click");
					Intent intent = new Intent();
					intent.setClass(FriendTimelineActivity.this,TimelineDetailWholeActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					intent.putExtra("id", mSelectedItemInfo.d_id);
					startActivity(intent);
					break;
				}
			}
		});
        mXListView.setAdapter(mAdapter);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onLoadMore() {
		if (!isLoading) {
			// 防止获取总数小于每页数量时加载更多
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page is advanced before the request, so mCurPage is rolled back if the
				// response fails.
				mCurPage++;
				DaoControler.getInstance(this).getFriendDynamicDynList(smtIds, mCurPage, 10);
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Resetting to page 0 makes the reply replace the whole list.
			mCurPage = 0;
			DaoControler.getInstance(this).getFriendDynamicDynList(smtIds, 0, 10);
		}
	}
	/**
	 * 处理请求结果
	 * */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// Action 116 carries list pages. Each handled branch dismisses the progress dialog, clears
		// isLoading and stops the list's refresh and load-more indicators.
		if (actionId == 116) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			isLoading = false;
			onLoadOver();
			if (resultCode != RESULT_CODE_OK && mCurPage > 0) {
				mCurPage--;
			}
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					// The first result also carries the total count used by the paging check.
					mTotal = resultBase.total;
					if (resultBase != null) {
						// An error of -1 marks success; any other value shows the reply's msg.
						if (resultBase.error == -1) {
							CMLog.i(TAG, "get timeline list page index=" + mCurPage);
							// Page 0 replaces all rows so a refresh drops stale posts, while later
							// pages are appended.
							if (mCurPage == 0) {
								mAdapter.refreshAll(resultInfoList);
							} else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}

				} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					mAdapter.clearAll();
				}

			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				// With no network the list is emptied and the footer shows no data.
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
			}
		} else if (actionId == 113 && (otherFlag == 0 || otherFlag == TimelineDetailWholeActivity.pageOtherFlag)) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							ToastUtil.show("赞成功");
							if(mRefreshItemInfo!=null){
								mRefreshItemInfo.is_pra = "1";
								// The new praise count is taken from the reply's total.
								mRefreshItemInfo.pra_count = resultBase.total+"";
								mAdapter.refreshItem(mRefreshIndex,mRefreshItemInfo);
								// Clearing these means a second reply for the same tap changes no
								// row.
								mRefreshIndex= -1;
								mRefreshItemInfo = null;
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					mAdapter.clearAll();
				}

			} 
		} else if (actionId == 114 && (otherFlag == 0 || otherFlag == TimelineDetailWholeActivity.pageOtherFlag)) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							ToastUtil.show("取消赞成功");
							if(mRefreshItemInfo!=null){
								mRefreshItemInfo.is_pra = "0";
								mRefreshItemInfo.pra_count = resultBase.total+"";
								mAdapter.refreshItem(mRefreshIndex,mRefreshItemInfo);
								mRefreshIndex= -1;
								mRefreshItemInfo = null;
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					mAdapter.clearAll();
				}

			} 
		} else if (actionId == 108) {
			// Action 108 follows a delete. Besides this screen's flag it also accepts
			// TimelineDetailActivity's flag, so deletes tagged with that flag also refresh this
			// list.
			if (otherFlag == 0 || otherFlag == TimelineDetailWholeActivity.pageOtherFlag || otherFlag == TimelineDetailActivity.pageOtherFlag) {
				CMDialogUtil.destoryDialog(mProgressDialog);
				isLoading = false;
				onLoadOver();
				if (resultCode == RESULT_CODE_OK) {
					if (resultInfoList != null && resultInfoList.size() > 0) {
						BaseInfo resultBase = resultInfoList.get(0);
						if (resultBase != null) {
							if (resultBase.error == -1) {
								ToastUtil.show("删除成功");
								// Reloading page 0 ends in the 116 branch, which replaces the list
								// without the deleted post.
								mCurPage=0;
								DaoControler.getInstance(this).getFriendDynamicDynList(smtIds, 0, 10);
							} else {
								Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
							}
						} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					} 
				} 
			}
		} 
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_time_line);
		smtIds = getIntent().getStringExtra("smtId");
		// Registered here and removed in onDestroy, so these four observables call update() only
		// while this screen exists.
		TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity.addObserver(this);
		TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.addObserver(this);
		TimelinePublishActivity.onRefreshObservableTimelinePublishActivity.addObserver(this);
		TimelineDetailWholeFragment2.onRefreshObservableTimelineDetailFragment2.addObserver(this);
		initView();
		// Loads page 0 behind a progress dialog when the adapter has no rows.
		if (mAdapter.getCount() <= 0) {
			mProgressDialog = CMDialogUtil.showProgressDialog(this, "正在加载…", true);
			DaoControler.getInstance(this).getFriendDynamicDynList(smtIds, 0, 10);
		}
	}

	@Override
	protected void onDestroy() {
		TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity.deleteObserver(this);
		TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.deleteObserver(this);
		TimelinePublishActivity.onRefreshObservableTimelinePublishActivity.deleteObserver(this);
		TimelineDetailWholeFragment2.onRefreshObservableTimelineDetailFragment2.deleteObserver(this);
		super.onDestroy();
	}

	/**
	 * 发表，评论，转发观察者通知
	 * */
	@Override
	public void update(Observable observable, Object data) {
		// A notification from any of the four observables resets paging and requests page 0 again.
		if (observable == TimelinePublishActivity.onRefreshObservableTimelinePublishActivity||
				observable == TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity
				||observable == TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity
				||observable == TimelineDetailWholeFragment2.onRefreshObservableTimelineDetailFragment2) {
				mCurPage = 0;
				DaoControler.getInstance(this).getFriendDynamicDynList(smtIds, 0, 10);
		}
	}
	
	 /**
     * 加载完成，设置状态
     */
    private void onLoadOver() {
        // Stops both the pull-down and pull-up indicators, since a reply may end either kind of
        // load.
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime("刚刚");
        CMLog.d(TAG, "onLoadOver()");
    }

	/**
	 * 
	 * 添加评论
	 * */
	private void addComment(DynamicFriendDynListInfo itemInfo) {
		Intent intent = new Intent();
		intent.setClass(FriendTimelineActivity.this,TimelineAddCommentActivity.class);
		// The comment screen receives only the post id.
		intent.putExtra("id", itemInfo.d_id);
		startActivity(intent);
	}

	/**
	 * 
	 * 删除动态
	 * */
	private void deleteTimeline(DynamicFriendDynListInfo itemInfo) {
		String DId = itemInfo.d_id;
		// Tagged with pageOtherFlag so the 108 reply passes this screen's flag check.
		DaoControler.getInstance(this).delDynamic(TimelineDetailWholeActivity.pageOtherFlag, DId);
	}

	/**
	 * 
	 * 跳转到好友简介界面
	 * */
	private void gotoFriend() {
		// Your own posts open your own page; other posts open the friend profile, with
		// easemobUserId under the key username.
		boolean isMyself = CurrentUserLoginData.getInstance().isMyAccount(mSelectedItemInfo.user_id);
		if (isMyself) {
			Intent intent = new Intent();
			intent.setClass(FriendTimelineActivity.this, MyPageInfoActivity.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent();
			intent.setClass(FriendTimelineActivity.this, FriendProfileActivity.class);
			intent.putExtra("username", mSelectedItemInfo.easemobUserId);
			startActivity(intent);
		}
	}
	
	/**
	 * 
	 * 查看被转发的原动态详情
	 * */
	private void gotoSoureTweet() {
		if (mSelectedItemInfo != null) {
			if (mSelectedItemInfo.d_status.equals("转发")) {
				Intent intent = new Intent();
				intent.setClass(FriendTimelineActivity.this, TimelineDetailActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				// Opens the source post's id, d_id_s, not the forward's own id.
				intent.putExtra("id", mSelectedItemInfo.d_id_s);
				intent.putExtra("pageFlag", TimelineDetailWholeActivity.pageOtherFlag);
				startActivity(intent);
			}
		}
	}
	
	/**
	 * 
	 * 转发动态,进入转发页面
	 * */
	private void retweet(DynamicFriendDynListInfo itemInfo) {
		Intent intent = new Intent();
		intent.setClass(FriendTimelineActivity.this, TimelineRetweetActivity.class);
		// Stays empty when the post has no images.
		String firstImageUrl = "";
		// For a forward, the retweet preview shows the source post's image, author, text and links
		// from the _s fields.
		if(itemInfo.d_status.equals("转发")){
			if(itemInfo.dyn_img_list_s!=null&&itemInfo.dyn_img_list_s.size()>0){
				TimelineInnerImageInfo tmp = (TimelineInnerImageInfo) itemInfo.dyn_img_list_s.get(0);
				firstImageUrl = tmp.file_path;
			}
			intent.putExtra("mPortrait", firstImageUrl);
			intent.putExtra("mUserName", itemInfo.user_name_s);
			intent.putExtra("mContent", itemInfo.d_content_s);
			intent.putExtra("mEventLink", itemInfo.inner_url_s);
			intent.putExtra("mVedioLink", itemInfo.video_web_url_s);
			
		} else{
			if(itemInfo.dyn_img_list!=null&&itemInfo.dyn_img_list.size()>0){
				TimelineInnerImageInfo tmp = (TimelineInnerImageInfo) itemInfo.dyn_img_list.get(0);
				firstImageUrl = tmp.file_path;
			}
			intent.putExtra("mPortrait", firstImageUrl);
			intent.putExtra("mUserName", itemInfo.user_name);
			intent.putExtra("mContent", itemInfo.d_content);
			intent.putExtra("mEventLink", itemInfo.inner_url);
			intent.putExtra("mVedioLink", itemInfo.video_web_url);
		}
		// The id sent is always the tapped post's own d_id, even for a forward.
		intent.putExtra("id", itemInfo.d_id);
		startActivity(intent);
	}

	/**
	 * 
	 * 赞或者取消赞
	 * */
	private void setNice(DynamicFriendDynListInfo itemInfo) {
		String id = itemInfo.d_id;
		CMLog.i(TAG, "setNice id=" + id);
		// An is_pra of "1" means the post is already praised, so a tap toggles: praised posts send
		// an unpraise and the others send a praise.
		boolean isNiced = itemInfo.is_pra.equals("1") ? true : false;
		// An empty id sends no request.
		if (CMTextUtils.isNotEmpty(id)) {
			if (isNiced) {
				DaoControler.getInstance(this).dynamicDeletePra(TimelineDetailWholeActivity.pageOtherFlag, id);
			} else {
				DaoControler.getInstance(this).dynamicSavePra(TimelineDetailWholeActivity.pageOtherFlag, id);
			}
		}
	}

	/**
	 * 
	 * 显示删除动态对话框
	 * */
	private void showDeleteTimelineDialog() {
		// The confirm listener deletes mSelectedItemInfo as it stands when clicked; no cancel
		// listener is set.
		CMDialogUtil.showDialog(FriendTimelineActivity.this, "提示", "确定要删除动态吗？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				deleteTimeline(mSelectedItemInfo);
			}
		}, null, true);
	}
	
	/**
	 * 加载事件链接
	 * */
	private void handleEventLink(DynamicFriendDynListInfo item,boolean isTransTimeline){
		String eventUrl;
		if(isTransTimeline){
			eventUrl = item.inner_url_s;
		}else{
			eventUrl = item.inner_url;
		}
		// Empty links are ignored; all others are passed to UrlHandleUtil.
		if(!CMTextUtils.isEmpty(eventUrl))
			UrlHandleUtil.handleUrl(eventUrl);
	}
	
	/**
	 * 加载视频网站
	 * */
	private void handleVideoUrlLink(DynamicFriendDynListInfo item,boolean isTransTimeline){
		String vUrl;
		if(isTransTimeline){
			vUrl = item.video_web_url_s;
		}else{
			vUrl = item.video_web_url;
		}
		if(!CMTextUtils.isEmpty(vUrl)){
			if(!vUrl.contains("http://") && !vUrl.contains("https://")){
				ToastUtil.show("非法网址");
			}else{
				Uri uri = Uri.parse(vUrl);  
				// ACTION_VIEW hands the URL to a system viewer such as a browser.
				Intent it = new Intent(Intent.ACTION_VIEW, uri);  
				startActivity(it);
			}
		}
	}

	@Override
	protected void onClickView(View v) {
	}
}
