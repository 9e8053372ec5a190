/*
 * Starts SearchActivity as the home tab's icon does, with no category. It pages through the hot
 * keys, follows a suggestion into grouped results, and opens a result and a group head. It then
 * checks that the history keeps a key once and that a deleted row stays hidden. SearchHistoryDao
 * is then driven directly to check how keys are ordered, hidden, shown again, paged by ten and
 * cleared.
 */
package com.evvinor.cool.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.db.SearchHistoryDao;
import com.evvinor.cool.info.SearchHistoryListInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Job 1 from the home screen's search icon (no category): hot keys and 换一换, suggestions, grouped results that open
 * their detail or their category, the history (once per key, a row deleted); then the history table's rules.
 */
@Config(qualifiers = "h2000dp")
public class SearchTest extends AppTestBase {
	@Test
	public void searchFromTheHomeIcon() {
		login();
		open();
		assertOn("SearchActivity", "iv_search_sort TextView: 全部 ▼", "换一换 | 医疗 | 青松资本 | 人工智能", "生鲜电商 | 清空历史");
		// Each 換一换 tap, on its text or its icon, shows the next batch of hot keys. When none is
		// left, a toast says so and the last batch stays.
		d.tap("tv_change");
		assertOn("SearchActivity", "换一换 | 大数据 | 天使投资");
		d.tap("iv_change");
		assertOn("SearchActivity", "换一换 | VR | 区块链 | 共享经济 | 半导体 | 引导基金 | 清空历史");
		d.tap("tv_change");
		assertOn("SearchActivity", "toast: 没有更多热门词", "换一换 | VR | 区块链");

		d.type("tv_main_tab_title_middle", "青松");
		// Typing opens a suggestion popup that mixes names, event titles and people.
		assertOn("SearchActivity", "popup:\n  0: 青松资本\n  1: 云图医疗获得青松资本B轮投资", "4: 李青松");
		// Choosing a suggestion fills the field and runs the grouped search, and both the popup
		// and the hot keys disappear.
		d.choose(0);
		d.waitFor(1);
		String screen = assertOn("SearchActivity", "tv_main_tab_title_middle EditText: 青松资本", "0: 投资事件(共1条) | 更多",
				"1: 云图医疗获得青松资本B轮投资 | 2016-05-12", "2: 退出事件(共1条) | 更多", "4: 机构(共1条) | 更多", "5: 青松资本 | 2005-09-01",
				"6: 基金(共1条) | 更多", "7: 青松资本成长二期基金");
		assertFalse(screen, screen.contains("popup:") || screen.contains("换一换"));
		d.item("lv_activity_search", 5);
		assertOn("DetailActivity", "#openOrgDetailView/56001");
		assertEquals("ACTION_NAME_TYPE_ORG", d.activity().getIntent().getStringExtra("ACTION_NAME_TYPE"));
		d.back();
		d.item("lv_activity_search", 6); // a head row: its category
		d.waitFor(1);
		assertOn("SearchActivity", "iv_search_sort TextView: 基金 ▼", "tv_find_org_select1 TextView: 币种 ↓", "0: 青松资本成长二期基金");

		d.back();
		open();
		screen = assertOn("SearchActivity", "0: 青松资本\n");
		// The key was searched twice but appears once in the history.
		assertFalse("searched twice, kept once", screen.contains("1: "));
		d.item("xlistview_search_hot_keys", 0);
		d.waitFor(1);
		screen = assertOn("SearchActivity", "机构(共1条)");
		// Searching from a history row runs the search without opening the suggestion popup.
		assertFalse("a history row reopens no suggestions", screen.contains("popup:"));
		d.back();
		open();
		// Deleting the history row hides it, and it stays hidden after the screen is opened again.
		d.tap("iv_delete_search_history");
		assertFalse(assertOn("SearchActivity").contains("0: 青松资本"));
		d.back();
		open();
		assertFalse(assertOn("SearchActivity").contains("0: 青松资本"));

		// The table: a key once, newest first, deleted rows hidden until searched again, pages of 10.
		SearchHistoryDao history = SearchHistoryDao.getInstance();
		for (int i = 1; i <= 12; i++) {
			history.saveSearchHistory(row("关键字" + i));
		}
		// Saving 关键字3 again moves it to the top instead of adding a row, so the page starts 关键字3,
		// 关键字12, 关键字11.
		history.saveSearchHistory(row("关键字3"));
		List<SearchHistoryListInfo> page = history.getSearchHistoryList(0);
		assertEquals(10, page.size());
		assertEquals("关键字3", page.get(0).search_key);
		assertEquals("关键字12", page.get(1).search_key);
		// The twelve keys give ten rows on page 0 and two on page 1. The key hidden earlier adds
		// none.
		assertEquals(2, history.getSearchHistoryList(1).size()); // 青松资本 stays hidden
		SearchHistoryListInfo gone = page.get(1);
		// if_show is set to "0" before the delete, and afterwards the row is hidden, so 关键字11
		// moves up to index 1.
		gone.if_show = "0";
		history.deleteSearchHistory(gone);
		assertEquals("关键字11", history.getSearchHistoryList(0).get(1).search_key);
		// Saving a hidden key again shows it and puts it first.
		history.saveSearchHistory(row("关键字12"));
		assertEquals("关键字12", history.getSearchHistoryList(0).get(0).search_key);
		// Clearing leaves every page empty.
		history.clearSearchHistoryAll();
		assertEquals(0, history.getSearchHistoryList(0).size());
	}

	/** What the home tab's search icon does. */
	private void open() {
		d.activity().startActivity(new Intent(d.activity(), SearchActivity.class));
		d.waitFor(1);
	}

	/**
	 * Builds a history row for the key, with if_show "1".
	 */
	private static SearchHistoryListInfo row(String key) {
		SearchHistoryListInfo info = new SearchHistoryListInfo();
		info.search_key = key;
		info.if_show = "1";
		return info;
	}
}
