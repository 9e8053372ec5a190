/*
 * Changes the logged-in user's phone. The new number needs a code and the right account password.
 * Afterwards the editor row, CurrentUserLoginData and the "new number" check all use it.
 */
package com.evvinor.cool.account;

import static org.junit.Assert.assertEquals;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.ui.activity.UpdateMyInfoActivity;

import org.junit.Test;

/**
 * Change the bound phone from the profile editor (its entry, 我的资料 → 编辑资料, belongs to the profile
 * screens): the current number and a wrong password are refused; afterwards the new number is the current one.
 */
public class PhoneTest extends AppTestBase {
	@Test
	public void changeThePhone() {
		login();
		d.launch(UpdateMyInfoActivity.class);
		d.tap("tv_phone");
		d.type("et_phone", "13800138000");
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoPhoneActivity", "toast: 请输入新手机号");
		d.type("et_phone", "13700137000");
		d.tap("bt_send_verify_code");
		assertOn("UpdateMyInfoPhoneActivity", "toast: 已发送验证码，请查收");
		d.type("et_verify_code", backend.smsCode("13700137000"));
		// The code is right but the password is wrong, so this refusal comes from the password
		// check alone.
		d.type("et_account_pwd", "654321");
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoPhoneActivity", "toast: 密码错误");
		d.type("et_account_pwd", "123456");
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoActivity", "tv_phone TextView: 手机：13700137000", "toast: 手机号码修改成功");
		assertEquals("13700137000", CurrentUserLoginData.getInstance().getLoginPhoneOrMail());
		d.tap("tv_phone");
		// Repeats the first refusal with the new number, which shows the comparison uses the
		// updated current phone.
		d.type("et_phone", "13700137000");
		d.type("et_account_pwd", "123456");
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoPhoneActivity", "toast: 请输入新手机号");
	}
}
