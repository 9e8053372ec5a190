/*
 * Logs in by SMS code. A ten-digit number is refused, sends no code request and leaves the button
 * label unchanged. A real number starts the 60-second countdown. A wrong code is refused, and the
 * issued code logs in, storing a token and the backend's nickname.
 */
package com.evvinor.cool.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.ui.activity.EnterActivity;
import com.evvinor.cool.ui.activity.UpdateMyInfoActivity;

import org.junit.Test;

/** Log in with an SMS code: a number the app refuses, the code request, a wrong code, the right one; then the phone change. */
public class LoginCodeTest extends AppTestBase {
	@Test
	public void logInWithAnSmsCode() {
		d.launch(EnterActivity.class);
		d.waitFor(1.5);
		d.tap("tv_login_with_phone");
		d.type("et_login_phone", "1380013800");
		d.tap("bt_get_verification");
		assertOn("LoginCodeActivity", "toast: 请输入正确的手机号", "bt_get_verification SmsButton: 获取验证码");
		assertFalse(backend.requested.contains("mobile/code"));
		d.type("et_login_phone", "13800138000");
		d.tap("bt_get_verification");
		assertOn("LoginCodeActivity", "toast: 已发送验证码，请查收", "60秒后重新获取");
		// One second later the label has counted down by one, from 60 to 59.
		d.waitFor(1);
		assertOn("LoginCodeActivity", "59秒后重新获取");
		// Picks a code certain to differ from the one issued: 000001 if the real code happens to
		// be 000000, otherwise 000000.
		d.type("et_login_pwd", "000000".equals(backend.smsCode("13800138000")) ? "000001" : "000000");
		d.tap("bt_login");
		assertOn("LoginCodeActivity", "toast: 验证码错误");
		d.type("et_login_pwd", backend.smsCode("13800138000"));
		d.tap("bt_login");
		d.waitFor(1.5);
		assertOn("MainTabActivity");
		// A non-empty token and the backend's nickname show the login stored the session.
		assertFalse(LoginDao.getMyToken().isEmpty());
		assertEquals("测试用户", CurrentUserLoginData.getInstance().getNickName());

		// No login phone is stored after an SMS log-in: the phone change still checks its form.
		d.launch(UpdateMyInfoActivity.class);
		d.tap("tv_phone");
		d.type("et_phone", "13700137000");
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoPhoneActivity", "toast: 请输入密码");
	}
}
