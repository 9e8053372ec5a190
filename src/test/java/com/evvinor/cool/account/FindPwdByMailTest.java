/*
 * Runs the mail reset from the entry screen. An unregistered address gets a refusal toast and a
 * registered one gets a confirmation. The mailed eight-digit password then logs in where the old
 * one no longer does.
 */
package com.evvinor.cool.account;

import static org.junit.Assert.assertTrue;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.ui.activity.EnterActivity;

import org.junit.Test;

/** A forgotten password reset by mail: an unknown address is refused, the mailed password logs in. */
public class FindPwdByMailTest extends AppTestBase {
	@Test
	public void resetByMail() {
		d.launch(EnterActivity.class);
		d.waitFor(1.5);
		d.tap("tv_forget_pwd");
		d.tap("tv_find_pwd_mail");
		assertOn("FindPwdByMailActivity", "邮箱找回密码", "et_phone EditText: (邮箱地址)");
		d.type("et_phone", "nobody@example.com");
		d.tap("bt_find_pwd");
		assertOn("FindPwdByMailActivity", "toast: 该邮箱未注册");
		d.type("et_phone", "test@example.com");
		d.tap("bt_find_pwd");
		assertOn("FindPwdActivity", "toast: 重置密码的邮件已发送，请查收");
		String mail = backend.mail("test@example.com");
		// The mail begins with the six characters "您的新密码：" before the eight digits, which is why
		// substring(6, 14) below extracts the password.
		assertTrue(mail, mail.matches("您的新密码：\\d{8}，.*"));
		d.back();
		d.type("et_login_phone", "13800138000");
		d.type("et_login_pwd", "123456");
		d.tap("bt_login");
		// The old password is now refused, which shows the reset took effect on the server.
		assertOn("LoginActivity", "toast: 用户名或密码错误");
		d.type("et_login_pwd", mail.substring(6, 14));
		d.tap("bt_login");
		d.waitFor(1.5);
		assertOn("MainTabActivity");
	}
}
