/*
 * Keeps two lists: mHistory, which initSearchHistory rebuilds from the stored history, and mShown,
 * the subset that performFiltering picks for the current input. The constructor loads the history
 * once. Callers call initSearchHistory again after the stored history changes, and
 * performFiltering on every input change; both end in notifyDataSetChanged, so the list redraws.
 */
package com.evvinor.cool.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.SearchAutoData;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索联想：列出本地搜索历史（SharedPreferences "search_history" 中以逗号分隔）里包含输入文字的记录。
 * 点击一行交给构造时传入的 OnClickListener，行视图的 tag 为该行的 SearchAutoData。
 */
public class SearchAutoAdapter extends BaseAdapter {
	private static final String SEARCH_HISTORY = "search_history";

	private final Activity mContext;
	/** 最多显示的行数，-1 不限 */
	private final int mMaxMatch;
	private final View.OnClickListener mOnClickListener;
	private final List<SearchAutoData> mHistory = new ArrayList<SearchAutoData>();
	private final List<SearchAutoData> mShown = new ArrayList<SearchAutoData>();
	/**
	 * Last filter text, kept so that reloading the history reapplies it; performFiltering never
	 * leaves it null.
	 */
	private CharSequence mFilter = "";

	public SearchAutoAdapter(Activity context, int maxMatch, View.OnClickListener onClickListener) {
		mContext = context;
		mMaxMatch = maxMatch;
		mOnClickListener = onClickListener;
		initSearchHistory();
	}

	/** 重新读取搜索历史，并按当前输入过滤 */
	public void initSearchHistory() {
		SharedPreferences sp = mContext.getSharedPreferences(SEARCH_HISTORY, Context.MODE_PRIVATE);
		mHistory.clear();
		// Empty pieces, from an empty preference or doubled commas, are skipped. Each kept entry's
		// id is its index in mHistory, so "a,,b" gives ids 0 and 1.
		for (String s : sp.getString(SEARCH_HISTORY, "").split(",")) {
			if (s.length() > 0) {
				mHistory.add(new SearchAutoData().setId(String.valueOf(mHistory.size())).setContent(s));
			}
		}
		performFiltering(mFilter);
	}

	/** 只留下包含输入文字的历史记录；输入为空时列出全部 */
	public void performFiltering(CharSequence prefix) {
		mFilter = prefix == null ? "" : prefix;
		// An empty key is contained in every string, so a blank or all-space input shows every
		// entry, up to the limit.
		String key = mFilter.toString().trim();
		mShown.clear();
		for (SearchAutoData data : mHistory) {
			// The limit is checked before matching, so with mMaxMatch 3 the scan stops once three
			// matches are collected, and 0 shows nothing.
			if (mMaxMatch >= 0 && mShown.size() >= mMaxMatch) {
				break;
			}
			if (data.getContent().contains(key)) {
				mShown.add(data);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mShown.size();
	}

	@Override
	public Object getItem(int position) {
		return mShown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.auto_seach_list_item, parent, false);
		}
		TextView auto_content = (TextView) convertView.findViewById(R.id.auto_content);
		SearchAutoData data = mShown.get(position);
		auto_content.setText(data.getContent());
		// The tag carries the row's data to the shared listener, which receives this TextView, not
		// the row view, as its argument.
		auto_content.setTag(data);
		auto_content.setOnClickListener(mOnClickListener);
		return convertView;
	}
}
