/*
 * Buys a paid report from its purchase screen and pays the order through the payment channel list.
 * The address and invoice rows are picked first. The order number is then read from the channel
 * screen's intent. Each channel attempt is checked against the backend's request log and the
 * order's status. The WeChat and LianLian attempts must leave the order unpaid, so the coupon
 * channel is the one that settles it, and the order detail screen finally shows that channel with
 * the chosen address and invoice.
 */
package com.evvinor.cool.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.ui.activity.buy.OrderDetailActivity;
import com.evvinor.cool.ui.activity.buy.ReportBuyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Jobs 3 and 5: a paid report is bought with the address and invoice chosen, and the order is paid: WeChat and
 * LianLian go through their stand-ins and leave it unpaid, a coupon granted by the test pays it.
 */
@Config(qualifiers = "h1000dp")
public class PayTest extends AppTestBase {
	@Test
	public void buyAReportAndPayIt() {
		Application app = RuntimeEnvironment.getApplication();
		login();
		// The coupon is granted before the purchase screen opens, so the third channel row has
		// something to settle the order with later on.
		backend.grantCoupon("13800138000");
		d.launch(new Intent(app, ReportBuyActivity.class).putExtra("reportId", "3001"));
		assertOn("ReportBuyActivity", "2016年第一季度中国股权投资市场研究报告", "￥1999.00元", "收货人: 王明");
		d.tap("layout_add_address_click");
		d.item("lv_address", 1);
		d.tap("layout_invoice");
		d.item("lv_invoice", 1);
		d.tap("tv_buy");
		assertOn("PayChannelListActivity", "支付金额:¥1999.00元", "0: 微信支付", "1: 连连支付（银行卡）", "2: 优惠券支付");
		// The order number comes from the channel screen's own intent, and every later status
		// check and the detail screen use it.
		String orderNo = d.activity().getIntent().getStringExtra("orderNo");
		d.tap("tv_pay");
		// Paying before any channel row is chosen is refused with a toast, and the screen stays
		// the same.
		assertOn("PayChannelListActivity", "toast: 请选择支付渠道");

		// The WeChat payer backs out, twice: the dialog closes, no check, still unpaid.
		d.item("lv_channel", 0);
		// Runs twice, so a second attempt after a cancelled one also leaves no dialog open and
		// sends no order check.
		for (int n = 0; n < 2; n++) {
			d.tap("tv_pay");
			String screen = assertOn("PayChannelListActivity", "支付金额:¥1999.00元");
			assertFalse(screen, screen.contains("dialog:"));
		}
		assertTrue(backend.requested.contains("wxpay/unifiedorder"));
		assertFalse(backend.requested.contains("wxpay/orderCheck"));
		assertEquals("未支付", backend.orderStatus(orderNo));

		// The LianLian payer answers that the payment was cancelled: no check, still unpaid.
		d.item("lv_channel", 1);
		d.tap("tv_pay");
		String screen = assertOn("PayChannelListActivity", "支付金额:¥1999.00元");
		assertFalse(screen, screen.contains("dialog:"));
		assertTrue(backend.requested.contains("llpay/unifiedorder"));
		assertFalse(backend.requested.contains("llpay/orderCheck"));
		assertEquals("未支付", backend.orderStatus(orderNo));

		d.item("lv_channel", 2);
		// Choosing the coupon row drops the shown amount to zero before the pay button is pressed.
		assertOn("PayChannelListActivity", "支付金额:¥0.00元");
		d.tap("tv_pay");
		assertOn("MainTabActivity", "toast: 支付成功");
		assertEquals("已支付", backend.orderStatus(orderNo));

		// The money extra is passed in by hand. The detail screen must still show the address and
		// invoice chosen at purchase, and the coupon as the channel.
		d.launch(new Intent(app, OrderDetailActivity.class).putExtra("orderNo", orderNo).putExtra("money", "1999.00"));
		assertOn("OrderDetailActivity", "订单号: " + orderNo, "订单价格: 1999.00元", "已支付", "优惠券支付", "姓名: 李娜", "联系电话: 13900139000",
				"详细地址: 上海市浦东新区世纪大道100号", "发票抬头: 北京示例投资咨询有限公司", "普通发票");
	}
}
