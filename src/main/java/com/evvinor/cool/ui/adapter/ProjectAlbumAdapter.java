/*
 * Shows projects, one row each, with short name, location, company name, begin date and a
 * wrap-around row of grey tag chips. On every bind the chip container is emptied and refilled with
 * one TextView per tag from the item.
 */
package com.evvinor.cool.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.evvinor.cool.R;
import com.evvinor.cool.info.FindProjectInfo;
import com.evvinor.cool.ui.view.FlowLayout;

import java.util.List;

public class ProjectAlbumAdapter extends CommonAdapter {
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_project_album, null);
            holder = new ViewHolder();
            holder.flow_layout_tags = (FlowLayout) convertView.findViewById(R.id.flow_layout_tags);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time_fund = (TextView) convertView.findViewById(R.id.tv_time_fund);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FindProjectInfo info = (FindProjectInfo) getItem(position);
        if (info != null) {
            holder.tv_title.setText(info.shortName);
            holder.tv_address.setText(info.base);
            holder.tv_company_name.setText(info.name);
            // The begin date fills the view named tv_time_fund.
            holder.tv_time_fund.setText(info.beginDate);

            // Runs on every bind, including recycled rows, because chips are added as child views
            // rather than kept in the holder.
            refreshFlowLayoutKeys(holder, info.tags);
        }
        return convertView;
    }

	/**
	 * Builds one styled TextView chip per tag string and adds each chip to the holder's FlowLayout
	 * in list order.
	 */
	private void refreshFlowLayoutKeys(final ViewHolder holder, List<String> resultInfoList) {
		// Old chips are cleared on every bind, so a row with no tags shows none.
		holder.flow_layout_tags.removeAllViews();
		// A null or empty tag list adds nothing and leaves the container empty.
		if (resultInfoList != null && resultInfoList.size() >= 1) {
            for (String tmpInfo : resultInfoList) {
                final String info = tmpInfo;
                TextView tv = new TextView(CMApplication.getApplicationContext());
                tv.setText(info);
                // The plain float form of setTextSize uses scaled pixels (sp).
                tv.setTextSize(13);
                tv.setBackgroundColor(Color.parseColor("#cdcdcd"));
                tv.setTextColor(Color.parseColor("#ffffff"));
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins and padding are given in raw pixels, so chip spacing looks different on
                // screens with different densities.
                p.setMargins(0, 8, 8, 8);
                tv.setPadding(16, 8, 16, 8);

                // Attaching a listener makes the chip clickable, so a tap on a chip is handled by
                // the chip and is not passed to the row.
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // The LinearLayout params carry the chip's margins into the FlowLayout.
                holder.flow_layout_tags.addView(tv, p);
            }
        }
	}

    class ViewHolder {
        TextView tv_title;
        TextView tv_address;
        TextView tv_time_fund;
        TextView tv_company_name;
        FlowLayout flow_layout_tags;
    }
}
