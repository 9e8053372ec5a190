/*
 * Binds each ReportPaymentListInfo item to an item_report_pay row showing the report's name,
 * description, publish date, page count and an owned marker. getViewCommon inflates the row and
 * caches its five views in a ViewHolder only for new rows; otherwise it reuses the holder from the
 * tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.ReportPaymentListInfo;

/**
 * 付费报告
 * 
 */
public class ReportListPayAdapter extends CommonAdapter
{
    
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_report_pay, null);
            viewHolder = new ViewHolder();

            viewHolder.tv_new_report_title = (TextView) convertView.findViewById(R.id.tv_new_report_title);
            viewHolder.tv_new_report_pagecount = (TextView) convertView.findViewById(R.id.tv_new_report_pagecount);
            viewHolder.tv_report_content = (TextView) convertView.findViewById(R.id.tv_report_content);
            viewHolder.tv_new_report_data = (TextView) convertView.findViewById(R.id.tv_new_report_data);
            viewHolder.iv_report_pay_owned = (ImageView) convertView.findViewById(R.id.iv_report_pay_owned);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        ReportPaymentListInfo info = (ReportPaymentListInfo) getItem(position);
        if (info != null)
        {
            viewHolder.tv_new_report_title.setText(info.repName);
            viewHolder.tv_report_content.setText(info.repDesc);
            viewHolder.tv_new_report_data.setText(info.publishDate);
            // The page count gets the suffix 页, so pageNum "32" shows as "32页"; an empty value
            // clears the text so a reused row does not show the previous report's count.
            if(CMTextUtils.isNotEmpty(info.pageNum)){
            	viewHolder.tv_new_report_pagecount.setText(info.pageNum + "页");
            }else{
            	viewHolder.tv_new_report_pagecount.setText("");
            }
            // The owned marker is shown when flag is true and removed from the layout with GONE
            // otherwise; both branches set it because the row may be recycled from an owned
            // report.
            if(info.flag == true){
            	viewHolder.iv_report_pay_owned.setVisibility(View.VISIBLE);
            }else{
            	viewHolder.iv_report_pay_owned.setVisibility(View.GONE);
            }
        }
        
        return convertView;
    }
    
    
    class ViewHolder
    {
        TextView tv_new_report_title;
        TextView tv_new_report_pagecount;
        TextView tv_report_content;
        TextView tv_new_report_data;
        ImageView iv_report_pay_owned;
    }
}
