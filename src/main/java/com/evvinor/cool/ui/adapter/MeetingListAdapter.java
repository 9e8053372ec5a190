/*
 * Binds meeting records into rows with name, organizer, date range and logo. getViewCommon builds
 * a new row or reuses one through the ViewHolder, formats the dates, and hands the logo URL to the
 * application's web image loader.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.MettingListInfo;

public class MeetingListAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView,
			ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_home_meetting, null);
			holder = new ViewHolder();
			holder.item_home_meetting_main_title_tv = (TextView) convertView
					.findViewById(R.id.item_home_meetting_main_title_tv);
			holder.item_home_meetting_orgnizer_tv = (TextView) convertView
					.findViewById(R.id.item_home_meetting_orgnizer_tv);
			holder.item_home_meetting_date_tv = (TextView) convertView
					.findViewById(R.id.item_home_meetting_date_tv);
			holder.iv_meetting_item = (ImageView) convertView
					.findViewById(R.id.iv_meetting_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MettingListInfo info = (MettingListInfo) getItem(position);
		if (info != null) {
			holder.item_home_meetting_main_title_tv
					.setText(info.meetingNameCn);
			holder.item_home_meetting_orgnizer_tv
					.setText(info.meetingOrganizerCn);
			String date ;
			// Equal start and end dates show a single date; otherwise the two are joined with 至,
			// so start A and end B give A至B. equals is called on meetingStartDate, so that field
			// must not be null.
			if(info.meetingStartDate.equals(info.meetingEndDate)){
				date = info.meetingStartDate;
			}else{
				date = info.meetingStartDate+ "至"+ info.meetingEndDate;
			}
			holder.item_home_meetting_date_tv.setText(date);
			// The logo URL goes to the loader on every bind, with no fallback drawable for an
			// empty URL.
			BaseApplication.getInstance().displayWebImage(info.meetingLogoUrl,
					holder.iv_meetting_item);
		}
		return convertView;
	}

	class ViewHolder {
		TextView item_home_meetting_main_title_tv;
		TextView item_home_meetting_orgnizer_tv;
		TextView item_home_meetting_date_tv;
		ImageView iv_meetting_item;
	}
}
