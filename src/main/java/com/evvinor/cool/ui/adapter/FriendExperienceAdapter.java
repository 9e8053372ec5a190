/*
 * Lists a user's work experience entries, one row per EasemobImUserInfo, showing the employer,
 * position, description and a date range built from the start and end times. Rows are recycled
 * through a ViewHolder, and clicks do nothing because onClick is empty.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.EasemobImUserInfo;

public class FriendExperienceAdapter extends CommonAdapter{

    @Override
    public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_experience, null);
            holder = new ViewHolder();
            holder.tv_experience_company = (TextView) convertView.findViewById(R.id.tv_experience_company);
            holder.tv_experience_position = (TextView) convertView.findViewById(R.id.tv_experience_position);
            holder.tv_experience_introduce = (TextView) convertView.findViewById(R.id.tv_experience_introduce);
            holder.tv_experience_date = (TextView) convertView.findViewById(R.id.tv_experience_date);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EasemobImUserInfo info = (EasemobImUserInfo) getItem(position);
        if (info != null) {
            // Concatenating with an empty string turns the value into text, so a null shows as
            // "null" rather than being passed to setText.
            holder.tv_experience_company.setText(info.subjectEmploys+"");
            holder.tv_experience_position.setText(info.dutyNameEmploys);
            holder.tv_experience_introduce.setText(info.contentEmploys);
            // The start and end times are joined by a fixed separator character, and a missing
            // value appears as "null".
            holder.tv_experience_date.setText(info.startTimeEmploys + "至" + info.endTimeEmploys);
        }

        return convertView;
    }
    
    /**
     * Overrides the base click handler with an empty body; this class registers no views with it.
     */
    @Override
    public void onClick(View v) {
    }
    
    class ViewHolder {
        TextView tv_experience_company;
        TextView tv_experience_position;
        TextView tv_experience_introduce;
        TextView tv_experience_date;
    }

}
