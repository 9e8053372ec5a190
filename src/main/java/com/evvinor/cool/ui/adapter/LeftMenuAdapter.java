/*
 * Drives the side menu from a fixed array of six titles instead of the adapter's data list.
 * getCount returns the array length, and getViewCommon sets each row's title through getTitle and
 * an icon chosen by position. Only the system-settings row can show the badge, and only while the
 * flag set through setHasNewVersion is true; every other row hides it.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;

public class LeftMenuAdapter extends CommonAdapter{
	private static final String TAG = "LeftMenuAdapter";
	/**
	 * The flag is read at bind time, so a change appears only after the list rebinds the row.
	 */
	private boolean isHasNewVersion = false;
	/**
	 * Order matters, because the position indexes both this array and the icon chain in
	 * getViewCommon.
	 */
	String[] data = {"我的收藏","我的融资","系统设置","分享APP","意见反馈","购买记录"};
	public LeftMenuAdapter() {
	}
	
	@Override
	public int getCount() {
		return data.length;
	}
	
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_left_menu, null);
			holder = new ViewHolder();
			holder.tv_badge_pop = (TextView) convertView.findViewById(R.id.tv_badge_pop);
			holder.tv_item_left_menu = (TextView) convertView.findViewById(R.id.tv_item_left_menu);
			holder.iv_my_icon = (ImageView) convertView.findViewById(R.id.iv_my_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_item_left_menu.setText(getTitle(position));
		if(position == 0){
			holder.iv_my_icon.setImageResource(R.drawable.mycollect_icon);
			// Hiding the badge on each of the other rows keeps a recycled settings row from
			// carrying a visible badge into another position.
			holder.tv_badge_pop.setVisibility(View.GONE);
		}else if(position == 1){
			holder.iv_my_icon.setImageResource(R.drawable.myrelease_icon);
			holder.tv_badge_pop.setVisibility(View.GONE);
		}else if(position == 2){
			holder.iv_my_icon.setImageResource(R.drawable.system_setting_icon);
			// For example, with the flag true, position 2 shows the settings icon with a visible
			// badge.
			if (isHasNewVersion) {
				holder.tv_badge_pop.setVisibility(View.VISIBLE);
			}else{
				holder.tv_badge_pop.setVisibility(View.GONE);
			}
		}else if(position == 3){
			holder.iv_my_icon.setImageResource(R.drawable.share_icon);
			holder.tv_badge_pop.setVisibility(View.GONE);
		}else if(position == 4){
			holder.iv_my_icon.setImageResource(R.drawable.feedback);
			holder.tv_badge_pop.setVisibility(View.GONE);
		}else if(position == 5){
			holder.iv_my_icon.setImageResource(R.drawable.my_orders);
			holder.tv_badge_pop.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Only stores the flag; nothing here rebinds the list, so the badge changes on the next bind.
	 */
	public void setHasNewVersion(boolean isHasNewVersion){
		this.isHasNewVersion = isHasNewVersion;
	}
	
	/**
	 * Maps a position to its title; positions outside the switch return the empty string.
	 */
	private String getTitle(int position){
		String title = "";
		switch (position) {
		case 0:
			title = data[0];
			break;
		case 1:
			title = data[1];
			break;
		case 2:
			title = data[2];
			break;
		case 3:
			title = data[3];
			break;
		case 4:
			title = data[4];
			break;
		// data has six entries, so case 6 would throw ArrayIndexOutOfBoundsException if reached;
		// getCount keeps positions at 5 or below.
		case 5:
			title = data[5];
			break;
		case 6:
			title = data[6];
			break;

		default:
			break;
		}
		return title;
	}
	
	class ViewHolder {
		TextView tv_item_left_menu;
		TextView tv_badge_pop;
		ImageView iv_my_icon;
	}

}
