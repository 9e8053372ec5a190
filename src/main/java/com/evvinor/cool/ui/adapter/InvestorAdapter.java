/*
 * Binds person records into rows showing name, recent case, package info and a photo. Clicks on a
 * row or on its collect icon are forwarded to the shared item-click listener. Each bind tags both
 * the collect icon and the whole row with the position under separate keys, so onClick can tell
 * which view was tapped and still find the item.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.PersonListInfo;

public class InvestorAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView,
			ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_org_new, null);
			holder = new ViewHolder();
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.iv_collect = (ImageView) convertView.findViewById(R.id.iv_collect);
			holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
			holder.tv_tag = (TextView) convertView.findViewById(R.id.tv_tag);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The keyed tags (R.id.iv_collect and R.layout.item_org_new) keep the position apart from
		// the ViewHolder, which lives in the row's plain tag.
		holder.iv_collect.setTag(R.id.iv_collect, position);
		holder.iv_collect.setOnClickListener(this);
		convertView.setTag(R.layout.item_org_new, position);
		convertView.setOnClickListener(this);
		PersonListInfo info = (PersonListInfo) getItem(position);
		if (info != null) {
			holder.tv_name.setText(info.personNameCn);
			holder.tv_tag.setText(info.recentCase);
			holder.tv_desp.setText(info.packInfo);
			// An empty photo URL falls back to the bundled header drawable, which also replaces
			// any image left in a recycled row.
			if(CMTextUtils.isNotEmpty(info.personPhoto)){
				BaseApplication.getInstance().displayWebImage(info.personPhoto,
					holder.iv_icon);
			}else{
				holder.iv_icon.setImageResource(R.drawable.person_header_icon);
			}
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_icon;
		TextView tv_name;
		ImageView iv_collect;
		TextView tv_tag;
		TextView tv_desp;
	}

	@Override
	public void onClick(View v) {
		int position;
		switch (v.getId()) {
		case R.id.iv_collect:
			// Any view other than the collect icon is treated as the row itself, so its position
			// comes from the layout-keyed tag.
			position = (Integer) v.getTag(R.id.iv_collect);
			break;
		default:
			position = (Integer) v.getTag(R.layout.item_org_new);
			break;
		}
		Object object = getItem(position);
		PersonListInfo info = (PersonListInfo) object;
		// Both click targets reach the same itemClick call, and the receiver tells them apart only
		// by the view passed in.
		mItemClickListener.itemClick(null, v, position, 0, info);
	}

}
