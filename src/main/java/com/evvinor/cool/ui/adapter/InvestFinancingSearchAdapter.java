/*
 * Binds investment-financing records into search-result rows and has no click handling of its own.
 * getViewCommon inflates a row on first use and caches its text views in a ViewHolder, reusing
 * them for recycled rows. It then fills those views from the InvestFinancingInfo at the given
 * position.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.InvestFinancingInfo;

public class InvestFinancingSearchAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView,
			ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.item_invest_financing_search, null);
			holder = new ViewHolder();
			holder.invest_financing_title = (TextView) convertView
					.findViewById(R.id.invest_financing_title);
			holder.invest_financing_round = (TextView) convertView
					.findViewById(R.id.invest_financing_round);
			holder.invest_financing_money_value = (TextView) convertView
					.findViewById(R.id.invest_financing_money_value);
			holder.invest_financing_address = (TextView) convertView
					.findViewById(R.id.invest_financing_address);
			holder.invest_financing_industry = (TextView) convertView
					.findViewById(R.id.invest_financing_industry);
			holder.invest_financing_content = (TextView) convertView
					.findViewById(R.id.invest_financing_content);
			holder.invest_financing_release = (TextView) convertView
					.findViewById(R.id.invest_financing_release);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		InvestFinancingInfo info = (InvestFinancingInfo) getItem(position);
		if (info != null) {
			// Unlike the collect list, the title here is the company name, and the amount is set
			// directly from epNeedMoneyMin without StringFormatUtil or a currency suffix.
			holder.invest_financing_title.setText(info.epNeedCompanyName);
			if (info.epNeedRound != null) {
				holder.invest_financing_round
						.setText(info.epNeedRound.dicNameCn);
			}
			holder.invest_financing_money_value.setText(info.epNeedMoneyMin);
			holder.invest_financing_address
					.setText(info.epNeedCompanyDistrict.dicNameCn);
			holder.invest_financing_industry
					.setText(info.epNeedIndustry.dicNameCn);
			// The content field shows epNeedUseFunds, where the collect list shows the highlight
			// text.
			holder.invest_financing_content.setText(info.epNeedUseFunds);
			// The username is shown only when a publisher exists; otherwise a recycled row keeps
			// its earlier text.
			if (info.epNeedPublisher != null) {
				holder.invest_financing_release.setText(info.epNeedPublisher.username);
			}
		}
		return convertView;
	}

	class ViewHolder {
		TextView invest_financing_title;
		TextView invest_financing_round;
		TextView invest_financing_money_value;
		TextView invest_financing_address;
		TextView invest_financing_industry;
		TextView invest_financing_content;
		TextView invest_financing_release;
	}
}
