/*
 * Shows only the title of each favorite report in a recommendation-style row, and relies on the
 * base class for the list, the bounds-checked lookup and view recycling.
 */
package com.evvinor.cool.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.CollectListInfo;

/**
 * 
 * <p>
 * Description:我的收藏报告列表
 * </p>
 */
@SuppressLint("InflateParams")
public class CollectReportListAdapter extends CommonAdapter {
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated without a parent, so the root layout params of the item layout are not
            // applied; the class-level lint suppression covers this.
            convertView = mInflater.inflate(R.layout.item_fragment_recommend_report, null);
            holder = new ViewHolder();
            holder.tv_recommend_report=(TextView) convertView.findViewById(R.id.tv_recommend_report);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem returns null past the end of the list, and the recycled row then keeps its old
        // title.
        CollectListInfo info=(CollectListInfo) getItem(position);
        if (info!=null) {
            holder.tv_recommend_report.setText(info.collectTitle);
        }
        return convertView;
    }
    class ViewHolder {
        TextView tv_recommend_report;
    }
}
