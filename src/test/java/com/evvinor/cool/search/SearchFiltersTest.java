/*
 * Starts SearchActivity the way a list's search icon does, with a category preset. It then narrows
 * results with the three filter popups, one at a time. Results from several categories open their
 * own detail screens, and each is checked against the extras that screen reads. The dictionary
 * saved from search/dicfilter is then counted, and the last search runs with no network. The
 * search and category helpers both wait a second for the results to load.
 */
package com.evvinor.cool.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.controller.DatabaseControler;
import com.evvinor.cool.ui.activity.search.SearchActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Job 1 from a list's search icon (its category preset): the three filters narrow the results, a result opens its detail
 * with the extras that screen reads; the dictionary the filters come from; no results, no network.
 */
@Config(qualifiers = "h2000dp")
public class SearchFiltersTest extends AppTestBase {
	@Test
	public void filtersNarrowAndResultsOpenTheirDetail() {
		login();
		// What EventInvestActivity's search icon does.
		d.activity().startActivity(new Intent(d.activity(), SearchActivity.class).putExtra("ACTION_NAME", "invest").putExtra("sort", "投资事件"));
		d.waitFor(1);
		String screen = assertOn("SearchActivity", "iv_search_sort TextView: 投资事件 ▼", "tv_find_org_select1 TextView: 行业 ↓",
				"tv_find_org_select2 TextView: 轮次 ↓", "tv_find_org_select3 TextView: 年份 ↓");
		assertFalse("no hot keys with a category preset", screen.contains("换一换"));
		search("医疗");
		assertOn("SearchActivity", "0: 云图医疗获得青松资本B轮投资 | 2016-05-12", "1: 康源医疗器械完成A轮融资", "2: 安心医疗获得A轮投资");
		d.tap("tv_find_org_select2");
		// The round popup lists its choices in order, so choice 1 is A轮.
		assertOn("SearchActivity", "popup:\n  0: 天使轮\n  1: A轮\n");
		d.choose(1);
		d.waitFor(1);
		screen = assertOn("SearchActivity", "tv_find_org_select2 TextView: A轮 ↓", "0: 康源医疗器械完成A轮融资", "1: 安心医疗获得A轮投资 | 2015-06-16");
		d.tap("tv_find_org_select3");
		d.choose(0);
		d.waitFor(1);
		// The year filter leaves one of the two A-round results.
		screen = assertOn("SearchActivity", "tv_find_org_select3 TextView: 2016年 ↓", "0: 康源医疗器械完成A轮融资 | 2016-04-22");
		assertFalse(screen, screen.contains("安心医疗"));
		d.tap("tv_find_org_select1");
		d.choose(3); // 教育
		d.waitFor(1);
		// A filter set that matches nothing shows the empty text and a toast.
		assertOn("SearchActivity", "很抱歉，没有找到“医疗”相关结果", "toast: 无数据");
		d.tap("tv_find_org_select1");
		// Setting the industry back to row 1 brings results back. Row 0 then opens the investment
		// detail with the event id as a string extra.
		d.choose(1);
		d.waitFor(1);
		d.item("lv_activity_search", 0);
		assertOn("DetailActivity");
		assertEquals("ACTION_NAME_TYPE_INVEST", d.activity().getIntent().getStringExtra("ACTION_NAME_TYPE"));
		assertEquals("52006", d.activity().getIntent().getStringExtra("ACTION_NAME_EVENT_ID"));
		d.back();

		category(12, "报告 ▼"); // the sort popup: the other areas' screens open with their extras
		assertOn("SearchActivity", "0: 2016年中国医疗健康行业投资研究报告 | 2016-06-08", "1: 2016年中国医疗健康行业投资研究报告 | 2016-05-06");
		d.item("lv_activity_search", 0);
		assertOn("ReportDetailsActivity");
		// The free match opens ReportDetailsActivity with id 122, and the paid one opens
		// ReportPayDetailsActivity with 3003. The row's kind picks the screen.
		assertEquals("122", d.activity().getIntent().getStringExtra("reportId"));
		d.back();
		d.item("lv_activity_search", 1);
		assertOn("ReportPayDetailsActivity");
		assertEquals("3003", d.activity().getIntent().getStringExtra("reportId"));
		d.back();
		// Searched again so that the following categories filter the same keyword.
		search("医疗");
		category(14, "融资需求 ▼");
		d.item("lv_activity_search", 0);
		assertOn("InvestFinancingDetailsActivity");
		assertEquals("1", d.activity().getIntent().getStringExtra("epNeedId"));
		d.back();
		category(13, "新闻 ▼");
		assertOn("SearchActivity", "0: 医疗健康成为最受关注的投资方向之一");
		d.item("lv_activity_search", 0);
		assertOn("NewsListDetailActivity", "医疗健康成为最受关注的投资方向之一");
		d.back();
		category(1, "企业 ▼");
		d.item("lv_activity_search", 0);
		assertEquals("ACTION_NAME_TYPE_EP", d.activity().getIntent().getStringExtra("ACTION_NAME_TYPE")); // a 清科 company
		d.back();

		// The search screen is closed, then started with only the news action, which presets the
		// news category with no sort extra.
		d.back();
		d.activity().startActivity(new Intent(d.activity(), SearchActivity.class).putExtra("ACTION_NAME", "news")); // NewsListActivity's icon
		d.waitFor(1);
		assertOn("SearchActivity", "iv_search_sort TextView: 新闻 ▼");

		// The dictionary that search/dicfilter filled: the categories in order, each with its filters.
		assertEquals(16, DatabaseControler.getInstance().getDBDicSearchList(null, null).size());
		// org has three child filters and person none, and org's 地区 filter holds four values.
		assertEquals(3, DatabaseControler.getInstance().getChildDicList("org").size());
		assertEquals(0, DatabaseControler.getInstance().getChildDicList("person").size());
		assertEquals(4, DatabaseControler.getInstance().getDBDicSearchList("org", "地区 ▼").size());

		ConnectivityManager cm = (ConnectivityManager) d.activity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the search stops at a toast and opens no dialog.
		shadowOf(cm).setActiveNetworkInfo(null);
		search("青松");
		screen = assertOn("SearchActivity", "toast: 网络异常，当前无可用网络。");
		assertFalse(screen, screen.contains("dialog:"));
	}

	/**
	 * Types the key, presses the search button and waits for the results to load.
	 */
	private void search(String key) {
		d.type("tv_main_tab_title_middle", key);
		d.tap("iv_main_tab_title_right");
		d.waitFor(1);
	}

	/**
	 * Picks a row of the category popup and checks the category label it leaves on the sort
	 * button.
	 */
	private void category(int row, String shown) {
		d.tap("iv_search_sort");
		d.choose(row);
		d.waitFor(1);
		assertOn("SearchActivity", "iv_search_sort TextView: " + shown);
	}
}
