/*
 * Buys a data report by e-mail. The buy screen refuses an empty e-mail and one without a dot in
 * the domain; a valid one creates an order, and the e-mail is kept on the current user. The order
 * number is read from the payment screen's intent and used to open the order detail and to query
 * the backend. Once the backend marks the order paid, the payment screen shows a notice instead of
 * the channel list.
 */
package com.evvinor.cool.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.ui.activity.buy.DataBuyActivity;
import com.evvinor.cool.ui.activity.buy.OrderDetailActivity;
import com.evvinor.cool.ui.activity.buy.PayChannelListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 4: a data report bought by e-mail (started as the detail page starts it); the order waits for payment,
 * and once paid it is not offered for payment again.
 */
@Config(qualifiers = "h1000dp")
public class DataBuyTest extends AppTestBase {
	@Test
	public void buyADataReport() {
		Application app = RuntimeEnvironment.getApplication();
		login();
		// The same extras the detail page passes: the data id and the type name.
		d.launch(new Intent(app, DataBuyActivity.class).putExtra("dataId", "1001").putExtra("dataType", "ACTION_NAME_TYPE_ORG"));
		assertOn("DataBuyActivity", "数据报告", "tv_report_title TextView: 机构数据报告", "现价:￥99.00元", "原价:￥199.00元",
				"报告内容：机构基本信息、管理基金、投资案例、退出案例与管理团队。");
		d.tap("tv_buy");
		assertOn("DataBuyActivity", "toast: 请输入邮箱");
		d.type("et_mail", "a@example");
		d.tap("tv_buy");
		// "a@example" has no dot after the @ and is refused.
		assertOn("DataBuyActivity", "toast: 请输入合法邮箱");
		d.type("et_mail", "a@example.com");
		d.tap("tv_buy");
		assertOn("PayChannelListActivity", "支付金额:¥99.00元", "2: 优惠券支付");
		// The order number created by the purchase, read from the intent that started the payment
		// screen.
		String orderNo = d.activity().getIntent().getStringExtra("orderNo");
		d.item("lv_channel", 2); // the user holds no coupon
		// With no coupon the amount stays at 99.00.
		assertOn("PayChannelListActivity", "toast: 无可用优惠券", "支付金额:¥99.00元");
		assertEquals("a@example.com", CurrentUserLoginData.getInstance().getPurchaseDataEmail());

		d.launch(new Intent(app, OrderDetailActivity.class).putExtra("orderNo", orderNo).putExtra("money", "99.00"));
		assertOn("OrderDetailActivity", "tv_oder_title TextView: 机构数据报告", "订单价格: 99.00元", "未支付", "联系邮箱: a@example.com",
				"报告将于支付后10分钟内发送，请您注意查收邮箱!");
		// The backend agrees that the order is unpaid.
		assertEquals("未支付", backend.orderStatus(orderNo));

		// Paid (by the test's own call), the order is no longer offered for payment.
		backend.markPaid(orderNo, "微信");
		d.launch(new Intent(app, PayChannelListActivity.class).putExtra("orderNo", orderNo).putExtra("money", "99.00"));
		String screen = assertOn("PayChannelListActivity", "tv_tel TextView: 该订单已支付，不能支付");
		// No channel list is on the screen at all.
		assertFalse(screen, screen.contains("lv_channel"));
	}
}
