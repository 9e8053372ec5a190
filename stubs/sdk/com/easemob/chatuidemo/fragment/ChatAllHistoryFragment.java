// Stand-in for the Easemob demo app's ChatAllHistoryFragment: no chat server, so there are no conversations.
package com.easemob.chatuidemo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ChatAllHistoryFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView text = new TextView(getActivity());
		text.setId(text.getResources().getIdentifier("easemob_text", "id", text.getContext().getPackageName())); // the device stand-in shows views by id
		text.setText("消息（本机演示版，不连接服务器）\n暂无会话");
		return text;
	}
}
