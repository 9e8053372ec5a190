/*
 * Builds the report screen: a title bar, a header holding a search button and a hot-report
 * ListView, and a ViewPager of child fragments under a SimpleViewPagerIndicator. The view is
 * inflated once. initView must run before initDatas, because initDatas uses the indicator and
 * pager that initView looks up. Each call to onCreateView fetches the hot list through
 * getPaymentHotReportList. onResponseResult for action 126 then replaces that list or shows the
 * server message. Tapping a hot report opens the free or the paid detail screen, depending on its
 * reportType.
 */
package com.evvinor.cool.ui.fragment.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.ReportHotListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.AddFinancingActivity;
import com.evvinor.cool.ui.activity.ReportDetailsActivity;
import com.evvinor.cool.ui.activity.ReportPayDetailsActivity;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.activity.timeline.detail.SimpleViewPagerIndicator;
import com.evvinor.cool.ui.adapter.RecoReportListAdapter;
import com.evvinor.cool.ui.main.MainTabActivity;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 报告碎片
 * 
 */
public class ReportMainFragment extends Fragment implements View.OnClickListener,
		RequestResultListener, Observer {

	protected String TAG = "ReportNewFragment";

	private MainTabActivity parentAcitivity;

	private FragmentPagerAdapter mAdapter;

	private SimpleViewPagerIndicator mIndicator;

	/**
	 * One title per pager page. mFragments is sized from this array, so getCount and getItem
	 * always agree on the number of pages.
	 */
	private String[] mTitles = new String[] { "免费资源" };
	private Fragment[] mFragments = new Fragment[mTitles.length];

	private ViewPager mViewPager;// fragment viewpager

	private ViewPager mPageVp;

	private View mainView;

	private View mHeaderView;

	private int mCurPage = 0;

	private int mTotal = 0;

	private RecoReportListAdapter mRecoReportListAdapter;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The cast requires the hosting activity to be a MainTabActivity; any other host fails
		// here with a ClassCastException.
		parentAcitivity = (MainTabActivity) activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_report_search:
			Intent intent = new Intent();
			intent.setClass(parentAcitivity, SearchActivity.class);
			// SearchActivity receives an action name and a sort label as string extras.
			intent.putExtra("ACTION_NAME",
					"report");
			intent.putExtra("sort",
					"报告");
			startActivity(intent);
			break;
		case R.id.tv_recommend_report:
			mPageVp.setCurrentItem(0);
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflation and setup happen only once. initView has to precede initDatas, since initDatas
		// reads mIndicator and mViewPager.
		if (null == mainView) {
			mainView = inflater.inflate(R.layout.fragment_report_new, null);
			initView();
			initDatas();
		} else {
			// On reuse the cached view is detached from its previous parent, because a View can
			// have only one parent and attaching it again would throw.
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		// The title bar is set up on every onCreateView, including when the cached view is reused.
		// The left button toggles the parent's menu, and the right one starts
		// AddFinancingActivity.
		TitleBarView titleView = (TitleBarView) mainView
				.findViewById(R.id.titleBarView);
		titleView.initSubView(
				"报告",
				R.drawable.new_data_left_black, R.drawable.just_invest_black,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (parentAcitivity != null) {
							parentAcitivity.toggleMenu();
						}
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						BaseApplication.getInstance().startActivity(
								AddFinancingActivity.class);
					}
				});

		// No emptiness check guards this call, so the hot list is requested each time the view is
		// created. Each response replaces the hot list wholesale.
		DaoControler.getInstance(this).getPaymentHotReportList(0);

		return mainView;
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		switch (actionId) {
		case 126:
			isLoading = false;
			if (requestResultCode == RESULT_CODE_OK) {
				if (null != resultInfoList && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					mTotal = resultBase.total;
					if (null != resultBase) {
						if (resultBase.error == -1) {
							// The whole result list is handed to the adapter, including the first
							// element that carries total and error, and it replaces the previous
							// rows.
							mRecoReportListAdapter.refreshAll(resultInfoList);
						} else {
							// A non-(-1) error shows the server message and leaves the current hot
							// list in place.
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

	private boolean isLoading;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Writes both counters under the keys declared below. The Bundle is filled before super is
		// called.
		outState.putInt(SAVED_INSTANCE_STATE_COLUMN_TOTAL, mTotal);
		outState.putInt(SAVED_INSTANCE_STATE_COLUMN_CURRENT_PAGE, mCurPage);
		super.onSaveInstanceState(outState);
	}

	private static final String SAVED_INSTANCE_STATE_COLUMN_TOTAL = "SAVED_INSTANCE_STATE_COLUMN_TOTAL";
	private static final String SAVED_INSTANCE_STATE_COLUMN_CURRENT_PAGE = "SAVED_INSTANCE_STATE_COLUMN_CURRENT_PAGE";

	@Override
	public void update(Observable observable, Object data) {
	}

	private void initDatas() {

		mIndicator.setTitles(mTitles);

		//免费资源
		mFragments[0] = new ReportFreeFragment();
		// Uses the child fragment manager, so the pages are nested in this fragment's lifecycle
		// rather than the activity's. getItem returns the instances built in initDatas instead of
		// creating new ones.
		mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

			@Override
			public int getCount() {
				return mTitles.length;
			}

			@Override
			public Fragment getItem(int position) {
				return mFragments[position];
			}
		};

		mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(0);
	}

	private ListView mListView;

	private void initView() {
		mHeaderView = mainView.findViewById(R.id.ll_report_list_header);
		mHeaderView.findViewById(R.id.bt_report_search).setOnClickListener(
				this);
		mListView = (ListView) mHeaderView
				.findViewById(R.id.lv_header_report_fragment);
		mRecoReportListAdapter = new RecoReportListAdapter();
		mListView.setAdapter(mRecoReportListAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				ReportHotListInfo info = (ReportHotListInfo) mRecoReportListAdapter
						.getItem(position);
				if (info != null) {
					// reportType "1" opens the free detail screen, and any other value opens the
					// paid one. Both get the reportId extra.
					if(info.reportType.equals("1")){
						Intent intent = new Intent(getActivity()
								.getApplicationContext(),
								ReportDetailsActivity.class); // 跳转到报告详情页
						intent.putExtra("reportId",
								info.reportId);
						startActivity(intent);
					}else{
						Intent intent = new Intent(getActivity()
								.getApplicationContext(),
								ReportPayDetailsActivity.class); // 跳转到付费报告详情页
						intent.putExtra("reportId",
								info.reportId);
						startActivity(intent);
					}
					
				}
			}
		});
		mViewPager = (ViewPager) mainView
				.findViewById(R.id.id_stickynavlayout_viewpager);

		mIndicator = (SimpleViewPagerIndicator) mainView
				.findViewById(R.id.id_stickynavlayout_indicator);
		mIndicator.setIndicatorWidthWeightPercent(0.5f);

		mIndicator
				.setOnTitleClickAtIndexListener(new SimpleViewPagerIndicator.OnTitleClickAtIndexListener() {

					@Override
					public void OnTitleClickAtIndex(int index) {
						// Tapping a title moves the pager to that index. The pager then drives the
						// indicator through onPageScrolled.
						mViewPager.setCurrentItem(index);

					}
				});

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// Passes the fractional position so the indicator follows the swipe. For example,
				// halfway from page 0 to page 1 gives position 0 and offset 0.5.
				mIndicator.scroll(position, positionOffset);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}
}
