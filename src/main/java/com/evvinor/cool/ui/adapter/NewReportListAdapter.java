/*
 * Shows research reports, one row each, with name, content text, publish date and an optional page
 * count. Rows are inflated once, keep their views in a ViewHolder tag, and are filled from the
 * item at the position.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.NewReportListInfo;

public class NewReportListAdapter extends CommonAdapter {
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // A null parent means the layout's root layout parameters are not applied at
            // inflation.
            convertView = mInflater.inflate(R.layout.item_new_report, null);
            holder = new ViewHolder();
            holder.tv_new_report_title = (TextView) convertView.findViewById(R.id.tv_new_report_title);
            holder.tv_new_report_pagecount = (TextView) convertView.findViewById(R.id.tv_new_report_pagecount);
            holder.tv_report_content = (TextView) convertView.findViewById(R.id.tv_report_content);
            holder.tv_new_report_data = (TextView) convertView.findViewById(R.id.tv_new_report_data);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves the recycled row's previous text unchanged.
        NewReportListInfo info = (NewReportListInfo) getItem(position);
        if (info != null) {
            holder.tv_new_report_title.setText(info.repName);
            holder.tv_report_content.setText(info.repContCn);
            holder.tv_new_report_data.setText(info.publishDate);
            // The suffix is added only when reportPages is non-empty; for example "12" shows as
            // "12页".
            if (CMTextUtils.isNotEmpty(info.reportPages)) {
                holder.tv_new_report_pagecount.setText(info.reportPages + "页");
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_new_report_title;
        TextView tv_new_report_pagecount;
        TextView tv_report_content;
        TextView tv_new_report_data;
    }
}
