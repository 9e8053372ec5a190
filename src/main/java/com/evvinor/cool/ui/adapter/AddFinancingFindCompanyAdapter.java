/*
 * Shows company search results and lets the user pick one. getViewCommon fills each row with the
 * title, province and operName, and puts the fixed text 未查到 in any field that is empty. The
 * adapter itself is the click listener for each row's choice button. onClick looks the row up by
 * position, passes the item to the activity's static observable, then finishes that activity if it
 * is still registered by its simple class name.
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
import com.evvinor.cool.ui.activity.AddFinancingFindCompanyActivity;

public class AddFinancingFindCompanyAdapter extends CommonAdapter  {
	
	private boolean mCanClick = true;
	private AdapterView.OnItemClickListener mOnItemClickListener;

	/**
	 * Every field is set on each bind, including the fallback text, so a recycled row never keeps
	 * values from its previous item.
	 */
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_add_financing_find_company, null);
			holder = new ViewHolder();
			holder.tv_item_company_title = (TextView) convertView.findViewById(R.id.tv_item_company_title);
			holder.tv_company_address = (TextView) convertView.findViewById(R.id.tv_company_address);
			holder.tv_item_company_corporation = (TextView) convertView.findViewById(R.id.tv_item_company_corporation);
			holder.tv_choice = (TextView) convertView.findViewById(R.id.tv_choice);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AddFinancingFindCPListInfo info=(AddFinancingFindCPListInfo)getItem(position);
		if(info!=null){
			// The position is stored in the button's tag on each bind, so a recycled button
			// resolves to the item it currently shows.
			holder.tv_choice.setTag(position);
			holder.tv_choice.setOnClickListener(this);
			if (!CMTextUtils.isEmpty(info.title)) {
				holder.tv_item_company_title.setText(info.title);
			}else{
				holder.tv_item_company_title.setText("未查到");
			}
			if(!CMTextUtils.isEmpty(info.data.proviceName)){
				holder.tv_company_address.setText(info.data.proviceName);
			}else{
				holder.tv_company_address.setText("未查到");
			}
			if (!CMTextUtils.isEmpty(info.data.operName)) {
				holder.tv_item_company_corporation.setText(info.data.operName);
			}else{
				holder.tv_item_company_corporation.setText("未查到");
			}
		}
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_choice:
			// The tag always holds the Integer written in getViewCommon; getItem can still return
			// null, and in that case nothing is notified or closed.
			final int index=(Integer)v.getTag();
			AddFinancingFindCPListInfo info=(AddFinancingFindCPListInfo)getItem(index);
			if(info!=null) {
				AddFinancingFindCompanyActivity.onFindCompanyObservable.notifyObservers(info);
				AddFinancingFindCompanyActivity act = (AddFinancingFindCompanyActivity)BaseApplication.getInstance().getActivityByName(AddFinancingFindCompanyActivity.class.getSimpleName());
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
		TextView tv_item_company_title;
		/** 地址 **/
		TextView tv_company_address;
		/** 法人身份 **/
		TextView tv_item_company_corporation;
		/** 选择 **/
		TextView tv_choice;
	}
	
}
