/*
 * Real-name verification from the hub. The user starts with a rejected application, whose reason
 * appears in a popup on entry. The form then checks company, ID card and name card in turn, and a
 * save returns to the hub showing 审核中. A second application is refused with the server's message.
 * With the backend stopped, an upload fails with its error toast and must not leave its progress
 * dialog showing.
 */
package com.evvinor.cool.profile;

import static org.junit.Assert.assertFalse;

import com.evvinor.cool.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 5: real-name verification from 我的认证 – the reason of the rejected application, a company picked, the ID card and
 * the name card uploaded, "保存成功", the hub's status from the stand-in; a refused save shows the server's reason and a
 * failed upload leaves no dialog behind.
 */
public class RealNameTest extends AppTestBase {
	@Test
	public void applyForRealNameVerification() {
		login();
		Profile.openMyPage(d); // my page learns the statuses of my applications
		d.back();
		Profile.openHub(d);
		// No investor application yet, so that status text is only a line break.
		assertOn("AuthenticationActivity", "tv_status_autonym TextView: 驳回", "tv_status_investor TextView: \n");
		d.tap("ib_autonym_authentication");
		d.waitFor(1);
		// Because the last application was rejected, the form opens with a popup giving the
		// reason.
		assertOn("AutonymAuthenticationActivity", "popup:", "tv_tip_title TextView: 实名认证提示", "tv_tip_content TextView: 名片照片不清晰，请重新上传名片或在职证明");
		d.tap("tv_pop_close");

		// Nothing filled in yet: the company name is checked first.
		d.tap("bt_apply_authentication");
		assertOn("AutonymAuthenticationActivity", "toast: 请填写公司名称");
		d.tap("tv_find");
		d.type("et_search_text", "酷跑");
		d.enter("et_search_text");
		d.waitFor(1);
		d.tap("tv_choice");
		assertOn("AutonymAuthenticationActivity", "et_company_name EditText: 北京酷跑科技有限公司");
		d.type("et_authentication_position", "CEO");
		d.type("et_authentication_name", "张三");
		d.tap("bt_apply_authentication");
		assertOn("AutonymAuthenticationActivity", "toast: 请上传身份证");
		Profile.upload(d, "iv_upload_idcard");
		// This screen's upload toast differs from the investor screens' "上传成功".
		assertOn("AutonymAuthenticationActivity", "toast: 上传图片成功");
		d.tap("bt_apply_authentication");
		assertOn("AutonymAuthenticationActivity", "toast: 请上传名片证明或在职证明");
		Profile.upload(d, "iv_upload_namecard");
		d.tap("bt_apply_authentication");
		d.waitFor(1);
		assertOn("AuthenticationActivity", "toast: 保存成功");
		d.back();
		Profile.openMyPage(d);
		d.back();
		Profile.openHub(d);
		assertOn("AuthenticationActivity", "tv_status_autonym TextView: 审核中");

		// While it waits for review, the stand-in refuses another application, and the app shows its reason.
		d.tap("ib_autonym_authentication");
		d.waitFor(1);
		// Now under review, the form opens without the rejection popup.
		String form = assertOn("AutonymAuthenticationActivity");
		assertFalse(form, form.contains("popup:"));
		d.type("et_company_name", "北京酷跑科技有限公司");
		d.type("et_authentication_position", "CEO");
		d.type("et_authentication_name", "张三");
		Profile.upload(d, "iv_upload_idcard");
		Profile.upload(d, "iv_upload_position");
		d.tap("bt_apply_authentication");
		d.waitFor(1);
		assertOn("AutonymAuthenticationActivity", "toast: 实名认证正在审核中，请勿重复提交");

		// An upload that fails: its message, and the progress dialog does not stay.
		backend.stop();
		Profile.upload(d, "iv_upload_namecard");
		form = assertOn("AutonymAuthenticationActivity", "toast: 网络未知错误");
		// Neither a dialog on the screen nor a still-showing latest dialog may remain.
		assertFalse(form, form.contains("dialog:") || ShadowDialog.getLatestDialog().isShowing());
	}
}
