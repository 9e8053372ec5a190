// Stand-in for the Easemob demo app's BlacklistActivity: lists the black list that EMContactManager keeps.
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;

import java.util.List;

public class BlacklistActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String> names = EMContactManager.getInstance().getBlackListUsernames();
		TextView text = new TextView(this);
		text.setId(text.getResources().getIdentifier("easemob_text", "id", text.getContext().getPackageName())); // the device stand-in shows views by id
		text.setText("黑名单（本机演示版，不连接服务器）\n"
				+ (names.isEmpty() ? "黑名单为空" : TextUtils.join("\n", names)));
		setContentView(text);
	}
}
