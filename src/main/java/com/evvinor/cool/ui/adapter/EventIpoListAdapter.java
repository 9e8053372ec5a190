/*
 * Binds EventIpoListInfo items to rows of item_ipo_event, caching the views in a ViewHolder kept
 * as the row's tag. Each bind writes the company name, the fixed word "上市", a shortened
 * raised-money value, the total shares, the date and the two counts. It then reformats total
 * shares and sets their "股" suffix depending on whether a value is present.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.EventIpoListInfo;
import com.evvinor.cool.util.StringFormatUtil;

public class EventIpoListAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_ipo_event, null);
			viewHolder = new ViewHolder();
			viewHolder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
			viewHolder.new_report_title2 = (TextView) convertView.findViewById(R.id.new_report_title2);
			viewHolder.new_report_title_money = (TextView) convertView.findViewById(R.id.new_report_title_money);
			viewHolder.new_report_title_money_format = (TextView) convertView.findViewById(R.id.new_report_title_money_format);
			viewHolder.new_report_roundNameCn = (TextView) convertView.findViewById(R.id.new_report_roundNameCn);
			viewHolder.new_report_date = (TextView) convertView.findViewById(R.id.new_report_date);
			viewHolder.tv_num_review = (TextView) convertView.findViewById(R.id.tv_num_review);
			viewHolder.tv_num_collect = (TextView) convertView.findViewById(R.id.tv_num_collect);
			// tv_item_quit_times is found by its own id here and holds the unit for total shares.
			viewHolder.tv_item_quit_times = (TextView) convertView.findViewById(R.id.tv_item_quit_times);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		EventIpoListInfo info = (EventIpoListInfo) getItem(position);
		if (info != null) {
			viewHolder.new_report_title.setText(info.epSname);
			// Every IPO row shows the same fixed second title.
			viewHolder.new_report_title2.setText("上市");
			// getHeadNString with 5 is applied before string0ToNoCompany; the collect variant
			// passes the raised money without this step.
			viewHolder.new_report_title_money.setText(StringFormatUtil.string0ToNoCompany(StringFormatUtil.getHeadNString(info.ipoRaisedMoney, 5))); // 融资金额，截5位
			// This is provisional: the isEmpty branch below always writes this view again.
			viewHolder.new_report_roundNameCn.setText(StringFormatUtil.string0ToNoCompany(info.ipoCapitalization));
			viewHolder.new_report_date.setText(info.eventDate);
			viewHolder.tv_num_review.setText(info.discussCount);
			viewHolder.tv_num_collect.setText(info.perCount);

			// 投资金额前缀的货币单位数据为空时,不加单位
			if (!StringFormatUtil.hasValue(info.ipoRaisedMoney)) { // 融资金额
				viewHolder.new_report_title_money_format.setText("");
			}
			// 总股本
			if (CMTextUtils.isEmpty(info.ipoCapitalization)) {
				viewHolder.new_report_roundNameCn.setText(StringFormatUtil.string0ToNoCompany(info.ipoCapitalization));
			} else {
				viewHolder.new_report_roundNameCn.setText(StringFormatUtil.getMoneyFormat(info.ipoCapitalization));
			}

			// The "股" suffix is shown only when total shares have a value; otherwise it is cleared
			// so a reused row drops it.
			if (StringFormatUtil.hasValue(info.ipoCapitalization)) {
				viewHolder.tv_item_quit_times.setText("股");
			} else {
				viewHolder.tv_item_quit_times.setText("");
			}

		}

		return convertView;
	}

	/**
	 * Holds the row's looked-up text views; the field comments name the money, unit and
	 * total-share views.
	 */
	class ViewHolder {
		TextView new_report_title;
		TextView new_report_title2;
		TextView new_report_title_money;// 融资金额
		TextView new_report_title_money_format;// 融资金额单位
		TextView new_report_roundNameCn;// 总股本
		TextView new_report_date;

		TextView tv_num_review;
		TextView tv_num_collect;
		TextView tv_item_quit_times;// 总股本单位
	}
}
