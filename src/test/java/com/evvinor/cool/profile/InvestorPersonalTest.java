/*
 * Applies as an individual investor on the second tab of the investor form. The form's checks are
 * met one at a time: introduction, ID card, assets proof. The save must raise exactly one toast,
 * and the hub must then show the application as under review.
 */
package com.evvinor.cool.profile;

import static org.junit.Assert.assertEquals;

import com.evvinor.cool.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 6, the individual: the second tab, an introduction, the ID card and the assets proof; certType 2, "保存成功" once. */
public class InvestorPersonalTest extends AppTestBase {
	@Test
	public void applyAsAnIndividualInvestor() {
		login();
		Profile.openHub(d);
		d.tap("ib_investor_authentication");
		d.waitFor(1);
		// An ID card uploaded on the first tab belongs to that tab only.
		Profile.upload(d, "iv_upload_idcard");
		// The ID card uploaded on the first tab above is not carried over, so the second tab still
		// asks for one below.
		d.item("viewPagerStrip", 1);
		assertOn("InvestorAuthenticationActivity", "et_personal_introduce EditText: (个人介绍：投资经历、关注领域)", "iv_upload_assetscard ImageView: 上传资产证明");
		d.type("et_authentication_name", "张三");
		d.tap("bt_apply_authentication");
		assertOn("InvestorAuthenticationActivity", "toast: 请填写个人介绍");
		d.type("et_personal_introduce", "天使投资人，关注消费与教育");
		d.tap("bt_apply_authentication");
		assertOn("InvestorAuthenticationActivity", "toast: 请上传身份证");
		Profile.upload(d, "iv_upload_idcard");
		d.tap("bt_apply_authentication");
		assertOn("InvestorAuthenticationActivity", "toast: 请上传资产证明");
		Profile.upload(d, "iv_upload_assetscard");
		assertOn("InvestorAuthenticationActivity", "toast: 上传成功");
		Profile.assertUploadDialog(d);
		// Counts the toasts before the save, so that exactly one new toast can be checked.
		int toasts = ShadowToast.shownToastCount();
		d.tap("bt_apply_authentication");
		d.waitFor(1);
		assertOn("AuthenticationActivity", "toast: 保存成功");
		assertEquals(1, ShadowToast.shownToastCount() - toasts);
		d.back();
		// Opening my page and going back refreshes the statuses the hub shows next.
		Profile.openMyPage(d);
		d.back();
		Profile.openHub(d);
		assertOn("AuthenticationActivity", "tv_status_investor TextView: 审核中");
	}
}
