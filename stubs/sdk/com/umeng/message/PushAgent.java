// Stand-in for the Umeng push SDK's PushAgent: no push server here; enable() gives this process a registration
// id (one UUID per process), and the agent keeps its settings and handlers. A pushed message reaches the app
// through openNotification, as when the user taps its notification.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
	private static PushAgent instance;
	static String registrationId = "";
	private boolean enabled;
	private boolean debugMode;
	private UmengMessageHandler messageHandler;
	private UmengNotificationClickHandler notificationClickHandler;

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent();
		}
		return instance;
	}

	public void enable() {
		enabled = true;
		synchronized (PushAgent.class) {
			// The id is made at once and kept for the process, unlike the Umeng SDK, which gets
			// its device token from its server asynchronously, so that it can still be empty right
			// after enable().
			if (registrationId.isEmpty()) {
				registrationId = UUID.randomUUID().toString();
			}
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setDebugMode(boolean debugMode) {
		this.debugMode = debugMode;
	}

	public void setMessageHandler(UmengMessageHandler handler) {
		messageHandler = handler;
	}

	public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
		notificationClickHandler = handler;
	}

	/** The user taps the notification of a pushed message: the registered click handler gets it. */
	public void openNotification(Context context, UMessage msg) {
		notificationClickHandler.dealWithCustomAction(context, msg);
	}
}
