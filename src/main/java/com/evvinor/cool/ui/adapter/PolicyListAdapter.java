/*
 * Shows policies, one row each, with the Chinese policy name and its update time, using a
 * ViewHolder kept on the row's tag to avoid repeated view lookups.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.PolicyListInfo;

public class PolicyListAdapter extends CommonAdapter {
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_news_policy_list, null);
            holder = new ViewHolder();
            holder.tv_item_news_list_content = (TextView) convertView.findViewById(R.id.tv_item_news_list_content);
            holder.tv_item_news_list_date = (TextView) convertView.findViewById(R.id.tv_item_news_list_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // For a null item, a recycled row keeps its previous text.
        PolicyListInfo info = (PolicyListInfo) getItem(position);
        if (info != null) {
            holder.tv_item_news_list_content.setText(info.policyNameCn);
            holder.tv_item_news_list_date.setText(info.policyUpdatetime);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_item_news_list_content;
        TextView tv_item_news_list_date;
    }
}
