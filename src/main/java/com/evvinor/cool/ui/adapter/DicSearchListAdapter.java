/*
 * Backs a filter search popup with its own typed list instead of CommonAdapter, and adds a single
 * selected row drawn in a highlight color. mIndexSelected is -1 when nothing is selected. clearAll
 * and refreshAll reset it, since a stored index would point at a different item in the new data.
 * getView delegates to getViewCommon, which formats each name through
 * StringFormatUtil.removeLastTri before showing it.
 */
package com.evvinor.cool.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.DicSearchListInfo;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description: 筛选搜索适配器</p>
 */
public class DicSearchListAdapter extends BaseAdapter {

	private List<DicSearchListInfo> mResultInfoList = new ArrayList<DicSearchListInfo>();
	protected LayoutInflater mInflater;

	/**
	 * -1 matches no position, so no row is highlighted.
	 */
	private int mIndexSelected = -1;

	public DicSearchListAdapter()
	{
		super();
		mInflater = (LayoutInflater) BaseApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addResultListAtLast(List<DicSearchListInfo> resultInfoList) {
		if (null == mResultInfoList) {
			// Reached only when the list is null; the caller's list is then adopted rather than
			// copied.
			mResultInfoList = resultInfoList;
		} else {
			mResultInfoList.addAll(resultInfoList);
		}
		notifyDataSetChanged();
	}

	public void clearAll() {
		mIndexSelected = -1;
		if (null != mResultInfoList) {
			mResultInfoList.clear();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (null == mResultInfoList) ? 0 : mResultInfoList.size();
	}

	public int getIndexSelected() {
		return mIndexSelected;
	}

	@Override
	public DicSearchListInfo getItem(int position) {
		return (null == mResultInfoList || mResultInfoList.size() <= position || position < 0) ? null
				: mResultInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		return getViewCommon(position, convertView, viewGroup);
	}

	/**
	 * 公共列表项处理
	 */
	@SuppressLint("InflateParams")
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.item_pop_list, null);
			holder = new ViewHolder();
			holder.tv_item_pop_list = (TextView) convertView.findViewById(R.id.tv_item_pop_list);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DicSearchListInfo info = getItem(position);
		if (null != info) {
			holder.tv_item_pop_list.setText(StringFormatUtil.removeLastTri(info.dicNameCn));
			// A color is set on each bind because a recycled row may still carry the highlight
			// from its previous position.
			if (mIndexSelected == position) {
				holder.tv_item_pop_list.setTextColor(Color.parseColor("#f2941a"));
			} else {
				holder.tv_item_pop_list.setTextColor(Color.parseColor("#333333"));
			}
		}
		return convertView;
	}

	/**
	 * Replaces the contents in place, so the list object stays the same and must be non-null.
	 */
	public void refreshAll(List<DicSearchListInfo> newDataList) {
		mIndexSelected = -1;
		mResultInfoList.clear();
		mResultInfoList.addAll(newDataList);
		notifyDataSetChanged();
	}

	public void setIndexSelected(int mIndexSelected) {
		// Redraws only when the selection actually changes; passing -1 clears the highlight.
		if (this.mIndexSelected != mIndexSelected) {
			this.mIndexSelected = mIndexSelected;
			notifyDataSetChanged();
		}
	}

	class ViewHolder {
		TextView tv_item_pop_list;
	}
}
