/*
 * Pages through the report tab's free reports and checks the ids after each footer tap. It then
 * shows the recommended strip again in several ways and expects the same three reports each time:
 * switching pages, scrolling, opening a report and tapping the tab. The list is scrolled to its
 * top before the strip's rows are read.
 */
package com.evvinor.cool.reports;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;

import org.junit.Test;

import java.util.Arrays;

/**
 * Job 1: the report tab lists the free reports 10 at a time, in order and without repeats, up to "已加载全部"; its
 * recommended strip keeps its three reports however often it is shown; a row opens the report.
 */
public class ReportTabTest extends AppTestBase {
	@Test
	public void freeReportsInPagesAndTheRecommendedStrip() {
		login();
		d.tap("tv_main_tab_report");
		assertOn("MainTabActivity", "报告", "搜索报告", "推荐报告", "我的关注报告", "0: " + Reports.NEWEST);
		// The first page holds ten ids, 125 down to 116. Each footer tap adds the next ten, down
		// to 101, and a fourth tap only gives a toast, so the count stays at 25.
		assertEquals(Reports.ids(125, 116), Reports.rows(d, R.id.fragment_report_listview));
		d.tap("xlistview_footer_content");
		assertEquals(Reports.ids(125, 106), Reports.rows(d, R.id.fragment_report_listview));
		d.tap("xlistview_footer_content");
		assertEquals(Reports.ids(125, 101), Reports.rows(d, R.id.fragment_report_listview));
		d.tap("xlistview_footer_content");
		assertOn("MainTabActivity", "toast: 已加载全部");
		assertEquals(25, Reports.rows(d, R.id.fragment_report_listview).size());

		// Scrolling to the top brings the recommended strip, a list header, back into view before
		// its rows are read.
		ListView list = d.activity().findViewById(R.id.fragment_report_listview);
		list.setSelection(0);
		d.waitFor(0.5);
		assertEquals(Arrays.asList("125", "124", "123"), Reports.rows(d, R.id.lv_recommend_report));
		// Shown again: the other page and back, the list scrolled away and back, a report opened and closed, the tab tapped again.
		ViewPager pager = d.activity().findViewById(R.id.report_collect_vp);
		d.tap("tv_my_collect");
		d.waitFor(1);
		// Tapping 我的关注报告 moves the pager to page 1, the collect page.
		assertEquals(1, pager.getCurrentItem());
		d.tap("tv_recommend_report");
		d.waitFor(1);
		// Scrolling deep into the list and back must not refill the strip with other reports.
		list.setSelection(20);
		d.waitFor(0.5);
		list.setSelection(0);
		d.waitFor(0.5);
		d.item("lv_recommend_report", 1);
		assertOn("ReportDetailsActivity", Reports.AI);
		d.back();
		d.tap("tv_main_tab_report");
		assertEquals(Arrays.asList("125", "124", "123"), Reports.rows(d, R.id.lv_recommend_report));

		// Row 2 is id 123, the monthly report.
		d.item("fragment_report_listview", 2);
		assertOn("ReportDetailsActivity", Reports.MAY, "月度报告", "2016-06-15");
	}
}
