/*
 * Binds a favorites list in which each row shows a title, a report-type badge and a delete icon,
 * and passes any tap to a caller-supplied callback with the row's position and item. getViewCommon
 * writes the current position as a keyed tag on both the row and its delete icon on each bind.
 * onClick reads that tag back, choosing the key by view id. The callback lives in this class's own
 * field and interface, apart from the base class's listener.
 */
package com.evvinor.cool.ui.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.CollectListInfo;

/**
 * 
 * <p>
 * Description: 我的收藏
 * </p>
 */
@SuppressLint("InflateParams")
public class CollectAdapter extends CommonAdapter {

    /**
     * Set through setItemClickListener; onClick calls it on each tap, so it must be set before
     * rows can be tapped.
     */
    private ItemClickListener mOnItemClickListener;

    public interface ItemClickListener
    {
        public void itemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo info);
    }

    public void setItemClickListener(ItemClickListener itemClickListener)
    {
        mOnItemClickListener = itemClickListener;
    }

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_collect, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_delete_search_history=(ImageView) convertView.findViewById(R.id.iv_delete_search_history);
            holder.iv_report_type = (ImageView) convertView.findViewById(R.id.iv_report_type);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Positions are written on each bind, not only at inflation, because a recycled row may
        // now stand for another item.
        holder.iv_delete_search_history.setTag(R.id.iv_delete_search_history, position);
        holder.iv_delete_search_history.setOnClickListener(this);
        convertView.setTag(R.layout.item_collect, position);
        convertView.setOnClickListener(this);
        CollectListInfo info = (CollectListInfo) getItem(position);
        if (info!=null) {
            if (CMTextUtils.isEmpty(info.collectTitle)) {
                // A blank title is shown as a deleted-entry notice rather than as an empty row.
                holder.tv_title.setText("该条数据已删除");
            }else {
                holder.tv_title.setText(info.collectTitle);
            }
            String type = info.collectType;
            // With an empty type the badge keeps whatever visibility the recycled row last had;
            // any other unmatched type hides it but keeps its space (INVISIBLE).
            if (CMTextUtils.isNotEmpty(type)) {
                if (type.equals("付费报告")) {
                    holder.iv_report_type.setVisibility(View.VISIBLE);
                    holder.iv_report_type.setImageResource(R.drawable.report_reco_pay);
                }else if (type.equals("免费报告")) {
                    holder.iv_report_type.setVisibility(View.VISIBLE);
                    holder.iv_report_type.setImageResource(R.drawable.report_reco_free);
                }else{
                    holder.iv_report_type.setVisibility(View.INVISIBLE);
                }
            }
        }
        return convertView;
    }
    class ViewHolder {
        TextView tv_title;
        ImageView iv_delete_search_history;
        ImageView iv_report_type;
    }

    @Override
    public void onClick(View v) {
        int position = 0;
        // The delete icon's id selects its own tag key, and any other view (the row itself) uses
        // the layout id as key, so both give the same position but different source views.
        switch (v.getId()) {
        case R.id.iv_delete_search_history:
            position = (Integer) v.getTag(R.id.iv_delete_search_history);
            break;
        default:
            position = (Integer) v.getTag(R.layout.item_collect);
            break;
        }
        CollectListInfo info = (CollectListInfo) getItem(position);
        // The parent is passed as null and the id as 0, so the receiver tells delete from open by
        // the view it gets.
        mOnItemClickListener.itemClick(null, v, position, 0, info);
    }
}
