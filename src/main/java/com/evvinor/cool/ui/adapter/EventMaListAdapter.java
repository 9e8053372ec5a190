/*
 * Binds acquisition events in the main list to rows of item_ma_event, using the same
 * view-recycling and ViewHolder caching as the collected-list adapter. One difference: the stake
 * is formatted through getMoneyFormat before string0ToNoCompany. It also offers a static helper
 * that turns numeric strings, including exponent notation, into two-decimal display text.
 */
package com.evvinor.cool.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.EventMaListInfo;
import com.evvinor.cool.util.StringFormatUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class EventMaListAdapter extends CommonAdapter {
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_ma_event, null);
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
			holder.new_report_title_action = (TextView) convertView.findViewById(R.id.new_report_title_action);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null item leaves the row as it is, including any text left from its previous item.
		EventMaListInfo info = (EventMaListInfo) getItem(position);
		if (info != null) {
			// Reset to '并购' on every bind, because the empty-buyer branch below may have changed a
			// recycled row to '被并购'.
			holder.new_report_title_action.setText("并购");
			holder.new_report_title.setText(info.buyer);
			holder.new_report_title2.setText(info.epSname);
			holder.new_report_title_money.setText(StringFormatUtil.string0ToNoCompany(info.maMoney));
			holder.new_report_title_money_format.setText(info.maMoneyCurrencyNameEn);

			holder.new_report_roundNameCn
					.setText(StringFormatUtil.string0ToNoCompany(StringFormatUtil.getMoneyFormat(info.maStake)));

			holder.new_report_date.setText(info.eventDate);
			holder.tv_num_review.setText(info.discussCount);// 评论数

			holder.tv_num_collect.setText(info.perCount);// 感兴趣数
			// The currency code is cleared unless hasValue accepts maMoney, so an absent amount
			// shows no dangling unit.
			if (!StringFormatUtil.hasValue(info.maMoney)) {
				holder.new_report_title_money_format.setText("");
			} else {
				holder.new_report_title_money_format.setText(info.maMoneyCurrencyNameEn);
			}
			// This choice of formatter overwrites the amount set a few lines up. Empty text uses
			// string0ToNoCompany and anything else uses getMoneyFormatForMillion.
			if (CMTextUtils.isEmpty(info.maMoney)) {
				holder.new_report_title_money.setText(StringFormatUtil.string0ToNoCompany(info.maMoney));
			} else {
				holder.new_report_title_money.setText(StringFormatUtil.getMoneyFormatForMillion(info.maMoney));
			}
			// The '%' unit follows the raw maStake, not its formatted text.
			if (StringFormatUtil.hasValue(info.maStake)) {
				holder.tv_item_quit_times.setText("%");
			} else {
				holder.tv_item_quit_times.setText("");
			}
			// With an empty buyer, the target takes the first title, the second title is blanked
			// and the action flips to '被并购'.
			if (CMTextUtils.isEmpty(info.buyer)) {
				holder.new_report_title.setText(info.epSname);
				holder.new_report_title2.setText("");
				holder.new_report_title_action.setText("被并购");
			}
		}
		return convertView;
	}
	
	/**
	 * Turns a numeric string into two-decimal text. Null or empty input is returned unchanged.
	 * Text containing an uppercase 'E' is first expanded by BigDecimal, so '1.5E3' becomes '1500'.
	 * Values below 1.0, including every negative value, use %.2f with the default locale and no
	 * grouping: '0.5' gives '0.50' and '-1234' gives '-1234.00'. Other values use '#,###.00', so
	 * '1500' gives '1,500.00'. Non-numeric text makes parseDouble throw NumberFormatException.
	 */
	public static String getMoneyValueFromBigDecimal(String strValue){
        if (!TextUtils.isEmpty(strValue)) {
            if (strValue.contains("E")) {
            	BigDecimal bd = new BigDecimal(strValue);
            	strValue =  bd.toPlainString();
            }
            double valueD=Double.parseDouble(strValue);
            if (valueD< 1.0) {
            	strValue = String.format("%.2f", valueD);
            } else {
                DecimalFormat df2 = new DecimalFormat("#,###.00");
                strValue = df2.format(Double.parseDouble(strValue));
            }
        }
        return strValue;
    }

	/**
	 * Per-row view cache, kept in the inflated row's tag.
	 */
	class ViewHolder {
		TextView new_report_title;// 买方
		TextView new_report_title2;
		TextView new_report_title_money;// 并购金额
		TextView new_report_title_money_format;// 金额币种
		TextView new_report_roundNameCn;// 股权比例
		TextView new_report_date;// 事件日期
		TextView new_report_title_action;// 动作
		TextView tv_num_review;// 评论数
		TextView tv_num_collect;// 感兴趣人数
		TextView tv_item_quit_times;// 持股比例单位
	}
}
