/*
 * Pages come straight from the list passed in: position i is the list's fragment i, and the count
 * is the list's size. The list is held by reference, not copied.
 */
package com.evvinor.cool.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 报告页顶部的分页适配器：推荐报告、我的关注报告，每页一个 Fragment
 */
public class ReportFragmentAdapter extends FragmentPagerAdapter {

	private List<Fragment> mFragmentList;

	public ReportFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
		super(fm);
		mFragmentList = fragmentList;
	}

	@Override
	public Fragment getItem(int position) {
		return mFragmentList.get(position);
	}

	@Override
	public int getCount() {
		return mFragmentList.size();
	}
}
