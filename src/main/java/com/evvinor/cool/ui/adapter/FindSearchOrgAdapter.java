/*
 * Shows organisation search results and lets the user pick one. Each row shows the name, type,
 * fund count, capital type, investment count, headquarters and managed capital. A choice button in
 * each row carries the row position in its plain tag. Tapping that button publishes the selected
 * item through FindSearchOrgActivity's static observable, then finishes that activity if the
 * application still holds it, so observers receive the item before the search screen closes.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.FindSecondOrgInfo;
import com.evvinor.cool.ui.activity.FindSearchOrgActivity;
import com.evvinor.cool.util.StringFormatUtil;

public class FindSearchOrgAdapter extends CommonAdapter{

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_find_search_orgnization, null);
            holder = new ViewHolder();
            holder.new_report_title = (TextView) convertView.findViewById(R.id.new_report_title);
            holder.tv_org_type = (TextView) convertView.findViewById(R.id.tv_org_type);
            holder.tv_fund_num = (TextView) convertView.findViewById(R.id.tv_fund_num);
            holder.tv_money_type = (TextView) convertView.findViewById(R.id.tv_money_type);
            holder.tv_invest_num = (TextView) convertView.findViewById(R.id.tv_invest_num);
            holder.tv_org_address = (TextView) convertView.findViewById(R.id.tv_org_address);
            holder.tv_sum_of_invest = (TextView) convertView.findViewById(R.id.tv_sum_of_invest);
            holder.tv_choice = (TextView) convertView.findViewById(R.id.tv_choice);
            // The listener is attached once per inflated row; only the position tag needs
            // refreshing when the row is reused.
            holder.tv_choice.setOnClickListener(this);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This must run on every bind, including for recycled rows, or the button would report the
        // position of an earlier item.
        holder.tv_choice.setTag(position);

        FindSecondOrgInfo info = (FindSecondOrgInfo) getItem(position);
        if (null != info) {
            holder.new_report_title.setText(info.orgNameCn);
            holder.tv_org_type.setText(info.orgType);
            holder.tv_fund_num.setText(info.manageFundCount);
            holder.tv_money_type.setText(info.orgCapitalType);
            holder.tv_invest_num.setText(info.investTotalCouont);
            holder.tv_org_address.setText(info.orgHeadquartersPlace);
            // An empty capital value goes through string0ToNoCompany to produce its display text.
            // Any other value is formatted by getMoneyFormatForMillion, with the currency appended
            // directly and no separator.
            if (CMTextUtils.isEmpty(info.orgManageCapital)) {
                holder.tv_sum_of_invest.setText(StringFormatUtil.string0ToNoCompany(info.orgManageCapital));
            } else {
                holder.tv_sum_of_invest.setText(StringFormatUtil.getMoneyFormatForMillion(info.orgManageCapital) +""+info.orgManageCapitalCurrency);
            }
            
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_choice:
            // This is the plain tag set in getViewCommon, and unboxing it expects an Integer.
            int pos = (Integer) v.getTag();
            FindSecondOrgInfo info = (FindSecondOrgInfo) getItem(pos);
            if (info != null) {
                // Observers are notified before the activity is looked up and finished.
                FindSearchOrgActivity.onFindOrgObservable.notifyObservers(info);
                // The activity is looked up by its simple class name; if none is found, nothing is
                // closed.
                FindSearchOrgActivity act = (FindSearchOrgActivity) BaseApplication.getInstance().getActivityByName(FindSearchOrgActivity.class.getSimpleName());
                if(null != act){
                    act.finish();
                }
            }
            break;
        default:
            break;
        }
    }

    class ViewHolder {
        TextView new_report_title;
        TextView tv_org_type;
        TextView tv_fund_num;
        TextView tv_money_type;
        TextView tv_invest_num;
        TextView tv_org_address;
        TextView tv_sum_of_invest;
        TextView tv_choice;
    }

}
