/*
 * Shows an organisation's management team, one row per OrgManageListInfo, with the row's views
 * cached in a ViewHolder stored in its tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.OrgManageListInfo;

/**
 * 机构的管理团队列表
 */
public class OrgManagerAdapter extends CommonAdapter {

	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_org_manager, null);
			// Views are looked up only when a row is first inflated; recycled rows reuse the
			// holder from their tag.
			holder = new ViewHolder();
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_position = (TextView) convertView.findViewById(R.id.tv_position);
			holder.tv_desp = (TextView) convertView.findViewById(R.id.tv_desp);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrgManageListInfo info = (OrgManageListInfo) getItem(position);
		// A null item leaves the row as it was.
		if (info != null) {
			// The English name is added after a space only when it is present: Chinese X with
			// English Y shows as "X Y", and Chinese X alone shows as "X".
			holder.tv_name.setText(CMTextUtils.isNotEmpty(info.personNameEn) ? info.personNameCn
					+ " " + info.personNameEn : info.personNameCn);
			holder.tv_position.setText(info.personCareerPositionCn);
			holder.tv_desp.setText(info.descInfo);
			// 没有照片时用默认头像，免得复用的行留着别人的照片
			if (CMTextUtils.isNotEmpty(info.personPhoto)) {
				BaseApplication.getInstance().displayWebImage(info.personPhoto, holder.iv_icon);
			} else {
				holder.iv_icon.setImageResource(R.drawable.person_header_icon);
			}
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_icon;
		TextView tv_name;// 姓名
		TextView tv_position;// 职位
		TextView tv_desp;// 简介
	}
}
