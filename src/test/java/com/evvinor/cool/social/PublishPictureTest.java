/*
 * Publishes two posts with gallery pictures. The first checks that the picture reaches the server
 * as a file upload, and that the post shows it in the detail and the image pager. The second picks
 * the same file twice. The temp file is written before the feed opens, so it is ready when the
 * gallery pick is answered.
 */
package com.evvinor.cool.social;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;

/**
 * Publishing text with a picture from the gallery: the picture is uploaded (the backend stand-in's
 * file-upload), then the post, which shows it; the same picture picked twice is sent too.
 */
public class PublishPictureTest extends SocialTestBase {
	@Test
	public void pictureUploadedThenPosted() throws Exception {
		File picture = File.createTempFile("timeline", ".png");
		Files.write(picture.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
		openFeed();
		d.tap("iv_main_tab_title_right");
		d.choose(0);
		d.item("gv_timeline_publish_pictures", 0);
		d.choose(1);
		assertOn("TimelinePublishActivity", "left the app: android.intent.action.PICK");
		d.pick(picture);
		assertOn("TimelinePublishActivity", "1: \n");
		d.type("et_timeline_publish_content", "路演现场");
		d.tap("bt_timeline_send");
		d.waitFor(2);
		assertOn("MainTabActivity", "toast: 发表成功", " | 路演现场 | 转发 | 评论 | 赞");
		assertTrue(backend.requested.contains("file-upload"));
		d.item("listview", 0);
		d.waitFor(1);
		assertOn("TimelineDetailActivity", "tv_tweet_my_content TextView: 路演现场", "gv_timeline_tweet_images NoScrollGridView\n  0: \n");
		d.item("gv_timeline_tweet_images", 0);
		assertOn("ImagePagerActivity", "indicator TextView: 1/1");
		d.back();
		d.back();
		d.tap("iv_main_tab_title_right");
		d.choose(0);
		for (int i = 0; i < 2; i++) {
			d.item("gv_timeline_publish_pictures", i);
			d.choose(1);
			d.pick(picture);
		}
		assertOn("TimelinePublishActivity", "1: \n", "2: \n");
		d.type("et_timeline_publish_content", "同一张图");
		d.tap("bt_timeline_send");
		d.waitFor(2);
		// The post must appear and no 正在发送… row may linger, which shows the two identical pictures
		// did not stall the send.
		assertFalse(assertOn("MainTabActivity", "toast: 发表成功", " | 同一张图 | 转发 | 评论 | 赞").contains("正在发送…"));
	}
}
