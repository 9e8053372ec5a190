/*
 * Binds FacadeListInfo items of several event kinds to one row layout, item_investment_event_list,
 * caching its views in a ViewHolder kept as the row's tag. getViewCommon first writes the common
 * fields: the two parties, the amount, currency, round, date and counts. It then calls
 * setDiffViewByType, which must run last because it relabels the row for the item's typeName and
 * overwrites some of those fields. "invest" and "itjuzi" rows read as financing, "ipo" as a
 * listing, "ma" as a merger and "exit" as an exit. Visibility of the second title and of both
 * count blocks is reset on every bind, because an earlier item may have hidden them.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.FacadeListInfo;
import com.evvinor.cool.util.StringFormatUtil;

public class EventListAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_investment_event_list, null);
			viewHolder = new ViewHolder();
			viewHolder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
			viewHolder.new_report_title2 = (TextView) convertView.findViewById(R.id.new_report_title2);
			viewHolder.new_report_title_money = (TextView) convertView.findViewById(R.id.new_report_title_money);
			viewHolder.new_report_title_money_format = (TextView) convertView.findViewById(R.id.new_report_title_money_format);
			viewHolder.new_report_roundNameCn = (TextView) convertView.findViewById(R.id.new_report_roundNameCn);
			viewHolder.new_report_date = (TextView) convertView.findViewById(R.id.new_report_date);
			viewHolder.tv_num_review = (TextView) convertView.findViewById(R.id.tv_num_review);
			viewHolder.tv_num_collect = (TextView) convertView.findViewById(R.id.tv_num_collect);
			viewHolder.new_report_title_money_row4 = (TextView) convertView.findViewById(R.id.new_report_title_money_row4);
			viewHolder.new_report_title_money_row6 = (TextView) convertView.findViewById(R.id.new_report_title_money_row6);
			viewHolder.tv_report_content = (TextView) convertView.findViewById(R.id.tv_report_content);
			viewHolder.new_report_title_middle = (TextView) convertView.findViewById(R.id.new_report_title_middle);
			// The count blocks are kept as plain Views so that the whole block, label included,
			// can be hidden rather than just its number.
			viewHolder.layout_num_review = convertView.findViewById(R.id.layout_num_review);
			viewHolder.layout_num_collect = convertView.findViewById(R.id.layout_num_collect);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		FacadeListInfo facadeListInfo = (FacadeListInfo) getItem(position);
		if (facadeListInfo != null) {
			// 投资
			if (CMTextUtils.isEmpty(facadeListInfo.investor)) {
				viewHolder.new_report_title.setText("某公司");
			} else {
				viewHolder.new_report_title.setText(StringFormatUtil.get11String(facadeListInfo.investor));
			}

			// 被投资
			if (CMTextUtils.isEmpty(facadeListInfo.epSname)) {
				viewHolder.new_report_title2.setText("某公司");
			} else {
				viewHolder.new_report_title2.setText(StringFormatUtil.get11String(facadeListInfo.epSname));
			}

			// 投资金额
			if (CMTextUtils.isEmpty(facadeListInfo.money)) {
				viewHolder.new_report_title_money.setText(StringFormatUtil.string0ToNoCompany(facadeListInfo.money));
			} else {
				viewHolder.new_report_title_money.setText(StringFormatUtil.getMoneyFormatForMillion(facadeListInfo.money));
			}
			// This unit is provisional. It is cleared below when money has no value, and cleared
			// again in setDiffViewByType for the invest, itjuzi and ipo kinds.
			viewHolder.new_report_title_money_format.setText(facadeListInfo.currencyNameEn);
			viewHolder.new_report_roundNameCn.setText(StringFormatUtil.string0ToNoCompany(facadeListInfo.roundNameCn));
			viewHolder.new_report_date.setText(facadeListInfo.eventDate);
			viewHolder.tv_num_review.setText(facadeListInfo.discussCount);
			// An empty count clears the recycled row's previous count in this view.
			if (!CMTextUtils.isEmpty(facadeListInfo.perCount)) {
				viewHolder.tv_num_collect.setText(facadeListInfo.perCount);
			} else {
				viewHolder.tv_num_collect.setText("");
			}

			// 投资金额前缀的货币单位数据为空时,不加单位
			if (!StringFormatUtil.hasValue(facadeListInfo.money)) {
				viewHolder.new_report_title_money_format.setText("");
			} else {
				viewHolder.new_report_title_money_format.setText(facadeListInfo.currencyNameEn);
			}
			// Row6 is written here only when there is no round; otherwise setDiffViewByType sets
			// it for the kinds it knows.
			if (!StringFormatUtil.hasValue(facadeListInfo.roundNameCn)) {
				viewHolder.new_report_title_money_row6.setText("");
			}
			// Called last so its per-kind labels and values replace the generic text written
			// above.
			setDiffViewByType(viewHolder, facadeListInfo);
		}
		return convertView;
	}

	/**
	 * Relabels a bound row for its typeName, which must not be null because equals is called on
	 * it. The method first makes the second title and both count blocks visible, then changes
	 * labels, suffixes and some values for each kind. For any other typeName, only that visibility
	 * reset applies and the labels keep their previous text.
	 */
	private void setDiffViewByType(ViewHolder viewHolder, FacadeListInfo info) {
		String type = info.typeName;
		// These resets are needed because a recycled row may still have the second title GONE or
		// the counts INVISIBLE from an earlier invest or itjuzi item.
		viewHolder.new_report_title2.setVisibility(View.VISIBLE);
		viewHolder.layout_num_review.setVisibility(View.VISIBLE);
		viewHolder.layout_num_collect.setVisibility(View.VISIBLE);
		// itjuzi shares every invest label and differs only in hiding the two count blocks.
		if (type.equals("invest") || type.equals("itjuzi")) {
			viewHolder.new_report_title_money_format.setText("");
			viewHolder.tv_report_content.setText("投资金额:");
			viewHolder.new_report_title_money_row4.setText("轮次:");
			// The second call replaces "%", so row6 ends up empty for these kinds.
			viewHolder.new_report_title_money_row6.setText("%");
			viewHolder.new_report_title_money_row6.setText("");
			// Example: an empty investor with epSname "A" shows "A" as the title, "获得融资" as the
			// middle word, and a GONE second title that takes no space. Otherwise the title is the
			// investor through get11String, the middle word is "投资", and the second title is the
			// raw epSname. This replaces the get11String value set in getViewCommon.
			if (CMTextUtils.isEmpty(info.investor)) {
				viewHolder.new_report_title2.setVisibility(View.GONE);
				viewHolder.new_report_title.setText(info.epSname);// title1变成企业名称
				viewHolder.new_report_title_middle.setText("获得融资");// “投资”改成“获得融资”
			} else {
				viewHolder.new_report_title2.setVisibility(View.VISIBLE);
				viewHolder.new_report_title.setText(StringFormatUtil.get11String(info.investor));
				viewHolder.new_report_title_middle.setText("投资");
				viewHolder.new_report_title2.setText(info.epSname);
			}
			// INVISIBLE hides the counts but keeps their space, so itjuzi rows keep the same
			// layout as invest rows.
			if (type.equals("itjuzi")) {
				viewHolder.layout_num_review.setVisibility(View.INVISIBLE);
				viewHolder.layout_num_collect.setVisibility(View.INVISIBLE);
			}
		} else if (type.equals("ipo")) {
			// IPO rows have no second party, so the middle word and second title are cleared. The
			// round view then shows roundNameCn through getMoneyFormat under the "总股本:" label.
			viewHolder.new_report_title_middle.setText("");
			viewHolder.new_report_title2.setText("");
			viewHolder.tv_report_content.setText("交易所:");
			viewHolder.new_report_title_money_row4.setText("总股本:");
			viewHolder.new_report_title_money_row6.setText("");
			viewHolder.new_report_roundNameCn.setText(StringFormatUtil.getMoneyFormat(info.roundNameCn));
			viewHolder.new_report_title_money_format.setText("");
		}

		else if (type.equals("ma")) {
			// For "ma", roundNameCn goes through getMoneyValueFromBigDecimal and then
			// string0ToNoCompany, and is shown under "收购股权:" with a "%" suffix.
			viewHolder.new_report_title_middle.setText("并购");
			viewHolder.tv_report_content.setText("并购金额:");
			viewHolder.new_report_title_money_row4.setText("收购股权:");
			viewHolder.new_report_title_money_row6.setText("%");
			viewHolder.new_report_roundNameCn.setText(StringFormatUtil.string0ToNoCompany(StringFormatUtil.getMoneyValueFromBigDecimal(info.roundNameCn)));
		} else if (type.equals("exit")) {
			// For "exit", the round view keeps the value written by getViewCommon and is shown
			// under "回报倍数:" with the suffix "倍". The currency unit is left as getViewCommon set
			// it.
			viewHolder.new_report_title_middle.setText("退出");
			viewHolder.tv_report_content.setText("退出金额");
			viewHolder.new_report_title_money_row4.setText("回报倍数:");
			viewHolder.new_report_title_money_row6.setText("倍");
		}
	}

	/**
	 * Holds the row's looked-up views: ten text views plus the two count blocks that
	 * setDiffViewByType can hide.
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

		TextView new_report_title_money_row4;
		TextView new_report_title_money_row6;
		TextView tv_report_content;
		TextView new_report_title_middle;
		View layout_num_review; // 评论
		View layout_num_collect;// 收藏
	}
}
