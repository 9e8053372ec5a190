/*
 * Wraps a list of home page strip items and returns them by position; the Context argument is not
 * kept.
 */
package com.evvinor.cool.ui.adapter;

import android.content.Context;

import com.evvinor.cool.base.BaseInfo;

import java.util.List;

/**
 * Data of the first horizontal strip of the home page (AdvertiseTopResultInfo items); like
 * HomeTwoHScrollViewAdapter it is no Android adapter, callers read its items directly.
 */
public class HomeOneHScrollViewAdapter
{

	private List<BaseInfo> mDatas1;

	public HomeOneHScrollViewAdapter(Context context, List<BaseInfo> mDatas)
	{
		// The list is kept by reference, so changes made by the caller show here.
		mDatas1 = mDatas;
	}

	/**
	 * There is no bounds check, so a position outside the list makes List.get throw
	 * IndexOutOfBoundsException.
	 */
	public Object getItem(int position)
	{
		return mDatas1.get(position);
	}

}
