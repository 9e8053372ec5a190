/*
 * Binds project entries to list rows, filling four text fields from the item and passing the name
 * through StringFormatUtil.string0ToNoCompany before it is shown. Rows are recycled through a
 * ViewHolder stored as the row tag, and no click handling is set up here.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.FindProjectInfo;
import com.evvinor.cool.util.StringFormatUtil;

public class FindProjectAdapter extends CommonAdapter{

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_find_project, null);
            holder = new ViewHolder();
            // The image view is looked up and held, but binding never fills it.
            holder.item_find_project_img = (ImageView) convertView.findViewById(R.id.item_find_project_img);
            holder.tv_org_type = (TextView) convertView.findViewById(R.id.tv_org_type);
            holder.tv_fund_num = (TextView) convertView.findViewById(R.id.tv_fund_num);
            holder.tv_money_type = (TextView) convertView.findViewById(R.id.tv_money_type);
            holder.tv_org_address = (TextView) convertView.findViewById(R.id.tv_org_address);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FindProjectInfo info = (FindProjectInfo) getItem(position);
        // With a null item nothing is written, so a recycled row keeps the text of the item it
        // showed before.
        if (null != info) {
            // The view ids do not match the fields: tv_org_type gets the short name, tv_fund_num
            // the industry and tv_money_type the formatted name.
            holder.tv_org_type.setText(info.shortName);
            holder.tv_org_address.setText(info.base);
            holder.tv_fund_num.setText(info.industry);
            holder.tv_money_type.setText(StringFormatUtil.string0ToNoCompany(info.name));
        }

        return convertView;
    }

    class ViewHolder {
        ImageView item_find_project_img;
        TextView tv_org_type;
        TextView tv_fund_num;
        TextView tv_money_type;
        TextView tv_org_address;
    }

}
