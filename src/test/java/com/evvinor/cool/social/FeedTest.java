/*
 * Checks the feed's paging, liking and navigation in one pass. It compares snapshots of each
 * post's id, like count and liked flag, taken with posts(), so that a change can be pinned to one
 * row. The snapshot taken after three pages is the reference for every later comparison.
 */
package com.evvinor.cool.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ListView;

import com.evvinor.cool.R;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** The feed (圈子 → 动态): pages without duplicates; a like and an unlike change one post; portraits; a post's detail. */
public class FeedTest extends SocialTestBase {
	@Test
	public void pagesLikesPortraitsAndDetail() {
		openFeed();
		assertOn("MainTabActivity", "0: 刘洋 | 2016-06-13 09:00 | 同感 | 转发 | 评论 | 赞");
		showRow(9);
		d.tap("xlistview_footer_content");
		d.waitFor(1);
		showRow(19);
		d.tap("xlistview_footer_content");
		d.waitFor(1);
		List<String> all = posts();
		// Two footer taps after the first page give 10 + 10 + 5 = 25 posts. A set of the same
		// strings also having 25 members proves that no post came twice.
		assertEquals(25, all.size());
		assertEquals(25, new HashSet<>(all).size());
		assertTrue(backend.requested.contains("dynamic/dynList"));
		showRow(24);
		d.tap("xlistview_footer_content");
		assertOn("MainTabActivity", "toast: 已加载全部");

		d.tap("ll_action_renice", 1);
		d.waitFor(1);
		assertTrue(assertOn("MainTabActivity", "toast: 赞成功").contains("1: 李明 | 投资经理 | 2016-06-12 20:10 | 好团队 | 转发 | 评论 | 1"));
		assertEquals(R.drawable.nice_blue, heart(1));
		List<String> liked = posts();
		// Post 124 goes from 0 likes to 1 and is marked liked. Putting the saved entry back makes
		// the lists equal only if no other row changed.
		assertEquals("124 1 1", liked.get(1));
		liked.set(1, all.get(1));
		assertEquals("no other post changes", all, liked);
		d.tap("ll_action_renice", 1);
		d.waitFor(1);
		assertTrue(assertOn("MainTabActivity", "toast: 取消赞成功").contains("1: 李明 | 投资经理 | 2016-06-12 20:10 | 好团队 | 转发 | 评论 | 赞"));
		assertEquals(R.drawable.nice_gray, heart(1));
		assertEquals(all, posts());

		d.tap("iv_portrait", 3);
		assertOn("MyPageInfoActivity");
		d.back();
		d.tap("iv_portrait", 1);
		d.waitFor(1);
		assertOn("FriendProfileActivity", "tv_friend_profile_nickname TextView: 李明", "tv_friend_profile_company TextView: 红杉资本中国",
				"tv_friend_profile_investor TextView: 已认证投资人：红杉资本中国 投资经理", "tv_friend_profile_timeline TextView: 共有5条动态");
		d.back();
		d.item("listview", 2);
		d.waitFor(1);
		assertOn("TimelineDetailActivity", "tv_tweet_user TextView: 赵磊", "tv_tweet_my_content TextView: 转发一下");
	}

	/** The like button's heart in row n of the feed. */
	private int heart(int n) {
		d.tap("tv_tweet_time", n);
		ListView list = (ListView) d.activity().findViewById(R.id.listview);
		// The child index is the row plus the list's headers minus the first visible position; for
		// example, row 1 with one header and position 0 shown is child 2.
		ImageView heart = list.getChildAt(n + list.getHeaderViewsCount() - list.getFirstVisiblePosition()).findViewById(R.id.iv_action_renice);
		return shadowOf(heart.getDrawable()).getCreatedFromResId();
	}
}
