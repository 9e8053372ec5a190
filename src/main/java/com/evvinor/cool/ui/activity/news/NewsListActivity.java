/*
 * Shows a news screen of four swipeable tabs, each backed by its own NewsListFragment page.
 * onCreate reads a starting tab index from the launching intent, then initView builds the fragment
 * list, title bar, ViewPager and tab strip, and finally that tab is selected. The inner adapter
 * serves pages from mFragList and titles from mTitles by the same position, so the two lists stay
 * paired. The title bar's back button closes the screen and its search button opens
 * SearchActivity.
 */
package com.evvinor.cool.ui.activity.news;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.util.CMDensityUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.view.PagerSlidingTabStrip;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class NewsListActivity extends BaseActivity {
	
	private final static String TAG = "NewsListActivity";
	public static final String INTENT_ACTION_KEY_TYPE = "INTENT_ACTION_KEY_TYPE";
	private ProgressDialog mProgressDialog;
	private ViewPager mViewPager; // ViewPager
	private PagerSlidingTabStrip mPagerStrip; // ViewPagerStrip
	private FragmentManager mFragManager;
	private MyFragmentPagerAdapter mFragPagerAdapter;
	
	/**
	 * Index of the tab shown first. It stays 0, the first tab, unless the intent carries
	 * INTENT_ACTION_KEY_TYPE; for example, a value of 2 opens the third tab.
	 */
	private int mDefaultPageIndex = 0;

	/**
	 * Tab labels in page order. The label at index i names the fragment added at position i in
	 * initView.
	 */
	private String[] mTitles = { "清科观察", "行业新闻", "投资新闻", "政策法规" };
	private List<Fragment> mFragList = new ArrayList<Fragment>();

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {

	}

	@Override
	protected void initView() {
		// The order of these adds fixes each fragment's tab position and must match the order of
		// mTitles.
		mFragList.add(new NewsListFragment1());
		mFragList.add(new NewsListFragment2());
		mFragList.add(new NewsListFragment3());
		mFragList.add(new NewsListFragment4());

		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("新闻", R.drawable.title_bar_back_img, R.drawable.search_icon, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		}, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Opens the search screen, passing the pair "ACTION_NAME" and "news" along with
				// the target class.
				BaseApplication.getInstance().startActivity(SearchActivity.class, "ACTION_NAME", "news");

			}
		});

		mViewPager = (ViewPager) findViewById(R.id.viewPager);
		mFragManager = getSupportFragmentManager();
		mFragPagerAdapter = new MyFragmentPagerAdapter(mFragManager);
		mViewPager.setAdapter(mFragPagerAdapter);

		mPagerStrip = (PagerSlidingTabStrip) findViewById(R.id.viewPagerStrip);
		mPagerStrip.setViewPager(mViewPager);
		mPagerStrip.setShouldExpand(true);
		mPagerStrip.setIndicatorColor(Color.parseColor("#2696f3"));
		mPagerStrip.setIndicatorHeight(5);
		mPagerStrip.setDividerColorResource(R.color.white);
		mPagerStrip.setTextColor(Color.parseColor("#BABABA"));
		mPagerStrip.setSelectedTextColor(Color.parseColor("#2696f3"));
		mPagerStrip.setTextSize(CMDensityUtil.dip2px(this, 18));
		// Page changes reach this listener, but all three callbacks are empty. Selecting a tab
		// therefore does nothing beyond the pager's own page switch.
		mPagerStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
			}
		});

	}

	@Override
	protected void onClickView(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list);
		
		Intent i = getIntent();
		if(i != null){
			// A missing extra falls back to 0, the first tab.
			mDefaultPageIndex = i.getIntExtra(INTENT_ACTION_KEY_TYPE, 0);
		}

		initView();
		// Has to follow initView, because mPagerStrip is only assigned there and is null before
		// it.
		mPagerStrip.setCurrentPage(mDefaultPageIndex);

	}

	@Override
	public void update(Observable arg0, Object arg1) {

	}

	class MyFragmentPagerAdapter extends FragmentPagerAdapter {

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int arg0) {
			return mFragList.get(arg0);
		}

		@Override
		public int getCount() {
			// Fixed at 4 to match the four fragments and the four titles. If either list changes
			// without this count, a page becomes unreachable, or getItem and getPageTitle index
			// past the end of a list.
			return 4;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles[position];
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}
	}
}
