// Stand-in for the Easemob chat SDK's EMChat: the SDK's entry point; the login state is EMChatManager's.
package com.easemob.chat;

public class EMChat {
	private static final EMChat INSTANCE = new EMChat();
	private boolean debugMode;

	public static EMChat getInstance() {
		return INSTANCE;
	}

	public void setDebugMode(boolean debugMode) {
		// The value is only stored here, while the SDK switches its debug logging with it.
		this.debugMode = debugMode;
	}

	public boolean isLoggedIn() {
		return EMChatManager.getInstance().isConnected();
	}
}
