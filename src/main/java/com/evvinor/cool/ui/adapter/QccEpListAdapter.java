/*
 * Shows companies, one row each, with name, status and address, inflating a row only when no
 * recycled view is given and keeping its views in a ViewHolder tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.QccEpListInfo;

public class QccEpListAdapter extends CommonAdapter {
    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_qccep_collect_list, null);
            holder = new ViewHolder();
            holder.tv_company_name = (TextView) convertView.findViewById(R.id.tv_company_name);
            holder.tv_company_status = (TextView) convertView.findViewById(R.id.tv_company_status);
            holder.tv_company_address = (TextView) convertView.findViewById(R.id.tv_company_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding is skipped for a null item, so the row keeps its last text.
        QccEpListInfo info = (QccEpListInfo) getItem(position);
        if (info != null) {
            holder.tv_company_name.setText(info.companyName);
            holder.tv_company_status.setText(info.companyStatus);
            holder.tv_company_address.setText(info.address);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_company_name;
        TextView tv_company_status;
        TextView tv_company_address;
    }
}
