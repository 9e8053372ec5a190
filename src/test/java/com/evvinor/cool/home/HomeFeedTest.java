/*
 * Follows the logged-in home feed from its first page of 10 news items to the end and checks that
 * pages neither skip nor repeat. It then checks pull to refresh, opens a news item, and pages
 * through the event and meeting tabs, checking the type and id extras of the detail screens they
 * open. Each check leaves the feed on MainTabActivity for the next one.
 */
package com.evvinor.cool.home;

import static com.evvinor.cool.home.Home.extra;
import static com.evvinor.cool.home.Home.more;
import static com.evvinor.cool.home.Home.pull;
import static com.evvinor.cool.home.Home.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.FacadeListInfo;
import com.evvinor.cool.info.NewsListInfo;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Job 1, the feed: news in pages of 10 to the end, pull to refresh, the recommended events and the roadshows. */
public class HomeFeedTest extends AppTestBase {
	private static final int LIST = R.id.fragment_database_listview;

	@Test
	public void newsEventsAndRoadshows() {
		login();
		// Log-in ends on the feed, with its first page of 10 already loaded.
		assertEquals(10, rows(d, LIST).size());
		ListView list = (ListView) d.activity().findViewById(LIST);
		// Position 1 is the header row with the searches and tiles; clicking its blank area must
		// not leave MainTabActivity.
		list.performItemClick(list.getChildAt(1), 1, 1); // the header row (searches, tiles) below the pull header, on its blank area
		d.waitFor(0.5);
		assertOn("MainTabActivity");
		for (int k = 0; k < 3; k++) {
			more(d, LIST);
		}
		List<BaseInfo> news = rows(d, LIST);
		// Three more pages load 10 + 10 + 10 + 8 = 38 items, the whole feed.
		assertEquals(38, news.size());
		Set<Integer> ids = new HashSet<>();
		for (BaseInfo n : news) {
			ids.add(((NewsListInfo) n).newsId);
		}
		// 38 distinct ids among 38 rows means that no page was loaded twice.
		assertEquals("no page skipped or repeated", 38, ids.size());
		more(d, LIST);
		// A fourth load after the last page only shows the "all loaded" toast.
		assertOn("MainTabActivity", "toast: 已加载全部");
		pull(d, LIST);
		// Pulling resets the list to its first page of 10.
		assertEquals(10, rows(d, LIST).size());
		assertEquals("the spinner stops", View.GONE, d.activity().findViewById(R.id.xlistview_header_progressbar).getVisibility());
		// The third row's id is read before the tap, so that it can be compared with the extra
		// passed to the detail.
		int third = ((NewsListInfo) rows(d, LIST).get(2)).newsId;
		d.item("fragment_database_listview", 2);
		assertOn("NewsListDetailActivity");
		assertEquals(String.valueOf(third), extra(d, "INTENT_ACTION_KEY_NEWS_ID"));
		d.back();

		d.tap("ll_new_event");
		// Logged in, the events tab uses event/facadeListVer4; HomeRulesTest checks the logged-out
		// endpoint.
		assertTrue(backend.requested.contains("event/facadeListVer4"));
		more(d, LIST);
		more(d, LIST);
		List<BaseInfo> events = rows(d, LIST);
		// Two more pages: 10 + 10 + 6 = 26 events, and the last one has id 5026.
		assertEquals(26, events.size());
		assertEquals("5026", ((FacadeListInfo) events.get(25)).eventId);
		more(d, LIST);
		assertOn("MainTabActivity", "toast: 已加载全部");
		// Row 2 is an IPO event with id 5003, and row 5 opens with the itjuzi invest type.
		d.item("fragment_database_listview", 2);
		assertOn("DetailActivity");
		assertEquals("ACTION_NAME_TYPE_IPO", extra(d, "ACTION_NAME_TYPE"));
		assertEquals("5003", extra(d, "ACTION_NAME_EVENT_ID"));
		d.back();
		d.item("fragment_database_listview", 5);
		assertEquals("ACTION_NAME_TYPE_ITJUZI_INVEST", extra(d, "ACTION_NAME_TYPE"));
		d.back();

		d.tap("ll_meeting");
		assertEquals(10, rows(d, LIST).size());
		d.item("fragment_database_listview", 1);
		assertOn("DetailActivity");
		assertEquals("ACTION_NAME_TYPE_SHOW_JUST", extra(d, "ACTION_NAME_TYPE"));
		// For the SHOW_JUST type, the event-id extra carries a page URL instead of a number.
		assertEquals("http://meetings.example/pages/meet/detail.jsp?mid=902", extra(d, "ACTION_NAME_EVENT_ID"));
		d.back();
		more(d, LIST);
		// One more page of meetings: 10 + 3 = 13.
		assertEquals(13, rows(d, LIST).size());
	}
}
