/*
 * Builds each album row from an AttentionPrjListInfo and caches its three text views in a
 * ViewHolder stored in the row's tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.AttentionPrjListInfo;

/**
 * Project album list: each row shows an album's title, description and follower count on a
 * colour picked by position; ProjectAlbumActivity uses the same colour for the album's header.
 */
public class ProjectAlbumListAdapter extends CommonAdapter {

	/**
	 * This table is public and mutable, and row colours cycle through it in order.
	 */
	public static int[] colors = { 0xff3f8fd2, 0xffe5734a, 0xff4caf7a, 0xff8e6cc9, 0xffd4a23c };

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_project_album_list, null);
			holder = new ViewHolder();
			holder.tv_album_title = (TextView) convertView.findViewById(R.id.tv_album_title);
			holder.tv_album_desc = (TextView) convertView.findViewById(R.id.tv_album_desc);
			holder.tv_album_nums = (TextView) convertView.findViewById(R.id.tv_album_nums);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AttentionPrjListInfo info = (AttentionPrjListInfo) getItem(position);
		if (info != null) {
			// The index wraps with position % length, so with five colours position 7 uses
			// colors[2] and position 5 starts again at colors[0].
			convertView.setBackgroundColor(colors[position % colors.length]);
			holder.tv_album_title.setText(info.title);
			holder.tv_album_desc.setText(info.titleDesc);
			// The follower count is shown after a fixed "关注数 " label.
			holder.tv_album_nums.setText("关注数 " + info.nums);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_album_title;
		TextView tv_album_desc;
		TextView tv_album_nums;
	}
}
