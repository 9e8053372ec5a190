/*
 * Checks the login screen's input rules in order. With no phone, and then with no password, only a
 * toast appears and no user/login request is sent. A wrong password reaches the server, and its
 * error is shown while the screen stays.
 */
package com.evvinor.cool.start;

import static org.junit.Assert.assertFalse;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.ui.activity.EnterActivity;

import org.junit.Test;

/** The login screen's own checks send nothing; the server's refusal shows and the screen stays. */
public class LoginRulesTest extends AppTestBase {
	@Test
	public void emptyFieldsAndAWrongPassword() {
		d.launch(EnterActivity.class);
		d.waitFor(1.5);
		d.tap("bt_login");
		assertOn("LoginActivity", "toast: 请输入电话号码或者邮箱");
		d.type("et_login_phone", "13800138000");
		d.tap("bt_login");
		assertOn("LoginActivity", "toast: 请输入密码");
		assertFalse(backend.requested.contains("user/login"));
		d.type("et_login_pwd", "654321");
		d.tap("bt_login");
		d.waitFor(1);
		assertOn("LoginActivity", "toast: 用户名或密码错误");
	}
}
