/*
 * Binds organisation entries to list rows, filling seven text fields directly from the item with
 * no formatting, images or click handling. Rows are recycled through a ViewHolder stored as the
 * row tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.FindSecondOrgInfo;

public class FindSecondAdapter extends CommonAdapter{

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        
        // A null convertView means a new row is needed, so the views are found once and cached;
        // reused rows skip the lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_find_second_orgnization, null);
            holder = new ViewHolder();
            holder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
            holder.tv_org_type = (TextView) convertView.findViewById(R.id.tv_org_type);
            holder.tv_fund_num = (TextView) convertView.findViewById(R.id.tv_fund_num);
            holder.tv_money_type = (TextView) convertView.findViewById(R.id.tv_money_type);
            holder.tv_invest_num = (TextView) convertView.findViewById(R.id.tv_invest_num);
            holder.tv_org_address = (TextView) convertView.findViewById(R.id.tv_org_address);
            holder.tv_sum_of_invest = (TextView) convertView.findViewById(R.id.tv_sum_of_invest);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FindSecondOrgInfo info = (FindSecondOrgInfo) getItem(position);
        // A null item leaves a recycled row showing its previous text.
        if (null != info) {
            holder.new_report_title.setText(info.orgNameCn);
            holder.tv_org_type.setText(info.orgType);
            // The fields are passed to setText as they are, so they are shown unformatted.
            holder.tv_fund_num.setText(info.manageFundCount);
            holder.tv_money_type.setText(info.orgCapitalType);
            holder.tv_invest_num.setText(info.investTotalCouont);
            holder.tv_org_address.setText(info.orgHeadquartersPlace);
            // The total invested money is shown as is, while FindSearchOrgAdapter formats managed
            // capital and adds a currency in the matching view.
            holder.tv_sum_of_invest.setText(info.investTotalMoney);
        }

        return convertView;
    }

    

    class ViewHolder {
        TextView new_report_title;
        TextView tv_org_type;
        TextView tv_fund_num;
        TextView tv_money_type;
        TextView tv_invest_num;
        TextView tv_org_address;
        TextView tv_sum_of_invest;
    }

}
