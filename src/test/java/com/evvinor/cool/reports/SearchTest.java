/*
 * Starts ReportSearchActivity by hand and searches by keyword. It checks the paged results, a
 * result opening its detail, and the keyword history, where the last keyword used moves to the
 * top. A report found with no PDF only answers with a toast. The report tab's own list is compared
 * last to show that the searches left it as it was.
 */
package com.evvinor.cool.reports;

import static org.junit.Assert.assertEquals;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.ui.activity.ReportSearchActivity;

import org.junit.Test;

import java.util.Arrays;

/**
 * Job 2: a keyword joins the history (newest first), the matching reports come in pages, a row opens the report,
 * and the report tab's own lists stay as they were; a report that is no PDF is left to the website. Nothing in the app starts the report search (the tab's
 * search button opens the general search), so the test starts it.
 */
public class SearchTest extends AppTestBase {
	@Test
	public void keywordHistoryPagesAndDetail() {
		login();
		d.tap("tv_main_tab_report");
		d.waitFor(1);
		d.launch(ReportSearchActivity.class);
		d.type("tv_main_tab_title_middle", "投资");
		d.tap("iv_main_tab_title_right");
		d.waitFor(1);
		assertOn("ReportSearchResultActivity", "搜索结果", "toast: 获取事件成功", "0: " + Reports.NEWEST);
		// Not every report matches the keyword, so the first page is ten ids that skip some
		// numbers. One footer tap then brings the total to 19.
		assertEquals(Arrays.asList("125", "124", "123", "122", "120", "119", "117", "116", "115", "112"),
				Reports.rows(d, R.id.lv_report_search_listview));
		d.tap("xlistview_footer_content");
		d.waitFor(1);
		assertEquals(19, Reports.rows(d, R.id.lv_report_search_listview).size());
		d.item("lv_report_search_listview", 1);
		d.waitFor(1);
		assertOn("ReportDetailsActivity", Reports.AI);
		d.back();
		// Two backs return from the detail and from the result list to the search screen.
		d.back();
		d.type("tv_main_tab_title_middle", "人工智能");
		d.tap("iv_main_tab_title_right");
		d.waitFor(1);
		assertEquals(Arrays.asList("124", "115"), Reports.rows(d, R.id.lv_report_search_listview));
		d.back();
		d.type("tv_main_tab_title_middle", "");
		// Emptying the field shows the history, with the last keyword searched first.
		assertOn("ReportSearchActivity", "0: 人工智能", "1: 投资");
		d.item("auto_listview", 1);
		d.waitFor(1);
		assertOn("ReportSearchResultActivity", "0: " + Reports.NEWEST);
		d.back();
		d.type("tv_main_tab_title_middle", "");
		// Searching 投资 again from its history row moves it back to the top.
		assertOn("ReportSearchActivity", "0: 投资", "1: 人工智能");
		d.type("tv_main_tab_title_middle", "在线教育");
		d.tap("iv_main_tab_title_right");
		d.waitFor(1);
		d.item("lv_report_search_listview", 0);
		d.waitFor(1);
		d.tap("bt_report_browes");
		// The report found here has no PDF, so 浏览 gives only a toast and stays on the detail.
		assertOn("ReportDetailsActivity", "2016年中国在线教育行业投资研究报告", "toast: 此报告请在官网查看");
		d.back();
		d.back();
		d.back();
		assertOn("MainTabActivity", "0: " + Reports.NEWEST);
		assertEquals("the tab's list is its own", Reports.ids(125, 116), Reports.rows(d, R.id.fragment_report_listview));
	}
}
