/*
 * Binds AppListInfo items to rows of item_find_app. It reuses recycled rows through a ViewHolder
 * kept in the row's tag, and writes four of the item's fields into the row's TextViews.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.AppListInfo;

public class FindAppAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			convertView = mInflater.inflate(R.layout.item_find_app, null);
			holder = new ViewHolder();
			holder.tv_org_type = (TextView) convertView.findViewById(R.id.tv_org_type);
			holder.tv_fund_num = (TextView) convertView.findViewById(R.id.tv_fund_num);
			holder.tv_money_type = (TextView) convertView.findViewById(R.id.tv_money_type);
			holder.tv_invest_num = (TextView) convertView.findViewById(R.id.tv_invest_num);
			holder.tv_org_address = (TextView) convertView.findViewById(R.id.tv_org_address);
			holder.tv_sum_of_invest = (TextView) convertView.findViewById(R.id.tv_sum_of_invest);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null item leaves the row unchanged. The view ids do not match the fields: tv_org_type
		// shows the app name, tv_fund_num shows mix, tv_org_address shows the version and
		// tv_money_type shows epName.
		AppListInfo info = (AppListInfo) getItem(position);
		if (null != info) {
			holder.tv_org_type.setText(info.appName);
			holder.tv_fund_num.setText(info.mix);
			holder.tv_org_address.setText(info.appVersion);
			holder.tv_money_type.setText(info.epName);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_org_type;
		TextView tv_fund_num;
		TextView tv_money_type;
		TextView tv_invest_num;
		TextView tv_org_address;
		TextView tv_sum_of_invest;
	}

}
