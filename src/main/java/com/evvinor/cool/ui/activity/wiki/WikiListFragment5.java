/*
 * Shows a wiki article list filtered by keyword, with pull-to-refresh and paging, and opens the
 * detail screen for a tapped row. The first load in onCreateView, onRefresh and onLoadMore all
 * request data from DaoControler with the same keyword and pageTag; only the page number differs.
 * onResponseResult handles the reply. The request side sets mCurPage and isLoading, and the
 * response side reads mCurPage to decide between replacing and appending rows, then clears
 * isLoading.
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

/**
 * 百科- 融资后运作
 */

public class WikiListFragment5 extends Fragment implements View.OnClickListener,RequestResultListener,XListView.IXListViewListener{
    private static final String TAG = "WikiListFragment5";
    /**
     * Kept after the first inflation, so a rebuilt fragment view shows the rows it already holds.
     */
    private View mainView = null;
    private WikiListAdapter mAdapter;
    private XListView mXListView;
    /**
     * Set by onRefresh and onLoadMore before sending and cleared only by a matching response, so
     * overlapping requests from repeated pulls are dropped.
     */
    private boolean isLoading;
    /** 标志数据当前的内容类型 */
    int pageTag=5;
    //网络链接请求数据要用的，网络请求当前的页数
    private int mCurPage = 0;
    /** 加载提示框 */
    private ProgressDialog mProgressDialog;
    String mKey = "融资后运作";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is reused, it is removed from its previous parent first, because Android
        // throws if a view that still has a parent is added elsewhere. Page 0 is then requested
        // behind a progress dialog on every call.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_new_list1,null);
            initView();
        } else {
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }
        mProgressDialog = CMDialogUtil.showProgressDialog(getActivity(),"正在加载…",true);
        // The first page is always page 0; mCurPage is reset so that the response replaces the list.
        mCurPage = 0;
        DaoControler.getInstance(this).getNewsListWithKeyword(0,5,"",mKey,pageTag);
        return mainView;
    }

    /**
     * Increments mCurPage and requests that page, so with mCurPage 0 the next request asks for
     * page 1 and its rows are appended.
     */
    @Override
    public void onLoadMore() {
        if (!isLoading) {
            isLoading = true;
            mCurPage++;
            DaoControler.getInstance(this).getNewsListWithKeyword(mCurPage,5,"",mKey,pageTag);
        }
    }

    @Override
    public void onRefresh() {
        if(!isLoading){
            isLoading=true;
            mCurPage=0;
            DaoControler.getInstance(this).getNewsListWithKeyword(0,5,"",mKey,pageTag);
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Handles only responses with actionId 153 whose otherFlag matches the pageTag passed with the
     * request. Every such response dismisses the dialog, resets isLoading and stops both
     * indicators, whatever the result code. An error of -1 on the first element marks success; any
     * other value shows that element's msg.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        if((actionId==153) && (otherFlag==pageTag)){
            CMDialogUtil.destoryDialog(mProgressDialog);
            isLoading=false;
            onLoadOver();
            if(resultCode== RESULT_CODE_OK){
                if(resultInfoList!=null&&resultInfoList.size()>0){
                    BaseInfo resultBase=resultInfoList.get(0);
                    if(resultBase!=null){
                        if(resultBase.error==-1){
                            // Page 0 answers the initial load or a refresh, so the adapter's data
                            // is replaced; later pages are appended at the end.
                            if(mCurPage==0){
                                mAdapter.refreshAll(resultInfoList);
                            }else{
                                mAdapter.addResultListAtLast(resultInfoList);
                            }

                        }else{
                            Toast.makeText(CMApplication.getApplicationContext(),resultBase.msg,Toast.LENGTH_LONG).show();
                        }
                    }else if(resultCode== RESULT_CODE_NET_NO_CONNECTED_ERROR){
                        ToastUtil.show("网络异常，当前无可用网络。");
                    }
                }else{
                    if(resultCode==RESULT_CODE_NET_NO_CONNECTED_ERROR){
                        mAdapter.clearAll();
                    }else{
                        // Reached when the request succeeded with a null or empty list, so the
                        // footer shows that no more data exists.
                        mXListView.setFooterStateNoData();
                    }
                }
            }else if(resultCode== RESULT_CODE_NET_NO_CONNECTED_ERROR){
                // When there is no connection, a failed first page clears the list. A failed later
                // page is undone so it can be retried: mCurPage 4 drops back to 3, and the next
                // onLoadMore requests 4 again.
                if(mCurPage==0){
                    mAdapter.clearAll();
                }else{
                    mCurPage--;
                }
                mXListView.setFooterStateNoData();
            }
        }

    }

    private void initView(){
        mXListView = (XListView) mainView.findViewById(R.id.listview);
        mXListView.setPullLoadEnable(true);
        mXListView.setXListViewListener(this);
        mAdapter = new WikiListAdapter();
        mXListView.setAdapter(mAdapter);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is the tapped position minus one, so position 1 maps to item
                // 0. The item is cast to NewsListInfo, and its id, title, publish date and author
                // are passed to NewsListDetailActivity.
                NewsListInfo info=(NewsListInfo)mAdapter.getItem(position-1);
                Intent i=new Intent();
                i.setClass(getActivity(), NewsListDetailActivity.class);
                i.putExtra("INTENT_ACTION_KEY_NEWS_ID",info.newsId);
                i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE",info.title);
                i.putExtra("INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL", 1);//详情是否已分享
                i.putExtra("INTENT_ACTION_KEY_NEWS_TITLE_BAR_TITLE", "百科详情");
                i.putExtra("mTitle", info.title);
                i.putExtra("mTime", info.publishDate);
                i.putExtra("mFrom", info.author);
                startActivity(i);
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one is running, and sets the
     * refresh time label to the fixed text 刚刚.
     */
    private void onLoadOver(){
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
        mXListView.setRefreshTime("刚刚");
        CMLog.d(TAG,"onLoadOver()");
    }
}
