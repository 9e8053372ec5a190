/*
 * Binds work-experience records into rows of company, position, description and date range,
 * caching the four text views in a ViewHolder. onClick is overridden with an empty body, so taps
 * on these rows are not handled here.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.UpdateGetExperienceInfo;

public class MyExperienceAdapter extends CommonAdapter {
	

	@Override
	public View getViewCommon(int position, View convertView,
			ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_my_experience, null);
			holder = new ViewHolder();
			holder.tv_experience_company = (TextView) convertView.findViewById(R.id.tv_experience_company);
			holder.tv_experience_position  = (TextView) convertView.findViewById(R.id.tv_experience_position);
			holder.tv_experience_introduce = (TextView) convertView.findViewById(R.id.tv_experience_introduce);
			holder.tv_experience_date = (TextView) convertView.findViewById(R.id.tv_experience_date);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// A null item skips the bind and leaves a recycled row's previous text.
		UpdateGetExperienceInfo info = (UpdateGetExperienceInfo) getItem(position);
		if (info != null) {
			holder.tv_experience_company.setText(info.subject);
			holder.tv_experience_position.setText(info.dutyName);
			holder.tv_experience_introduce.setText(info.content);
			// The range is startTime and endTime joined by 至; a null value appears as the text
			// null through string concatenation.
			holder.tv_experience_date.setText(info.startTime + "至" + info.endTime);
		}
		return convertView;
	}

	class ViewHolder{
		TextView tv_experience_company;
		TextView tv_experience_position;
		TextView tv_experience_introduce;
		TextView tv_experience_date;
	}

	@Override
	public void onClick(View v) {
		
	}
}
