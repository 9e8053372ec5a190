/*
 * Shows an organisation's funds, one row per OrgFundListInfo, with the row's views cached in a
 * ViewHolder stored in its tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.OrgFundListInfo;

/**
 * 机构管理的基金列表
 */
public class OrgFundAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its views are looked up once; a recycled row gets them back
		// from its tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_org_fund, null);
			holder = new ViewHolder();
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_fund_type = (TextView) convertView.findViewById(R.id.tv_fund_type);
			holder.tv_raise_status = (TextView) convertView.findViewById(R.id.tv_raise_status);
			holder.tv_place = (TextView) convertView.findViewById(R.id.tv_place);
			holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrgFundListInfo info = (OrgFundListInfo) getItem(position);
		// A null item leaves the recycled row's previous text in place.
		if (info != null) {
			// The short Chinese name is preferred, and the full Chinese name is used when it is
			// empty.
			holder.tv_name.setText(CMTextUtils.isNotEmpty(info.fundShortnameCn) ? info.fundShortnameCn
					: info.fundNameCn);
			holder.tv_fund_type.setText(info.fundType);
			holder.tv_raise_status.setText(info.fundRaiseStatus);
			holder.tv_place.setText(info.hqPlace);
			// The last text view shows the item's packInfo.
			holder.tv_desp.setText(info.packInfo);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_name;// 基金简称
		TextView tv_fund_type;// 基金类型
		TextView tv_raise_status;// 募资状态
		TextView tv_place;// 所在地
		TextView tv_desp;
	}
}
