/*
 * Walks one account through a friend's profile, timeline, chat and settings, then adds, blacklists
 * and deletes that friend. It checks both the screens and the chat library's contact and black
 * lists. The order matters: the settings screen lacks the delete entry until the search-and-add
 * step has made the user a friend. The chat manager's logout is kept for the end because the
 * blacklist attempt after it must fail.
 */
package com.evvinor.cool.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/**
 * A friend's profile and timeline (a retweet whose source was deleted); chat; adding a friend through
 * the tab's + menu, the contact list, the black list (its switch goes back when the chat service
 * refuses) and deleting the friend after confirming.
 */
public class FriendsTest extends SocialTestBase {
	@Test
	public void profileTimelineChatContactsBlacklist() throws Exception {
		openFeed();
		assertTrue("contacts are synced after the log-in", backend.requested.contains("easemob/searchImuser"));
		d.tap("iv_portrait", 2);
		d.waitFor(1);
		assertOn("FriendProfileActivity", "tv_friend_profile_nickname TextView: 赵磊", "tv_friend_profile_realname TextView: 未认证",
				"tv_friend_profile_company TextView: 极客智能", "tv_friend_profile_duty TextView: CTO", "tv_friend_profile_timeline TextView: 共有4条动态");
		d.tap("tv_friend_profile_timeline");
		d.waitFor(1);
		assertOn("FriendTimelineActivity", "0: 赵磊 | CTO | 2016-06-12 08:30 | 转发一下", "(4 rows in all)");
		// The first row is a retweet whose source is gone, so tapping its embedded source shows a
		// toast and stays on the timeline.
		d.tap("ll_tweet_retweet_content_background", 0);
		assertOn("FriendTimelineActivity", "toast: 原动态已删除");
		d.item("listview", 0);
		d.waitFor(1);
		assertOn("TimelineDetailWholeActivity", "tv_tweet_my_content TextView: 转发一下", "tv_tweet_retweet_content TextView: 原动态已删除");
		assertFalse(d.screen().contains("iv_tweet_delete"));
		d.back();
		d.back();

		d.tap("bt_friend_profile_send_message");
		assertOn("ChatActivity", "对方：赵磊（u1005）");
		d.back();
		d.tap("iv_main_tab_title_right");
		assertOn("FriendSettingActivity", "cb_add_blacklist MeterialCheckBox: [ ]");
		assertFalse("not a friend yet", d.screen().contains("tv_del_friend"));
		d.back();
		d.back();

		d.tap("iv_main_tab_title_right");
		assertOn("MainTabActivity", "popup:", "0: 发表动态", "1: 添加好友");
		d.choose(1);
		d.tap("dialog_ok_button");
		// An empty nickname gives only a toast, so the + menu is opened again to retry with a
		// name.
		assertOn("MainTabActivity", "toast: 请输入对方的昵称");
		d.tap("iv_main_tab_title_right");
		d.choose(1);
		d.type("et_dialog_input", "赵");
		d.tap("dialog_ok_button");
		d.waitFor(1);
		assertOn("MainTabActivity", "dialog: 查找结果", "0: 赵磊 | 添加");
		d.tap("indicator", 0);
		d.waitFor(1);
		assertOn("MainTabActivity", "toast: 已添加赵磊为好友");
		d.item("viewPagerStrip", 1);
		assertOn("MainTabActivity", "好友（本机演示版，不连接服务器）\n申请与通知\n赵磊");

		d.item("viewPagerStrip", 0);
		d.tap("iv_portrait", 2);
		d.waitFor(1);
		d.tap("iv_main_tab_title_right");
		d.tap("cb_add_blacklist");
		d.waitFor(1);
		assertOn("FriendSettingActivity", "cb_add_blacklist MeterialCheckBox: [x]");
		// The black list holds the chat id u1005, not the nickname, and unticking must empty it
		// again.
		assertEquals(Collections.singletonList("u1005"), EMContactManager.getInstance().getBlackListUsernames());
		d.tap("cb_add_blacklist");
		d.waitFor(1);
		assertOn("FriendSettingActivity", "cb_add_blacklist MeterialCheckBox: [ ]");
		assertTrue(EMContactManager.getInstance().getBlackListUsernames().isEmpty());

		d.tap("tv_del_friend");
		assertOn("FriendSettingActivity", "dialog_content TextView: 确定删除此好友?");
		d.tap("dialog_ok_button");
		d.waitFor(1);
		assertOn("FriendProfileActivity");
		// Deleting the only friend leaves the contact list empty, and the 好友 page must no longer
		// list the name.
		assertTrue(EMContactManager.getInstance().getContactUserNames().isEmpty());
		d.back();
		d.item("viewPagerStrip", 1);
		assertFalse(d.screen().contains("赵磊\n"));

		// the chat service refuses (its session has ended): the switch goes back
		EMChatManager.getInstance().logout();
		d.item("viewPagerStrip", 0);
		d.tap("iv_portrait", 2);
		d.waitFor(1);
		d.tap("iv_main_tab_title_right");
		d.tap("cb_add_blacklist");
		d.waitFor(1);
		assertOn("FriendSettingActivity", "toast: 拉黑失败", "cb_add_blacklist MeterialCheckBox: [ ]");
		// The refused request leaves both the switch and the black list as they were: unticked and
		// empty.
		assertEquals(Arrays.asList(), EMContactManager.getInstance().getBlackListUsernames());
	}
}
