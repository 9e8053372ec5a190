/*
 * Walks registration end to end. Mismatched passwords are refused before any user/reg request, and
 * a number the backend already has is refused by the server. With the backend stopped, the request
 * fails with the network toast. After a restart and a fresh code, the account is created and the
 * app moves on to the profile step. That step checks the mail, then the category, then the
 * interests before its submit reaches user/savePCApply. Last, the new user's timeline shows no
 * rows.
 */
package com.evvinor.cool.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.ui.activity.EnterActivity;
import com.evvinor.cool.ui.activity.MyPageInfoActivity;

import org.junit.Test;

/** Register from the login screen, then the profile step that the main screen offers; the new user's timeline. */
public class RegisterTest extends AppTestBase {
	@Test
	public void registerThenCompleteTheProfile() throws Exception {
		d.launch(EnterActivity.class);
		d.waitFor(1.5);
		d.tap("bt_register");
		d.tap("tv_use_agreement");
		assertOn("AgreenmentActivity", "创业酷软件允许协议");
		d.tap("bt_agreement");
		d.type("et_register_phone", "13800138000");
		d.type("et_register_verification", "000000");
		d.type("et_register_pwd", "abc12345");
		d.type("et_register_pwd_two", "abc12346");
		d.type("et_register_nickname", "张三abc");
		d.tap("bt_register");
		// In the dump, "(" after the field type means the field is showing its hint, so both
		// passwords were cleared after the mismatch.
		assertOn("RegisterActivity", "toast: 两次输入密码不同，请重新输入", "et_register_pwd EditText: (", "et_register_pwd_two EditText: (");
		assertFalse(backend.requested.contains("user/reg"));
		d.type("et_register_pwd", "abc12345");
		d.type("et_register_pwd_two", "abc12345");
		d.tap("bt_register");
		assertOn("RegisterActivity", "toast: 该手机号已注册");

		// The server is down for a moment: the request fails, the screen stays.
		int port = backend.port();
		backend.stop();
		d.type("et_register_phone", "13900139000");
		d.tap("bt_register");
		assertOn("RegisterActivity", "toast: 网络未知错误");
		// Restarting on the saved port keeps the address in the cool.backend property valid for
		// the rest of the test.
		backend = Backend.start(port);
		d.tap("bt_get_verification");
		assertOn("RegisterActivity", "toast: 已发送验证码，请查收", "60秒后重新获取");
		d.type("et_register_verification", backend.smsCode("13900139000"));
		d.tap("bt_register");
		assertOn("EnterActivity", "toast: 注册成功");
		// The entry screen shows the success toast, then moves on by itself to the profile step
		// within the wait.
		d.waitFor(2.5);
		assertOn("RegisterSecondStepActivity", "资料完善", "iv_main_tab_title_right");
		assertFalse(LoginDao.getMyToken().isEmpty());
		assertEquals("张三abc", CurrentUserLoginData.getInstance().getNickName());

		d.type("et_mail", "zhang@example");
		d.tap("tv_ok");
		assertOn("RegisterSecondStepActivity", "toast: 请输入正确的邮箱");
		d.type("et_mail", "zhang@example.com");
		d.type("et_company", "示例科技");
		d.type("et_job", "投资经理");
		d.tap("tv_ok");
		assertOn("RegisterSecondStepActivity", "toast: 请选择注册类别");
		d.tap("ll_register_kind_layout");
		// Popup rows are listed by index: 0 to 5 means six categories, and choose(0) picks the
		// first, 投资机构.
		assertOn("RegisterSecondStepActivity", "popup:", "0: 投资机构", "5: 其他");
		d.choose(0);
		d.tap("tv_ok");
		assertOn("RegisterSecondStepActivity", "tv_register_kind TextView: 投资机构", "toast: 请选择关注内容");
		d.tap("ll_intrest_content_layout");
		d.choose(2);
		d.tap("tv_ok");
		d.waitFor(0.5);
		assertOn("MainTabActivity", "toast: 提交成功");
		assertTrue(backend.requested.contains("user/savePCApply"));

		d.launch(MyPageInfoActivity.class);
		d.waitFor(1);
		d.tap("tv_timeline_info");
		d.waitFor(1);
		// Timeline rows appear in the dump as "  0: " and so on, so no such line means the list is
		// empty.
		assertFalse("no one else's posts", assertOn("FriendTimelineActivity").contains("  0: "));
	}
}
