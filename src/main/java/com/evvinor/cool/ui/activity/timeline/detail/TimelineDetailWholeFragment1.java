/*
 * Shows a paged list of DynamicTransListInfo rows for one timeline post inside
 * TimelineDetailWholeActivity, which supplies the post id. Rows are loaded 10 per page through
 * DaoControler with this fragment as the result listener. onResponseResult replaces the adapter
 * contents for page 0 and appends for higher pages. Stopping a scroll at the bottom calls
 * onLoadMore, which advances mCurPage and sets isLoading until the answer returns. A failed or
 * rejected page steps mCurPage back. TimelineRetweetActivity's shared observable restarts the list
 * from page 0 when notified, and a page under 10 rows shows the end-of-list footer.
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
import com.evvinor.cool.info.DynamicTransListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.FriendProfileActivity;
import com.evvinor.cool.ui.activity.MyPageInfoActivity;
import com.evvinor.cool.ui.activity.timeline.TimelineRetweetActivity;
import com.evvinor.cool.ui.adapter.timeline.TimelineDetailTransListAdapter;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 动态详情转推界面
 * 
 */
public class TimelineDetailWholeFragment1 extends Fragment implements RequestResultListener, Observer {
    private static final String TAG = "TimelineDetailFragment1";

    /**
     * Set in onAttach; the cast requires the host to be a TimelineDetailWholeActivity.
     */
    private TimelineDetailWholeActivity mParentActivity;
    private View mainView;// fragment界面主视图
    private ListView mListView;// 数据展示列表
    private TimelineDetailTransListAdapter mAdapter;// 转推列表适配器
    /**
     * Built in initView and attached to the list only when a short page arrives.
     */
    private View mFooterView;
    /**
     * Set by onLoadMore and cleared by any action-107 answer that passes the flag check, so idle
     * scroll events at the bottom cannot send a second page request.
     */
    private boolean isLoading;
    /**
     * Zero-based page last requested; 0 makes the next answer replace the rows rather than append.
     */
    private int mCurPage = 0;
    private String mId;//动态id

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity != null) {
            mParentActivity = (TimelineDetailWholeActivity) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mainView == null) {
            // Kept across view recreation so loaded pages are not lost; on reuse it is detached
            // from its previous parent first, as a View may have only one parent.
            mainView = inflater.inflate(R.layout.fragment_timeline_detail_child_2, null);
            initView(mainView);
        } else {
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }

        // Read on every onCreateView, after onAttach has stored the parent activity.
        mId = mParentActivity.getId();

        // Observable.addObserver skips an observer already registered, so repeated view creation
        // leaves one registration.
        TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.addObserver(this);

        // The first page is fetched only while the adapter is empty, so a restored view keeps its
        // rows without another request.
        if (0 >= mAdapter.getCount()) {
            DaoControler.getInstance(this).getDynTranList(TimelineDetailWholeActivity.pageOtherFlag, mId, 0, 10);
        }

        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering both keeps the request layer and the shared observable from calling a
        // destroyed fragment.
        DaoControler.removeListener(this);
        TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.deleteObserver(this);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        // Only answers for action id 107 are handled.
        if (107 == actionId) {
            // A nonzero flag must equal the activity's pageOtherFlag; 0 is accepted.
            if (0 != otherFlag && otherFlag != TimelineDetailWholeActivity.pageOtherFlag) {
                return;
            }

            // Reset for every answer to this action, so a failed load does not block later scroll
            // loads. A failed load steps the page counter back, so that page is asked for again.
            isLoading = false;
            if (RESULT_CODE_OK == resultCode) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (null != resultBase) {
                        // -1 in the first item's error field marks success; any other value shows
                        // that item's msg.
                        if (-1 == resultBase.error) {
                            // Page 0 answers, including those that follow update(), replace all
                            // rows.
                            if (0 == mCurPage) {
                                mAdapter.refreshAll(resultInfoList);
                            } else {
                                // 将数据添加到适配器mAdapter中
                                mAdapter.addResultListAtLast(resultInfoList);
                            }
                        } else {
                            // 提示失败原因
                            Toast.makeText(CMApplication.getApplicationContext(),
                                    resultBase.msg, Toast.LENGTH_LONG).show();
                            // The rejected page is undone after the toast; for example a rejected
                            // page 3 leaves mCurPage at 2, so the next scroll asks for page 3
                            // again.
                            if (mCurPage > 0) {
                                mCurPage--;
                            }
                        }
                    } else {
                        if (RESULT_CODE_NET_NO_CONNECTED_ERROR == resultCode) {
                            ToastUtil.show("网络异常，当前无可用网络。");
                        }
                    }
                } else {
                    if (RESULT_CODE_NET_NO_CONNECTED_ERROR == resultCode) {
                        ToastUtil.show("网络异常，当前无可用网络。");
                    }
                }

                // A page under 10 rows, an empty one included, is treated as the last, so the
                // footer is added.
                if (resultInfoList.size() < 10) {
                    refreshFooterView(false);
                }
            } else if (mCurPage > 0) {
                mCurPage--;
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Notifications from other observables are ignored; a match reloads from page 0 and the
        // data argument is unused.
        if (observable == TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity) {
            // With mCurPage at 0 the answer goes through refreshAll, replacing the old rows.
            mCurPage = 0;
            DaoControler.getInstance(this).getDynTranList(TimelineDetailWholeActivity.pageOtherFlag, mId, 0, 10);
        }
    }

    /**
     * 初始化主视图
     * 
     */
    private void initView(View view) {

        // 获取底部布局容器
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout_timeline_detail, null);

        mListView = (ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);// 获取ListView实例

        // 添加转推列表适配器
        mAdapter = new TimelineDetailTransListAdapter();

        // Clicks on views inside a row arrive with that row's data; only the portrait id has an
        // action.
        mAdapter.setOnItemClickListener(new TimelineDetailTransListAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo data) {
                DynamicTransListInfo itemInfo = (DynamicTransListInfo) data;// 获取转推信息

                switch (view.getId()) {
                    case R.id.iv_portrait:// 头像
                        // The user's own account opens MyPageInfoActivity; any other user opens
                        // FriendProfileActivity with the row's easemobUserId as the "username"
                        // extra.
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
                }
            }

        });

        mListView.setAdapter(mAdapter);

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more is checked only at SCROLL_STATE_IDLE, so it fires once per stop rather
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
                            // The top check only writes a log line.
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
        // Example: if page 1 is still pending, mCurPage stays 1 and no request is sent until
        // isLoading is cleared.
        if (!isLoading) {
            isLoading = true;
            mCurPage++;
            // A page size of 10 matches the footer threshold in onResponseResult.
            DaoControler.getInstance(this).getDynTranList(TimelineDetailWholeActivity.pageOtherFlag, mId, mCurPage, 10);
        }
    }

    /**
     * 刷新底部布局
     */
    private void refreshFooterView(boolean hasMore) {
        // true removes the footer; false adds it only when the list has none, so repeated short
        // pages add it once.
        if (hasMore) {

            mListView.removeFooterView(mFooterView);
        } else {
            if (0 == mListView.getFooterViewsCount()) {// 没有footer时添加footer
                mListView.addFooterView(mFooterView);
            }
        }
    }
}
