// Stand-in for the Easemob demo app's DemoHXSDKHelper: adds the contact list (the one set, else the contact
// table that UserDao keeps) and the current user's avatar to HXSDKHelper.
package com.easemob.applib.controller;

import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.Map;

public class DemoHXSDKHelper extends HXSDKHelper {
	private Map<String, User> contactList;
	private final UserProfileManager userProfileManager = new UserProfileManager();

	public static class UserProfileManager {
		private String currentUserAvatar;

		public void setCurrentUserAvatar(String avatar) {
			currentUserAvatar = avatar;
		}
	}

	public Map<String, User> getContactList() {
		return contactList != null ? contactList : new UserDao(null).getContactList();
	}

	public void setContactList(Map<String, User> contactList) {
		this.contactList = contactList != null ? contactList : new HashMap<String, User>();
	}

	public UserProfileManager getUserProfileManager() {
		return userProfileManager;
	}
}
