/*
 * Covers publishing from the + menu, in order. Empty text is refused, plain text is posted and
 * heads the feed, and a video link opens outside the app. Finally, a picture upload fails once the
 * server is stopped.
 */
package com.evvinor.cool.social;

import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;

/**
 * Publishing from the feed's + menu: text alone; an https video link, which the feed opens outside; a
 * picture from the gallery whose upload fails is reported (PublishPictureTest: one that is uploaded).
 */
public class PublishTest extends SocialTestBase {
	@Test
	public void textAndFailedUpload() throws Exception {
		File picture = File.createTempFile("timeline", ".png");
		Files.write(picture.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
		openFeed();
		d.tap("iv_main_tab_title_right");
		d.choose(0);
		assertOn("TimelinePublishActivity", "tv_main_tab_title_middle TextView: 发表动态");
		d.tap("bt_timeline_send");
		assertOn("TimelinePublishActivity", "toast: 请输入动态内容");
		d.type("et_timeline_publish_content", "今天开通了圈子");
		d.tap("bt_timeline_send");
		d.waitFor(1);
		assertOn("MainTabActivity", "toast: 发表成功", "0: 测试用户 | 产品经理 | ", " | 今天开通了圈子 | 转发 | 评论 | 赞");

		d.tap("iv_main_tab_title_right");
		d.choose(0);
		d.type("et_timeline_publish_content", "路演视频");
		d.type("et_timeline_publish_video", "https://v.video.example/x");
		d.tap("bt_timeline_send");
		d.waitFor(1);
		d.tap("ll_tweet_video_link", 0);
		String screen = assertOn("MainTabActivity", "left the app: android.intent.action.VIEW https://v.video.example/x");
		// The https link must be accepted, so the invalid-address toast 非法网址 must not be on
		// screen.
		assertFalse(screen, screen.contains("非法网址"));

		d.tap("iv_main_tab_title_right");
		d.choose(0);
		d.item("gv_timeline_publish_pictures", 0);
		d.choose(1);
		d.pick(picture);
		d.type("et_timeline_publish_content", "传不上去的图");
		// The server is stopped after the picture is picked and as the last step, so only the
		// upload at send time fails and the form stays open with a toast.
		backend.stop();
		d.tap("bt_timeline_send");
		d.waitFor(2);
		assertOn("TimelinePublishActivity", "toast: 图片上传失败");
	}
}
