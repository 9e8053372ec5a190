/*
 * Covers the meeting list and the shared detail screen that each kind of record opens. The test
 * checks which controls each kind of detail shows and how the ★ toggles against the server: the
 * state survives reopening, and a second tap removes it. It also covers the eventType handed to
 * comments and how in-page links are routed: mail, calls, company search, external pages and
 * barcode images. Finally it builds a screenshot from handed-over html, saves it as a png and
 * shares that file from the picture viewer. Each step starts from the screen the previous one
 * left.
 */
package com.evvinor.cool.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.evvinor.cool.R;
import com.evvinor.cool.ui.activity.MeetingActivity;
import com.evvinor.cool.ui.activity.PicViewActivity;
import com.evvinor.cool.ui.activity.ShotWebViewActivity;

import java.io.File;

import org.junit.Test;

/** Meetings, and a detail page: its address, ★, 评论, the page's links (a company search) and calls, the screenshot to share. */
public class DetailTest extends BrowseTestBase {
	@Test
	public void meetingsAndADetailPage() {
		login();
		open(MeetingActivity.class); // the home tile 会议活动
		assertOn("MeetingActivity", "会议活动");
		assertRow(0, "2016中国创业投资峰会 | 投资酷 | 2016-12-01");
		assertRow(1, "2016医疗健康投资论坛 | 创业邦会务 | 2016-12-08至2016-12-09");
		// The first page shows two rows here; one more page brings the count to 13, and a further
		// request yields only the 已加载全部 toast.
		more();
		assertEquals(13, rows());
		more();
		assertOn("MeetingActivity", "toast: 已加载全部");
		d.item("lv_find_second_listview", 1);
		d.waitFor(1);
		String s = assertOn("DetailActivity", "tv_main_tab_title_middle TextView: 会议",
				"web_report WebView: http://app.portal.example/APP_BACK/pages/meet/detail.jsp?mid=902");
		// A meeting opens as a plain web page, with neither a star nor a comment button.
		assertFalse(s, s.contains("iv_collect") || s.contains("ib_comment"));
		d.back();

		detail("ACTION_NAME_TYPE_IPO", "4002", "上市详情");
		assertOn("DetailActivity", "上市详情", "Pedata/index.html#openEventDetail/ipo/4002", "ib_share2 TextView: 分享", "ib_comment TextView: 评论");
		// star() yields the drawable id on the star, so the collected state is compared as a
		// resource id.
		assertEquals(R.drawable.collect_no, star());
		d.tap("iv_collect");
		d.waitFor(1);
		assertOn("DetailActivity", "toast: 收藏成功");
		assertEquals(R.drawable.collect_yes, star());
		d.back();
		// Reopening the page shows the star from the server check rather than from memory.
		detail("ACTION_NAME_TYPE_IPO", "4002", "上市详情"); // collect/check: it is collected
		assertEquals(R.drawable.collect_yes, star());
		d.tap("iv_collect");
		d.waitFor(1);
		assertOn("DetailActivity", "toast: 删除成功");
		assertEquals(R.drawable.collect_no, star());

		d.tap("ib_comment");
		d.waitFor(1);
		assertOn("CommentActivity");
		assertEquals("4002", d.activity().getIntent().getStringExtra("eventId"));
		// The IPO page hands comments the eventType "1"; the organisation page below hands "8".
		assertEquals("1", d.activity().getIntent().getStringExtra("eventType"));
		d.back();
		d.tap("ib_share2"); // the page is asked for its share data
		assertOn("DetailActivity", "web_report WebView: javascript:GetShareData('android')");
		d.tap("iv_shot_share"); // ... and for its html, to make a screenshot of
		// Share and screenshot taps only inject JavaScript calls into the page; the rows checked
		// are the loaded javascript: URLs.
		assertOn("DetailActivity", "web_report WebView: javascript:GetShotHtmlSource('android','ipo')");

		link("mailto:ir@qingsong.example");
		// Inside a page, mailto shows a toast and tel starts ACTION_CALL, while
		// UrlHandleUtil.handleUrl on its own starts SENDTO and DIAL.
		assertOn("DetailActivity", "toast: 请下载邮件APP!");
		link("tel://010-88886666");
		assertOn("DetailActivity", "left the app: android.intent.action.CALL tel:010-88886666");
		link("appdetail://#searchQccCompany//云图数据");
		assertOn("SearchActivity");
		assertEquals("云图数据", d.activity().getIntent().getStringExtra("ACTION_NAME_SEARCH_KEY"));
		d.back();
		// The news id here is "3001?from=share", which is no number, so nothing opens and the
		// detail screen stays.
		link("appdetail://#openNewsDetailView//3001?from=share"); // no number: the page stays
		assertOn("DetailActivity");
		// The text after outuri// is opened as its own page, even under the asset path prefix.
		link("file:///android_asset/smt_native_resources/Pedata/outuri//http://www.qingsong.example/about");
		assertOn("DetailActivity", "tv_main_tab_title_middle TextView: 详情", "web_report WebView: http://www.qingsong.example/about");
		d.back();
		// The barcode link points at the test backend's port; its image loads later, hence the
		// two-second wait before checking the drawable.
		link("http://127.0.0.1:" + backend.port() + "/APP_BACK/barcode/image?content=4002");
		assertOn("BarcodeActivity", "二维码详情", "iv_barcode ImageView");
		d.waitFor(2);
		assertNotNull(((ImageView) d.activity().findViewById(R.id.iv_barcode)).getDrawable());
		d.back();

		detail("ACTION_NAME_TYPE_ORG", "101", "机构详情");
		d.tap("ib_comment");
		d.waitFor(1);
		assertEquals("8", d.activity().getIntent().getStringExtra("eventType"));
		d.back();
		detail("ACTION_NAME_TYPE_PROJECT", "33001", "项目详情");
		s = assertOn("DetailActivity", "项目详情", "iv_collect ImageView");
		// A project detail has the star but no comment button.
		assertFalse(s, s.contains("ib_comment"));

		// the page hands its html over (sendDataToAndroidShotHtmlSource)
		open(ShotWebViewActivity.class, "html", "<html><body><h2>金融魔方</h2><p>上交所主板上市</p></body></html>", "type", "ipo");
		assertOn("ShotWebViewActivity", "截图预览", "webView WebView: 金融魔方 上交所主板上市", "btnMake Button: 保存");
		d.tap("btnMake");
		d.waitFor(1);
		s = assertOn("ShotWebViewActivity", "toast: 保存成功,路径:");
		// The path runs from just after "路径:" (three characters) through ".png" (+4); for example,
		// "保存成功,路径:/a/b.png" gives "/a/b.png".
		File png = new File(s.substring(s.indexOf("路径:") + 3, s.indexOf(".png") + 4));
		// File.length() is 0 for a missing file, so this proves that the file exists and holds
		// data.
		assertTrue(png + " saved", png.length() > 0);
		d.tap("btnShare");
		d.waitFor(1);
		assertOn("ShotWebViewActivity", "dialog:", "textView_icon1");
		d.tap("textView_icon1"); // 微信好友: handed to WeChat, the sheet closes
		d.waitFor(1);
		s = assertOn("ShotWebViewActivity");
		// Once a share target is picked, no dialog remains and no 文件不存在 message appears.
		assertFalse(s, s.contains("dialog:") || s.contains("文件不存在"));

		// The viewer is opened on the png saved above, so this part depends on the save
		// succeeding.
		open(PicViewActivity.class, "picPath", png.getPath());
		assertOn("PicViewActivity", "分享", "imageView ImageView", "btn_share_pic TextView: 分享");
		assertNotNull(((ImageView) d.activity().findViewById(R.id.imageView)).getDrawable());
		d.tap("btn_share_pic");
		d.waitFor(1);
		d.tap("textView_icon3"); // 朋友圈
		d.waitFor(1);
		s = assertOn("PicViewActivity");
		assertFalse(s, s.contains("dialog:") || s.contains("文件不存在"));
	}
}
