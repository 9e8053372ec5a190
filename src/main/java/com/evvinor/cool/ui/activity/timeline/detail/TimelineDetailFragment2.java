/*
 * Shows the comment list for the timeline entry whose id comes from the host
 * TimelineDetailActivity, loaded 10 at a time through DaoControler, and lets a comment be deleted.
 * Replies arrive in onResponseResult: action 109 carries list pages and action 111 carries delete
 * results. Page 0 replaces the rows and later pages append; scrolling to the bottom requests the
 * next page. Both a comment-added notice and a successful delete restart from page 0. After a
 * successful delete, observers of the static onRefreshObservableTimelineDetailFragment2 also
 * receive the success tag. onDestroy unregisters from DaoControler and from the add-comment
 * observable.
 */
package com.evvinor.cool.ui.activity.timeline.detail;

import android.app.Activity;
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
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.DynamicDiscussListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.activity.FriendProfileActivity;
import com.evvinor.cool.ui.activity.MyPageInfoActivity;
import com.evvinor.cool.ui.activity.timeline.TimelineAddCommentActivity;
import com.evvinor.cool.ui.adapter.timeline.TimelineDetailDiscussListAdapter;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 功能：时间线Fragment评论
 */
public class TimelineDetailFragment2 extends Fragment implements RequestResultListener, Observer {
    private static final String TAG = "TimelineDetailFragment2";

    /**
     * Passed as the notice argument to observers of onRefreshObservableTimelineDetailFragment2
     * after a comment is deleted.
     */
    public static final String TAG_ON_OBSERVABLE_TIMELINE_DELETE_DIS_SUCCESS = "TAG_ON_OBSERVABLE_TIMELINE_DELETE_DIS_SUCCESS";
    public static final String TAG_ON_OBSERVABLE_TIMELINE_DELETE_DIS_FAILED = "TAG_ON_OBSERVABLE_TIMELINE_DELETE_DIS_FAILED";
    /**
     * Static, so one observable is shared by every instance of this fragment, and observers stay
     * registered until they remove themselves.
     */
    public static BaseObservable onRefreshObservableTimelineDetailFragment2 = new BaseObservable();
    private View mFooterView;

    private View mainView;
    private TimelineDetailActivity mParentActivity;
    private ListView mListView;
    private TimelineDetailDiscussListAdapter mAdapter;

