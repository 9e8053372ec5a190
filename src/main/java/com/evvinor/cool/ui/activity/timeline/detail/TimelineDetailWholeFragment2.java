/*
 * Shows a paged list of DynamicDiscussListInfo rows for the item whose id comes from the hosting
 * TimelineDetailWholeActivity, fetched through DaoControler ten at a time. onCreateView loads page
 * 0 when the adapter is empty. Stopping the scroll at the last row calls onLoadMore for the next
 * page. onResponseResult replaces or appends rows depending on mCurPage, and steps the page back
 * on failure. An added comment, signalled by TimelineAddCommentActivity's observable, and a
 * successful deletion both reset mCurPage to 0 and reload the first page. onAttach must run before
 * onCreateView, because mParentActivity supplies mId.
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
 * 微博详情 2 weibo detail 2 同步滑动中的子Fragment
 */
public class TimelineDetailWholeFragment2 extends Fragment implements RequestResultListener, Observer {

    /**
     * Log tag for the scroll messages written in initView.
     */
    private static final String TAG                                          = "TimelineDetailFragment2";
    /**
     * Root view inflated once and kept, so a later onCreateView hands back the same list, adapter
     * and footer instead of rebuilding them.
     */
    private View                mainView;
    private ListView            mListView;
    /**
     * Read from the parent activity in each onCreateView and sent with every list request.
     */
    private String              mId;
    /**
     * Inflated in initView, but attached to the list only by refreshFooterView once a response
     * returns fewer than 10 rows.
     */
    private View                mFooterView;
    private TimelineDetailDiscussListAdapter mAdapter;
    /**
     * Zero-based index of the last page requested; onLoadMore raises it before asking, and failed
     * responses lower it again, never below 0.
     */
    private int                 mCurPage                                     = 0;
    /**
     * Set by onLoadMore to block a second page request and cleared by any matching action 109
     * response, whether it succeeded or not; the first-page requests from onCreateView, update and
     * the delete branch do not set it.
     */
    private boolean             isLoading;

    /**
     * Cast from the attached activity, so attaching to any other activity type throws
     * ClassCastException.
     */
    private TimelineDetailWholeActivity                              mParentActivity;

    /**
     * Argument passed to observers of onRefreshObservableTimelineDetailFragment2 after a comment
     * is deleted.
     */
    public static final String                                               TAG_ON_OBSERVABLE_TIMELINE_DELETE_DIS_SUCCESS = "TAG_ON_OBSERVABLE_TIMELINE_DELETE_DIS_SUCCESS";
    public static final String                                               TAG_ON_OBSERVABLE_TIMELINE_DELETE_DIS_FAILED  = "TAG_ON_OBSERVABLE_TIMELINE_DELETE_DIS_FAILED";

