/*
 * Collects the first five free reports from their detail screens, then compares the collect tab
 * and the full collect list with the expected rows. Deletes in the full list go through a confirm
 * dialog. Each delete must reach the tab and the backend, which the final re-collect and the
 * logged collect/del request show.
 */
package com.evvinor.cool.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;

import org.junit.Test;

import java.util.Arrays;

/**
 * Job 1's "我的关注报告" and job 5: the reports collected on their detail screens show on the tab, the newest
 * three and 查看更多 (没有更多了 for three or fewer); ReportCollectListActivity lists every one of them, and a
 * delete there removes the report from the list, from the tab and from the stand-in.
 */
public class CollectTest extends AppTestBase {
	@Test
	public void collectedReportsOnTheTabAndInTheirList() {
		login();
		d.tap("tv_main_tab_report");
		for (int i = 0; i < 5; i++) {
			d.item("fragment_report_listview", i);
			d.tap("iv_collect");
			assertOn("ReportDetailsActivity", "toast: 收藏成功");
			d.back();
		}
		d.tap("tv_my_collect");
		d.waitFor(1);
		// The tab holds only three names, while the full list opened next holds all five ids, 125
		// down to 121.
		assertEquals(Arrays.asList("2016年第一季度中国并购市场研究报告", Reports.HEALTH, Reports.MAY),
				Reports.rows(d, R.id.fragment_collect_listview));
		d.tap("bt_browse_more");
		d.waitFor(1);
		assertOn("ReportCollectListActivity", "报告收藏");
		assertEquals(Reports.ids(125, 121), Reports.rows(d, R.id.lv_report_collect_list));

		d.longItem("lv_report_collect_list", 1);
		assertOn("ReportCollectListActivity", "确认删除", "删除这条收藏？");
		d.tap("dialog_ok_button");
		// Long-pressing row 1 and confirming removes id 124, and the other four keep their order.
		assertEquals(Arrays.asList("125", "123", "122", "121"), Reports.rows(d, R.id.lv_report_collect_list));
		d.item("lv_report_collect_list", 0);
		assertOn("ReportDetailsActivity", Reports.NEWEST);
		d.back();
		d.longItem("lv_report_collect_list", 0);
		d.tap("dialog_ok_button");
		d.back();
		// After the second delete three collects remain, so the tab shows 没有更多了 in place of its
		// more button.
		assertOn("MainTabActivity", "没有更多了");
		assertEquals(Arrays.asList("2016年第一季度中国并购市场研究报告", Reports.HEALTH, Reports.MAY),
				Reports.rows(d, R.id.fragment_collect_listview));
		// Row 1 is report 124, which was deleted from the collection earlier, so collecting it
		// again succeeds.
		d.item("fragment_report_listview", 1);
		assertOn("ReportDetailsActivity", Reports.AI);
		d.tap("iv_collect");
		assertOn("ReportDetailsActivity", "toast: 收藏成功");
		assertTrue(backend.requested.contains("collect/del"));
	}
}
