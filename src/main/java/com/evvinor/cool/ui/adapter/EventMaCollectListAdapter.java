/*
 * Binds acquisition events in the collected list to rows of item_ma_event_collect. Each call
 * either inflates a new row and caches its ten TextViews in a ViewHolder kept as the row's tag, or
 * reuses a recycled row and its holder. The row's EventMaListInfo then fills in buyer, target,
 * amount, currency, stake, date and the two counters, and StringFormatUtil does the formatting.
 * Rows are recycled, so every field is written on each bind that has a non-null item. A few fields
 * are written twice so that a later conditional step can override the default.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.EventMaListInfo;
import com.evvinor.cool.util.StringFormatUtil;

/**
 * 并购事件收藏列表适配器
 */
public class EventMaCollectListAdapter extends CommonAdapter {

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        // The holder stays null only until one of the two branches below sets it, so every path
        // reaches the binding code with a holder.
        ViewHolder holder = null;
        // A null convertView means there is no recycled row to reuse. Caching the lookups in the
        // holder saves a findViewById pass on every later bind of this row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_ma_event_collect, null);
            holder = new ViewHolder();
            holder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
            holder.new_report_title2 = (TextView) convertView.findViewById(R.id.new_report_title2);
            holder.new_report_title_money = (TextView) convertView
                    .findViewById(R.id.new_report_title_money);
            holder.new_report_title_money_format = (TextView) convertView
                    .findViewById(R.id.new_report_title_money_format);
            holder.new_report_roundNameCn = (TextView) convertView
                    .findViewById(R.id.new_report_roundNameCn);
            holder.new_report_date = (TextView) convertView.findViewById(R.id.new_report_date);
            holder.tv_num_review = (TextView) convertView.findViewById(R.id.tv_num_review);
            holder.tv_num_collect = (TextView) convertView.findViewById(R.id.tv_num_collect);
            holder.tv_item_quit_times = (TextView) convertView.findViewById(R.id.tv_item_quit_times);
            holder.new_report_title_action=(TextView) convertView.findViewById(R.id.new_report_title_action);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item skips all binding, so a recycled row keeps the text of whatever item it
        // showed before.
        EventMaListInfo info = (EventMaListInfo) getItem(position);
        if (info != null) {
            // The default action label is set first. A recycled row may still show '被并购' from the
            // empty-buyer branch below.
            holder.new_report_title_action.setText("并购");
            holder.new_report_title.setText(info.buyer);
            holder.new_report_title2.setText(info.epSname);
            holder.new_report_title_money
                    .setText(StringFormatUtil.string0ToNoCompany(info.maMoney));
            holder.new_report_title_money_format.setText(info.maMoneyCurrencyNameEn);
            holder.new_report_roundNameCn.setText(StringFormatUtil
                    .string0ToNoCompany(info.maStake));
            holder.new_report_date.setText(info.eventDate);
            holder.tv_num_review.setText(info.discussCount);//评论数
          
            holder.tv_num_collect.setText(info.perCount);//感兴趣数
            // The currency code appears only when StringFormatUtil.hasValue accepts maMoney;
            // otherwise it is cleared.
            if (!StringFormatUtil.hasValue(info.maMoney)) {
                holder.new_report_title_money_format.setText("");
            } else {
                holder.new_report_title_money_format.setText(info.maMoneyCurrencyNameEn);
            }
            // This step decides the amount text and replaces the text set above. An empty maMoney
            // goes through string0ToNoCompany, and any other value goes through
            // getMoneyFormatForMillion.
            if (CMTextUtils.isEmpty(info.maMoney)) {
                holder.new_report_title_money
                        .setText(StringFormatUtil.string0ToNoCompany(info.maMoney));
            } else {
                holder.new_report_title_money.setText(StringFormatUtil
                        .getMoneyFormatForMillion(info.maMoney));
            }
            // The '%' suffix is tied to the stake, so it is blank whenever the stake fails
            // hasValue.
            if (StringFormatUtil.hasValue(info.maStake)) {
                holder.tv_item_quit_times.setText("%");
            } else {
                holder.tv_item_quit_times.setText("");
            }

            // When there is no buyer, the row is shown from the target's side. The target name
            // moves into the first title, the second title is cleared and the action reads '被并购'.
            if (CMTextUtils.isEmpty(info.buyer)) {
                holder.new_report_title.setText(info.epSname);
                holder.new_report_title2.setText("");
                holder.new_report_title_action.setText("被并购");
            }
        }
        return convertView;
    }

    /**
     * Holds the views of one inflated row; it is stored in that row's tag and read back on reuse.
     */
    class ViewHolder {
        TextView new_report_title;//买方
        TextView new_report_title2;
        TextView new_report_title_money;//并购金额
        TextView new_report_title_money_format;//金额币种
        TextView new_report_roundNameCn;//股权比例
        TextView new_report_date;//事件日期
        TextView new_report_title_action;//动作
        TextView tv_num_review;//评论数
        TextView tv_num_collect;//感兴趣人数
        TextView tv_item_quit_times;//持股比例单位
    }
}
