/*
 * Opens my own timeline from the feed, then exercises its detail screen. A like made on the
 * timeline leaves the feed's post summaries unchanged, and a comment added and then deleted moves
 * the comment count from 1 to 2 and back. A retweet's detail opens its video link outside the app,
 * and deleting that post removes it from both the timeline and the feed. Finally it finds the
 * feed's post starting "119 " and opens its detail from the friend's timeline. The feed snapshot
 * and the ListView held in feedList are compared against the later state.
 */
package com.evvinor.cool.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.evvinor.cool.R;

import java.util.List;

import org.junit.Test;

/**
 * My timeline (my page → 动态) and its detail screen: my posts; a like there leaves the feed's posts
 * alone; a comment made and deleted there changes the count; a retweet's detail opens the source's video
 * link; a post deleted there leaves both lists; a friend's original post shows its event link there.
 */
public class TimelineTest extends SocialTestBase {
	@Test
	public void myTimelineLikeCommentDelete() {
		openFeed();
		// The feed's ListView is kept, so it can still be read once other screens are on top.
		ListView feedList = (ListView) d.activity().findViewById(R.id.listview);
		// A snapshot of the feed's post summaries, compared after the like and after the delete.
		List<String> feed = posts();
		d.tap("iv_portrait", 3);
		d.tap("tv_timeline_info");
		d.waitFor(1);
		String screen = assertOn("FriendTimelineActivity", "tv_main_tab_title_middle TextView: 动态",
				"0: 测试用户 | 产品经理 | 2016-06-11 16:40 | 值得一读 | 李明: 分享一篇关于SaaS定价策略的文章，写得很透彻。");
		assertTrue(screen, showRow(2).contains("2: 测试用户 | 产品经理 | 2016-06-03 09:19 | 第一次用投资酷发动态，请大家多多关照。 | 转发 | 1 | 2"));
		assertEquals(3, posts().size());

		d.tap("ll_action_renice", 1);
		d.waitFor(1);
		// After the like, row 1 of the timeline reads "117 1 1".
		assertEquals("117 1 1", posts().get(1));
		assertEquals("the like made here changes no post of the feed", feed, posts(feedList));

		d.item("listview", 2);
		d.waitFor(1);
		assertOn("TimelineDetailWholeActivity", "tv_tweet_my_content TextView: 第一次用投资酷发动态，请大家多多关照。",
				"iv_tweet_delete ImageView", "转发 0 | 评论 1 | 赞 2", "0: 李明 | 投资经理 | 2016-06-03 10:00 | 欢迎！");
		d.tap("ll_action_recomment");
		d.type("et_timeline_comment", "谢谢！");
		d.tap("bt_timeline_send");
		d.waitFor(1);
		assertOn("TimelineDetailWholeActivity", "toast: 评论成功", "转发 0 | 评论 2 | 赞 2", "0: 测试用户 | 产品经理 |");
		// With index 0, the delete removes the comment just added, as the toast and the count back
		// at 1 show.
		d.tap("iv_tweet_delete", 0);
		d.waitFor(1);
		assertOn("TimelineDetailWholeActivity", "toast: 删除评论成功", "转发 0 | 评论 1 | 赞 2", "0: 李明 | 投资经理 | 2016-06-03 10:00 | 欢迎！");
		d.back();

		d.item("listview", 0);
		d.waitFor(1);
		assertOn("TimelineDetailWholeActivity", "tv_tweet_retweet_content TextView: 李明:分享一篇关于SaaS定价策略的文章，写得很透彻。",
				"ll_tweet_video_link");
		d.tap("ll_tweet_video_link");
		assertOn("TimelineDetailWholeActivity", "left the app: android.intent.action.VIEW http://v.video.example/saas-pricing");
		// Deleting the post itself needs the dialog's OK, and it returns to the timeline with one
		// post fewer.
		d.tap("iv_tweet_delete");
		d.tap("dialog_ok_button");
		d.waitFor(1);
		assertOn("FriendTimelineActivity", "toast: 删除成功");
		assertEquals(2, posts().size());
		d.back();
		d.back();
		d.waitFor(1);
		assertOn("MainTabActivity");
		assertTrue(feed.get(3).startsWith("122 "));
		// Row 3 of the feed began with "122 " before the delete and no longer does.
		assertFalse("the deleted post is gone from the feed", posts().get(3).startsWith("122 "));

		int row = 0;
		while (!posts().get(row).startsWith("119 ")) row++;
		d.tap("iv_portrait", row);
		d.waitFor(1);
		d.tap("tv_friend_profile_timeline");
		d.waitFor(1);
		d.item("listview", 1);
		d.waitFor(1);
		assertOn("TimelineDetailWholeActivity", "tv_tweet_my_content TextView: 春季医疗投资峰会报名开始了。",
				"tv_tweet_event_link TextView: 2016春季医疗投资峰会");
	}
}