    /**
     * Static, so one observable serves every instance of this fragment and other classes can reach
     * it without a fragment reference.
     */
    public static BaseObservable                                             onRefreshObservableTimelineDetailFragment2    = new BaseObservable();


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            mParentActivity = (TimelineDetailWholeActivity) activity;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates and wires the view. Later calls reuse the cached view and first
        // detach it from its previous parent, because a view that still has a parent cannot be
        // added to another container.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_timeline_detail_child_2, null);
            initView(mainView);
        } else {
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }

        // Throws NullPointerException if onAttach has not run. The observer registered next makes
        // update reload the list after a comment is added, and onDestroy removes it.
        mId = mParentActivity.getId();
        //监听添加评论的成功事件
        TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity.addObserver(this);


        // Fetches only when the adapter is empty, so a reused view keeps its loaded pages instead
        // of asking for page 0 again.
        if (mAdapter.getCount() <= 0) {
            DaoControler.getInstance(this).getDynamicDisList(TimelineDetailWholeActivity.pageOtherFlag, mId, 0, 10);
        }


        return mainView;
    }


    /**
     * Unhooks this fragment from DaoControler and from the add-comment observable, so neither
     * calls back into a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DaoControler.removeListener(this);
        TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity.deleteObserver(this);
    }

    /**
     * List results (action 109) are handled only when otherFlag is nonzero and equals
     * TimelineDetailWholeActivity.pageOtherFlag. Action 111 results with an OK code are handled as
     * a comment deletion, and every other result is ignored.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {

        if (otherFlag != 0 && actionId == 109) {
            if (otherFlag == 0 || otherFlag == TimelineDetailWholeActivity.pageOtherFlag) {
                isLoading = false;
                // Success needs an OK code and a first element whose error is -1. Any other error
                // shows that element's msg and rolls the page back, so the next load-more asks for
                // the same page again; for example, if page 2 fails, mCurPage drops to 1 and the
                // next onLoadMore requests 2 again.
                if (resultCode == RESULT_CODE_OK) {
                    if (resultInfoList.size() > 0) {
                        BaseInfo resultBase = resultInfoList.get(0);
                        if (resultBase != null) {
                            if (resultBase.error == -1) {
                                //请求成功
                                if (mCurPage == 0) {
                                    // Page 0 replaces every row, which is how the reloads after an
                                    // add or a delete discard earlier pages; later pages are
                                    // appended.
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
                        // An empty first page clears the adapter, so no stale rows remain when the
                        // item has no comments left.
                        if (mCurPage == 0) {
                            mAdapter.clearAll();
                        }
                    }

                    // Fewer than 10 rows, including none, is taken as the end of the data, so the
                    // end-of-list footer is shown.
                    if (resultInfoList.size() < 10) {
                        refreshFooterView(false);
                    }
                } else {
                    // A non-OK code also rolls back the page that onLoadMore advanced.
                    if (mCurPage > 0) {
                        mCurPage--;
                    }
                    if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                        ToastUtil.show("网络异常，当前无可用网络。");
                    }
                }
            }

        } else if (actionId == 111 && resultCode == RESULT_CODE_OK) {
            // Deletion outcome. On success, observers get the success tag, a toast confirms, and
            // the list reloads from page 0 so the removed row disappears.
            if (resultInfoList.size() > 0) {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    if (resultBase.error == -1) {
                        //请求成功
                        //通知详情 删除评论成功的事件
                        onRefreshObservableTimelineDetailFragment2.notifyObservers(TAG_ON_OBSERVABLE_TIMELINE_DELETE_DIS_SUCCESS);

                        Toast.makeText(CMApplication.getApplicationContext(), "删除评论成功", Toast.LENGTH_LONG).show();
                        mCurPage = 0;
                        DaoControler.getInstance(this).getDynamicDisList(TimelineDetailWholeActivity.pageOtherFlag, mId, 0, 10);

                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                        ToastUtil.show("网络异常，当前无可用网络。");
                    }
                }

            } else {
                if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                    ToastUtil.show("网络异常，当前无可用网络。");
                }
            }

            // Applies the same footer rule to the size of the deletion response's list.
            if (resultInfoList.size() < 10) {
                refreshFooterView(false);
            }
        }
    }


    @Override
    public void update(Observable observable, Object obj) {
        // Only the add-comment observable triggers this reload; page 0 is fetched again, and its
        // refreshAll replaces every page loaded so far.
        if (observable == TimelineAddCommentActivity.onRefreshObservableTimelineAddCommentActivity) {
            //            加载默认数据
            mCurPage = 0;
            DaoControler.getInstance(this).getDynamicDisList(TimelineDetailWholeActivity.pageOtherFlag, mId, 0, 10);
        }
    }


    /**
     * Sends the delete request for one comment id; the outcome comes back through
     * onResponseResult.
     */
    private void deleteDiscuss(String dDisId) {
        DaoControler.getInstance(this).dynamicDeleteDiscuss(TimelineDetailWholeActivity.pageOtherFlag, dDisId);
    }

    /**
     * UI界面的初始化获取
     *
     * @param view
     */
    private void initView(View view) {
        // Inflated with no parent and held until refreshFooterView attaches it.
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_layout_timeline_detail, null);
        mListView = (ListView) view.findViewById(R.id.id_stickynavlayout_innerscrollview);

        mAdapter = new TimelineDetailDiscussListAdapter();
        mAdapter.setOnItemClickListener(new TimelineDetailDiscussListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo info) {
                // The adapter hands back the tapped row's BaseInfo, which this list casts to
                // DynamicDiscussListInfo.
                final DynamicDiscussListInfo itemInfo = (DynamicDiscussListInfo) info;
                final String dDisId = itemInfo.d_dis_id;

                // Branches on the child view that was tapped: the avatar opens a profile, and the
                // delete icon removes that comment.
                switch (view.getId()) {
                case R.id.iv_portrait:
                    // The current user's own avatar opens MyPageInfoActivity; any other user's
                    // opens FriendProfileActivity, with easemobUserId under the "username" extra.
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
                    deleteDiscuss(dDisId);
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
                    // visible. getCount includes an attached footer, so the footer row also counts
                    // as the last position.
                    if (mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
                        CMLog.i(TAG, "mListView.getLastVisiblePosition()=" + mListView.getLastVisiblePosition());
                        onLoadMore();
                    }
                    // Reaching the top only writes a log line.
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
     * isLoading keeps repeated idle events at the bottom from sending several page requests before
     * one is answered. Example: at mCurPage 0 this sets it to 1 and requests page 1 with size 10.
     */
    private void onLoadMore() {
        if (!isLoading) {
            isLoading = true;
            mCurPage++;
            DaoControler.getInstance(this).getDynamicDisList(TimelineDetailWholeActivity.pageOtherFlag, mId, mCurPage, 10);
        }

    }

    /**
     * true removes the footer. false adds it only when the list has no footer yet, so repeated
     * short responses do not stack duplicates.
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
