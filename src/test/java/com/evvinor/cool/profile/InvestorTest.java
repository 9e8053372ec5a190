/*
 * Applies as an institutional investor. The organization is chosen through search rather than
 * typed, and each required document is uploaded with its progress dialog checked. The save must
 * raise a single toast and the hub must show the application under review. A second application
 * while the first waits is refused, and the refusal message is shown on the form.
 */
package com.evvinor.cool.profile;

import static org.junit.Assert.assertEquals;

import com.evvinor.cool.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6, the institution: 查找机构 picks it, the documents are uploaded with a progress dialog on the screen each time,
 * certification/saveInvestment (certType 1) answers "保存成功" once and the hub shows 审核中; another application is
 * refused with the server's reason.
 */
public class InvestorTest extends AppTestBase {
	@Test
	public void applyAsAnInstitutionsInvestor() {
		login();
		Profile.openHub(d);
		d.tap("ib_investor_authentication");
		d.waitFor(1);
		assertOn("InvestorAuthenticationActivity", "viewPagerStrip PagerSlidingTabStrip: 机构投资人 | 个人投资人", "et_organization_name EditText: (机构名称)");
		// Search for an organization; tv_choice picks the first result and fills the name field.
		d.tap("tv_find");
		d.type("et_search_text", "资本");
		d.enter("et_search_text");
		d.waitFor(1);
		assertOn("FindSearchOrgActivity", "0: 北京青松资本管理有限公司 |");
		d.tap("tv_choice");
		assertOn("InvestorAuthenticationActivity", "et_organization_name EditText: 北京青松资本管理有限公司");
		d.type("et_authentication_position", "投资经理");
		d.type("et_authentication_name", "张三");
		// Name, position and organization are filled, so the ID card is the first missing item.
		d.tap("bt_apply_authentication");
		assertOn("InvestorAuthenticationActivity", "toast: 请上传身份证");
		uploadWithProgress("iv_upload_idcard");
		d.tap("bt_apply_authentication");
		assertOn("InvestorAuthenticationActivity", "toast: 请上传名片或在职证明");
		uploadWithProgress("iv_upload_position");
		int toasts = ShadowToast.shownToastCount();
		d.tap("bt_apply_authentication");
		d.waitFor(1);
		assertOn("AuthenticationActivity", "toast: 保存成功");
		assertEquals(1, ShadowToast.shownToastCount() - toasts);
		d.back();
		Profile.openMyPage(d);
		d.back();
		Profile.openHub(d);
		assertOn("AuthenticationActivity", "tv_status_investor TextView: 审核中");

		// Applying again while the first waits: the stand-in refuses, with its reason.
		d.tap("ib_investor_authentication");
		d.waitFor(1);
		// The organization is typed this time rather than searched; the refusal comes from the
		// server, not from the form's checks.
		d.type("et_organization_name", "红杉资本中国");
		d.type("et_authentication_position", "投资经理");
		d.type("et_authentication_name", "张三");
		Profile.upload(d, "iv_upload_idcard");
		Profile.upload(d, "iv_upload_position");
		d.tap("bt_apply_authentication");
		d.waitFor(1);
		assertOn("InvestorAuthenticationActivity", "toast: 投资人认证正在审核中，请勿重复提交");
	}

	/**
	 * Uploads one picture and checks both its success toast and that its progress dialog belonged
	 * to this screen and has closed.
	 */
	private void uploadWithProgress(String id) {
		Profile.upload(d, id);
		assertOn("InvestorAuthenticationActivity", "toast: 上传成功");
		Profile.assertUploadDialog(d);
	}
}
