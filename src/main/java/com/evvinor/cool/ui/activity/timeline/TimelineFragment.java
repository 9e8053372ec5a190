/*
 * Shows a paged feed of posts in a pull-to-refresh list, asking DaoControler for ten items per
 * page and taking every server reply in onResponseResult, which branches on actionId: 106 for list
 * pages, 113 for like, 114 for unlike and 108 for delete. Taps on a row are reported by the
 * adapter, which records the tapped item and position before acting; like and unlike replies later
 * use that record to patch one row in place. The fragment also observes Observables held by other
 * screens and reloads page 0 when they notify. It registers in onCreateView and unregisters in
 * onDestroy. The isLoading flag keeps pull gestures from starting a second list request while one
 * is pending.
 */
package com.evvinor.cool.ui.activity.timeline;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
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
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.DynamicDynListInfo;
import com.evvinor.cool.info.TimelineInnerImageInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.FriendProfileActivity;
import com.evvinor.cool.ui.activity.MyPageInfoActivity;
import com.evvinor.cool.ui.activity.social.SocialFragment;
import com.evvinor.cool.ui.activity.timeline.detail.TimelineDetailActivity;
import com.evvinor.cool.ui.activity.timeline.detail.TimelineDetailFragment2;
import com.evvinor.cool.ui.activity.timeline.detail.TimelineDetailWholeActivity;
import com.evvinor.cool.ui.adapter.timeline.TimelineAdapter;
import com.evvinor.cool.ui.view.xlistview.XListView;
import com.evvinor.cool.util.UrlHandleUtil;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TimelineFragment extends Fragment implements
		View.OnClickListener, RequestResultListener,
		XListView.IXListViewListener, Observer {
	private final static String TAG = "TimelineFragment";

	private View mainView = null;
	private TimelineAdapter mAdapter;
	private XListView mXListView;
	private ProgressDialog mProgressDialog;
	/**
	 * Zero-based page index; page n is requested as getDynamicDynList(n, 10).
	 */
	private int mCurPage = 0;
	/**
	 * Item count taken from the first BaseInfo of the last list reply; onLoadMore compares it with
	 * (mCurPage + 1) * 10 to decide whether more pages exist.
	 */
	private int mTotal;
	/**
	 * Position of the last tapped row, paired with mRefreshItemInfo; both are set on every tap and
	 * reset to -1 and null after a successful like or unlike patch.
	 */
	private int mRefreshIndex = -1;
	private DynamicDynListInfo mRefreshItemInfo = null;
	/**
	 * Static, so it outlives this fragment instance and other classes can read the last tapped
	 * item through the getter below.
	 */
	private static DynamicDynListInfo mSelectedItemInfo;
	/**
	 * Set by onRefresh and onLoadMore, and cleared by each handled reply branch in
	 * onResponseResult, so one pull gesture cannot overlap another.
	 */
	private boolean isLoading;

	
	public static DynamicDynListInfo getSelectedItemInfoOfTimeline() {
		return mSelectedItemInfo;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_time_line, null);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		// java.util.Observable.addObserver skips an observer already registered, so repeated
		// onCreateView calls do not double the notifications; removal waits until onDestroy, so
		// updates still arrive while the view is detached.
		TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity
				.addObserver(this);
		TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity
				.addObserver(this);
		TimelinePublishActivity.onRefreshObservableTimelinePublishActivity
				.addObserver(this);
		TimelineDetailFragment2.onRefreshObservableTimelineDetailFragment2
				.addObserver(this);
		SocialFragment.onRefreshObservableSocialFragment.addObserver(this);
		// Fetches only when the adapter is empty, so a reused view that already holds posts is not
		// reloaded here.
		if (mAdapter.getCount() <= 0) {
			mProgressDialog = CMDialogUtil.showProgressDialog(getActivity(),
					"正在加载…", true);
			DaoControler.getInstance(this).getDynamicDynList(0, 10);
		}
		return mainView;
	}

	@Override
	public void onDestroy() {
		TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity
				.deleteObserver(this);
		TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity
				.deleteObserver(this);
		TimelinePublishActivity.onRefreshObservableTimelinePublishActivity
				.deleteObserver(this);
		TimelineDetailFragment2.onRefreshObservableTimelineDetailFragment2
				.deleteObserver(this);
		SocialFragment.onRefreshObservableSocialFragment.deleteObserver(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}

	}

	@Override
	public void onLoadMore() {
		if (!isLoading) {
			// Example: mTotal 25 and mCurPage 1 give 20 < 25, so page 2 is requested; at mCurPage
			// 2, 30 >= 25 shows the all-loaded message. The page index is raised before the reply
			// and rolled back in onResponseResult if the request fails.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				mCurPage++;
				DaoControler.getInstance(this).getDynamicDynList(mCurPage, 10);
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Page 0 makes the 106 reply replace the whole list through refreshAll instead of
			// appending.
			mCurPage = 0;
			DaoControler.getInstance(this).getDynamicDynList(0, 10);
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		if (actionId == 106) {
			// Every list reply, good or bad, dismisses the dialog, clears isLoading and stops both
			// the refresh header and the load-more footer.
			CMDialogUtil.destoryDialog(mProgressDialog);
			isLoading = false;
			onLoadOver();
			// Undoes the early increment from onLoadMore so the next pull retries the same page,
			// e.g. 1 became 2, the call failed, back to 1.
			if (resultCode != RESULT_CODE_OK && mCurPage > 0) {
				mCurPage--;
			}
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						mTotal = resultBase.total;
						if (resultBase.error == -1) {
							CMLog.i(TAG, "get timeline list page index="
									+ mCurPage);
							// The whole reply list goes to the adapter; its first element also
							// carries total, error and msg for the page.
							if (mCurPage == 0) {
								mAdapter.refreshAll(resultInfoList);
							} else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {
					if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						mAdapter.clearAll();
					}
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				// With no connection the list is emptied and the footer shows no more data.
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
			}
		} else if (actionId == 113 && (otherFlag == 0 || otherFlag == TimelineDetailActivity.pageOtherFlag)) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							ToastUtil.show("赞成功");
							if (mRefreshItemInfo != null) {
								// Patches the row recorded at tap time: marked liked, with the
								// count taken from total as a string, e.g. total 7 gives "7".
								mRefreshItemInfo.is_pra = "1";
								mRefreshItemInfo.pra_count = resultBase.total
										+ "";
								mAdapter.refreshItem(mRefreshIndex,
										mRefreshItemInfo);
								mRefreshIndex = -1;
								mRefreshItemInfo = null;
							}
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {
					if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						mAdapter.clearAll();
					}
				}
			}
		} else if (actionId == 114 && (otherFlag == 0 || otherFlag == TimelineDetailActivity.pageOtherFlag)) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							ToastUtil.show("取消赞成功");
							if (mRefreshItemInfo != null) {
								// Mirror of the like branch: the recorded row is marked not liked
								// and given the count the server returned.
								mRefreshItemInfo.is_pra = "0";
								mRefreshItemInfo.pra_count = resultBase.total
										+ "";
								mAdapter.refreshItem(mRefreshIndex,
										mRefreshItemInfo);
								mRefreshIndex = -1;
								mRefreshItemInfo = null;
							}
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {
					if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						mAdapter.clearAll();
					}
				}
			}
		} else if (actionId == 108) {
			// Deletes started here (TimelineDetailActivity.pageOtherFlag) or on either detail screen
			// reload the list, so a deleted post leaves it.
			if (otherFlag == 0 || otherFlag == TimelineDetailActivity.pageOtherFlag
					|| otherFlag == TimelineDetailWholeActivity.pageOtherFlag) {
				CMDialogUtil.destoryDialog(mProgressDialog);
				isLoading = false;
				onLoadOver();
				if (resultCode == RESULT_CODE_OK) {
					if (resultInfoList != null && resultInfoList.size() > 0) {
						BaseInfo resultBase = resultInfoList.get(0);
						if (resultBase != null) {
							if (resultBase.error == -1) {
								ToastUtil.show("删除成功");
								// A successful delete reloads page 0; that reply comes back as
								// actionId 106 and replaces the list, so the removed post is gone.
								mCurPage = 0;
								DaoControler.getInstance(this)
										.getDynamicDynList(0, 10);
							} else {
								Toast.makeText(
										CMApplication.getApplicationContext(),
										resultBase.msg, Toast.LENGTH_LONG)
										.show();
							}
						} else {
							if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
								ToastUtil
										.show("网络异常，当前无可用网络。");
							}
						}
					}
				}
			}
		}

	}

	@Override
	public void update(Observable observable, Object data) {
		// Any of these four Observables triggers a silent reload of page 0; the data argument is
		// not read.
		if (observable == TimelinePublishActivity.onRefreshObservableTimelinePublishActivity
				|| observable == TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity
				|| observable == TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity
				|| observable == TimelineDetailFragment2.onRefreshObservableTimelineDetailFragment2) {
			mCurPage = 0;
			DaoControler.getInstance(this).getDynamicDynList(0, 10);
		} else if (observable == SocialFragment.onRefreshObservableSocialFragment) {
			// Data must be an Integer here; null would throw NullPointerException on intValue.
			// Only the value 100 scrolls to the top, reloads page 0 and shows the dialog; other
			// values do nothing.
			int typeFlag = ((Integer) data).intValue();
			if (typeFlag == 100) {
				mXListView.setSelection(0);
				mCurPage = 0;
				DaoControler.getInstance(this).getDynamicDynList(0, 10);
				mProgressDialog = CMDialogUtil.showProgressDialog(
						getActivity(), "正在加载…", true);
			}
		}
	}

	/**
	 * Opens the comment screen with the post id and a preview: the first image path, or "" when
	 * the post has no images, plus author, text and links. The extra keys are the contract with
	 * the started activity.
	 */
	private void addComment(DynamicDynListInfo info) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), TimelineAddCommentActivity.class);
		intent.putExtra("id", info.d_id);
		String firstImageUrl = "";
		if (info.dyn_img_list != null && info.dyn_img_list.size() > 0) {
			TimelineInnerImageInfo tmp = (TimelineInnerImageInfo) info.dyn_img_list.get(0);
			firstImageUrl = tmp.file_path;
		}
		intent.putExtra("mPortrait", firstImageUrl);
		intent.putExtra("mUserName", info.user_name);
		intent.putExtra("mContent", info.d_content);
		intent.putExtra("mEventLink", info.inner_url);
		intent.putExtra("mVedioLink", info.video_web_url);
		getActivity().startActivity(intent);
	}

	/**
	 * Tags the request with TimelineDetailActivity.pageOtherFlag, which the 108 branch accepts, so
	 * the reply reloads this list.
	 */
	private void deleteTimeline(DynamicDynListInfo info) {
		String DId = info.d_id;
		DaoControler.getInstance(this).delDynamic(
				TimelineDetailActivity.pageOtherFlag, DId);
	}

	/**
	 * An empty inner_url is ignored; any other value is passed to UrlHandleUtil.
	 */
	private void handleEventLink(DynamicDynListInfo info) {
		String eventUrl = info.inner_url;
		if (!CMTextUtils.isEmpty(eventUrl)) {
			UrlHandleUtil.handleUrl(eventUrl);
		}
	}

	private void handleVideoUrlLink(DynamicDynListInfo info) {
		String vUrl = info.video_web_url;
		if (!CMTextUtils.isEmpty(vUrl)) {
			if (vUrl.contains("http://") == false && vUrl.contains("https://") == false) {
				ToastUtil.show("非法网址");
			} else {
				Uri uri = Uri.parse(vUrl);
				// ACTION_VIEW lets the system pick an app for the parsed URI.
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				getActivity().startActivity(it);
			}
		}
	}

	/**
	 * Wires the list: load-more is enabled, this fragment receives refresh and load-more
	 * callbacks, and the adapter's click callback passes the exact child view tapped so the switch
	 * can branch on its id.
	 */
	private void initView() {
		mXListView = (XListView) mainView.findViewById(R.id.listview);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mAdapter = new TimelineAdapter();
		mAdapter.setOnItemClickListener(new TimelineAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id, BaseInfo info) {
				// Recorded before the switch so the helpers, the delete dialog and later like or
				// unlike replies all refer to the tapped item.
				mSelectedItemInfo = (DynamicDynListInfo) info;
				mRefreshIndex = position;
				mRefreshItemInfo = (DynamicDynListInfo) info;
				switch (view.getId()) {
				case R.id.iv_portrait:
					CMLog.i(TAG,
							"TimelineFragment onItemClick iv_portrait click username="
									+ mSelectedItemInfo.user_name);
					// Tapping one's own avatar opens the own-profile page; any other user opens
					// FriendProfileActivity with easemobUserId under the "username" key.
					if (CurrentUserLoginData.getInstance().isMyAccount(
							mSelectedItemInfo.user_id)) {
						Intent intent = new Intent();
						intent.setClass(getActivity(),
								MyPageInfoActivity.class);
						getActivity().startActivity(intent);
					} else {
						Intent intent = new Intent();
						intent.setClass(getActivity(),
								FriendProfileActivity.class);
						intent.putExtra("username", mSelectedItemInfo.easemobUserId);
						getActivity().startActivity(intent);
					}
					break;
				case R.id.iv_tweet_delete:
					// Deletion goes through a confirmation dialog and is not sent from here.
					showDeleteTimelineDialog();
					break;
				case R.id.ll_action_retweet:
					retweet(mSelectedItemInfo);
					break;
				case R.id.ll_action_recomment:
					addComment(mSelectedItemInfo);
					break;
				case R.id.ll_action_renice:
					setNice(mSelectedItemInfo);
					break;
				case R.id.ll_tweet_retweet_content_background:
					CMLog.i(TAG,
							"TimelineFragment onItemClick convert view click");
					Intent intent = new Intent();
					intent.setClass(getActivity(), TimelineDetailActivity.class);
					// REORDER_TO_FRONT brings an existing TimelineDetailActivity to the front
					// instead of stacking a new one.
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					intent.putExtra("id", mSelectedItemInfo.d_id);
					getActivity().startActivity(intent);
					break;
				case R.id.ll_tweet_event_link:
					handleEventLink(mSelectedItemInfo);
					break;
				case R.id.ll_tweet_video_link:
					handleVideoUrlLink(mSelectedItemInfo);
					break;
				default:
					// Any view id not listed above also opens the detail screen for the post.
					CMLog.i(TAG,
							"TimelineFragment onItemClick convert view click");
					Intent intent2 = new Intent();
					intent2.setClass(getActivity(), TimelineDetailActivity.class);
					intent2.putExtra("id", mSelectedItemInfo.d_id);
					intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					getActivity().startActivity(intent2);
					break;
				}
			}
		});
		mXListView.setAdapter(mAdapter);
	}

	/**
	 * Stops both the header and the footer because the caller cannot tell which gesture started
	 * the request.
	 */
	private void onLoadOver() {
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
	}

	/**
	 * Same extras and keys as addComment, sent to the retweet screen so it can show the same
	 * preview.
	 */
	private void retweet(DynamicDynListInfo info) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), TimelineRetweetActivity.class);
		intent.putExtra("id", info.d_id);
		String firstImageUrl = "";
		if (info.dyn_img_list != null && info.dyn_img_list.size() > 0) {
			TimelineInnerImageInfo tmp = (TimelineInnerImageInfo) info.dyn_img_list.get(0);
			firstImageUrl = tmp.file_path;
		}
		intent.putExtra("mPortrait", firstImageUrl);
		intent.putExtra("mUserName", info.user_name);
		intent.putExtra("mContent", info.d_content);
		intent.putExtra("mEventLink", info.inner_url);
		intent.putExtra("mVedioLink", info.video_web_url);
		getActivity().startActivity(intent);
	}

	private void setNice(DynamicDynListInfo info) {
		String id = info.d_id;
		CMLog.i(TAG, "setNice id=" + id);
		boolean isNiced = false;
		// Toggles: is_pra "1" sends an unlike, anything else a like; a null is_pra would throw
		// NullPointerException.
		if (info.is_pra.equals("1")) {
			isNiced = true;
		}
		// An empty id sends nothing; otherFlag 0 makes the reply match the 113 or 114 branch.
		if (CMTextUtils.isNotEmpty(id)) {
			if (isNiced) {
				DaoControler.getInstance(this).dynamicDeletePra(0, id);
			} else {
				DaoControler.getInstance(this).dynamicSavePra(0, id);
			}
		}
	}

	private void showDeleteTimelineDialog() {
		// The item is read when the user confirms, not when the dialog opens, so a tap made in
		// between changes which post is deleted; null leaves the cancel button with no extra
		// action.
		CMDialogUtil.showDialog(getActivity(), "提示", "确定要删除动态吗？",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						deleteTimeline(mSelectedItemInfo);
					}
				}, null, true);
	}
}
