/*
 * Hosts a pager of five wiki list fragments under a tab strip, with a title bar whose back button
 * closes the activity. onCreate inflates the layout and then initView builds the fragment list,
 * wires MyFragmentPagerAdapter to the ViewPager and styles PagerSlidingTabStrip. The adapter draws
 * fragments from mFragList and tab labels from mTitles by the same index, so the two arrays and
 * getCount must stay in step. Each fragment loads its own data, so the request callbacks here do
 * nothing.
 */
package com.evvinor.cool.ui.activity.wiki;

import android.app.ProgressDialog;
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
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.view.PagerSlidingTabStrip;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class WikiListActivity extends BaseActivity {
    private static final String TAG = "WikiListActivity";
    private int mDefaultPageIndex = 0;

    public static final String INTENT_ACTION_KEY_TYPE = "INTENT_ACTION_KEY_TYPE";

    private ViewPager mViewPager;
    private FragmentManager mFragManager;
    private MyFragmentPagerAdapter mFragPagerAdapter;
    private PagerSlidingTabStrip mPagerStrip;
    private ProgressDialog mProgressDialog;

    /**
     * Tab labels in pager order; index i labels the fragment at mFragList index i.
     */
    private String[] mTitles = new String[]{"全部", "创业常识", "为什么融资", "如何融资", "融资后运作"};
    /**
     * Filled once in initView and then only read by the adapter; the order of the adds fixes which
     * fragment sits under which tab.
     */
    private List<Fragment> mFragList = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        initView();
        // Must follow initView, because mPagerStrip is only assigned there.
        mPagerStrip.setCurrentPage(0);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode,
                                 int otherFlag) {

    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    protected void initView() {
        // Five fragments are built up front and kept for the activity's lifetime; the adapter
        // hands out these same instances rather than creating new ones.
        mFragList.add(new WikiListFragment1()); //全部
        mFragList.add(new WikiListFragment2()); //创业常识
        mFragList.add(new WikiListFragment3()); //为什么融资
        mFragList.add(new WikiListFragment4()); //如何融资
        mFragList.add(new WikiListFragment5());//融资后运作

        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        // Only the left (back) click does anything: it finishes the activity. The right-hand
        // listener is empty.
        titleView.initSubView("创业百科", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mFragManager = getSupportFragmentManager();
        // Uses the support FragmentManager, matching the support Fragment subclasses in mFragList.
        mFragPagerAdapter = new MyFragmentPagerAdapter(mFragManager);
        mViewPager.setAdapter(mFragPagerAdapter);
        mPagerStrip = (PagerSlidingTabStrip) findViewById(R.id.viewPagerStrip);
        // The strip reads tab titles through the adapter's getPageTitle, so setAdapter has to come
        // before this binding.
        mPagerStrip.setViewPager(mViewPager);
        mPagerStrip.setShouldExpand(true);
        mPagerStrip.setIndicatorColor(Color.parseColor("#2696f3"));
        mPagerStrip.setIndicatorHeight(5);
        mPagerStrip.setDividerColorResource(R.color.white);
        mPagerStrip.setTextColor(Color.parseColor("#BABABA"));
        mPagerStrip.setSelectedTextColor(Color.parseColor("#2696f3"));
        // Converts 18 dp to pixels for the current screen density before handing the size to the
        // strip.
        mPagerStrip.setTextSize(CMDensityUtil.dip2px(this, 18.0F));
        mPagerStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    protected void onClickView(View v) {
    }

    /**
     * Inner class so getItem and getPageTitle can read the activity's mFragList and mTitles
     * directly.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int index) {
            // FragmentPagerAdapter calls this only when its FragmentManager has no fragment stored
            // for that position yet, so each prebuilt fragment is added once.
            return mFragList.get(index);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The super call detaches the fragment instead of removing it. The fragment keeps its
            // state, and its view is requested again through onCreateView when the page comes
            // back.
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            // Must equal mFragList.size() and mTitles.length. A larger value makes getItem or
            // getPageTitle index past the end.
            return 5;
        }
    }
}
