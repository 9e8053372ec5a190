/*
 * Hosts three child fragments (TimelineFragment, ContactlistFragment and ChatAllHistoryFragment)
 * in a ViewPager with a sliding tab strip, under a title bar whose buttons call back into
 * MainTabActivity. onCreateView builds the view and the child list once per instance and returns
 * the same view on later calls. The pager adapter serves fragments from mFragList by position, and
 * a static observable carries page notifications to other code.
 */
package com.evvinor.cool.ui.activity.social;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.CMApplication;
import com.android.common.util.CMDensityUtil;
import com.android.common.util.CMLog;
import com.easemob.chatuidemo.fragment.ChatAllHistoryFragment;
import com.easemob.chatuidemo.fragment.ContactlistFragment;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.activity.timeline.TimelineFragment;
import com.evvinor.cool.ui.main.MainTabActivity;
import com.evvinor.cool.ui.view.PagerSlidingTabStrip;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SocialFragment  extends Fragment
implements View.OnClickListener, RequestResultListener,Observer{
	/**
	 * Public tag that also labels this fragment's log lines.
	 */
	public static final String TAG = "SocialFragment";
	public static final String TAG_ON_OBSERVABLE_ON_REFRESH_OBSERVABLE_SOCIAL_FRAGMENT = "TAG_ON_OBSERVABLE_ON_REFRESH_OBSERVABLE_SOCIAL_FRAGMENT";
	/**
	 * Static, so it is shared by every instance and outlives the fragment.
	 */
	public static BaseObservable onRefreshObservableSocialFragment = new BaseObservable();

	/**
	 * Set in onAttach; the cast there fails if this fragment is attached to anything other than
	 * MainTabActivity.
	 */
	private MainTabActivity parentAcitivity;
	private ProgressDialog mProgressDialog;
	private ViewPager mViewPager;
	private MyFragmentPagerAdapter mFragPagerAdapter;
	private PagerSlidingTabStrip mPagerStrip;
	private FragmentManager mFragManager;
	private View mainView;

	/**
	 * Titles and fragments are matched by index, and getCount returns 3, so all three lists have
	 * to stay the same length and in the same order.
	 */
	private String[] mTitles = { "动态", "好友", "消息" };
	/**
	 * Filled once in onCreateView; getChildFragment and the adapter both index into it, so calling
	 * either before the view exists throws.
	 */
	private List<Fragment> mFragList = new ArrayList<Fragment>();

	public Fragment getChildFragment(int index){
		return mFragList.get(index);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentAcitivity = (MainTabActivity) activity;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The view and child fragments are created only once per fragment instance. Later calls
		// return the same view, so the three child fragments are never added twice.
		if (mainView == null) {
			// Inflated without a parent; the caller attaches the returned view.
			mainView = inflater.inflate(R.layout.fragment_social, null);
			mFragList.add(new TimelineFragment());
			mFragList.add(new ContactlistFragment());
			mFragList.add(new ChatAllHistoryFragment());

			// initView needs mainView and the filled list, so it runs after both are ready.
			initView();
		} else {
			// Reuse the inflated view after detaching it from its old parent
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			// The parent is checked first, so a view that has no parent is returned as it is.
			if (mainView.getParent() != null) {
				viewParent.removeView(mainView);
			}
		}
		return mainView;
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
	}

	@Override
	public void update(Observable arg0, Object arg1) {
	}

	protected void initView() {
		TitleBarView titleView = (TitleBarView) mainView.findViewById(R.id.titleBarView);
		// The left button toggles the parent's menu, and the right one opens its list menu
		// anchored at the button; both do nothing before onAttach.
		titleView.initSubView("圈子", R.drawable.database_head_img,
				R.drawable.database_add_img, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (parentAcitivity != null) {
							parentAcitivity.toggleMenu();
						}
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (parentAcitivity != null) {
							parentAcitivity.showRightListMenu(v);
						}
					}
				});
		titleView.setTitleBarBackground(Color.parseColor("#ffffff"));

		
		mViewPager = (ViewPager) mainView.findViewById(R.id.viewPager);
		// The pager uses the child fragment manager, so the child fragments are owned by this
		// fragment.
		mFragManager = getChildFragmentManager();
		mFragPagerAdapter = new MyFragmentPagerAdapter(mFragManager);
		mViewPager.setAdapter(mFragPagerAdapter);

		mPagerStrip = (PagerSlidingTabStrip) mainView.findViewById(R.id.viewPagerStrip);
		mPagerStrip.setViewPager(mViewPager);
		mPagerStrip.setShouldExpand(true);
		mPagerStrip.setIndicatorColor(Color.parseColor("#2696f3"));
		mPagerStrip.setIndicatorHeight(5);
		mPagerStrip.setDividerColorResource(R.color.white);
		mPagerStrip.setTextColor(Color.parseColor("#BABABA"));
		mPagerStrip.setSelectedTextColor(Color.parseColor("#2696f3"));
		// The tab text size is converted from 18dp to pixels; for example, density 3 gives 54.
		mPagerStrip.setTextSize(CMDensityUtil.dip2px(CMApplication.getApplicationContext(), 18.0F));
		// The listener is registered on the strip, not on the pager.
		mPagerStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageSelected(int position) {
				CMLog.i(TAG,"SocialFragment   onPageSelected position=" + position);
				// The pager has only three pages (0 to 2), so this branch runs only if a position
				// of 100 is ever delivered.
				if(position>=100){
					if(position==100){
						// Observers get the page position as the notification argument.
						onRefreshObservableSocialFragment.notifyObservers(position);
					}
				}
			}
		});
		
		// Selects the first tab when the view is built.
		mPagerStrip.setCurrentPage(0);
	}
	class MyFragmentPagerAdapter extends FragmentPagerAdapter {
		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			// FragmentPagerAdapter detaches the fragment rather than removing it, so its instance
			// in mFragList stays usable.
			super.destroyItem(container, position, object);
		}

		@Override
		public int getCount() {
			// Fixed at three; this must match the lengths of mTitles and mFragList.
			return 3;
		}

		@Override
		public Fragment getItem(int position) {
			// Returns the prebuilt instance; FragmentPagerAdapter calls this only when no fragment
			// for the position is attached yet.
			return mFragList.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles[position];
		}
	}



	
}
