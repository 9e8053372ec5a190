// Stand-in for the Easemob demo app's ChatActivity: there is no chat server here, so it only shows whom the
// chat would be with (extras "userId", "chatType", "nickName").
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setId(text.getResources().getIdentifier("easemob_text", "id", text.getContext().getPackageName())); // the device stand-in shows views by id
		text.setText("聊天（本机演示版，不连接服务器）\n对方：" + getIntent().getStringExtra("nickName")
				+ "（" + getIntent().getStringExtra("userId") + "）\n会话类型："
				+ getIntent().getIntExtra("chatType", 1));
		setContentView(text);
	}
}
