/*
 * Opens the ranking tab and checks its first two rows and the detail each opens. It then returns
 * to the home tab, scrolls the feed down and taps the shown tab again to bring the list back to
 * the top. Last, it opens the side menu and checks that 分享APP opens a dialog and closes the menu.
 */
package com.evvinor.cool.home;

import static com.evvinor.cool.home.Home.extra;
import static com.evvinor.cool.home.Home.more;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;

import org.junit.Test;

/** Jobs 2 and 3: the ranking tab's rows, the tabs (a second tap goes back to the top), the side menu. */
public class MainTabsTest extends AppTestBase {
	@Test
	public void rankingTabsAndSideMenu() {
		login();
		d.tap("tv_main_tab_rank");
		assertOn("MainTabActivity", "tv_main_tab_title_middle TextView: 排行榜", "0: 2016年5月融资需求月报", "1: 机构推荐：远山创投");
		d.item("lv_find_second_listview", 0);
		// Row 0 opens a page from the app's bundled assets instead of a backend page.
		assertOn("DetailActivity", "file:///android_asset/smt_native_resources/MonReportNeed/index.html");
		d.back();
		d.item("lv_find_second_listview", 1);
		assertOn("DetailActivity");
		assertEquals("ACTION_NAME_TYPE_ORG", extra(d, "ACTION_NAME_TYPE"));
		// Row 1 opens an organisation, id 88.
		assertEquals("88", extra(d, "ACTION_NAME_EVENT_ID"));
		d.back();

		// The home tab again: its list scrolled down goes back to the top when the shown tab is tapped.
		d.tap("tv_main_tab_home");
		ListView feed = (ListView) d.activity().findViewById(R.id.fragment_database_listview);
		more(d, R.id.fragment_database_listview);
		// Row 12 exists only after the extra page is loaded, since the first page holds 10 rows.
		feed.setSelection(12);
		d.waitFor(0.2);
		// The list must really be scrolled first, or the check after the second tap would prove
		// nothing.
		assertTrue(feed.getFirstVisiblePosition() > 0);
		d.tap("tv_main_tab_home");
		d.waitFor(0.5);
		// Tapping the tab that is already shown brings the feed back to its first row.
		assertEquals(0, feed.getFirstVisiblePosition());
		assertOn("MainTabActivity", "-: 创业酷");

		// The side menu from the title bar; 分享APP opens the share dialog.
		d.tap("iv_main_tab_title_left");
		// Rows 0, 2, 3 and 4 are checked by their labels; row 1 is not checked.
		assertOn("MainTabActivity", "lv_left_menu ListView", "0: 我的收藏", "2: 系统设置", "3: 分享APP", "4: 意见反馈");
		d.item("lv_left_menu", 3);
		assertOn("MainTabActivity", "dialog:");
		// Choosing a row also hides the menu behind the dialog.
		assertEquals(View.GONE, d.activity().findViewById(R.id.lv_left_menu).getVisibility());
	}
}
