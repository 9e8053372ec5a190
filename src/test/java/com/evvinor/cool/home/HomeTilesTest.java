/*
 * Checks the header of the logged-in home page. The headline flipper turns and opens the headline
 * shown, each tile opens its screen and returns, a second feed page still holds 20 rows after the
 * meetings screen was visited, and one tile shows an "under construction" dialog. Both banners are
 * then opened after a refresh, and the title bar's menu toggle and publish button are checked.
 */
package com.evvinor.cool.home;

import static com.evvinor.cool.home.Home.extra;
import static com.evvinor.cool.home.Home.more;
import static com.evvinor.cool.home.Home.pull;
import static com.evvinor.cool.home.Home.rows;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;

import org.junit.Test;

/** Job 1, the header of the home page: its tiles, the banners, the headlines, the title bar. */
public class HomeTilesTest extends AppTestBase {
	@Test
	public void tilesBannersHeadlinesAndTitleBar() {
		login();
		// The headlines: four of them, turning; a tap opens the one shown.
		ViewFlipper headlines = (ViewFlipper) d.activity().findViewById(R.id.mv_bar1);
		// After three seconds the shown child is 1, so the flipper has turned once.
		assertEquals(4, headlines.getChildCount());
		d.waitFor(3);
		assertEquals(1, headlines.getDisplayedChild());
		d.tap("mv_bar1");
		assertOn("NewsListDetailActivity");
		// The tap opens the headline shown, child 1, whose news id is 3002.
		assertEquals("3002", extra(d, "INTENT_ACTION_KEY_NEWS_ID"));
		d.back();

		// Each entry holds the tile's view id, the activity it must open and, where given, the
		// expected INTENT_ACTION_KEY_TYPE; two tiles open NewsListActivity, with types 0 and 2.
		String[][] tiles = {{"ll_find_organization", "FindOrgnizationActivity"}, {"ll_find_investor", "InvestorListActivity"},
				{"ll_find_project", "NewsListActivity", "0"}, {"ll_find_lp", "WikiListActivity"}, {"ll_find_invest", "EventInvestActivity"},
				{"ll_find_quit", "EventQuitActivity"}, {"ll_head_meeting_layout", "MeetingActivity"},
				{"iv_project", "ProjectAlbumListActivity"}, {"ll_news", "NewsListActivity", "2"}};
		for (String[] t : tiles) {
			d.tap(t[0]);
			assertOn(t[1]);
			if (t.length > 2) {
				assertEquals(t[2], extra(d, "INTENT_ACTION_KEY_TYPE"));
			}
			d.back();
			// Each tile must return to MainTabActivity, or the next tap would land on the wrong
			// screen.
			assertOn("MainTabActivity");
		}
		more(d, R.id.fragment_database_listview);
		// 10 + 10 = 20: loading the feed's second page here shows that the meetings screen's
		// paging added nothing to the feed.
		assertEquals("the meetings screen's pages leave the feed alone", 20, rows(d, R.id.fragment_database_listview).size());
		d.tap("ll_zf_fund");
		assertOn("MainTabActivity", "dialog:", "该栏目正在建设中");
		// tv_ok closes the construction dialog before the search button is tapped.
		d.tap("tv_ok");
		d.tap("bt_main_search_edit");
		assertOn("SearchActivity");
		d.back();

		// Two banners from the stand-in: two dots, each banner opens its target, also after a refresh.
		d.waitFor(3);
		// The waits before and after the pull give the banners time to load and settle, so the
		// test checks them after a refresh.
		pull(d, R.id.fragment_database_listview);
		d.waitFor(3);
		// One dot per banner, so two children means two banners.
		assertEquals(2, ((ViewGroup) d.activity().findViewById(R.id.viewGroup)).getChildCount());
		ViewPager pager = (ViewPager) d.activity().findViewById(R.id.view_pager);
		java.util.Set<String> targets = new java.util.TreeSet<>();
		// at is read once; k steps to at + 1 and at + 2, one page per banner, and the TreeSet
		// sorts the targets so the pages' order does not matter.
		for (int k = 1, at = pager.getCurrentItem(); k <= 2; k++) {
			pager.setCurrentItem(at + k, false); // a swipe: the stand-in draws no smooth scroll
			d.waitFor(0.1);
			d.tap("banner_item_img");
			assertOn("DetailActivity");
			targets.add(extra(d, "ACTION_NAME_EVENT_ID"));
			d.back();
		}
		// Sorted as strings, "88" comes before the asset URL because '8' sorts before 'f'.
		assertEquals("[88, file:///android_asset/smt_native_resources/MonReportNeed/index.html]", targets.toString());

		// The title bar: the menu for a logged-in user, 发布 opens the financing form.
		d.tap("iv_main_tab_title_left");
		assertEquals(View.VISIBLE, d.activity().findViewById(R.id.lv_left_menu).getVisibility());
		d.tap("iv_main_tab_title_left");
		// A second tap on the same icon hides the menu again.
		assertEquals(View.GONE, d.activity().findViewById(R.id.lv_left_menu).getVisibility());
		d.tap("iv_main_tab_title_right");
		assertOn("AddFinancingActivity");
	}
}
