/*
 * Lists users found when searching for new friends, using rows of item_activity_add_contact. The
 * adapter acts as the click listener for each row's avatar, name and indicator button. Each of
 * these views carries its row position as its tag, and onClick uses that position to look up the
 * item again and pass it to the AddClick callback.
 */
package com.evvinor.cool.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.EasemobSearchImuserListInfo;

/**
 * 找朋友新用户列表适配器
 */
public class FindNewFriendListAdapter extends CommonAdapter implements View.OnClickListener {


	@Override
	public View getViewCommon(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_activity_add_contact, null);
			holder = new ViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.indicator = (Button) convertView.findViewById(R.id.indicator);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		EasemobSearchImuserListInfo info = (EasemobSearchImuserListInfo) getItem(position);

		// When the item is null, neither the listeners nor the position tags are set on this bind.
		if (info != null) {
			holder.name.setText(info.username);
			// The avatar address is built by appending info.portrait to a fixed prefix;
			// BaseApplication loads the image into the ImageView.
			BaseApplication.getInstance().displayWebImage("http://pic.portal.example/avatar/" + info.portrait, holder.avatar);

			// All three views share this one listener. The position tags set next let onClick tell
			// which row was tapped.
			holder.avatar.setOnClickListener(this);
			holder.name.setOnClickListener(this);
			holder.indicator.setOnClickListener(this);

			holder.avatar.setTag(position);
			holder.name.setTag(position);
			holder.indicator.setTag(position);
		}
		return convertView;
	}

	class ViewHolder {
		TextView name;
		ImageView avatar;
		Button indicator;
	}

	/**
	 * Callback for the host; it receives the tapped user and the exact view that was clicked.
	 */
	public static interface AddClick {
		void click(EasemobSearchImuserListInfo info,View v);
	}

	AddClick mClick;

	@Override
	public void onClick(View v) {
		// The tag is the boxed row position from getViewCommon. The item is fetched again, so the
		// callback gets the data that is current at click time.
		int pos = (Integer) v.getTag();
		EasemobSearchImuserListInfo info = (EasemobSearchImuserListInfo) getItem(pos);
		if(mClick != null && info != null){
			mClick.click(info,v);
		}
	}

	/**
	 * Passing null disables callbacks, because onClick checks mClick before using it.
	 */
	public void setClickListener(AddClick listener) {
		this.mClick = listener;
	}
}
