/*
 * Binds each NewReportListInfo search hit to an item_report_search row with its name, Chinese
 * content text and publish date. getViewCommon inflates a row and caches its three text views in a
 * ViewHolder only when no recycled view is passed; otherwise it reads the holder from the tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.NewReportListInfo;

/**
 * 报告搜索
 * 
 * 
 */
public class ReportSearchAdapter extends CommonAdapter
{
    
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_report_search, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_item_report_title = (TextView) convertView.findViewById(R.id.tv_item_report_title);
            viewHolder.tv_item_report_content = (TextView) convertView.findViewById(R.id.tv_item_report_content);
            viewHolder.tv_item_report_date = (TextView) convertView.findViewById(R.id.tv_item_report_date);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        // Uses the same item type as the recommended-report list, but shows repContCn and
        // publishDate as well as repName; a null item leaves the row unchanged.
        NewReportListInfo info = (NewReportListInfo) getItem(position);
        if (info != null)
        {
            viewHolder.tv_item_report_title.setText(info.repName);
            viewHolder.tv_item_report_content.setText(info.repContCn);
            viewHolder.tv_item_report_date.setText(info.publishDate);
        }
        
        return convertView;
    }
    
    class ViewHolder
    {
        TextView tv_item_report_title;
        TextView tv_item_report_content;
        TextView tv_item_report_date;
    }
}
