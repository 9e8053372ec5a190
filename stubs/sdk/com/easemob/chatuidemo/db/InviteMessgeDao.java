// Stand-in for the Easemob demo app's InviteMessgeDao: the friend-invitation messages, kept in memory for this
// process by sender (no chat server delivers any here).
package com.easemob.chatuidemo.db;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class InviteMessgeDao {
	private static final Map<String, String> ROWS = new LinkedHashMap<String, String>();

	public InviteMessgeDao(Context context) {
	}

	public void deleteMessage(String from) {
		synchronized (ROWS) {
			ROWS.remove(from);
		}
	}

	public void deleteAllMessage() {
		synchronized (ROWS) {
			ROWS.clear();
		}
	}
}
