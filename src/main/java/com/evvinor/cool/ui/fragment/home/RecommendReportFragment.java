/*
 * Shows the recommended reports list that ReportFragment puts on the first page of its pager. Each
 * time the view is created it asks DaoControler for a report list, passing 3 in the argument where
 * ReportFragment passes its page size of 10, with this fragment as the listener. onResponseResult
 * takes only action 25 replies. On a successful one it replaces the adapter's contents; otherwise
 * it shows the server's message. Tapping a row opens ReportDetailsActivity with that report's id.
 */
package com.evvinor.cool.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.NewReportListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.ReportDetailsActivity;
import com.evvinor.cool.ui.adapter.RecommendReportListAdapter;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 推荐报告的Fragment
 */
public class RecommendReportFragment extends Fragment implements View.OnClickListener, RequestResultListener,
    Observer {
    protected String TAG = "RecommendReportFragment";

    private View mainView;

    private ListView lv_recommend_report;
    private RecommendReportListAdapter mRecommendReportListAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mainView == null) {
            // The view is inflated once and kept, so initView and its adapter and click listener
            // are set up only on the first call.
            mainView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_recommend_report, null);

            initView();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除
            ViewGroup viewParent = (ViewGroup) mainView.getParent();

            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }

        //发送网络请求
        DaoControler.getInstance(this).getReportList("", 0, 0, 3, "");
        CMLog.i("------------推荐");

        return mainView;
    }


    @Override
    public void onClick(View v) {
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
        // Only action 25 responses are handled; a response for any other action is ignored here.
        if (actionId == 25) {

            // Only a successful request code reaches the list; any other code is dropped here
            // without a message.
            if (requestResultCode == RESULT_CODE_OK) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    // The first element carries the status fields for the whole reply: error equal
                    // to -1 is treated as success and msg as the text to show otherwise.
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            // Results replace the list, as onCreateView sends the request again
                            // each time the view is made.
                            mRecommendReportListAdapter.refreshAll(resultInfoList);
                        } else {
                            // On a server-side error the list keeps its old contents and the
                            // server's msg is shown as a long toast.
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    }else {
                        if(requestResultCode==RESULT_CODE_NET_NO_CONNECTED_ERROR) {
                            ToastUtil.show("网络异常，当前无可用网络。");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    /**
     * Sets up the plain ListView with its adapter; there is no header row, so click positions
     * index the adapter directly.
     */
    private void initView() {

        lv_recommend_report = (ListView) mainView.findViewById(R.id.lv_recommend_report);
        mRecommendReportListAdapter = new RecommendReportListAdapter();
        lv_recommend_report.setAdapter(mRecommendReportListAdapter);

        lv_recommend_report.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //获取对应位置的对象
                NewReportListInfo info = (NewReportListInfo) mRecommendReportListAdapter.getItem(position);
                //实现界面跳转
                Intent intent=new Intent(getActivity().getApplicationContext(), ReportDetailsActivity.class);
                // The same "reportId" key ReportFragment uses through its INTENT_TAG_ID constant.
                intent.putExtra("reportId",info.reportId);
                startActivity(intent);
            }
        });
    }

}