    private String mId;
    private int mCurPage = 0; //下拉分页,初始值：0
    /**
     * True while a load-more request is pending. It blocks further page requests until a list
     * reply clears it.
     */
    private boolean isLoading;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            // The host must be a TimelineDetailActivity, because the cast throws otherwise;
            // onCreateView reads the entry id from it.
            mParentActivity = (TimelineDetailActivity) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and kept across view recreation. A kept view is detached
        // from its old parent so the new container can add it again.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_timeline_detail_child_2, null);
            initView(mainView);
        } else {
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }
        // Re-read on each view creation, so list and delete requests use the host's current id.
        mId = mParentActivity.getId();
        // This adds the observer on every view creation; onDestroy removes it.
        TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity.addObserver(this);
        // Fetches only when the adapter is empty, so a recreated view keeps its loaded comments
        // instead of reloading page 0.
        if (mAdapter.getCount() <= 0) {
            DaoControler.getInstance(this).getDynamicDisList(TimelineDetailActivity.pageOtherFlag, mId, 0, 10);
        }
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DaoControler.removeListener(this);
        TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity.deleteObserver(this);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        switch (actionId) {
            case 109:
                if (otherFlag == 0 || otherFlag == TimelineDetailActivity.pageOtherFlag) { //判断不是该页面的请求就不做任何动作
                    // Cleared for every list reply addressed to this page, so the next scroll can
                    // load again.
                    isLoading = false;
                    switch (resultCode) {
                        case RESULT_CODE_OK:

                            if (resultInfoList.size() > 0) {
                                BaseInfo resultBase = resultInfoList.get(0);
                                if (resultBase != null) {
                                    // An error of -1 on the first item marks success. Any other
                                    // value goes to the branch below.
                                    if (resultBase.error == -1) {
                                        if (mCurPage == 0) {//刷新
                                            mAdapter.refreshAll(resultInfoList);
                                        } else {
                                            mAdapter.addResultListAtLast(resultInfoList);
                                        }
                                    } else {
                                        // A server-side error rolls the page back so the same page
                                        // is requested next time, then shows the server's message.
                                        if (mCurPage > 0) mCurPage--;
                                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                                    }
                                } else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                                    ToastUtil.show("网络异常，当前无可用网络。");
                                }
                            } else { //返回数据为空
                                if (mCurPage == 0) { //首页为空则清空历史数据
                                    mAdapter.clearAll();
                                }
                            }
                            if (resultInfoList.size() < 10) { //最后一页
                                // The footer marks the end of the list, and refreshFooterView adds
                                // it at most once.
                                refreshFooterView(false);
                            }
                            break;
                        // With no connection, the page is rolled back. A failed request for page 3
                        // leaves mCurPage at 2, so the next onLoadMore asks for 3 again; page 0
                        // stays at 0.
                        case RESULT_CODE_NET_NO_CONNECTED_ERROR:
                            if (mCurPage > 0) mCurPage--;
                            ToastUtil.show("网络异常，当前无可用网络。");
                            break;
                    }
                }
                break;
            // Unlike list replies, delete replies are not filtered by otherFlag.
            case 111:
                switch (resultCode) {
                    case RESULT_CODE_OK:
                        if (resultInfoList.size() > 0) {
                            BaseInfo resultBase = resultInfoList.get(0);
                            if (resultBase != null) {
                                if (resultBase.error == -1) {
                                    // Other observers learn of the delete before this fragment
                                    // reloads its own list.
                                    onRefreshObservableTimelineDetailFragment2.notifyObservers(TAG_ON_OBSERVABLE_TIMELINE_DELETE_DIS_SUCCESS);
                                    Toast.makeText(CMApplication.getApplicationContext(), "删除评论成功", Toast.LENGTH_LONG).show();
                                    // Resetting to page 0 makes the reloaded first page replace
                                    // the rows, so the deleted comment drops out of the list.
                                    mCurPage = 0;
                                    DaoControler.getInstance(this).getDynamicDisList(TimelineDetailActivity.pageOtherFlag, mId, 0, 10);
                                } else {
                                    Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                                }
                            } else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                                ToastUtil.show("网络异常，当前无可用网络。");
                            }
                        } else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                            ToastUtil.show("网络异常，当前无可用网络。");
                        }
                        if (resultInfoList.size() < 10) { //最后一页
                            refreshFooterView(false);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable == TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity) {
            // Page 0 makes the reply replace the rows, so a newly added comment appears in the
            // reloaded first page.
            mCurPage = 0;
            //刷新评论列表
            DaoControler.getInstance(this).getDynamicDisList(TimelineDetailActivity.pageOtherFlag, mId, 0, 10);
        }
    }

    /**
     * Only sends the request. The outcome arrives later in onResponseResult under action 111,
     * which reloads the list on success.
     */
    private void deleteDiscuss(final String dDisId) { //dDisId为评论ID
        DaoControler.getInstance(this).dynamicDeleteDiscuss(TimelineDetailActivity.pageOtherFlag, dDisId);
    }

    /**
     * 页面初始化
     *
     * @param view
     */
    private void initView(View view) {
        // The footer is inflated once here and reused each time it is added.
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout_timeline_detail,
                null);
        mListView = (ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        mAdapter = new TimelineDetailDiscussListAdapter();
        mAdapter.setOnItemClickListener(new TimelineDetailDiscussListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo rawInfo) {
                // The adapter hands back raw items, so comment rows are cast to
                // DynamicDiscussListInfo here.
                DynamicDiscussListInfo itemInfo = (DynamicDiscussListInfo) rawInfo;
                String dDisId = itemInfo.d_dis_id; //评论id

                switch (view.getId()) {
                    // Your own account opens MyPageInfoActivity; anyone else opens
                    // FriendProfileActivity with their easemobUserId under the "username" extra.
                    case R.id.iv_portrait:
                        //点击头像
                        if (CurrentUserLoginData.getInstance().isMyAccount(itemInfo.user_id)) { //点击自己
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), MyPageInfoActivity.class);
                            getActivity().startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), FriendProfileActivity.class);
                            intent.putExtra("username", itemInfo.easemobUserId);
                            getActivity().startActivity(intent);
                        }
                        break;
                    // The delete icon sends the request at once. The list changes only after a
                    // successful reply triggers the reload.
                    case R.id.iv_tweet_delete:
                        //删除评论
                        deleteDiscuss(dDisId);
                        break;
                }
            }
        });
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: //滑至最底部
                        // Checked only when scrolling stops. getCount includes the footer once it
                        // is added, so the last position is then the footer.
                        if (mListView.getLastVisiblePosition()
                                == mListView.getCount() - 1) {
                            CMLog.i(TAG, "mListView.getLastVisiblePosition()=" + mListView.getLastVisiblePosition());
                            onLoadMore();
                        }
                        // This top-of-list check only logs.
                        if (mListView.getFirstVisiblePosition()
                                == 0) {
                            CMLog.i(TAG, "mListView.getFirstVisiblePosition()=" + mListView.getFirstVisiblePosition());
                            //滑至最顶部
                        }
                        break;
                }
            }
        });
    }

    private void onLoadMore() {
        if (!isLoading) {
            isLoading = true;
            // Incremented before the request so the reply sees mCurPage above 0 and appends. After
            // page 0, the first call asks for page 1.
            mCurPage++;
            //获取评论列表
            DaoControler.getInstance(this).getDynamicDisList(TimelineDetailActivity.pageOtherFlag, mId, mCurPage, 10);
        }
    }

    private void refreshFooterView(boolean isHasMoreData) {
        if (isHasMoreData)
            mListView.removeFooterView(mFooterView);
        else {
            // The count check stops repeated short pages from adding the footer a second time.
            if (mListView.getFooterViewsCount() == 0)
                mListView.addFooterView(mFooterView);
        }
    }
}
