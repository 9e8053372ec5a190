/*
 * Shows the first wiki tab: a pull-to-refresh list that fills five items per request through
 * DaoControler.getNewsListWithKeyword using this fragment's mKey. onCreateView inflates once,
 * keeps the view and asks for page 0. onRefresh and onLoadMore send further requests while the
 * isLoading flag blocks overlapping ones. onResponseResult clears that flag, stops the list
 * indicators, and replaces or appends WikiListAdapter's rows depending on mCurPage. Only responses
 * carrying this fragment's pageTag are handled. Tapping a row opens NewsListDetailActivity with
 * that item's id, title, date and author.
 */
package com.evvinor.cool.ui.activity.wiki;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.NewsListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.news.NewsListDetailActivity;
import com.evvinor.cool.ui.adapter.WikiListAdapter;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;

public class WikiListFragment1 extends Fragment implements View.OnClickListener,
        RequestResultListener, XListView.IXListViewListener {
    private static final String TAG = "WikiListFragment5";
    private XListView mXListView;
    private WikiListAdapter mAdapter;
    private ProgressDialog mProgressDialog;

    private View mainView = null;
    /**
     * Zero-based index of the page last requested. At 0 the next good result replaces the list;
     * above 0 it is appended.
     */
    private int mCurPage = 0;
    /**
     * Set when onRefresh or onLoadMore sends a request and cleared by any response with this
     * pageTag. It stops those two from stacking requests.
     */
    private boolean isLoading;
    String mKey = "";
    /**
     * Sent with every request and matched against otherFlag on the way back. WikiListFragment2 and
     * WikiListFragment3 use 2 and 3.
     */
    int pageTag = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built once and reused, because the pager detaches off-screen fragments and
        // calls onCreateView again when they return.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_new_list1, null);
            initView();
        } else {
            // A View may have only one parent, so the kept view is pulled out of its old container
            // before being returned.
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }
        // Every view creation reloads from page 0, so coming back to this tab replaces the list
        // with a fresh first page.
        mProgressDialog = CMDialogUtil.showProgressDialog(getActivity(), "正在加载…", true);
        mCurPage = 0;
        DaoControler.getInstance(this).getNewsListWithKeyword(0, 5, "", mKey, pageTag);
        return mainView;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode,
                                 int otherFlag) {
        // 153: keyword news list request
        if (actionId == 153 && otherFlag == pageTag) {
            // The dialog and list indicators are closed before the outcome is examined, so they
            // stop on failure as well as success.
            CMDialogUtil.destoryDialog(mProgressDialog);
            isLoading = false;
            onLoadOver();
            if (resultCode == RESULT_CODE_OK) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        // An error of -1 on the first item marks success. Any other value shows
                        // that item's msg in a long toast and leaves the list unchanged.
                        if (resultBase.error == -1) {
                            // Example: after onRefresh mCurPage is 0 and the rows are replaced;
                            // after two onLoadMore calls it is 2 and the new rows go at the end.
                            if (mCurPage == 0) {
                                mAdapter.refreshAll(resultInfoList);
                            } else {
                                mAdapter.addResultListAtLast(resultInfoList);
                            }
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                            ToastUtil.show("网络异常，当前无可用网络。");
                        }
                    }
                } else {
                    if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                        mAdapter.clearAll();
                    } else {
                        // A successful but empty response switches the list footer to its no-data
                        // state.
                        mXListView.setFooterStateNoData();
                    }
                }
            } else {
                if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                    // Undoes the increment from onLoadMore so the next pull asks for the same page
                    // again. A failed fetch of page 2 drops mCurPage to 1, and the retry requests
                    // 2.
                    if (mCurPage > 0) {
                        mCurPage--;
                    } else {
                        // With the first page failed there is nothing valid to show, so the list
                        // is emptied and the footer shows no data.
                        mAdapter.clearAll();
                        mXListView.setFooterStateNoData();
                    }
                }
            }

        }

    }

    @Override
    public void onLoadMore() {
        if (!isLoading) {
            isLoading = true;
            // Raised before the request so the response sees a non-zero page and appends.
            mCurPage++;
            DaoControler.getInstance(this).getNewsListWithKeyword(mCurPage, 5, "", mKey, pageTag);
        }
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            isLoading = true;
            // Reset to 0 so the response replaces the existing rows instead of adding to them.
            mCurPage = 0;
            DaoControler.getInstance(this).getNewsListWithKeyword(0, 5, "", mKey, pageTag);
        }
    }

    private void initView() {
        mXListView = (XListView) mainView.findViewById(R.id.listview);
        // Turns on the pull-up gesture that ends in onLoadMore.
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mAdapter = new WikiListAdapter();
        mXListView.setAdapter(mAdapter);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shifts the list position down by one to index the adapter: a tap at list
                // position 1 reads adapter item 0.
                NewsListInfo info = (NewsListInfo) mAdapter.getItem(position - 1);
                Intent i = new Intent();
                i.setClass(getActivity(), NewsListDetailActivity.class);
                i.putExtra("INTENT_ACTION_KEY_NEWS_ID", info.newsId);
                i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE", info.title);
                i.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 1);
                i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE_BAR_TITLE", "百科详情");
                i.putExtra("mTitle", info.title);
                i.putExtra("mTime", info.publishDate);
                i.putExtra("mFrom", info.author);
                startActivity(i);
            }
        });
    }

    /**
     * Runs on every matching response, whatever the outcome, to end both the pull-down refresh and
     * pull-up load indicators.
     */
    private void onLoadOver() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime("刚刚");
        CMLog.d(TAG, "onLoadOver()");
    }
}
