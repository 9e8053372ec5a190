/*
 * Checks the logged-out home screen: the events tab uses only the public list and shows no itjuzi
 * entries. It then stops the backend and checks that a pull ends and keeps the rows shown,
 * restarts it on the same port and checks that the next pull reloads the first page with exactly
 * one public request. Last, the title's menu icon sends a logged-out user to log in.
 */
package com.evvinor.cool.home;

import static com.evvinor.cool.home.Home.pull;
import static com.evvinor.cool.home.Home.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.FacadeListInfo;
import com.evvinor.cool.ui.main.MainTabActivity;

import backend.Backend;

import org.junit.Test;

import java.util.List;

/**
 * Logged out, the public events list shows and the menu asks for a log-in; with the backend gone a refresh ends
 * quietly, and once it is back the next refresh reloads the first page.
 */
public class HomeRulesTest extends AppTestBase {
	private static final int LIST = R.id.fragment_database_listview;

	@Test
	public void loggedOutAndBackendGone() throws Exception {
		// No login() call here, so the main screen opens logged out.
		d.launch(MainTabActivity.class);
		d.waitFor(1);
		assertEquals(10, rows(d, LIST).size());
		d.tap("ll_new_event");
		assertTrue(backend.requested.contains("release/facadeList"));
		assertFalse(backend.requested.contains("event/facadeListVer4"));
		// The first row carries the full count: 22 events, although only 10 are shown.
		assertEquals(22, rows(d, LIST).get(0).total);
		for (BaseInfo e : rows(d, LIST)) {
			assertFalse(((FacadeListInfo) e).typeName.equals("itjuzi"));
		}

		backend.stop();
		// With the backend stopped, the pull must end its spinner and leave the 10 rows already
		// shown.
		pull(d, LIST);
		assertEquals("the spinner stops", View.GONE, d.activity().findViewById(R.id.xlistview_header_progressbar).getVisibility());
		assertEquals(10, rows(d, LIST).size());
		// Back again: the next pull reloads the first page.
		backend = Backend.start(backend.port());
		// Cleared so that only the requests of the next pull are counted.
		backend.requested.clear();
		pull(d, LIST);
		// "acade" matches both list endpoints, so exactly one public request proves a single
		// first-page reload and no logged-in call.
		assertEquals(List.of("release/facadeList"), backend.requested.stream().filter(p -> p.contains("acade")).toList());
		assertEquals(View.GONE, d.activity().findViewById(R.id.xlistview_header_progressbar).getVisibility());

		d.tap("iv_main_tab_title_left");
		// Tapped while logged out, the menu icon opens LoginActivity with a 请登录 toast instead of
		// the menu.
		assertOn("LoginActivity", "toast: 请登录");
	}
}
