/*
 * Base for the app's list adapters: it owns the item list, answers count and lookup queries, and
 * hands each row to the subclass through getViewCommon. getItem returns null for any position
 * outside the list, so subclasses check for null before binding. Each method that changes the list
 * calls notifyDataSetChanged so attached lists redraw.
 */
package com.evvinor.cool.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.android.common.util.CMLog;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter extends BaseAdapter implements View.OnClickListener, Runnable {

	private static final String TAG = CommonAdapter.class.getSimpleName();

	private List<BaseInfo> mResultInfoList = new ArrayList<BaseInfo>();
	protected LayoutInflater mInflater;
	// 防重复点击处理
	private boolean mCanClick = true;

	public interface ItemClickListener {
		public void itemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo info);
	}

	public CommonAdapter()
	{
		super();
		// The inflater comes from the application object, so subclasses can inflate rows without a
		// Context argument.
		mInflater = (LayoutInflater) BaseApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 公共列表项处理
	 */
	public abstract View getViewCommon(int position, View convertView, ViewGroup viewGroup);

	public void addResultListAtLast(List<BaseInfo> resultInfoList) {
		if (mResultInfoList == null) {
			// Reached only when the list is null; the caller's list is then adopted itself rather
			// than copied.
			mResultInfoList = resultInfoList;
		} else {
			mResultInfoList.addAll(resultInfoList);
		}
		notifyDataSetChanged();
	}

	public void clearAll() {
		if (mResultInfoList != null) {
			mResultInfoList.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mResultInfoList == null ? 0 : mResultInfoList.size();
	}

	@Override
	public BaseInfo getItem(int position) {
		// For example, with 3 items, positions 3 and -1 both give null.
		return (mResultInfoList == null) || mResultInfoList.size() <= position || position < 0 ? null : mResultInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns the live backing list; changes made through it are not followed by
	 * notifyDataSetChanged unless the caller calls it.
	 */
	public List<BaseInfo> getResultInfoList() {
		return mResultInfoList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		return getViewCommon(position, convertView, viewGroup);
	}

	@Override
	public void onClick(View v) {
	}

	public void refreshAll(List<BaseInfo> newDataList) {
		mResultInfoList.clear();
		mResultInfoList.addAll(newDataList);
		CMLog.d(TAG, "refreshAll() mResultInfoList.size=" + mResultInfoList.size());
		notifyDataSetChanged();
	}

	/**
	 * Negative indexes are ignored, while an index at or past getCount() makes List.remove throw
	 * IndexOutOfBoundsException.
	 */
	public void removeAtIndex(int index) {
        if (index >= 0) {
            if (mResultInfoList != null) {
                mResultInfoList.remove(index);
            }
            notifyDataSetChanged();
        }
    }
	@Override
	public void run() {
		mCanClick = true;
	}

	protected ItemClickListener mItemClickListener;

	public void setItemClickListener(ItemClickListener itemClickListener) {
		mItemClickListener = itemClickListener;
	}
}
