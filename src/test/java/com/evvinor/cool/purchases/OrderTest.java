/*
 * Walks the order list reached through the side menu. Ten orders load per page, and the footer
 * loads two more for twelve. An unpaid order offers payment from the list and from its detail,
 * where it is also cancelled. After the cancel the list reloads only its first page of ten. The
 * cancelled order is then deleted, and the paid order's detail shows no cancel button, address or
 * invoice.
 */
package com.evvinor.cool.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.ui.main.MainTabActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 6: the orders (side menu → 购买记录): pages, the detail, pay, cancel, delete. */
@Config(qualifiers = "h2000dp")
public class OrderTest extends AppTestBase {
	@Test
	public void browseCancelAndDeleteOrders() {
		login();
		((MainTabActivity) d.activity()).toggleMenu(); // what the tabs' title-bar menu buttons do
		// Entry 5 of the side menu opens the purchase records.
		d.item("lv_left_menu", 5);
		String page = assertOn("OrderListActivity", "购买记录",
				"0: 2016年第一季度中国股权投资市场研究报告 | 2016-06-12 15:40:12 | 1999.00元 | 未支付 | 取消订单 | 支付",
				"1: 机构数据报告 | 2016-06-08 10:05:47 | 99.00元 | 已支付\n", "9: 2015年中国私募股权投资年度研究报告");
		// The first page ends at row 9.
		assertFalse(page, page.contains("10: "));
		d.tap("xlistview_footer_content");
		page = assertOn("OrderListActivity", "9: 2015年中国私募股权投资年度研究报告", "11: 机构数据报告 | 2016-01-06 08:59:04");
		// The second page adds two orders, 12 in all.
		assertEquals(12, rows());

		d.tap("tv_pay");
		assertOn("PayChannelListActivity", "支付金额:¥1999.00元");
		d.back();
		d.item("lv_order", 0);
		assertOn("OrderDetailActivity", "订单号: P201606120012", "订单时间: 2016-06-12 15:40:12", "订单价格: 1999.00元",
				"tv_order_status TextView: 未支付", "姓名: 王明", "详细地址: 北京市朝阳区建国路88号", "增值税专用发票",
				"发票抬头: 北京示例投资咨询有限公司", "纳税人识别码 : 110105000000001", "开户银行 : 中国工商银行北京国贸支行");
		d.tap("tv_pay");
		assertOn("PayChannelListActivity", "支付金额:¥1999.00元");
		d.back();
		d.tap("tv_cancle");
		assertOn("OrderDetailActivity", "确定要取消吗？");
		d.tap("dialog_ok_button");
		// The list below reloads its first page in place of the two it held.
		page = assertOn("OrderListActivity", "toast: 取消订单成功",
				"0: 2016年第一季度中国股权投资市场研究报告 | 2016-06-12 15:40:12 | 1999.00元 | 已取消\n");
		// Only the first page of 10 is held after the reload.
		assertEquals(10, rows());
		// The backend records the cancel as well.
		assertEquals("已取消", backend.orderStatus("P201606120012"));

		d.tap("iv_delete");
		assertOn("OrderListActivity", "确定要删除吗？");
		d.tap("dialog_ok_button");
		// The cancelled order is gone; the paid order moves up to row 0.
		page = assertOn("OrderListActivity", "toast: 删除订单成功", "0: 机构数据报告 | 2016-06-08 10:05:47 | 99.00元 | 已支付");
		assertFalse(page, page.contains("2016年第一季度中国股权投资市场研究报告"));
		d.item("lv_order", 0);
		page = assertOn("OrderDetailActivity", "订单号: P201606080011", "已支付", "微信支付", "联系邮箱: test@example.com");
		// A paid order has no cancel button, and without address or invoice data those lines are
		// absent.
		assertFalse(page, page.contains("tv_cancle") || page.contains("姓名") || page.contains("发票抬头"));
	}

	/** The orders in the list. */
	private int rows() {
		ListView lv = (ListView) d.activity().findViewById(R.id.lv_order);
		return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}
}
