/*
 * Binds LP records into a two-line row of full name and short name. It inflates the layout on
 * first use and reuses the cached ViewHolder views when a recycled row is handed back.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.LPListInfo;

public class LPListAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView,
			ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_lp_list, null);
			holder = new ViewHolder();
			holder.tv_lp_name = (TextView) convertView
					.findViewById(R.id.tv_lp_name);
			holder.tv_lp_shortName = (TextView) convertView
					.findViewById(R.id.tv_lp_shortName);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		LPListInfo info = (LPListInfo) getItem(position);
		// A null item leaves the row's previous text in place.
		if (info != null) {
			holder.tv_lp_name.setText(info.lpNameCn);
			holder.tv_lp_shortName.setText(info.lpShortnameCn);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_lp_shortName;
		TextView tv_lp_name;
	}
}
