/*
 * Shows up to three of the user's collected reports, plus a button that opens the full list in
 * ReportCollectListActivity. The first onCreateView inflates the layout and calls initView, which
 * wires the list and the button and asks DaoControler for the list, with this fragment as the
 * listener. The answer arrives in onResponseResult, which sets the button's state and hands at
 * most three items to the adapter. While the fragment lives it observes
 * ReportDetailsActivity.onReportCollectObservable, and a collect-change tag from it triggers the
 * same request again.
 */
package com.evvinor.cool.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.ReportCollectListActivity;
import com.evvinor.cool.ui.activity.ReportDetailsActivity;
import com.evvinor.cool.ui.adapter.CollectReportListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyCollectFragment extends Fragment implements View.OnClickListener, RequestResultListener, Observer {

	private ListView lv_collect_report;

	private static final String TAG = null;

	/**
	 * Root view kept for the fragment's whole life, so inflating, wiring and the first list
	 * request happen once per instance, not once per view recreation.
	 */
	private View mainView;

	private CollectReportListAdapter mCollectReportListAdapter;

	/**
	 * Its text, enabled state and visibility are driven entirely by list responses.
	 */
	private Button bt_browse_more;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (mainView == null) {
			mainView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_collect, null);
			initView();
		} else {
			// A reused root view can still be attached to its previous container, and returning it
			// while it has a parent would make the fragment manager's addView throw, so it is
			// detached first.
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		// Registered on every view creation but removed only in onDestroy, so updates keep
		// arriving while the view is detached and cached.
		ReportDetailsActivity.onReportCollectObservable.addObserver(this);
		return mainView;
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		int listSize = 0;
		CMLog.i("MyCollectFragment", "onResponseResult resultCode=" + requestResultCode);
		if (actionId == 98) {
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {

							// For example, 5 items give a visible, enabled "查看更多" button, while 2
							// items give a disabled "没有更多了" button. The button only signals
							// whether ReportCollectListActivity has more than this preview can
							// show.
							listSize = resultInfoList.size();
							if (listSize == 0) {
								bt_browse_more.setVisibility(View.GONE);
							} else if (listSize > 3) {
								bt_browse_more.setVisibility(View.VISIBLE);
								bt_browse_more.setText("查看更多");
								bt_browse_more.setEnabled(true);
							} else {
								bt_browse_more.setVisibility(View.VISIBLE);
								bt_browse_more.setText("没有更多了");
								bt_browse_more.setEnabled(false);
							}
							if (resultInfoList.size() <= 0) {
								mCollectReportListAdapter.clearAll();
							} else if (resultInfoList.size() <= 3) {
								mCollectReportListAdapter.refreshAll(resultInfoList);
							} else if (resultInfoList.size() > 3) {
								// Only the first three items go to the adapter, and the rest are
								// reached through the browse-more button.
								List<BaseInfo> list = new ArrayList<BaseInfo>();
								list.add(resultInfoList.get(0));
								list.add(resultInfoList.get(1));
								list.add(resultInfoList.get(2));
								mCollectReportListAdapter.refreshAll(list);
							}
						} else {
							// The server's message from the first element is shown instead of
							// changing the list.
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
									.show();
						}
					} else {
						if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {
					// A null or empty list empties the adapter, so the empty view set in initView
					// takes over.
					mCollectReportListAdapter.clearAll();
					bt_browse_more.setVisibility(View.GONE);
				}
			} else {
				mCollectReportListAdapter.clearAll();
				bt_browse_more.setVisibility(View.GONE);
			}
		}
		if (actionId == 97) {
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							listSize = resultInfoList.size();
							if (listSize == 0) {
								bt_browse_more.setVisibility(View.GONE);
							} else if (listSize > 3) {
								bt_browse_more.setVisibility(View.VISIBLE);
								bt_browse_more.setText("查看更多");
								bt_browse_more.setEnabled(true);
							} else {
								bt_browse_more.setVisibility(View.VISIBLE);
								bt_browse_more.setText("没有更多了");
								bt_browse_more.setEnabled(false);
							}
							if (resultInfoList.size() <= 0) {
								mCollectReportListAdapter.clearAll();
							} else if (resultInfoList.size() <= 3) {
								mCollectReportListAdapter.refreshAll(resultInfoList);
							} else if (resultInfoList.size() > 3) {
								List<BaseInfo> list = new ArrayList<BaseInfo>();
								list.add(resultInfoList.get(0));
								list.add(resultInfoList.get(1));
								list.add(resultInfoList.get(2));
								mCollectReportListAdapter.refreshAll(list);
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
									.show();
						}
					} else {
						if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络");
						}
					}
				} else {
					// Unlike action 98, this path leaves the button in whatever state the last
					// response set.
					mCollectReportListAdapter.clearAll();
				}
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Paired with the addObserver in onCreateView, so the static observable no longer holds
		// this fragment once it is destroyed.
		ReportDetailsActivity.onReportCollectObservable.deleteObserver(this);
		super.onDestroy();
	}

	private void initView() {
		lv_collect_report = (ListView) mainView.findViewById(R.id.fragment_collect_listview);
		// The view with id myText is shown whenever the adapter has no items.
		lv_collect_report.setEmptyView(mainView.findViewById(R.id.myText));
		mCollectReportListAdapter = new CollectReportListAdapter();
		lv_collect_report.setAdapter(mCollectReportListAdapter);
		lv_collect_report.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Adapter items are expected to be CollectListInfo, and their dataId is passed to
				// the details screen as "reportId".
				CollectListInfo info = (CollectListInfo) mCollectReportListAdapter.getItem(position);
				Intent intent = new Intent(getActivity().getApplicationContext(), ReportDetailsActivity.class);
				intent.putExtra("reportId", info.dataId);
				MyCollectFragment.this.startActivity(intent);
			}
		});
		bt_browse_more = (Button) mainView.findViewById(R.id.bt_browse_more);
		bt_browse_more.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CMApplication.getApplicationContext(), ReportCollectListActivity.class);
				startActivity(intent);
			}
		});
		// The response comes back through onResponseResult on this fragment.
		DaoControler.getInstance(this).getCollectListOfMine("免费报告");
		CMLog.i("------------收藏");
	}

	@Override
	public void update(Observable observable, Object tag) {
		// Only a String tag from the report-collect observable that equals the change-success tag
		// causes a reload, and other notifications are ignored.
		if (tag instanceof String) {
			if (observable == ReportDetailsActivity.onReportCollectObservable) {
				// 检查是否有报告被收藏或取消收藏
				if (((String) tag).equals("TAG_ON_REPORT_COLLECT_CHANGE_SUCCESS")) {
					// 重新加载收藏报告列表
					DaoControler.getInstance(this).getCollectListOfMine("免费报告");
				}
			}
		}
	}
}
