/*
 * Fills list rows from FindSecondOrgInfo items. The first time a row is built, getViewCommon
 * inflates item_find_second_orgnization, looks up its seven text views once, and stores them in a
 * ViewHolder that is set as the view's tag. On later calls the row view is reused and the holder
 * is read back from that tag. Each bind copies seven fields of the item straight into the matching
 * text views, with no formatting.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.FindSecondOrgInfo;

public class EventInvestAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means there is no row to reuse. A reused view already carries its
		// holder as its tag, so the cast in the else branch depends on every recycled view having
		// been built here.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_find_second_orgnization, null);
			viewHolder = new ViewHolder();
			viewHolder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
			viewHolder.tv_org_type = (TextView) convertView.findViewById(R.id.tv_org_type);
			viewHolder.tv_fund_num = (TextView) convertView.findViewById(R.id.tv_fund_num);
			viewHolder.tv_money_type = (TextView) convertView.findViewById(R.id.tv_money_type);
			viewHolder.tv_invest_num = (TextView) convertView.findViewById(R.id.tv_invest_num);
			viewHolder.tv_org_address = (TextView) convertView.findViewById(R.id.tv_org_address);
			viewHolder.tv_sum_of_invest = (TextView) convertView.findViewById(R.id.tv_sum_of_invest);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		FindSecondOrgInfo secondOrigInfo = (FindSecondOrgInfo) getItem(position);
		// When the item is null nothing is written, so a reused row keeps the text of the item it
		// showed before.
		if (secondOrigInfo != null) {
			viewHolder.new_report_title.setText(secondOrigInfo.orgNameCn);
			viewHolder.tv_org_type.setText(secondOrigInfo.orgType);
			viewHolder.tv_fund_num.setText(secondOrigInfo.manageFundCount);
			viewHolder.tv_money_type.setText(secondOrigInfo.orgCapitalType);
			viewHolder.tv_invest_num.setText(secondOrigInfo.investTotalCouont);
			viewHolder.tv_org_address.setText(secondOrigInfo.orgHeadquartersPlace);
			viewHolder.tv_sum_of_invest.setText(secondOrigInfo.investTotalMoney);
		}

		return convertView;
	}

	/**
	 * Holds one field per text view looked up above, so findViewById runs only when a row is first
	 * built.
	 */
	class ViewHolder {
		TextView new_report_title;
		TextView tv_org_type;
		TextView tv_fund_num;
		TextView tv_money_type;
		TextView tv_invest_num;
		TextView tv_org_address;
		TextView tv_sum_of_invest;
	}
}
