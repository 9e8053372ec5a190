// Stand-in for the Easemob demo app's HXSDKHelper: holds the chat account (id, password) of this process.
// The first helper created is the one getInstance() returns.
package com.easemob.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.util.PathUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HXSDKHelper {
	private static HXSDKHelper instance;
	private String hxId;
	private String password;

	public HXSDKHelper() {
		synchronized (HXSDKHelper.class) {
			if (instance == null) {
				instance = this;
			}
		}
	}

	public static HXSDKHelper getInstance() {
		return instance;
	}

	public void onInit(Context context) {
		PathUtil.getInstance().initDirs(context.getApplicationContext());
	}

	public void setHXId(String hxId) {
		this.hxId = hxId;
	}

	public String getHXId() {
		return hxId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPassword() {
		return password;
	}

	/** Ends the chat session and calls back on a background thread. */
	public void logout(boolean unbindDeviceToken, final EMCallBack callBack) {
		// unbindDeviceToken is ignored in this stub, while the SDK uses it to choose whether the
		// device's push token is unbound at logout.
		EMChatManager.getInstance().logout();
		new Thread(new Runnable() {
			public void run() {
				if (callBack != null) {
					callBack.onSuccess();
				}
			}
		}).start();
	}

	/** Told when the contacts have been synced. */
	public interface HXSyncListener {
		void onSyncSucess(boolean success);
	}

	private final List<HXSyncListener> syncContactListeners = new CopyOnWriteArrayList<HXSyncListener>();

	public void addSyncContactListener(HXSyncListener listener) {
		syncContactListeners.add(listener);
	}

	public void removeSyncContactListener(HXSyncListener listener) {
		syncContactListeners.remove(listener);
	}

	public void notifyContactsSyncListener(boolean success) {
		for (HXSyncListener l : syncContactListeners) {
			l.onSyncSucess(success);
		}
	}

	/** No chat server, so groups are never synced from one. */
	public boolean isGroupsSyncedWithServer() {
		return false;
	}

	public void notifyForRecevingEvents() {
		// No chat server sends events here.
	}
}
