/*
 * Binds comment items to list rows. Each row shows the commenter's username, the creation time,
 * the comment content and the support count, and rows are recycled through a ViewHolder kept in
 * the view's tag.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.info.AddCommentInfo;

/**
 * 添加评论的列表适配器
 */
public class AddCommentAdapter extends CommonAdapter{

	/**
	 * A new row's views are looked up once and kept in the ViewHolder; a recycled row reuses them.
	 * When getItem returns null the row keeps whatever its recycled views last showed.
	 */
	@Override
	public View getViewCommon(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_comment_list, null);
			holder = new ViewHolder();
			holder.iv_comment_portrait=(ImageView) convertView.findViewById(R.id.iv_comment_portrait);
			holder.tv_comment_username=(TextView) convertView.findViewById(R.id.tv_comment_username);
			holder.tv_comment_date=(TextView) convertView.findViewById(R.id.tv_comment_date);
			holder.tv_comment_content=(TextView) convertView.findViewById(R.id.tv_comment_content);
			holder.tv_supports=(TextView) convertView.findViewById(R.id.tv_supports);
			holder.ib_supports=(ImageButton) convertView.findViewById(R.id.ib_supports);
			
			convertView.setTag(holder);
			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		AddCommentInfo info=(AddCommentInfo) getItem(position);
		if(info!=null){
			holder.tv_comment_username.setText(info.udUser.username);
			holder.tv_comment_date.setText(info.udCreatetime);
			holder.tv_comment_content.setText(info.udContent);
			// String concatenation turns the count into text, so setText receives a CharSequence
			// whatever the field's type.
			holder.tv_supports.setText(""+info.supports);
		}
		return convertView;
	}

	class ViewHolder {
		ImageView iv_comment_portrait;
		/** 用户名 **/
		TextView tv_comment_username;
		/** 时间 **/
		TextView tv_comment_date;
		/** 评论 **/
		TextView tv_comment_content;
		/** 支持数量 **/
		TextView tv_supports;
		/** 支持按钮 **/
		ImageButton ib_supports;
	}
	
}
