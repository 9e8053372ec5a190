// Stand-in for the Easemob chat SDK's EMContactManager: the friends and the black list of the logged-in user,
// kept in memory in this process (no chat server: an invitation to be friends is taken as accepted at once).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
	private static final EMContactManager INSTANCE = new EMContactManager();
	private final List<String> contacts = new ArrayList<String>();
	private final List<String> blackList = new ArrayList<String>();

	public static EMContactManager getInstance() {
		return INSTANCE;
	}

	private static void checkLoggedIn() throws EaseMobException {
		if (!EMChatManager.getInstance().isConnected()) {
			throw new EaseMobException("未登录聊天服务");
		}
	}

	public synchronized List<String> getContactUserNames() throws EaseMobException {
		checkLoggedIn();
		return new ArrayList<String>(contacts);
	}

	/**
	 * The reason is dropped in this stub, while the SDK sends it with the friend invitation.
	 */
	public synchronized void addContact(String username, String reason) throws EaseMobException {
		checkLoggedIn();
		if (!contacts.contains(username)) {
			contacts.add(username);
		}
	}

	public synchronized void deleteContact(String username) throws EaseMobException {
		checkLoggedIn();
		contacts.remove(username);
	}

	public synchronized List<String> getBlackListUsernames() {
		return new ArrayList<String>(blackList);
	}

	public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
		checkLoggedIn();
		if (!blackList.contains(username)) {
			blackList.add(username);
		}
	}

	public synchronized void deleteUserFromBlackList(String username) throws EaseMobException {
		checkLoggedIn();
		blackList.remove(username);
	}
}
