/*
 * Runs the SMS reset from the entry screen. A five-digit number is refused by both the code button
 * and the submit button, and the request log shows neither call was made. A real number gets the
 * code the backend issued. A mismatched second password is refused and the matching pair resets
 * the password. Logging in with the old password then fails and the new one opens the main screen.
 */
package com.evvinor.cool.account;

import static org.junit.Assert.assertFalse;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.ui.activity.EnterActivity;

import org.junit.Test;

/** A forgotten password reset by SMS: a number the app refuses, the code, the new password logs in. */
public class FindPwdTest extends AppTestBase {
	@Test
	public void resetBySms() {
		d.launch(EnterActivity.class);
		d.waitFor(1.5);
		d.tap("tv_forget_pwd");
		d.type("et_phone", "12345");
		d.tap("bt_get_verification");
		assertOn("FindPwdActivity", "toast: 请输入正确的手机号");
		d.tap("bt_find_pwd");
		assertOn("FindPwdActivity", "toast: 请输入正确的手机号");
		// Checking the request log by path proves that the refusals happened in the app and never
		// reached the server.
		assertFalse(backend.requested.toString(), backend.requested.contains("mobile/code") || backend.requested.contains("user/forgpwd"));
		d.type("et_phone", "13800138000");
		d.tap("bt_get_verification");
		assertOn("FindPwdActivity", "toast: 已发送验证码，请查收");
		d.type("et_verify_code", backend.smsCode("13800138000"));
		d.type("et_new_pwd", "xyz98765");
		d.type("et_new_pwd2", "xyz98766");
		d.tap("bt_find_pwd");
		assertOn("FindPwdActivity", "toast: 两次密码输入不一致");
		d.type("et_new_pwd2", "xyz98765");
		d.tap("bt_find_pwd");
		assertOn("LoginActivity", "toast: 密码重置成功");
		logIn("123456");
		assertOn("LoginActivity", "toast: 用户名或密码错误");
		logIn("xyz98765");
		assertOn("MainTabActivity");

	}

	/**
	 * Used on the login screen the reset returns to; the wait lets the login answer arrive.
	 */
	private void logIn(String pwd) {
		d.type("et_login_phone", "13800138000");
		d.type("et_login_pwd", pwd);
		d.tap("bt_login");
		d.waitFor(1.5);
	}
}
