// Stand-in for the Easemob demo app's ContactlistFragment: lists the nicknames of the contacts that the chat
// helper holds.
package com.easemob.chatuidemo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.easemob.applib.controller.DemoHXSDKHelper;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.domain.User;

public class ContactlistFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		StringBuilder sb = new StringBuilder("好友（本机演示版，不连接服务器）");
		for (User user : ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().values()) {
			sb.append('\n').append(user.getNick() != null ? user.getNick() : user.getUsername());
		}
		TextView text = new TextView(getActivity());
		text.setText(sb);
		return text;
	}
}
