/*
 * Shows a ranking list whose rows are AdvertiseTopResultInfo items, requested from DaoControler
 * each time the view is created; the reply replaces the whole adapter content. Tapping a row opens
 * DetailActivity with extras derived from the item's advType and params. The fragment also
 * observes MainTabActivity.onRefreshObservable from view creation until view destruction,
 * scrolling the list to the top when told to. Pull-to-refresh and load-more fetch nothing; both
 * only close the list's loading indicators.
 */
package com.evvinor.cool.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.android.common.util.CMLog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.AdvertiseTopResultInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.AddFinancingActivity;
import com.evvinor.cool.ui.activity.DetailActivity;
import com.evvinor.cool.ui.adapter.RankAdapter;
import com.evvinor.cool.ui.main.MainTabActivity;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class RankFragment extends Fragment implements View.OnClickListener,
		RequestResultListener, Observer, XListView.IXListViewListener {

	public static final String TAG = "DetailWebFragment";

	private View mainView;
	private XListView mXListView;
	private WebView mWebView;
	private String mUrl = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
	private int mLoadCount = 0;
	private String mTitle = "";
	private final String mUrlTag = "appExp";
	private RankAdapter mAdapter;
	private boolean isLoading;
	private MainTabActivity parentAcitivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast assumes the host is a MainTabActivity, and any other host throws
		// ClassCastException here. The reference is used for the menu toggle and for posting
		// scroll work to the UI thread.
		parentAcitivity = (MainTabActivity) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_rank, null);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}

		// Runs on every view creation, whether the view is reused or not. java.util.Observable
		// ignores an observer that is already registered, and onDestroyView removes it, so at most
		// one registration is live. The data request is repeated each time as well.
		MainTabActivity.onRefreshObservable.addObserver(this);
		DaoControler.getInstance(this).getAdvertiseTop();

		return mainView;
	}

	@Override
	public void onDestroyView() {
		MainTabActivity.onRefreshObservable.deleteObserver(this);
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {

		if (actionId == 81) {
			if (resultCode == RESULT_CODE_OK) {
				// The full list replaces the adapter's contents only when the first entry has
				// error -1. The footer is then put in its no-data state, and load-more never
				// fetches.
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase.error == -1) {// 成功获取数据
						mAdapter.refreshAll(resultInfoList);
						mXListView.setFooterStateNoData();
					}
				}
			}
		}

	}

	@Override
	public void onRefresh() {
		onLoadOver();
	}

	@Override
	public void onLoadMore() {
		onLoadOver();
	}

	@Override
	public void update(Observable observable, Object data) {
		// Only the Integer 1 sent through onRefreshObservable triggers a scroll. Observers run on
		// the notifying thread, so the scroll is posted to the activity's UI thread.
		if (data instanceof Integer && observable == MainTabActivity.onRefreshObservable) {
			if ((Integer)data == 1) {
				parentAcitivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mXListView.smoothScrollToPosition(0);
					}
				});
			}
		}
	}

	private String getUrl(int pos) {
		// Maps positions 0 to 5 to bundled asset pages; any other position yields an empty string.
		String result = "";
		switch (pos) {
		case 0:
			result = "file:///android_asset/smt_native_resources/MonReportNeed/index.html";
			break;
		case 1:
			result = "file:///android_asset/smt_native_resources/MonReportInvest/index.html";
			break;
		case 2:
			result = "file:///android_asset/smt_native_resources/MonReportMa/index.html";
			break;
		case 3:
			result = "file:///android_asset/smt_native_resources/MonReportIPO/index.html";
			break;
		case 4:
			result = "file:///android_asset/smt_native_resources/MonReportFund/index.html";
			break;
		case 5:
			result = "file:///android_asset/smt_native_resources/P2PTopic/index.html";
			break;
		default:
			break;
		}
		return result;
	}

	/** 跳转到具体的页面 */
	private void jumpBanner(AdvertiseTopResultInfo item) {
		String advType = item.advType;
		String params = item.params;

		// Three advType values are recognised, and any other value opens nothing; each path starts
		// DetailActivity with a display type and an id or URL.
		if (advType.equals("网站新闻")) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", params);
			intent.putExtra("ACTION_NAME_TYPE_TITLE", item.title);
			intent.putExtra("unOpenUrl", item.unOpenUrl);
			startActivity(intent);
		} else if (advType.equals("专题")) {
			String topicUrl = "";
			// A params name with no match leaves topicUrl empty, and DetailActivity is still
			// started with that empty string.
			if (params.equals("p2p")) {
				topicUrl = getUrl(5);
			} else if (params.equals("MonReportInvest")) {
				topicUrl = getUrl(1);
			} else if (params.equals("MonReportMa")) {
				topicUrl = getUrl(2);
			} else if (params.equals("MonReportFund")) {
				topicUrl = getUrl(4);
			} else if (params.equals("MonReportIPO")) {
				topicUrl = getUrl(3);
			} else if (params.equals("MonReportNeed")) {
				topicUrl = getUrl(0);
			}
			Intent intent = new Intent();
			intent.setClass(getActivity(), DetailActivity.class);
			intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
			intent.putExtra("ACTION_NAME_EVENT_ID", topicUrl);
			startActivity(intent);
		} else if (advType.equals("详情页")) {
			// Splits params on "=": the first part is the type and the last part the id, so
			// "project=42" gives type "project" and id "42". Fewer than two parts opens nothing.
			String[] array = params.split("=");
			if (array.length >= 2) {
				String type = array[0];
				String id = array[array.length - 1];

				type = StringFormatUtil.getDetailType(type);
				Intent intent = new Intent();
				intent.setClass(getActivity(), DetailActivity.class);
				intent.putExtra("ACTION_NAME_TYPE", type);
				intent.putExtra("ACTION_NAME_EVENT_ID", id);
				startActivity(intent);
			}
		}

	}

	private void onLoadOver() {
		// Both indicators are stopped because this one method ends both refresh and load-more, and
		// the footer is left in its no-data state.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
		mXListView.setFooterStateNoData();
	}

	protected void initView() {

		final TitleBarView titleView = (TitleBarView) mainView.findViewById(R.id.titleBarView);
		// The first listener toggles the parent activity's menu, guarded against onAttach not
		// having run; the second opens AddFinancingActivity.
		titleView.initSubView("排行榜", R.drawable.database_head_img,
				R.drawable.just_invest, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (parentAcitivity != null) {
							parentAcitivity.toggleMenu();
						}
					}
				}, new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						BaseApplication.getInstance().startActivity(AddFinancingActivity.class);
					}
				});

		mAdapter = new RankAdapter();
		mXListView = (XListView) mainView
				.findViewById(R.id.lv_find_second_listview);
		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// The click position is shifted down by one before indexing the adapter, so
				// position 1 reads adapter item 0.
				AdvertiseTopResultInfo item = (AdvertiseTopResultInfo) mAdapter.getItem(pos - 1);
				jumpBanner(item);
			}
		});
	}

}
