/*
 * Shows a paged list of DynamicPraListInfo rows for the item whose id comes from the hosting
 * TimelineDetailWholeActivity, fetched through DaoControler's getDynamicPraList ten at a time.
 * onCreateView fetches page 0 when the adapter is empty, and stopping the scroll at the last row
 * calls onLoadMore for the next page. onResponseResult handles action 112: it replaces rows for
 * page 0, appends them for later pages, and rolls mCurPage back on failure. A notification from
 * the activity's onRefreshObservableTimelineDetailSetNiceActivity requests the first page again.
 * onAttach must run before onCreateView.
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
import com.evvinor.cool.info.DynamicPraListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.FriendProfileActivity;
import com.evvinor.cool.ui.activity.MyPageInfoActivity;
import com.evvinor.cool.ui.adapter.timeline.TimelineDetailPraListAdapter;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 微博详情 3 weibo detail 3 同步滑动中的子Fragment
 */
public class TimelineDetailWholeFragment3 extends Fragment implements RequestResultListener, Observer {

    /**
     * Log tag used by the scroll listener.
     */
    private static final String TAG     = "TimelineDetailFragment3";
    /**
     * Cached root view, so the list, adapter and footer survive when onCreateView runs again.
     */
    private View                mainView;
    private ListView            mListView;
    private String              mId;
    /**
     * Attached only once a response returns fewer than 10 rows.
     */
    private View                mFooterView;
    private TimelineDetailPraListAdapter      mAdapter;
    /**
     * Zero-based index of the last requested page; onLoadMore raises it, and a failed response
     * lowers it, never below 0.
     */
    private int                 mCurPage = 0;
    /**
     * Blocks a second onLoadMore while one is pending; cleared by any action 112 response whose
     * otherFlag is 0 or matches pageOtherFlag.
     */
    private boolean             isLoading;
    /**
     * Set in onAttach; the cast throws ClassCastException for any other host activity.
     */
    private TimelineDetailWholeActivity mParentActivity;



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            mParentActivity = (TimelineDetailWholeActivity) activity;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On reuse, the cached view is detached from its old parent first, since a view that has a
        // parent cannot be added to another container.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_timeline_detail_child_2, null);
            initView(mainView);
        } else {
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }

        // Throws NullPointerException if onAttach has not run. The observer registered next drives
        // update, and onDestroy removes it.
        mId = mParentActivity.getId();

        //监听设置精帖点赞的数据
        TimelineDetailWholeActivity.onRefreshObservableTimelineDetailSetNiceActivity.addObserver(this);

        // Skips the fetch when rows are already loaded, as happens with a reused view.
        if (mAdapter.getCount() <= 0) {
            DaoControler.getInstance(this).getDynamicPraList(TimelineDetailWholeActivity.pageOtherFlag, mId, 0, 10);
        }


        return mainView;
    }


    @Override
    public void onDestroy() {
        // Unhooks from DaoControler and from the activity's observable, so no callback reaches the
        // destroyed fragment.
        super.onDestroy();
        DaoControler.removeListener(this);
        TimelineDetailWholeActivity.onRefreshObservableTimelineDetailSetNiceActivity.deleteObserver(this);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {


        // Only action 112 is handled, and only for otherFlag 0 or the activity's pageOtherFlag.
        if (actionId == 112) {
            if (otherFlag == 0 || otherFlag == TimelineDetailWholeActivity.pageOtherFlag) {
                isLoading = false;
                if (resultCode == RESULT_CODE_OK) {
                    if (resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        if (resultBase != null) {
                            // An error of -1 marks success: page 0 replaces all rows and later
                            // pages are appended. Any other error shows msg and steps mCurPage
                            // back, so the next load-more retries that page; for example, a failed
                            // page 3 leaves mCurPage at 2.
                            if (resultBase.error == -1) {
                                //请求成功
                                if (mCurPage == 0) {
                                    mAdapter.refreshAll(resultInfoList);
                                } else {
                                    mAdapter.addResultListAtLast(resultInfoList);
                                }
                            } else {
                                Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                                if (mCurPage > 0) {
                                    mCurPage--;
                                }
                            }
                        } else {
                            if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                                ToastUtil.show("网络异常，当前无可用网络。");
                            }
                        }

                    } else {
                        // An empty first page clears the adapter, so no stale rows remain.
                        if (mCurPage == 0) {
                            mAdapter.clearAll();
                        } else {
                            if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                                ToastUtil.show("网络异常，当前无可用网络。");
                            }
                        }
                    }

                    // Fewer than 10 rows, including none, means no further pages, so the footer is
                    // shown.
                    if (resultInfoList.size() < 10) {
                        refreshFooterView(false);
                    }
                } else if (mCurPage > 0) {
                    mCurPage--;
                }
            }
        }
    }


    @Override
    public void update(Observable observable, Object obj) {
        // Resets to page 0 and reloads, so the refreshAll on that response replaces every loaded
        // page.
        if (observable == TimelineDetailWholeActivity.onRefreshObservableTimelineDetailSetNiceActivity) {
            mCurPage = 0;
            DaoControler.getInstance(this).getDynamicPraList(TimelineDetailWholeActivity.pageOtherFlag, mId, 0, 10);
        }
    }

    /**
     * UI界面的初始化获取
     *
     * @param view
     */
    private void initView(View view) {
        // Inflated without a parent and attached later by refreshFooterView.
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout_timeline_detail, null);
        mListView = (ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);

        mAdapter = new TimelineDetailPraListAdapter();
        // Taps report the row's BaseInfo, which is cast to DynamicPraListInfo. The avatar opens
        // MyPageInfoActivity for the current user, or FriendProfileActivity with easemobUserId as
        // "username" for anyone else; the delete icon only shows a toast.
        mAdapter.setOnItemCickListener(new TimelineDetailPraListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo info) {

                final DynamicPraListInfo itemInfo = (DynamicPraListInfo) info;
                switch (view.getId()) {
                case R.id.iv_portrait:
                    if (CurrentUserLoginData.getInstance().isMyAccount(itemInfo.user_id)) {
                        //是自己
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), MyPageInfoActivity.class);
                        getActivity().startActivity(intent);

                    } else {
                        //别人
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), FriendProfileActivity.class);
                        intent.putExtra("username", itemInfo.easemobUserId);
                        getActivity().startActivity(intent);

                    }
                    break;

                case R.id.iv_tweet_delete:
                    ToastUtil.show("删除赞按钮");
                    break;

                default:
                    break;
                }
            }
        });

        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    // The next page loads only when scrolling stops with the last position
                    // visible; getCount includes an attached footer.
                    if (mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
                        CMLog.i(TAG, "mListView.getLastVisiblePosition()=" + mListView.getLastVisiblePosition());
                        onLoadMore();
                    }
                    if (mListView.getFirstVisiblePosition() == 0) {
                        CMLog.i(TAG, "mListView.getFirstVisiblePosition()=" + mListView.getFirstVisiblePosition());
                    }
                    break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }



    /**
     * Guarded by isLoading, so repeated idle events at the bottom send only one request. Example:
     * mCurPage 1 becomes 2, and page 2 is requested with size 10.
     */
    private void onLoadMore() {
        if (!isLoading) {
            isLoading = true;
            mCurPage++;
            DaoControler.getInstance(this).getDynamicPraList(TimelineDetailWholeActivity.pageOtherFlag, mId, mCurPage, 10);
        }

    }

    /**
     * false adds the footer only when none is attached, which avoids duplicates; true removes it.
     */
    private void refreshFooterView(boolean isHasMoreData) {
        if (isHasMoreData) {
            mListView.removeFooterView(mFooterView);
        } else {
            if (mListView.getFooterViewsCount() == 0) {
                mListView.addFooterView(mFooterView);
            }
        }
    }



}
