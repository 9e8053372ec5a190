// Stand-in for the Easemob chat SDK's EMGroupManager: no chat server, so there are no groups to load.
package com.easemob.chat;

public class EMGroupManager {
	private static final EMGroupManager INSTANCE = new EMGroupManager();

	public static EMGroupManager getInstance() {
		return INSTANCE;
	}

	/**
	 * The body is empty here, while the SDK loads the groups stored on the device into memory.
	 */
	public void loadAllGroups() {
	}
}
