/*
 * Shows project search results with a choice button on each row. Each row shows the title, or
 * operName when the title is empty, plus the industry and address with their prefixes; a missing
 * value shows 未收录. Clicking choice finds the item from the position saved in the button's tag,
 * publishes it to the activity's static observable, and finishes the activity if it is found by
 * its simple class name.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.AddFinancingFindCPListInfo;
import com.evvinor.cool.ui.activity.AddFinancingFindProjectActivity;

public class AddFinancingFindProjectAdapter extends CommonAdapter  {
	
	private boolean mCanClick = true;
	private AdapterView.OnItemClickListener mOnItemClickListener;

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_add_financing_find_project, null);
			holder = new ViewHolder();
			holder.tv_item_project_title = (TextView) convertView.findViewById(R.id.tv_item_project_title);
			holder.tv_industry_name = (TextView) convertView.findViewById(R.id.tv_industry_name);
			holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
			holder.tv_choice = (TextView) convertView.findViewById(R.id.tv_choice);

			convertView.setTag(holder);
		} else {
			// The tag holds the ViewHolder created when the row was first inflated.
			holder = (ViewHolder) convertView.getTag();
		}
		AddFinancingFindCPListInfo info=(AddFinancingFindCPListInfo)getItem(position);
		if(info!=null){
			// The tag and listener are rebound on each call because rows are recycled; otherwise a
			// click could select the item that used the row before.
			holder.tv_choice.setTag(position);
			holder.tv_choice.setOnClickListener(this);
			if (!CMTextUtils.isEmpty(info.title)) {
				holder.tv_item_project_title.setText(info.title);
			}else{
				holder.tv_item_project_title.setText(info.data.operName);
			}
			if(!CMTextUtils.isEmpty(info.data.industry)){
				holder.tv_industry_name.setText("行业："+info.data.industry);
			}else{
				holder.tv_industry_name.setText("行业：未收录");
			}
			if (!CMTextUtils.isEmpty(info.data.base)) {
				holder.tv_address.setText("地址："+info.data.base);
			}else{
				holder.tv_address.setText("地址：未收录");
			}
		}
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_choice:
			// The index comes from the tag set during binding; a null item skips both the
			// notification and finishing the activity.
			final int index=(Integer)v.getTag();
			AddFinancingFindCPListInfo info=(AddFinancingFindCPListInfo)getItem(index);
			if(info!=null) {
				AddFinancingFindProjectActivity.onFindProjectObservable.notifyObservers(info);
				AddFinancingFindProjectActivity act = (AddFinancingFindProjectActivity)BaseApplication.getInstance().getActivityByName(AddFinancingFindProjectActivity.class.getSimpleName());
				if (act != null) {
					act.finish();
				}
			}
			break;
		default:
			break;
		}
	}

	class ViewHolder {
		TextView tv_item_project_title;
		/** 行业 **/
		TextView tv_industry_name;
		/** 地址 **/
		TextView tv_address;
		/** 选择 **/
		TextView tv_choice;
	}
	
}
