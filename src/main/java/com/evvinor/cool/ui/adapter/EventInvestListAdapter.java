/*
 * Binds EventInvestListInfo items to rows of item_investment_event, caching the views in a
 * ViewHolder kept as the row's tag. Each bind writes all fields first, then conditional passes
 * decide the currency unit, the formatting of the amount and the round suffix. When there is no
 * investor, a final pass rewrites the title line. Every view written here is set on each bind, so
 * a reused row shows nothing from its previous item.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.EventInvestListInfo;
import com.evvinor.cool.util.StringFormatUtil;

public class EventInvestListAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_investment_event, null);
			viewHolder = new ViewHolder();
			viewHolder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
			viewHolder.new_report_title2 = (TextView) convertView.findViewById(R.id.new_report_title2);
			viewHolder.new_report_title_money = (TextView) convertView.findViewById(R.id.new_report_title_money);
			viewHolder.new_report_title_money_format = (TextView) convertView.findViewById(R.id.new_report_title_money_format);
			viewHolder.new_report_roundNameCn = (TextView) convertView.findViewById(R.id.new_report_roundNameCn);
			viewHolder.new_report_date = (TextView) convertView.findViewById(R.id.new_report_date);
			viewHolder.tv_num_review = (TextView) convertView.findViewById(R.id.tv_num_review);
			viewHolder.tv_num_collect = (TextView) convertView.findViewById(R.id.tv_num_collect);
			// tv_item_quit_times is bound to the view with id new_report_title_money_row6, the
			// suffix slot after the round.
			viewHolder.tv_item_quit_times = (TextView) convertView.findViewById(R.id.new_report_title_money_row6);
			viewHolder.new_report_title_middle = (TextView) convertView.findViewById(R.id.new_report_title_middle);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		EventInvestListInfo info = (EventInvestListInfo) getItem(position);
		if (info != null) {
			// The middle word is reset to "投资" each time because the empty-investor branch below
			// may have replaced it on this recycled row.
			viewHolder.new_report_title_middle.setText("投资");
			// The investor goes through getHeadNString with 10 here, where the collect variant
			// passes 9.
			viewHolder.new_report_title.setText(StringFormatUtil.getHeadNString(info.investor, 10));
			viewHolder.new_report_title2.setText(info.epSname);
			// This unit is provisional; the hasValue check below writes it again in both cases.
			viewHolder.new_report_title_money_format.setText(info.investCurrencyNameEn);
			viewHolder.new_report_roundNameCn.setText(StringFormatUtil.string0ToNoCompany(info.investRoundNameCn));
			viewHolder.new_report_date.setText(info.eventDate);
			viewHolder.tv_num_review.setText(info.discussCount);
			viewHolder.tv_num_collect.setText(info.perCount);
			// 投资金额前缀的货币单位数据为空时,不加单位
			if (!StringFormatUtil.hasValue(info.investMoney)) {
				viewHolder.new_report_title_money_format.setText("");
			} else {
				viewHolder.new_report_title_money_format.setText(info.investCurrencyNameEn);
			}
			// 融资金额
			if (CMTextUtils.isEmpty(info.investMoney)) {
				viewHolder.new_report_title_money.setText(StringFormatUtil.string0ToNoCompany(info.investMoney));
			} else {
				viewHolder.new_report_title_money.setText(StringFormatUtil.getMoneyFormatForMillion(info.investMoney));
			}

			// 轮次
			if (StringFormatUtil.hasValue(info.investRoundNameCn)) {
				viewHolder.tv_item_quit_times.setText("");
			} else {
				viewHolder.tv_item_quit_times.setText("");
			}

			// 如果Investor为空拼接内容修改
			if (CMTextUtils.isEmpty(info.investor)) {
				viewHolder.new_report_title.setText(info.epSname);// title1变成企业名称
				viewHolder.new_report_title2.setText("");// title2没东西
				viewHolder.new_report_title_middle.setText("获得融资");// “投资”改成“获得融资”
			}
		}

		return convertView;
	}

	/**
	 * Holds the row's looked-up text views; the field comments name the amount, unit and round
	 * views.
	 */
	class ViewHolder {
		TextView new_report_title;
		TextView new_report_title2;
		TextView new_report_title_money;// 融资金额
		TextView new_report_title_money_format;// 融资金额单位
		TextView new_report_roundNameCn;// 轮次
		TextView new_report_date;
		TextView tv_num_review;
		TextView tv_num_collect;
		TextView tv_item_quit_times;// 轮次单位
		TextView new_report_title_middle;
	}
}
