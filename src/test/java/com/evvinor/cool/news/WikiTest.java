/*
 * Drives the startup wiki after logging in. The first tab shows a first page of 10 rows, and a tap
 * on the list footer loads more, reaching 16 rows. Each tab loads its own keyword's list, and
 * coming back to a tab shows only its first page again. Last, the network is taken away before a
 * footer tap, and the rows already shown must stay.
 */
package com.evvinor.cool.news;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.ui.activity.wiki.WikiListActivity;

import org.junit.Test;

/**
 * Job 4: the startup wiki, a tab per keyword, in pages without repeats; a row opens the article; a load-more
 * without network keeps the rows shown.
 */
public class WikiTest extends AppTestBase {
	@Test
	public void tabsListTheirKeywordInPages() {
		login();
		BaseApplication.getInstance().startActivity(WikiListActivity.class); // tile 创业百科
		d.waitFor(1);
		assertOn("WikiListActivity", "创业百科", "全部 | 创业常识 | 为什么融资 | 如何融资 | 融资后运作", "(10 rows in all)");
		d.tap("xlistview_footer_content");
		d.waitFor(1);
		assertOn("WikiListActivity", "(16 rows in all)");
		d.item("viewPagerStrip", 2);
		d.waitFor(1);
		String screen = assertOn("WikiListActivity", "0: 企业为什么需要股权融资", "3: 融资额度定多少合适");
		// The keyword's list ends at row 3, so neither a row 4 nor the row-count line may appear.
		assertFalse(screen, screen.contains("4: ") || screen.contains("rows in all"));
		// Leaving for the last tab and returning to the first must show its 10-row first page, not
		// the 16 rows loaded earlier.
		d.item("viewPagerStrip", 4);
		d.item("viewPagerStrip", 0);
		d.waitFor(1);
		assertOn("WikiListActivity", "(10 rows in all)");
		d.item("listview", 0);
		assertOn("NewsListDetailActivity", "tv_main_tab_title_middle TextView: 百科详情", "创业公司如何选择合适的公司形式");
		d.back();
		d.item("viewPagerStrip", 2);
		d.waitFor(1);
		ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		// From here on, Robolectric's shadow reports no active network, so the load-more below
		// runs offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		d.tap("xlistview_footer_content");
		// All four rows loaded before the network went away are still listed.
		assertOn("WikiListActivity", "1: 融资时机如何把握", "3: 融资额度定多少合适", "(4 rows in all)");
	}
}
