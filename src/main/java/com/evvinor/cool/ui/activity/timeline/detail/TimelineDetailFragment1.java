/*
 * Shows the retweet list for the timeline entry whose id comes from the host
 * TimelineDetailActivity. Pages of 10 are requested through DaoControler, and replies arrive in
 * onResponseResult. onCreateView reads the id, registers this fragment on the retweet activity's
 * observable and fetches page 0 if the adapter is empty, so onAttach must have set the host first.
 * Scrolling to the bottom requests the next page, while an observable notice restarts from page 0.
 * Page 0 replaces the rows, later pages append, and onDestroy unregisters from both DaoControler
 * and the observable.
 */
package com.evvinor.cool.ui.activity.timeline.detail;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.android.common.util.CMDialogUtil;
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
 * 功能：时间线Fragment转推
 */
public class TimelineDetailFragment1 extends Fragment implements RequestResultListener, Observer {
    private static final String TAG = "TimelineDetailFragment1";

    private View mFooterView;

    private View mainView;
    /**
     * Set in onAttach. The host must be a TimelineDetailActivity, because the cast throws
     * otherwise.
     */
    private TimelineDetailActivity mParentActivity;
    private ListView mListView;
    private TimelineDetailTransListAdapter mAdapter;

    private String mId;
    private int mCurPage = 0; //下拉分页,初始值：0
    /**
     * True while a load-more request is pending. It blocks further page requests until a reply
     * clears it.
     */
    private boolean isLoading;

    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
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
        // Re-read on each view creation, so requests always use the host's current id.
        mId = mParentActivity.getId();
        TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.addObserver(this);
        // Fetches only when the adapter is empty, so a recreated view keeps its loaded rows
        // instead of reloading page 0.
        if (mAdapter.getCount() <= 0) {
            DaoControler.getInstance(this).getDynTranList(TimelineDetailActivity.pageOtherFlag, mId, 0, 10);
        }
        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DaoControler.removeListener(this);
        TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity.deleteObserver(this);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        switch (actionId) {
            case 107:
                CMDialogUtil.destoryDialog(mProgressDialog);

                if (otherFlag == 0 || otherFlag == TimelineDetailActivity.pageOtherFlag) { //判断不是该页面的请求就不做任何动作
                    // Rolls back a failed load-more so that the same page is requested next time.
                    // A failed request for page 2 leaves mCurPage at 1, and the next onLoadMore
                    // asks for 2 again.
                    if (resultCode != RESULT_CODE_OK && isLoading && mCurPage > 0) {
                        mCurPage--;
                    }
                    // Cleared for every reply addressed to this page, success or not, so the next
                    // scroll can start another request.
                    isLoading = false;
                    switch (resultCode) {
                        // Beyond the rollback above, only a successful result code is handled;
                        // other codes change nothing else.
                        case RESULT_CODE_OK:

                            if (resultInfoList.size() > 0) {
                                BaseInfo resultBase = resultInfoList.get(0);
                                if (resultBase != null) {
                                    // An error of -1 on the first item marks success. Any other
                                    // value rolls the page back and shows the server's message.
                                    if (resultBase.error == -1) {
                                        if (mCurPage == 0) {//刷新
                                            // Page 0 (the first load or a refresh) replaces all
                                            // rows; later pages append to them.
                                            mAdapter.refreshAll(resultInfoList);
                                        } else {
                                            mAdapter.addResultListAtLast(resultInfoList);
                                        }
                                    } else {
                                        if (mCurPage > 0) {
                                            mCurPage--;
                                        }
                                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                                    }
                                } else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                                    ToastUtil.show("网络异常，当前无可用网络。");
                                }
                            } else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                                ToastUtil.show("网络异常，当前无可用网络。");
                            }
                            if (resultInfoList.size() < 10) { //最后一页
                                // The footer marks the end of the list, and refreshFooterView adds
                                // it at most once.
                                refreshFooterView(false);
                            }
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable == TimelineRetweetActivity.onRefreshObservableTimelineRetweetActivity) {
            // Resetting to page 0 makes the coming reply replace the list instead of appending to
            // it.
            mCurPage = 0;
            //刷新转推列表
            DaoControler.getInstance(this).getDynTranList(TimelineDetailActivity.pageOtherFlag, mId, 0, 10);
        }
    }

    /**
     * 页面初始化
     * @param view
     */
    private void initView(View view){
        // The footer is inflated once here and reused each time it is added.
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout_timeline_detail,
                null);
        mListView = (ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);
        mAdapter = new TimelineDetailTransListAdapter();
        mAdapter.setOnItemClickListener(new TimelineDetailTransListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo rawInfo) {
                // The adapter hands back raw items, so retweet rows are cast to
                // DynamicTransListInfo here.
                DynamicTransListInfo itemInfo = (DynamicTransListInfo) rawInfo;
                switch (view.getId()) {
                    // Only the portrait reacts. Your own account opens MyPageInfoActivity; anyone
                    // else opens FriendProfileActivity with their easemobUserId under the
                    // "username" extra.
                    case R.id.iv_portrait:
                        //点击头像
                        if(CurrentUserLoginData.getInstance().isMyAccount(itemInfo.user_id)){ //点击自己
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), MyPageInfoActivity.class);
                            getActivity().startActivity(intent);
                        }else{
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
            //获取转推列表
            DaoControler.getInstance(this).getDynTranList(TimelineDetailActivity.pageOtherFlag, mId, mCurPage, 10);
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
