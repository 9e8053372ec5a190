/*
 * Opens the channel list for an order from side-menu row 5 and has WeChat report a payment as
 * made, twice. The first time the order is still unpaid, so the backend's check ends in a toast
 * and no dialog. The second time the order is marked paid first, so the check lets the app move on
 * to the order list.
 */
package com.evvinor.cool.purchases;

import static org.junit.Assert.assertFalse;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.ui.main.MainTabActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;

/** WeChat reports a payment made (only a test may have it do so): the backend's check of the order decides. */
public class WeChatPayTest extends AppTestBase {
	@Test
	public void aPaymentReportedMadeIsChecked() {
		login();
		((MainTabActivity) d.activity()).toggleMenu();
		d.item("lv_left_menu", 5);
		d.tap("tv_pay");
		d.item("lv_channel", 0);
		WXAPIFactory.reportNextPayMade(() -> { });
		d.tap("tv_pay");
		String screen = assertOn("PayChannelListActivity", "toast: 订单未支付");
		assertFalse(screen, screen.contains("dialog:"));
		WXAPIFactory.reportNextPayMade(() -> backend.markPaid("P201606120012", "微信"));
		d.tap("tv_pay");
		assertOn("OrderListActivity");
	}
}
