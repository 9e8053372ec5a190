/*
 * Binds exit events in the main list to rows of item_quit_event. It uses the same holder caching
 * and field rules as the collected exit list. The one difference is that the exiting
 * organisation's name is passed through get11String rather than getHeadNString. Each bind with a
 * non-null item writes all nine TextViews, so recycled rows do not show stale values.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.EventQuitListInfo;
import com.evvinor.cool.util.StringFormatUtil;

public class EventQuitListAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Inflation happens only for a fresh row; reused rows carry their holder in the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_quit_event, null);
			holder = new ViewHolder();
			holder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
			holder.new_report_title2 = (TextView) convertView.findViewById(R.id.new_report_title2);
			holder.new_report_title_money = (TextView) convertView.findViewById(R.id.new_report_title_money);
			holder.new_report_title_money_format = (TextView) convertView
					.findViewById(R.id.new_report_title_money_format);
			holder.new_report_roundNameCn = (TextView) convertView.findViewById(R.id.new_report_roundNameCn);
			holder.new_report_date = (TextView) convertView.findViewById(R.id.new_report_date);
			holder.tv_num_review = (TextView) convertView.findViewById(R.id.tv_num_review);
			holder.tv_num_collect = (TextView) convertView.findViewById(R.id.tv_num_collect);
			holder.tv_item_quit_times = (TextView) convertView.findViewById(R.id.tv_item_quit_times);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null item skips binding, so a recycled row keeps its previous text.
		EventQuitListInfo info = (EventQuitListInfo) getItem(position);
		if (info != null) {

			// An empty organisation name shows the placeholder '某公司'; any other name goes through
			// get11String.
			if (CMTextUtils.isEmpty(info.exitOrgName)) {
				holder.new_report_title.setText("某公司");
			} else {
				holder.new_report_title.setText(StringFormatUtil.get11String(info.exitOrgName));
			}
			if (CMTextUtils.isEmpty(info.epSname)) {
				holder.new_report_title2.setText("某公司");
			} else {
				holder.new_report_title2.setText(info.epSname);
			}
			holder.new_report_title_money.setText(StringFormatUtil.string0ToNoCompany(info.exitMoney));
			// The currency unit is cleared unless hasValue accepts exitMoney.
			if (!StringFormatUtil.hasValue(info.exitMoney)) {
				holder.new_report_title_money_format.setText("");
			} else {
				holder.new_report_title_money_format.setText(info.exitMoneyCurrencyNameEn);
			}
			// This branch replaces the amount set above. Empty text uses string0ToNoCompany and
			// anything else uses getMoneyFormatForMillion.
			if (CMTextUtils.isEmpty(info.exitMoney)) {
				holder.new_report_title_money.setText(StringFormatUtil.string0ToNoCompany(info.exitMoney));
			} else {
				holder.new_report_title_money.setText(StringFormatUtil.getMoneyFormatForMillion(info.exitMoney));
			}
			// The '倍' suffix appears only when hasValue accepts the return multiple.
			if (StringFormatUtil.hasValue(info.exitReturnMultiple)) {
				holder.tv_item_quit_times.setText("倍");
			} else {
				holder.tv_item_quit_times.setText("");
			}

			// The multiple passes through getMoneyValueFromBigDecimal and then string0ToNoCompany.
			holder.new_report_roundNameCn
					.setText(StringFormatUtil.string0ToNoCompany(StringFormatUtil.getMoneyValueFromBigDecimal(info.exitReturnMultiple)));

			holder.new_report_date.setText(info.eventDate);
			holder.tv_num_review.setText(info.discussCount);// 评论数

			holder.tv_num_collect.setText(info.perCount);// 感兴趣数
		}
		return convertView;
	}

	class ViewHolder {
		TextView new_report_title;// 退出机构
		TextView new_report_title2;
		TextView new_report_title_money;// 退出金额
		TextView new_report_title_money_format;// 退出金额单位
		TextView new_report_roundNameCn;// 回报倍数
		TextView new_report_date;// 退出日期
		TextView tv_num_review;// 评论数
		TextView tv_num_collect;// 感兴趣人数
		TextView tv_item_quit_times;// 回报倍数单位
	}

}
