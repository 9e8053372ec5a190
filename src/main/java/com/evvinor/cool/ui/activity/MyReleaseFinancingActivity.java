/*
 * Lists the user's published financing entries in a paged adapter, with an ErrorStateView that
 * covers the list while loading, when there is no data, or after a network failure. onCreate
 * requests the list and registers with ModifyAddFinancingActivity.onModifySuccessObservable, so a
 * successful edit elsewhere reloads the list through update. Reply 56 either replaces or extends
 * the adapter, depending on mCurPage. Reply 57 reports a deletion and triggers a reload.
 * isLoading, mCurPage and mTotal are shared by onRefresh, onLoadMore and the 56 reply, so that
 * only one page request runs at a time.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.DeleteMyFinancingInfo;
import com.evvinor.cool.info.InvestFinancingInfo;
import com.evvinor.cool.ui.adapter.MyReleaseFinancingAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 我的融资界面
 */
public class MyReleaseFinancingActivity extends BaseActivity implements
        XListView.IXListViewListener
{
    /**
     * Its rows are replaced when mCurPage is 0 and appended to otherwise.
     */
    private MyReleaseFinancingAdapter mAdapter;

    /** 当前页码 */
    private int mCurPage = 0;

    /** 当前保存数据总条数 */
    private int mTotal = 0;

    /** 是否在加载更多 */
    private boolean isLoading;

    /** 下拉刷新listView */
    private XListView mXListView;

    private ListView mListView;
    
    /**
     * Overlay that switches between the loading, no-data and no-error states; initErrorView ties
     * it to mListView.
     */
    private ErrorStateView mErrorView;

    private InvestFinancingInfo mInfo;

    /** 是否修改 */
    private boolean mIsChanged = false;

    /**
     * Reloads only when the notification comes from ModifyAddFinancingActivity's observable with
     * the string MODIFY_FLAG_SUCCESS; other observables and payloads are ignored.
     */
    @Override
    public void update(Observable observable, Object data)
    {
        if (observable == ModifyAddFinancingActivity.onModifySuccessObservable
                && data instanceof String)
        {
            String tag = (String) data;
            if (tag.equals(ModifyAddFinancingActivity.MODIFY_FLAG_SUCCESS))
            {
                // 获取数据
                DaoControler.getInstance(MyReleaseFinancingActivity.this)
                        .getMyReleaseFinancingList();
            }
        }
    }

    @Override
    protected void initView()
    {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("我的融资", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        finish();
                    }
                }, null);

        TextView view = (TextView)findViewById(R.id.tv_delete);
        
        mAdapter = new MyReleaseFinancingAdapter(MyReleaseFinancingActivity.this);
        mListView = (ListView) findViewById(R.id.lv_my_release_financing);
        mListView.setAdapter(mAdapter);

        mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
        // A tap anywhere on the error view shows the loading state again and calls onRefresh,
        // which goes back to page 0.
        mErrorView.initErrorView(mListView, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 点击整个页面，重新加载页面，置为加载状态
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
                onRefresh();
            }
        });
        // mErrorView刷新状态,默认显示加载状态
        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
    }

    @Override
    protected void onClickView(View v)
    {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_release_financing);
        initView();
        // 获取数据
        DaoControler.getInstance(MyReleaseFinancingActivity.this)
                .getMyReleaseFinancingList();

        // The observable is reached statically, so it outlives this activity.
        ModifyAddFinancingActivity.onModifySuccessObservable.addObserver(this);
    }

    @Override
    protected void onDestroy()
    {
        // Observable keeps a reference to every observer, so skipping this removal would keep the
        // destroyed activity reachable and still receiving notifications.
        ModifyAddFinancingActivity.onModifySuccessObservable.deleteObserver(this);
        super.onDestroy();
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
            int requestResultCode, int otherFlag)
    {
        CMLog.i(TAG, "NET_MY_RELEASE_FINANCING_ATION_ID resultCode="
                + requestResultCode);
        if (actionId == 56)
        {
            // Cleared before any result check, so a failed or empty reply still lets the next
            // refresh or load-more start.
            isLoading = false;
            onLoadOver();
            if (requestResultCode == RESULT_CODE_OK)
            {
                // For a non-empty list, the overlay is hidden and mTotal is taken from the first
                // element's total; onLoadMore uses that count to decide whether more pages exist.
                if (resultInfoList.size() > 0)
                {
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
                    BaseInfo resultBase = resultInfoList.get(0);
                    mTotal = resultBase.total;
                    if (resultBase != null)
                    {
                        mInfo = (InvestFinancingInfo) resultBase;
                        if (resultBase.error == -1)
                        {
                            // Page 0 (the first load or a refresh) replaces the rows; later pages
                            // are appended.
                            if (mCurPage == 0)
                            {
                                mAdapter.refreshAll(resultInfoList);
                            }
                            else
                            {
                                mAdapter.addResultListAtLast(resultInfoList);
                            }

                        }
                        else
                        {
                            Toast.makeText(CMApplication.getApplicationContext(),
                                    resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }
                else
                {
                    // An OK but empty reply shows the no-data state and empties the adapter, even
                    // when it answers a later page.
                    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
                    mAdapter.clearAll();
                }
            }
            else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR)
            {
                // No network is shown the same way as no data: the rows are cleared and the
                // no-data state is displayed.
                mAdapter.clearAll();
                mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
            }

        }

        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        if (actionId == 57)
        {
            if (requestResultCode == RESULT_CODE_OK)
            {
                if (resultInfoList == null || resultInfoList.size() <= 0)
                    return;

                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null)
                {
                    // On success the server message is shown as a short toast and the list is
                    // requested again.
                    DeleteMyFinancingInfo mInfo = (DeleteMyFinancingInfo) resultBase;
                    if (resultBase.error == -1)
                    {
                        ToastUtil.show(mInfo.msg);
                        getData();
                    }
                    else
                    {
                        Toast.makeText(CMApplication.getApplicationContext(),
                                mInfo.msg, Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR)
                    {
                        ToastUtil.show("网络异常，当前无可用网络。");
                    }
                }
            }
        }
    }

    private void onLoadOver()
    {
    }
    
    /**
     * Requests the list without changing mCurPage or isLoading.
     */
    public void getData(){
    	// 获取数据
        DaoControler.getInstance(MyReleaseFinancingActivity.this)
                .getMyReleaseFinancingList();
    }

    /**
     * Pages hold 10 rows. For example, with mTotal 25 and mCurPage 1, 20 is less than 25, so page
     * 2 is requested. On the next call (2+1)*10 = 30 is at least 25, so "已加载全部" (all loaded) is
     * shown. Before any reply, mTotal is 0 and nothing more is requested.
     */
    @Override
    public void onLoadMore()
    {
        if (!isLoading)
        {
            if (mTotal <= (mCurPage + 1) * 10)
            {
                ToastUtil.show("已加载全部");
                return;
            }
            isLoading = true;
            mCurPage++;
            // 获取数据
            DaoControler.getInstance(MyReleaseFinancingActivity.this)
                    .getMyReleaseFinancingList();
        }
    }

    /**
     * Ignored while a request is running; otherwise it resets to page 0 so the next 56 reply
     * replaces the rows.
     */
    @Override
    public void onRefresh()
    {
        if (!isLoading)
        {
            isLoading = true;
            mCurPage = 0;
            // 获取数据
            DaoControler.getInstance(MyReleaseFinancingActivity.this)
                    .getMyReleaseFinancingList();
        }
    }
}
