/*
 * Lists the user's collected free reports in two steps. First it asks for the collect list, then
 * turns the returned dataIds into one comma-separated id string and asks for the matching report
 * entries to fill the adapter. A long press confirms and deletes one collection, removes its row
 * and notifies ReportDetailsActivity's shared observable. The activity observes that observable
 * itself between onCreate and onDestroy, so change notifications reload the list.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.info.NewReportListInfo;
import com.evvinor.cool.ui.adapter.NewReportListAdapter;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 报告收藏列表
 */
public class ReportCollectListActivity extends BaseActivity {
	
	private ListView lv_report_collect_list;
	private NewReportListAdapter mAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_collect_list);
		initView();
		// Starts the chain: the reply under action 66 carries the collect entries, which trigger
		// the report request answered under action 67.
		DaoControler.getInstance(ReportCollectListActivity.this).getCollectList(-1,"免费报告");
		// Must be paired with the deleteObserver in onDestroy, or the static observable keeps a
		// reference to a finished activity.
		ReportDetailsActivity.onReportCollectObservable.addObserver(this);
	}


	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("报告收藏", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		}
		, null);

		lv_report_collect_list = (ListView) findViewById(R.id.lv_report_collect_list);
		mAdapter = new NewReportListAdapter();
		lv_report_collect_list.setAdapter(mAdapter);
		lv_report_collect_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NewReportListInfo info = (NewReportListInfo) mAdapter.getItem(position);
				Intent intent = new Intent(CMApplication.getApplicationContext(), ReportDetailsActivity.class);
				// The details screen is given only the report id under the key "reportId".
				intent.putExtra("reportId", info.reportId);
				CMLog.i("********************************"+position);
				startActivity(intent);
			}
		});
		lv_report_collect_list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				NewReportListInfo reportInfo = (NewReportListInfo) mAdapter.getItem(position);	
				// Kept in a field because the dialog callback, deleteCollect and the action 68
				// handler all read it; the row that gets removed is the last one long-pressed.
				reportId = reportInfo.reportId;
				CMDialogUtil.showConfirmDialog(ReportCollectListActivity.this, "确认删除", "删除这条收藏？", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							deleteCollect();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				// Returning true consumes the long press so the normal item click does not also
				// open the details screen.
				return true;
			}
		});
		
		
	}
	
	private String reportId;
	private void deleteCollect(){
		DaoControler.getInstance(ReportCollectListActivity.this).deleteCollect(reportId,"免费报告");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		ReportDetailsActivity.onReportCollectObservable.deleteObserver(this);
		super.onDestroy();
	}


	@Override
	protected void onClickView(View v) {
		
	}
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		CMLog.i("MyCollectFragment", "onResponseResult resultCode=" + requestResultCode);
		
		// Action 66: every item is read as a CollectListInfo, and their dataIds are joined for the
		// report query.
		if (actionId == 66) {
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase!=null) 
					{
						if (resultBase.error==-1) {
							int size = resultInfoList.size();
							CollectListInfo info = (CollectListInfo) resultBase;
							String ids = "";
							for (BaseInfo baseInfo : resultInfoList) {
								CollectListInfo info1 = (CollectListInfo) baseInfo;
								// Each id is followed by a comma. For example, dataIds 12 and 34
								// build "12,34,", and the next line trims it to "12,34".
								ids += info1.dataId + ",";
							}
							// Safe from an empty string only because the list was checked to hold
							// at least one item.
							ids = ids.substring(0, ids.length() - 1);
							DaoControler.getInstance(ReportCollectListActivity.this).getReportList("", 0, 0,2, ids);
						}else{
							//fixme 错误状态
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
                            .show();

						}
					} else {
						if(requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
	                    	ToastUtil.show("网络异常，当前无可用网络。");
	                    }
					}
				}
			}
		}else if(actionId == 67){
			// Action 67: the report entries replace the adapter contents wholesale.
			if (requestResultCode == RESULT_CODE_OK) {
	            if (resultInfoList.size() > 0) {
	                BaseInfo resultBase = resultInfoList.get(0);
	                if ( resultBase!=null ) {
	                    if (resultBase.error == -1) {
	                    	mAdapter.refreshAll(resultInfoList);
	                    } else {
	                    	//fixme 错误状态
	                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg,
	                                Toast.LENGTH_LONG).show();

	                    }
	                }                   
	            }
	        }else {
	        	if(requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR){
                 ToastUtil.show("网络异常，当前无可用网络。");
             }
			}
		}else if(actionId == 68 && requestResultCode == RESULT_CODE_OK && resultInfoList != null && resultInfoList.size() > 0){
			// 删除收藏：从列表中去掉这条，并通知其他收藏列表刷新
			if (resultInfoList.get(0).error == -1) {
				// Finds the first row whose reportId matches the stored field and removes only
				// that one.
				List<BaseInfo> list = mAdapter.getResultInfoList();
				for (int i = 0; i < list.size(); i++) {
					if (((NewReportListInfo) list.get(i)).reportId.equals(reportId)) {
						mAdapter.removeAtIndex(i);
						break;
					}
				}
				// Also reaches this activity's own update, which reloads the collect list.
				ReportDetailsActivity.onReportCollectObservable.notifyObservers(ReportDetailsActivity.TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS);
			} else {
				ToastUtil.show(resultInfoList.get(0).msg);
			}
		}
	}

    @Override
    public void update(Observable observable, Object tag) {
        // Reacts only to String tags from ReportDetailsActivity's observable that equal the
        // literal shown. Any other observable or tag is ignored.
        if(tag instanceof String && observable == ReportDetailsActivity.onReportCollectObservable){
            if(((String)tag).equals("TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS")){
            	//查询列表（事件监听）
            	DaoControler.getInstance(ReportCollectListActivity.this).getCollectList(-1,"免费报告");
            }
        }
    }
}
