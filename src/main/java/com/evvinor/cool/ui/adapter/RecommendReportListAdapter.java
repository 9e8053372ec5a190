/*
 * Binds each NewReportListInfo item to a row of item_fragment_recommend_report that shows only its
 * repName. getViewCommon inflates a row when none is recycled, keeps its text view in a ViewHolder
 * set as the row's tag, and reuses that holder on later calls.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.NewReportListInfo;

/**
 * 报告推荐 AdapterView
 * 
 * 
 */
public class RecommendReportListAdapter extends CommonAdapter
{
    
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        
        if (convertView == null)
        {
            convertView = mInflater.inflate(R.layout.item_fragment_recommend_report, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_recommend_report = (TextView) convertView.findViewById(R.id.tv_recommend_report);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        NewReportListInfo info = (NewReportListInfo) getItem(position);
        // A null item is skipped, so the returned row keeps whatever text it already had.
        if (info != null)
        {
            viewHolder.tv_recommend_report.setText(info.repName);
        }
        return convertView;
    }
    
    class ViewHolder
    {
        TextView tv_recommend_report;
    }
}
