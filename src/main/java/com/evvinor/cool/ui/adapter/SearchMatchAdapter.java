/*
 * Binds each SearchMatchInfo suggestion to an item_search_match row showing its key. getViewCommon
 * inflates the row and caches its single text view in a ViewHolder only when no recycled view is
 * given, and otherwise reuses the holder from the tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.SearchMatchInfo;

/**
 * 搜索匹配
 * 
 */
public class SearchMatchAdapter extends CommonAdapter
{
    
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_search_match, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_search_match_title = (TextView) convertView.findViewById(R.id.tv_search_match_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		SearchMatchInfo info = (SearchMatchInfo) getItem(position);
		if (info != null) {
			viewHolder.tv_search_match_title.setText(info.key);
		}
		return convertView;
	}
    
    class ViewHolder
    {
    	TextView tv_search_match_title;
        
    }
}
