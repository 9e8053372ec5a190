/*
 * Fills a row of item_new_report from each FacadeListInfo item, writing the investor, short
 * enterprise name, amount, currency, round and event date into six text views. getViewCommon
 * inflates the row and caches the views in a ViewHolder only when no recycled row is given; later
 * calls read the holder back from the tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.FacadeListInfo;

public class ReportListAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View contentView, ViewGroup parent) {
		ViewHolder holder = null;
		if (contentView == null) {
			contentView = mInflater.inflate(R.layout.item_new_report, null);
			holder = new ViewHolder();

			holder.new_report_title = (TextView) contentView.findViewById(R.id.new_report_title);
			holder.new_report_title2 = (TextView) contentView.findViewById(R.id.new_report_title2);
			holder.new_report_title_money = (TextView) contentView.findViewById(R.id.new_report_title_money);
			holder.new_report_title_money_format = (TextView) contentView.findViewById(R.id.new_report_title_money_format);
			holder.new_report_roundNameCn = (TextView) contentView.findViewById(R.id.new_report_roundNameCn);
			holder.new_report_date = (TextView) contentView.findViewById(R.id.new_report_date);
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}

        // Every field is written straight to its view with no formatting; the amount and the
        // currency code sit in separate views, so 100 and USD show as two texts.
        FacadeListInfo info = (FacadeListInfo) getItem(position);
        if (info != null) {
        	holder.new_report_title.setText(info.investor);
        	holder.new_report_title2.setText(info.epSname);
        	holder.new_report_title_money.setText(info.money);
        	holder.new_report_title_money_format.setText(info.currencyNameEn);
        	holder.new_report_roundNameCn.setText(info.roundNameCn);
        	holder.new_report_date.setText(info.eventDate);
        }
		return contentView;
	}

	/**
	 * Holds the six looked-up text views so that a reused row needs no findViewById calls.
	 */
	class ViewHolder {
		TextView new_report_title;
		TextView new_report_title2;
		TextView new_report_title_money;
		TextView new_report_title_money_format;
		TextView new_report_roundNameCn;
		TextView new_report_date;
	}
}
