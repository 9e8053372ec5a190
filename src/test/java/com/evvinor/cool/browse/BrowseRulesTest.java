package com.evvinor.cool.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evvinor.cool.ui.activity.EventInvestActivity;
import com.evvinor.cool.ui.activity.FindOrgnizationActivity;
import com.evvinor.cool.util.UrlHandleUtil;

import org.junit.Test;

/**
 * The rules the lists and pages rest on: a filter left unchosen is not sent as a value, no match, a server that
 * does not answer; links handled from outside a page (the timeline's event links) start their screens, a news
 * link whose id is no number opens nothing.
 */
public class BrowseRulesTest extends BrowseTestBase {
	@Test
	public void unchosenFiltersNoMatchAFailedPageAndLinks() {
		login();
		open(FindOrgnizationActivity.class, "P", "S");
		filter("tv_find_org_select1", 2); // a region, no sort chosen: the list narrows (no sort "null" to refuse)
		assertOn("FindOrgnizationActivity", "上海▼");
		assertEquals(5, rows());
		assertRow(0, "远山创投");
		filter("tv_find_org_select3", 1);
		assertRow(0, "同舟资本");
		d.back();

		UrlHandleUtil.handleUrl("mailto:ir@qingsong.example");
		d.waitFor(0.5);
		assertOn("MainTabActivity", "left the app: android.intent.action.SENDTO mailto:ir@qingsong.example");
		UrlHandleUtil.handleUrl("tel://010-88886666");
		d.waitFor(0.5);
		assertOn("MainTabActivity", "left the app: android.intent.action.DIAL tel:010-88886666");
		UrlHandleUtil.handleUrl("outuri//http://www.qingsong.example/about");
		d.waitFor(0.5);
		assertOn("DetailActivity", "tv_main_tab_title_middle TextView: 详情", "web_report WebView: http://www.qingsong.example/about");
		d.back();
		UrlHandleUtil.handleUrl("appdetail://#openOrgDetailView//101");
		d.waitFor(0.5);
		assertOn("DetailActivity", "机构详情", "Pedata4_0/index.html#openOrgDetailView/101");
		d.back();
		UrlHandleUtil.handleUrl("appdetail://#searchQccCompany//云图数据");
		d.waitFor(0.5);
		assertOn("SearchActivity");
		assertEquals("云图数据", d.activity().getIntent().getStringExtra("ACTION_NAME_SEARCH_KEY"));
		d.back();
		UrlHandleUtil.handleUrl("appdetail://#openNewsDetailView//3001?from=share"); // no number: nothing opens
		d.waitFor(0.5);
		assertOn("MainTabActivity");

		open(EventInvestActivity.class, "P", "S");
		filter("tv_find_org_select1", 1);
		filter("tv_find_org_select2", 1); // 互联网 and 种子轮: none
		String s = assertOn("EventInvestActivity", "textView_xiaoma_error_about TextView: 无数据");
		assertFalse(s, s.contains("lv_find_second_listview"));
		filter("tv_find_org_select2", 0);
		assertEquals(1, rows());

		filter("tv_find_org_select1", 0);
		backend.stop();
		more(); // the server does not answer: the rows stay, the user is told
		assertOn("EventInvestActivity", "toast: 网络未知错误", "查看更多");
		assertEquals(10, rows());
	}
}
