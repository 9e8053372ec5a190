/*
 * Fills pop-up list rows, each showing the tagName of a DicAppListInfo item; rows are recycled
 * through a one-field ViewHolder stored in the view's tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.DicAppListInfo;

/**
 * APPDic字典表配置的适配器(弹出框的列表)
 */
public class AppDicListAdapter extends CommonAdapter{
	
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_pop_list, null);
			holder = new ViewHolder();
			holder.tv_item_pop_list = (TextView) convertView.findViewById(R.id.tv_item_pop_list);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DicAppListInfo info=(DicAppListInfo)getItem(position);
		// A null item leaves the recycled row showing its previous text.
		if(info!=null){
			holder.tv_item_pop_list.setText(info.tagName);
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_item_pop_list;
	}
	
}
