/*
 * Runs one logged-in session through the settings screens and ends with log-out and log-in.
 * Screens are reached through the side menu's rows via menu, and each check reopens a screen to
 * see what was saved. The password change must also replace the stored token, and log-out must
 * clear the token and the user id and close the main screen.
 */
package com.evvinor.cool.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.ui.main.MainTabActivity;

import org.junit.Test;

/**
 * The side menu's 系统设置 and 意见反馈 (the menu opens from a tab's title icon, as toggleMenu): the
 * version when it is the newest, message settings, the static pages, the password, feedback, log-out and
 * log-in again (one main screen, which the closed 版本更新 no longer answers).
 */
public class SettingsTest extends AppTestBase {
	@Test
	public void settingsFeedbackAndLogOut() {
		login();
		menu(2);
		assertOn("SettingActivity", "系统设置");
		assertFalse(d.screen().contains("tv_version_update_arrow_badge_pop"));
		d.tap("rl_version_update");
		assertOn("VersionUpdateActivity", "tv_current_version_act_update TextView: 创业酷 1.0", "toast: 已是最新版本");
		assertFalse(d.screen().contains("ok_update"));
		d.back();

		d.tap("rl_message");
		// [x] and [ ] are the dump's checked and unchecked marks, so both notifications start
		// switched on.
		assertOn("SettingMessageActivity", "cb_notify_sound MeterialCheckBox: [x]", "cb_notify_vibrate MeterialCheckBox: [x]");
		d.tap("cb_notify_sound");
		// Leaving and reopening the screen shows the switch's new state was saved, not just drawn.
		d.back();
		d.tap("rl_message");
		assertOn("SettingMessageActivity", "cb_notify_sound MeterialCheckBox: [ ]", "cb_notify_vibrate MeterialCheckBox: [x]");
		d.back();
		d.tap("rl_privacy_setting");
		assertOn("SettingPrivacyActivity", "隐私设置");
		d.back();
		d.tap("rl_about_us");
		assertOn("AboutUsActivity", "关于我们");
		d.back();
		d.tap("rl_vip_introduce");
		d.tap("iv_brows");
		assertOn("VipIntroduceActivity", "left the app: android.intent.action.VIEW http://www.portal.example/jsp/about_us5.jsp");
		d.back();

		// The token before the change, kept to show that a successful change replaces it.
		String key = LoginDao.getMyToken();
		d.tap("rl_modification_pwd");
		// An old password equal to the new one is refused first; the next try keeps the new
		// passwords and changes only the old one to a wrong value.
		d.type("et_old_pwd", "xyz98765");
		d.type("et_new_pwd", "xyz98765");
		d.type("et_two_new_pwd", "xyz98765");
		d.tap("bt_modify_pwd");
		assertOn("ModifyPwdActivity", "toast: 原密码与新密码不可相同");
		d.type("et_old_pwd", "111111");
		d.tap("bt_modify_pwd");
		assertOn("ModifyPwdActivity", "toast: 原密码错误");
		d.type("et_old_pwd", "123456");
		d.tap("bt_modify_pwd");
		assertOn("SettingActivity", "toast: 密码修改成功");
		assertFalse(LoginDao.getMyToken().isEmpty());
		assertNotEquals(key, LoginDao.getMyToken());
		d.back();

		menu(4);
		d.tap("bt_commit_feedback");
		assertOn("FeedBackActivity", "toast: 您还没有输入反馈内容");
		d.type("et_commitContent", "搜索结果加载较慢");
		d.tap("bt_commit_feedback");
		assertOn("FeedBackActivity", "toast: 提交成功，感谢您的反馈", "et_commitContent EditText: (");
		d.back();

		menu(2);
		d.tap("tv_logout");
		assertOn("SettingActivity", "dialog_content TextView: 您确定要退出登录?");
		d.tap("dialog_cancel_button");
		d.tap("tv_logout");
		d.tap("dialog_ok_button");
		assertOn("EnterActivity", "toast: 退出成功");
		assertTrue(backend.requested.contains("user/logout"));
		d.waitFor(1.5);
		assertOn("LoginActivity");
		assertTrue(CMTextUtils.isEmpty(LoginDao.getMyToken()));
		assertEquals("", CurrentUserLoginData.getInstance().getUserId());
		assertNull(BaseApplication.getInstance().getActivityByName("MainTabActivity"));
		// Only the password is typed because the login screen already holds the phone.
		d.type("et_login_pwd", "xyz98765");
		d.tap("bt_login");
		d.waitFor(1.5);
		assertFalse("the closed 版本更新 answers no more", assertOn("MainTabActivity").contains("已是最新版本"));
		d.back();
		// Backing out of the main screen leaves no activity, so only one main screen was open.
		assertNull("one main screen", d.activity());
	}

	/** Opens the side menu, as a tab's title icon does, and taps that row. */
	private void menu(int row) {
		((MainTabActivity) d.activity()).toggleMenu();
		// The short wait lets the menu open before its row is tapped.
		d.waitFor(0.1);
		d.item("lv_left_menu", row);
	}
}
