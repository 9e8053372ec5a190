/*
 * Shows a paged list of DynamicPraListInfo rows for one timeline post inside
 * TimelineDetailActivity, which supplies the post id. Pages of 10 rows are requested through
 * DaoControler with this fragment as the result listener, and each answer arrives in
 * onResponseResult, where page 0 replaces the adapter contents and higher pages are appended.
 * Stopping a scroll at the bottom calls onLoadMore, which advances mCurPage and sets isLoading so
 * the next scroll cannot ask again until the answer is back. A failed page steps mCurPage back. A
 * notification from the activity's shared observable restarts from page 0, and a page under 10
 * rows shows the end-of-list footer.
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
 * 动态详情点赞界面
 * 
 */
public class TimelineDetailFragment3 extends Fragment implements RequestResultListener, Observer {
    private static final String TAG = "TimelineDetailFragment3";

    /**
     * Set in onAttach; the cast there requires the host to be a TimelineDetailActivity, otherwise
     * it throws ClassCastException.
     */
    private TimelineDetailActivity mParentActivity;
    private View mainView;// fragment界面主视图
    private ListView mListView;// 数据展示列表
    private TimelineDetailPraListAdapter mAdapter;// 赞列表适配器
    /**
     * Inflated once in initView and attached to the list only after a page shorter than 10 rows
     * arrives.
     */
    private View mFooterView;
    /**
     * True from onLoadMore until the next action-112 answer passes the flag check; it keeps
     * repeated idle-at-bottom scroll events from asking for the same page twice.
     */
    private boolean isLoading;
    /**
     * Zero-based number of the page last asked for; 0 makes the next answer replace the whole list
     * instead of appending to it.
     */
    private int mCurPage = 0;
    /**
     * Read from the parent activity on every onCreateView and passed to each list request and
     * refresh.
     */
    private String mId;//动态id

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity != null) {
            mParentActivity = (TimelineDetailActivity) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and kept across view recreation, so loaded pages survive; a
        // reused view is first detached from its old parent because a View can belong to only one
        // parent.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_timeline_detail_child_2, null);
            initView(mainView);
        } else {
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }

        mId = mParentActivity.getId();//获取动态id

        // Observable.addObserver skips an observer that is already registered, so repeated
        // onCreateView calls leave a single registration.
        TimelineDetailActivity.onRefreshObservableTimelineDetailSetNiceActivity.addObserver(this);

        // Page 0 is fetched only while the adapter is empty, so returning to an already filled
        // view sends no new request.
        if (0 >= mAdapter.getCount()) {
            DaoControler.getInstance(this).getDynamicPraList(TimelineDetailActivity.pageOtherFlag, mId, 0, 10);
        }

        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations are undone so neither the request layer nor the shared observable
        // calls back into a destroyed fragment.
        DaoControler.removeListener(this);
        TimelineDetailActivity.onRefreshObservableTimelineDetailSetNiceActivity.deleteObserver(this);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        // Only answers with action id 112 are handled; all others are ignored.
        if (112 == actionId) {
            // A nonzero flag must equal the activity's pageOtherFlag; a flag of 0 is always
            // accepted.
            if (0 != otherFlag && otherFlag != TimelineDetailActivity.pageOtherFlag) {
                return;
            }

            // Cleared before the result code is checked, so a failed page still lets the next
            // scroll-to-bottom try again. mCurPage is stepped back after a failure, so that page is
            // asked for again.
            isLoading = false;
            // Example: onLoadMore moved mCurPage from 0 to 1; if that answer fails it returns to 0
            // and the next scroll asks for page 1 again. The 0 < mCurPage check keeps it from
            // going negative.
            if (RESULT_CODE_OK != resultCode && 0 < mCurPage) {
                mCurPage--;
            }
            if (RESULT_CODE_OK == resultCode) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (null != resultBase) {
                        // An error value of -1 in the first item marks success; any other value
                        // means failure, and that item's msg is shown.
                        if (-1 == resultBase.error) {
                            // After a refresh from update() mCurPage is 0, so refreshAll replaces
                            // the old rows rather than appending duplicates.
                            if (0 == mCurPage) {
                                mAdapter.refreshAll(resultInfoList);
                            } else {
                                // 将数据添加到适配器mAdapter中
                                mAdapter.addResultListAtLast(resultInfoList);
                            }
                        } else {
                            // 提示失败原因
                            if (0 < mCurPage) {
                                // A page that came back with an error is rolled back like a failed
                                // request, so it is requested again on the next scroll.
                                mCurPage--;
                            }
                            Toast.makeText(CMApplication.getApplicationContext(),
                                    resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (RESULT_CODE_NET_NO_CONNECTED_ERROR == resultCode) {
                            ToastUtil.show("网络异常，当前无可用网络。");
                        }
                    }
                } else {
                    // An empty first page empties the adapter, so no old rows remain.
                    if (0 == mCurPage) {
                        mAdapter.clearAll();
                    } else {
                        if (RESULT_CODE_NET_NO_CONNECTED_ERROR == resultCode) {
                            ToastUtil.show("网络异常，当前无可用网络。");
                        }
                    }
                }

                // Fewer than 10 rows, zero included, is taken as the last page, so the footer is
                // shown.
                if (resultInfoList.size() < 10) {
                    refreshFooterView(false);
                }

            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications from any other observable are ignored; a match reloads from page 0 and the
        // data argument is unused.
        if (observable == TimelineDetailActivity.onRefreshObservableTimelineDetailSetNiceActivity) {// 刷新赞列表
            // Resetting here sends the answer down the refreshAll path in onResponseResult.
            mCurPage = 0;
            DaoControler.getInstance(this).getDynamicPraList(TimelineDetailActivity.pageOtherFlag, mId, 0, 10);
        }
    }

    /**
     * 初始化主视图
     * 
     */
    private void initView(View view) {

        // 获取底部布局容器
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout_timeline_detail, null);

        // initView runs only on the first inflation, and it must run before mAdapter or mListView
        // are used.
        mListView = (ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);// 获取ListView实例

        // 添加点赞列表适配器
        mAdapter = new TimelineDetailPraListAdapter();

        // The adapter reports clicks on views inside a row together with that row's data; the
        // clicked view's id chooses the action.
        mAdapter.setOnItemCickListener(new TimelineDetailPraListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo data) {
                DynamicPraListInfo itemInfo = (DynamicPraListInfo) data;// 获取点赞信息

                switch (view.getId()) {
                    case R.id.iv_portrait:// 头像
                        // The current user's own portrait opens MyPageInfoActivity with no extras;
                        // any other user opens FriendProfileActivity with the row's easemobUserId
                        // in the "username" extra.
                        if (CurrentUserLoginData.getInstance().isMyAccount(itemInfo.user_id)) {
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
                    case R.id.iv_tweet_delete:// 删除
                        // The delete button only shows a toast.
                        ToastUtil.show("删除赞按钮");
                        break;
                }
            }

        });

        mListView.setAdapter(mAdapter);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more is checked only when scrolling stops, so it fires once per stop rather
                // than during motion.
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 判断滚动到底部
                        if (mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
                            CMLog.i(TAG, "mListView.getLastVisiblePosition()=" + mListView.getLastVisiblePosition());

                            onLoadMore();
                        }
                        // 判断滚动到顶部
                        if (mListView.getFirstVisiblePosition() == 0) {
                            // Reaching the top is only logged.
                            CMLog.i(TAG, "mListView.getFirstVisiblePosition()=" + mListView.getFirstVisiblePosition());
                        }

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void onLoadMore() {
        // Example: while page 2 is pending, further idle-at-bottom events do nothing until
        // onResponseResult clears isLoading.
        if (!isLoading) {
            isLoading = true;
            mCurPage++;
            // Each page asks for 10 rows, the same size that onResponseResult compares against to
            // show the footer.
            DaoControler.getInstance(this).getDynamicPraList(TimelineDetailActivity.pageOtherFlag, mId, mCurPage, 10);
        }
    }

    /**
     * 刷新底部布局
     */
    private void refreshFooterView(boolean hasMore) {
        // true removes the footer; false adds it only when the list has no footer, so repeated
        // short pages never stack a second one.
        if (hasMore) {
            mListView.removeFooterView(mFooterView);
        } else {
            if (0 == mListView.getFooterViewsCount()) {// 没有footer时添加footer
                mListView.addFooterView(mFooterView);
            }
        }
    }
}
