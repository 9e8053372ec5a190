/*
 * Searches 报告 from the report tab's search button and narrows the first filter to its third
 * choice. The first result must be a paid report, and its button must open the checkout for report
 * 3001.
 */
package com.evvinor.cool.search;

import static org.junit.Assert.assertEquals;

import com.evvinor.cool.AppTestBase;

import org.junit.Test;

/** Job 1 from the report tab's 搜索报告: a paid report found (the 付费报告 filter) opens with its price, 立即购买 the checkout. */
public class FoundPaidReportTest extends AppTestBase {
	@Test
	public void aFoundPaidReportReachesTheCheckout() {
		login();
		d.tap("tv_main_tab_report");
		d.tap("bt_report_search");
		d.waitFor(1);
		d.type("tv_main_tab_title_middle", "报告");
		d.tap("iv_main_tab_title_right");
		d.waitFor(1);
		d.tap("tv_find_org_select1");
		d.choose(2); // 付费报告
		d.waitFor(1);
		d.item("lv_activity_search", 0);
		d.waitFor(1);
		assertOn("ReportPayDetailsActivity", "2016年第一季度中国股权投资市场研究报告", "1999.00元", "bt_report_browes Button: 立即购买");
		d.tap("bt_report_browes");
		assertOn("ReportBuyActivity");
		assertEquals("3001", d.activity().getIntent().getStringExtra("reportId"));
	}
}
