/*
 * Gives the social tests their shared start, a logged-in session on the social tab's feed, and
 * ways to read the posts of the list on screen.
 */
package com.evvinor.cool.social;

import android.widget.ListView;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.info.DynamicDynListInfo;
import com.evvinor.cool.info.DynamicFriendDynListInfo;

import java.util.ArrayList;
import java.util.List;

/** Log-in and the 圈子 tab's feed, and the posts that a timeline list holds. */
abstract class SocialTestBase extends AppTestBase {
	/** Logs in and opens the 圈子 tab: its 动态 page shows the first page of the feed. */
	protected void openFeed() {
		login();
		d.tap("tv_main_tab_social");
		d.waitFor(1.5);
		// Ten rows confirm that the first page has loaded before a test goes on.
		assertOn("MainTabActivity", "动态 | 好友 | 消息", "(10 rows in all)");
	}

	/** The posts of the shown timeline list (the feed or a user's timeline), in order: d_id, likes, liked. */
	protected List<String> posts() {
		return posts((ListView) d.activity().findViewById(R.id.listview));
	}

	protected static List<String> posts(ListView list) {
		List<String> l = new ArrayList<>();
		// Only the rows between the header views and the footer views are posts. Each item must be
		// one of the two entry types, or the cast fails.
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			Object p = list.getItemAtPosition(i);
			// For example, post 124 with one like, made by the user, reads "124 1 1".
			l.add(p instanceof DynamicDynListInfo ? ((DynamicDynListInfo) p).d_id + " " + ((DynamicDynListInfo) p).pra_count + " " + ((DynamicDynListInfo) p).is_pra
					: ((DynamicFriendDynListInfo) p).d_id + " " + ((DynamicFriendDynListInfo) p).pra_count + " " + ((DynamicFriendDynListInfo) p).is_pra);
		}
		return l;
	}

	/** Scrolls the list to row n (a tap on its time, which does nothing) and returns the screen. */
	protected String showRow(int n) {
		d.tap("tv_tweet_time", n);
		return d.screen();
	}
}
