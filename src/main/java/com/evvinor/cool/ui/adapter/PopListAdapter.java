/*
 * Shows meetings, one row each, with name, organizer and a start-to-end date range, built on the
 * home meeting item layout. Views are held in a ViewHolder on the row's tag and filled from the
 * item at the position.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.MettingListInfo;

public class PopListAdapter extends CommonAdapter {
    @Override
    public int getCount() {
        // The count follows the data held by the base adapter.
        return super.getCount();
    }

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The home screen's meeting item layout is reused for these rows.
            convertView = mInflater.inflate(R.layout.item_home_meetting, null);
            holder = new ViewHolder();
            holder.item_home_meetting_main_title_tv = (TextView) convertView.findViewById(R.id.item_home_meetting_main_title_tv);
            holder.item_home_meetting_orgnizer_tv = (TextView) convertView.findViewById(R.id.item_home_meetting_orgnizer_tv);
            holder.item_home_meetting_date_tv = (TextView) convertView.findViewById(R.id.item_home_meetting_date_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MettingListInfo info = (MettingListInfo) getItem(position);
        if (info != null) {
            holder.item_home_meetting_main_title_tv.setText(info.meetingNameCn);
            holder.item_home_meetting_orgnizer_tv.setText(info.meetingOrganizerCn);
            // Joins the two dates as "start至end"; a null date becomes the text "null" through
            // string concatenation.
            String date = info.meetingStartDate + "至" + info.meetingEndDate;
            holder.item_home_meetting_date_tv.setText(date);
        }
        return convertView;
    }

    class ViewHolder {
        TextView item_home_meetting_main_title_tv;
        TextView item_home_meetting_orgnizer_tv;
        TextView item_home_meetting_date_tv;
    }
}
