/*
 * Runs the first launch from the splash to the main screen with a known phone and password, then
 * checks the stored token, nickname and user id. Backing out of the main screen must leave no
 * activity, which shows the splash and login screens were finished rather than left below it.
 */
package com.evvinor.cool.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.ui.activity.EnterActivity;

import org.junit.Test;

/** First launch: the splash, the login screen, log-in with the stand-in's user, the main screen. */
public class StartTest extends AppTestBase {
	@Test
	public void firstLaunchLogsInToTheMainScreen() {
		d.launch(EnterActivity.class);
		assertOn("EnterActivity");
		d.waitFor(1.5);
		assertOn("LoginActivity", "et_login_phone", "bt_login");
		d.type("et_login_phone", "13800138000");
		d.type("et_login_pwd", "123456");
		d.tap("bt_login");
		d.waitFor(1.5);
		assertOn("MainTabActivity", "tv_main_tab_home");
		assertFalse(LoginDao.getMyToken().isEmpty());
		assertEquals("测试用户", CurrentUserLoginData.getInstance().getNickName());
		assertEquals("1001", CurrentUserLoginData.getInstance().getUserId());
		d.back();
		assertEquals("the login screens are closed", null, d.activity());
	}
}
