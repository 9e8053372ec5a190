/*
 * Binds ranking rows. Each row is inflated once from item_rank, and its image and title views are
 * kept in a ViewHolder tag. Each bind casts the item from getItem to AdvertiseTopResultInfo, sets
 * the title and hands the image URL to the application's web image loader.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.AdvertiseTopResultInfo;

/**
 * Ranking list adapter: each row shows a promoted entry's image and title.
 */
public class RankAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// Recycled rows reuse the tag, so the findViewById lookups run only when a row is first
		// inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_rank, null);
			holder = new ViewHolder();
			holder.iv_rank_image = (ImageView) convertView.findViewById(R.id.iv_rank_image);
			holder.tv_rank_title = (TextView) convertView.findViewById(R.id.tv_rank_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AdvertiseTopResultInfo info = (AdvertiseTopResultInfo) getItem(position);
		if (info != null) {
			holder.tv_rank_title.setText(info.title);
			BaseApplication.getInstance().displayWebImage(info.imageUrl, holder.iv_rank_image);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_rank_image;
		TextView tv_rank_title;
	}
}
