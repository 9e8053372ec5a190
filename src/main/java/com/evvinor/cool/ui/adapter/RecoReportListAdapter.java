/*
 * Binds each recommended-report item to a row of item_fragment_reco_report, showing the report
 * name and a free or paid icon. getViewCommon inflates a row only when no recycled view is passed
 * in and caches its two views in a ViewHolder stored as the row's tag. On later calls it reads
 * that holder back instead of looking the views up again.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.info.ReportHotListInfo;

/**
 * 报告推荐 AdapterView
 * 
 * 
 */
public class RecoReportListAdapter extends CommonAdapter
{

    
    
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        
        // A recycled row already carries its holder as its tag, so the views are looked up only
        // once per inflated row.
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_fragment_reco_report, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_recommend_report = (TextView) convertView.findViewById(R.id.tv_recommend_report);
            viewHolder.iv_recommend_report =(ImageView) convertView.findViewById(R.id.iv_recommend_report);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        ReportHotListInfo info = (ReportHotListInfo) getItem(position);
        if (info != null)
        {
            viewHolder.tv_recommend_report.setText(info.reportName);
            if(CMTextUtils.isNotEmpty(info.reportType)){
            	// Only "1" selects the free icon; any other non-empty value, such as "2", selects
            	// the paid one.
            	if(info.reportType.equals("1")){
            		viewHolder.iv_recommend_report.setImageResource(R.drawable.report_reco_free);
            	}else{
            		viewHolder.iv_recommend_report.setImageResource(R.drawable.report_reco_pay);
            	}
            	
            }
        }
        return convertView;
    }
    
    class ViewHolder
    {
        TextView tv_recommend_report;
        ImageView iv_recommend_report;
    }
}
