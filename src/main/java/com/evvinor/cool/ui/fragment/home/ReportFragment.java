/*
 * Builds the report tab. An XListView carries a header with a search button, two tab labels with a
 * sliding underline, and a ViewPager holding RecommendReportFragment and MyCollectFragment; under
 * the header it lists reports fetched ten per page through DaoControler. onRefresh, onLoadMore and
 * onResponseResult share isLoading, mCurPage and mTotal. A request sets isLoading; the action 24
 * reply clears it, then replaces or appends rows, or steps the page back on failure. mTotal, taken
 * from the reply, decides when load-more stops. Tab clicks move the pager, and page changes
 * recolor the labels and set currentIndex.
 */
package com.evvinor.cool.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.NewReportListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.AddFinancingActivity;
import com.evvinor.cool.ui.activity.ReportDetailsActivity;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.adapter.NewReportListAdapter;
import com.evvinor.cool.ui.adapter.ReportFragmentAdapter;
import com.evvinor.cool.ui.main.MainTabActivity;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 报告页面的Fragment
 */
public class ReportFragment extends Fragment implements View.OnClickListener, RequestResultListener,
    Observer, XListView.IXListViewListener {
    protected String TAG = "ReportFragment";

    /**
     * Bundle keys under which onSaveInstanceState stores mTotal and mCurPage.
     */
    private static final String SAVED_INSTANCE_STATE_COLUMN_TOTAL = "SAVED_INSTANCE_STATE_COLUMN_TOTAL";
    private static final String SAVED_INSTANCE_STATE_COLUMN_CURRENT_PAGE = "SAVED_INSTANCE_STATE_COLUMN_CURRENT_PAGE";
    private MainTabActivity parentAcitivity;
    private View mainView;
    private View mHeaderView;
    private XListView mXListView;
    /**
     * Extra key for the report id sent to ReportDetailsActivity when a row is tapped.
     */
    protected static final String INTENT_TAG_ID = "reportId";

    /**
     * Zero-based index of the last page requested; page n covers rows n*10 to n*10+9.
     */
    private int mCurPage = 0;
    /**
     * Report count from the first element of the latest reply; 0 until a reply arrives.
     */
    private int mTotal = 0;
    /**
     * Keeps one list request in flight: set before each request, cleared only by an action 24
     * reply.
     */
    private boolean isLoading;

    private NewReportListAdapter mNewReportListAdapter;

    //顶部的按钮
    private TextView mRecommReportTv;
    private TextView mMyCollectTv;
    private ImageView mTabLineIv;
    private Button bt_report_search;
    private ViewPager mPageVp;
    private ReportFragmentAdapter mFragmentAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private RecommendReportFragment mRecommReportFg;
    private MyCollectFragment mMyCollectFg;
    //当前选择的tab位于的位置
    private int currentIndex;
    // 屏幕宽度
    private int screenWidth;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        parentAcitivity = (MainTabActivity) activity;
    }

    @Override
    public void onClick(View v) {

        // Both labels go grey first; the chosen tab gets its dark color back in onPageSelected
        // once the pager moves.
        resetTextView();
        switch (v.getId()) {
            case R.id.bt_report_search://搜索按钮
                BaseApplication.getInstance().startActivity(SearchActivity.class, "ACTION_NAME", "report");
                break;
            case R.id.tv_recommend_report://点击推荐报告
                mPageVp.setCurrentItem(0);
                break;
            case R.id.tv_my_collect://点击我的关注报告
                mPageVp.setCurrentItem(1);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The page count and total survive recreation through the saved state; the page count
        // goes back to 0 when the first page is loaded again.
        if (savedInstanceState != null) {
            mTotal = savedInstanceState.getInt(SAVED_INSTANCE_STATE_COLUMN_TOTAL, 0);
            mCurPage = savedInstanceState.getInt(SAVED_INSTANCE_STATE_COLUMN_CURRENT_PAGE, 0);
            CMLog.i(TAG, "ReportFragment  onCreateView mTotal=" + mTotal + "      mCurPage=" + mCurPage);
        }

        // The view is cached, so initView, which also sends the first-page request, runs only once
        // per instance.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.fragment_report, null);

            initView();
        } else {
            ViewGroup viewParent = (ViewGroup) mainView.getParent();

            if (viewParent != null) {

                viewParent.removeView(mainView);
            }
       }

        //修改顶部View
        TitleBarView titleView = (TitleBarView) mainView.findViewById(R.id.titleBarView);

        // The title bar is set up on every call. The left button toggles the host's menu; the
        // right one opens AddFinancingActivity.
        titleView.initSubView("报告", R.drawable.database_head_img, R.drawable.just_invest, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (parentAcitivity != null) {
                    parentAcitivity.toggleMenu();
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getInstance().startActivity(AddFinancingActivity.class);
            }
        });


        mRecommReportFg = new RecommendReportFragment();
        mMyCollectFg = new MyCollectFragment();

        // Filled only on the first call, so recreating the view keeps the same two pages; index 0
        // is the recommended list and index 1 the collection, matching the tab clicks.
        if (mFragmentList.size() <= 0) {
            mFragmentList.add(mRecommReportFg);
            mFragmentList.add(mMyCollectFg);
        }



        mRecommReportTv.setOnClickListener(this);
        mMyCollectTv.setOnClickListener(this);

        // The pages are nested inside this fragment, so the child fragment manager owns them.
        mFragmentAdapter = new ReportFragmentAdapter(getChildFragmentManager(), mFragmentList);
        mPageVp.setAdapter(mFragmentAdapter);
        mPageVp.setCurrentItem(0);

        // The first tab starts highlighted to match setCurrentItem(0).
        mRecommReportTv.setTextColor(0xff222222);//设置被选中时的颜色

        // 初始化头标的宽度
        initTabLineWidth();

        mPageVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                //当前页面，页面偏移的百分比，页面偏移的像素位置
                CMLog.i(TAG, "onPageScrolled position=" + position + " offset=" + offset + " offsetPixels=" + offsetPixels);

                LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) mTabLineIv.getLayoutParams();
                //页面从左滑动到右
                if (currentIndex==0 && position==0) {
                    lp.leftMargin= (int) (offset*(screenWidth*1.1/2) + currentIndex*(screenWidth/2));
                }else if(currentIndex==1&&position==0) {//页面从右滑到左
                    lp.leftMargin= (int) (-(1-offset)*(screenWidth*1.1/2) + currentIndex*(screenWidth/2));
                }
                mTabLineIv.setLayoutParams(lp);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {


                resetTextView();
                switch (position) {
                    case 0:
                        mRecommReportTv.setTextColor(0xff222222);//设置选中的颜色
                        break;

                    case 1:
                        mMyCollectTv.setTextColor(0xff222222);
                        break;
                }

                // currentIndex changes only after a page is selected, so during a swipe the
                // formula above still sees the tab the swipe started from.
                currentIndex= position;

            }
        });
        return mainView;
    }

    @Override
    public void onLoadMore() {
        CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);

        if (!isLoading) {

            // Number of rows covered by the pages loaded so far. Example: mCurPage 1 and mTotal 25
            // gives 20 < 25, so page 2 is requested; next time 30 >= 25 stops loading.
            int beforeTotal = (mCurPage + 1) * 10;

            if (mTotal <= beforeTotal) {
                ToastUtil.show("已加载全部");
                mXListView.setFooterStateNoData();
            } else {
                isLoading = true;
                // The page is advanced before the request; onResponseResult steps it back if the
                // reply fails.
                mCurPage++;
                DaoControler.getInstance(this).getReportList("", 0, mCurPage, 10, "");
            }
        }
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            isLoading = true;
            // Resetting to page 0 makes the reply replace the list instead of appending.
            mCurPage = 0;
            DaoControler.getInstance(this).getReportList("", 0, 0, 10, "");
        }
    }

    /**
     * 请求网络返回
     *
     * @param resultInfoList    返回结果
     * @param actionId          请求Id
     * @param requestResultCode 请求状态值
     * @param otherFlag         其他标示
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        // Other screens (the report search) send action 24 too: only a reply this tab waits for is taken.
        if (actionId == 24 && isLoading) {
            // The flag and the list animations are reset for every such reply, even a failed one, so
            // the list never stays stuck in a loading state.
            isLoading = false;
            onLoadOver();
            if (requestResultCode == RESULT_CODE_OK) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    // The first element's total becomes the new limit for onLoadMore.
                    mTotal = resultBase.total;
                    if (resultBase != null) {
                        if (resultBase.error == -1) {

                            // Page 0 replaces all rows; later pages are appended after the
                            // existing ones.
                            if (mCurPage == 0) {
                                mNewReportListAdapter.refreshAll(resultInfoList);
                            } else {
                                mNewReportListAdapter.addResultListAtLast(resultInfoList);
                            }

                        } else {
                            // Stepping back makes the next load-more ask for the same page again.
                            if (mCurPage > 0) {
                                mCurPage--;
                            }
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            } else if (mCurPage > 0) {
                // A failed request also steps the page back, but never below 0.
                mCurPage--;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putInt(SAVED_INSTANCE_STATE_COLUMN_TOTAL, mTotal);
        savedInstanceState.putInt(SAVED_INSTANCE_STATE_COLUMN_CURRENT_PAGE, mCurPage);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void update(Observable observable, Object tag) {

    }

    /**
     * 初始化头标的宽度
     */
    private void initTabLineWidth() {
        DisplayMetrics dpMetrics = new DisplayMetrics();
        // The underline is sized from the full display width: half of it minus 2 pixels, so each
        // tab gets one half.
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(dpMetrics);
        screenWidth = dpMetrics.widthPixels;//得到手机的宽度
        LinearLayout.LayoutParams lp=(LinearLayout.LayoutParams) mTabLineIv.getLayoutParams();
        lp.width= screenWidth/2-2;
        mTabLineIv.setLayoutParams(lp);
    }

    /**
     * 获取View
     */

    private void initView() {

        // The tabs, search button and pager sit in a separate header layout that scrolls with the
        // list as its header row.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_fragment_report, null);

        mRecommReportTv = (TextView) mHeaderView.findViewById(R.id.tv_recommend_report);
        mMyCollectTv = (TextView) mHeaderView.findViewById(R.id.tv_my_collect);
        mTabLineIv = (ImageView) mHeaderView.findViewById(R.id.id_tab_line_iv);

        bt_report_search = (Button) mHeaderView.findViewById(R.id.bt_report_search);
        bt_report_search.setOnClickListener(this);

        mPageVp = (ViewPager) mHeaderView.findViewById(R.id.report_collect_vp);

        mXListView = (XListView) mainView.findViewById(R.id.fragment_report_listview);
        mNewReportListAdapter = new NewReportListAdapter();
        // The header is added before setAdapter, which older ListView versions require.
        mXListView.addHeaderView(mHeaderView);
        mXListView.setAdapter(mNewReportListAdapter);

        mXListView.setPullLoadEnable(true);

        mXListView.setXListViewListener(this);
        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Subtracting 2 maps list position 2 to adapter item 0; the header added above is one
            // of the two rows before the reports.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //获取对应位置的对象
                NewReportListInfo info = (NewReportListInfo) mNewReportListAdapter.getItem(position - 2);
                //实现界面跳转
                Intent intent = new Intent(getActivity().getApplicationContext(), ReportDetailsActivity.class);
                intent.putExtra(INTENT_TAG_ID, info.reportId);
                startActivity(intent);
            }
        });

        //发送网络请求
        isLoading = true;
        // isLoading is set just before this, so the first-page reply passes the check in
        // onResponseResult.
        mCurPage = 0;
        DaoControler.getInstance(this).getReportList("", 0, 0, 10, "");
    }

    /**
     * Ends both the refresh and load-more animations; called for every accepted reply, success or
     * not.
     */
    private void onLoadOver() {
        mXListView.stopRefresh();
        mXListView.stopLoadMore();
    }


    //重置两个TextView的颜色
    private void resetTextView() {
        // Grey marks an unselected tab; the selected one is set to 0xff222222 afterwards.
        mRecommReportTv.setTextColor(0xff999999);
        mMyCollectTv.setTextColor(0xff999999);
    }


}
