// Stand-in for the Easemob demo app's ContactlistFragment: lists the nicknames of the contacts that the chat
// helper holds, again each time the contacts have been synced and when the screen comes back.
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

public class ContactlistFragment extends Fragment implements HXSDKHelper.HXSyncListener {
	private TextView text;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		text = new TextView(getActivity());
		text.setId(text.getResources().getIdentifier("easemob_text", "id", text.getContext().getPackageName())); // the device stand-in shows views by id
		refresh();
		HXSDKHelper.getInstance().addSyncContactListener(this);
		return text;
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	@Override
	public void onDestroyView() {
		HXSDKHelper.getInstance().removeSyncContactListener(this);
		super.onDestroyView();
	}

	@Override
	public void onSyncSucess(boolean success) {
		text.post(new Runnable() {
			public void run() {
				refresh();
			}
		});
	}

	private void refresh() {
		StringBuilder sb = new StringBuilder("好友（本机演示版，不连接服务器）");
		for (User user : ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().values()) {
			sb.append('\n').append(user.getNick() != null ? user.getNick() : user.getUsername());
		}
		text.setText(sb);
	}
}
