// Stand-in for the Easemob demo app's UserDao: the contact table, kept in memory for this process.
package com.easemob.chatuidemo.db;

import android.content.Context;

import com.easemob.chatuidemo.domain.User;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserDao {
	private static final Map<String, User> ROWS = new LinkedHashMap<String, User>();

	public UserDao(Context context) {
	}

	public void saveContactList(List<User> users) {
		synchronized (ROWS) {
			for (User user : users) {
				ROWS.put(user.getUsername(), user);
			}
		}
	}

	/** The contacts, by username. */
	public Map<String, User> getContactList() {
		synchronized (ROWS) {
			return new LinkedHashMap<String, User>(ROWS);
		}
	}

	public void deleteContact(String username) {
		synchronized (ROWS) {
			ROWS.remove(username);
		}
	}

	public void deleteContactAll() {
		synchronized (ROWS) {
			ROWS.clear();
		}
	}
}
