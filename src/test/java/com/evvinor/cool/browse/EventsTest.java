/*
 * Checks four event lists in turn, each started by intent. The investment list is paged to its end
 * at 40 rows, narrowed by round and industry, and reset. The IPO, M&A and exit lists are then each
 * filtered and one of their rows opened. Each row tap is checked by the detail page's title and by
 * the event type and id in its url.
 */
package com.evvinor.cool.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evvinor.cool.ui.activity.EventInvestActivity;
import com.evvinor.cool.ui.activity.EventIpoActivity;
import com.evvinor.cool.ui.activity.EventMaActivity;
import com.evvinor.cool.ui.activity.EventQuitActivity;

import org.junit.Test;

/** Deal events: the investment, IPO, M&A and exit lists, their filters and pages, and a row's detail page. */
public class EventsTest extends BrowseTestBase {
	@Test
	public void investmentEventsFilterPageAndOpen() {
		login();
		open(EventInvestActivity.class, "P", "S"); // the home tile 投资事件
		assertOn("EventInvestActivity", "投资事件", "行业 ↓", "轮次 ↓");
		assertRow(0, "青松资本 | 投资 | 酷跑科技 | CNY | 1.00亿 | D轮及以后 | 2016-06-26");
		assertEquals(10, rows());
		more();
		assertEquals(20, rows());
		more();
		more();
		assertEquals(40, rows());
		more();
		// Four pages of 10 load everything; a fifth more adds nothing and the footer says no more
		// data.
		assertOn("EventInvestActivity", "toast: 已加载全部", "没有更多数据了");
		assertEquals(40, rows());

		filter("tv_find_org_select2", 5); // a round alone: the unchosen industry is not sent as a value
		assertOn("EventInvestActivity", "A+轮 ↓");
		assertRow(0, "北辰创投 | 投资 | 鲜到家");
		assertRow(1, "慧眼识图 | 获得融资");
		assertEquals(7, rows());
		// Industry and round combine: the 7 rows for the round alone fall to 3 with industry 10
		// added, and clearing the round leaves 4 for the industry alone.
		filter("tv_find_org_select1", 10);
		assertOn("EventInvestActivity", "人工智能 ↓", "A+轮 ↓");
		assertEquals(3, rows());
		filter("tv_find_org_select2", 0); // 全部 clears the round
		assertOn("EventInvestActivity", "人工智能 ↓", "全部 ↓");
		assertEquals(4, rows());
		// Clearing both filters resets paging to one page of 10, which more takes to 20.
		filter("tv_find_org_select1", 0);
		assertEquals(10, rows());
		more();
		assertEquals(20, rows());

		d.item("lv_find_second_listview", 0);
		d.waitFor(1);
		assertOn("DetailActivity", "tv_main_tab_title_middle TextView: 投资详情",
				"web_report WebView: file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/invest/3001");
		d.back();

		// the IPO and M&A lists (no entry in the tree) and 退出事件
		open(EventIpoActivity.class);
		assertOn("EventIpoActivity", "上市事件", "上市板块 ↓");
		assertRow(0, "小课堂 | 上市 | 深交所主板");
		assertEquals(10, rows());
		filter("tv_find_org_select2", 1);
		assertOn("EventIpoActivity", "上交所主板 ↓");
		assertRow(0, "金融魔方 | 上市");
		assertEquals(1, rows());
		d.item("lv_find_second_listview", 0);
		d.waitFor(1);
		assertOn("DetailActivity", "上市详情", "#openEventDetail/ipo/4002");
		d.back();

		open(EventMaActivity.class);
		assertOn("EventMaActivity", "并购事件", "并购类型 ↓", "并购状态 ↓");
		filter("tv_find_org_select2", 3);
		assertOn("EventMaActivity", "已终止 ↓");
		assertRow(0, "熊猫直播助手 | 并购 | 酷跑科技");
		assertEquals(3, rows());
		// Index 2 is the last of the three rows left by the status filter; its url must carry ma
		// and 4112.
		d.item("lv_find_second_listview", 2);
		d.waitFor(1);
		assertOn("DetailActivity", "并购详情", "#openEventDetail/ma/4112");
		d.back();

		open(EventQuitActivity.class, "P", "S"); // the home tile 退出事件
		assertOn("EventQuitActivity", "退出事件", "退出方式 ↓");
		// Industry index 3 is the value shown below as the chosen industry; its 3 exits narrow to
		// 1 once the exit way is chosen too.
		filter("tv_find_org_select1", 3);
		assertEquals(3, rows());
		filter("tv_find_org_select2", 1);
		assertOn("EventQuitActivity", "医疗健康 ↓", "IPO ↓");
		assertRow(0, "晨光资本 | 康复宝");
		assertEquals(1, rows());
		d.item("lv_find_second_listview", 0);
		d.waitFor(1);
		assertOn("DetailActivity", "退出详情", "#openEventDetail/exit/4211");
	}
}
