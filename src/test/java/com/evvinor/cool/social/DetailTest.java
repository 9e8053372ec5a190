/*
 * Drives the feed's detail screen in one test, so each step relies on the state the one before
 * leaves. The comment posted on row 6 is the one deleted next. The retweet made there becomes row
 * 0 of the feed, and that row is then deleted. The offline part switches the network off for the
 * rest of the run, so it must stay last.
 */
package com.evvinor.cool.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A post's detail from the feed: pictures, the 转发 / 评论 / 赞 tabs, commenting, retweeting and deleting; one opened offline. */
public class DetailTest extends SocialTestBase {
	@Test
	public void picturesTabsCommentRetweetDelete() {
		openFeed();
		showRow(9);
		// Row 17 lies past the first page of ten rows, so the footer is tapped to bring in the
		// next page before the row is opened.
		d.tap("xlistview_footer_content");
		d.waitFor(1);
		d.item("listview", 17);
		d.waitFor(1);
		assertOn("TimelineDetailActivity", "tv_tweet_user TextView: 王芳", "tv_tweet_time TextView: 2016-06-04 15:22",
				"tv_tweet_my_content TextView: 周末带团队去郊外团建，大家辛苦了！", "转发 1 | 评论 0 | 赞 0", "  2: \n");
		assertFalse("not one's own post", d.screen().contains("iv_tweet_delete"));
		d.item("gv_timeline_tweet_images", 1);
		assertOn("ImagePagerActivity", "indicator TextView: 2/3");
		d.back();
		d.back();

		// a detail opened and closed before gives way to the next one
		d.item("listview", 1);
		d.waitFor(1);
		d.back();
		d.item("listview", 6);
		d.waitFor(1);
		assertOn("TimelineDetailActivity", "tv_tweet_my_content TextView: 春季医疗投资峰会报名开始了。", "转发 0 | 评论 0 | 赞 1");
		d.item("id_stickynavlayout_indicator", 2);
		assertOn("TimelineDetailActivity", "0: 陈思远 | 副总裁");
		d.tap("ll_action_recomment");
		assertOn("TimelineAddCommentActivity", "tv_timeline_original_name TextView: @陈思远", "春季医疗投资峰会报名开始了。");
		d.tap("bt_timeline_send");
		assertOn("TimelineAddCommentActivity", "toast: 请输入评论内容");
		d.type("et_timeline_comment", "已报名，现场见");
		d.tap("bt_timeline_send");
		d.waitFor(1);
		d.item("id_stickynavlayout_indicator", 1);
		assertOn("TimelineDetailActivity", "toast: 评论成功", "tv_tweet_my_content TextView: 春季医疗投资峰会报名开始了。",
				"转发 0 | 评论 1 | 赞 1", "0: 测试用户 | 产品经理 |", "| 已报名，现场见");
		d.back();
		d.waitFor(1);
		// The closing "1 | 1" are the comment count that the detail screen just raised and the
		// like count; the row's text must contain this whole string.
		assertTrue(showRow(6).contains("6: 陈思远 | 副总裁 | 2016-06-10 09:33 | 春季医疗投资峰会报名开始了。 | 2016春季医疗投资峰会 | 转发 | 1 | 1"));
		d.item("listview", 6);
		d.waitFor(1);
		// Index 0 is the comment just posted at the top of the 评论 tab, so deleting it brings the
		// count back to 0.
		d.tap("iv_tweet_delete", 0);
		d.waitFor(1);
		assertOn("TimelineDetailActivity", "toast: 删除评论成功", "转发 0 | 评论 0 | 赞 1");

		d.tap("ll_action_retweet");
		d.type("et_timeline_retweet", "推荐参加");
		d.tap("bt_timeline_send");
		d.waitFor(1);
		d.item("id_stickynavlayout_indicator", 0);
		assertOn("TimelineDetailActivity", "toast: 转发成功", "转发 1 | 评论 0 | 赞 1", "0: 测试用户 | 产品经理 |", "| 推荐参加");
		d.back();
		d.waitFor(1);
		assertTrue(showRow(0).contains("0: 测试用户 | 产品经理 | "));
		assertTrue(d.screen().contains(" | 推荐参加 | 转发 | 评论 | 赞"));

		d.item("listview", 0);
		d.waitFor(1);
		d.tap("iv_tweet_delete");
		assertOn("TimelineDetailActivity", "dialog_content TextView: 确定要删除此动态吗？");
		d.tap("dialog_ok_button");
		d.waitFor(1);
		assertOn("MainTabActivity", "toast: 删除成功");
		assertFalse(showRow(0).contains("推荐参加"));
		assertTrue(backend.requested.contains("dynamic/delDyn"));

		// a detail opened offline, its loading cancelled: the actions wait for the post
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		d.item("listview", 1);
		d.back();
		d.tap("ll_action_renice");
		assertOn("TimelineDetailActivity");
	}
}
