// Stand-in for the Easemob chat SDK's EMChatManager: there is no chat server here, so login only checks that
// user and password are given and keeps the session in this process; there are no conversations to load.
package com.easemob.chat;

import android.text.TextUtils;

import com.easemob.EMCallBack;

public class EMChatManager {
	private static final EMChatManager INSTANCE = new EMChatManager();
	private final EMChatOptions chatOptions = new EMChatOptions();
	private volatile boolean loggedIn;

	public static EMChatManager getInstance() {
		return INSTANCE;
	}

	public EMChatOptions getChatOptions() {
		return chatOptions;
	}

	/** Calls back on a background thread, as the SDK does. */
	public void login(final String username, final String password, final EMCallBack callBack) {
		new Thread(new Runnable() {
			public void run() {
				if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
					loggedIn = false;
					callBack.onError(-1, "用户名或密码为空");
				} else {
					loggedIn = true;
					callBack.onSuccess();
				}
			}
		}).start();
	}

	/** Ends the session; called by HXSDKHelper.logout. */
	public void logout() {
		loggedIn = false;
	}

	public boolean isConnected() {
		return loggedIn;
	}

	public void loadAllConversations() {
		// No server and no stored chats: there are no conversations.
	}
}
