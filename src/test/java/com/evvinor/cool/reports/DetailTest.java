/*
 * Walks through one free report's detail screen: its fields, the collect star, the scrolling
 * comments, the download and the share targets. The star flips with each toggle and is read back
 * from the backend when the report is reopened. The download runs around a blocked folder. The
 * first attempt fails, the next saves the PDF and shows it, and a third opening reads the saved
 * file with no further request. Sharing is checked through the share intent's info and through the
 * WeChat requests returned by weChat().
 */
package com.evvinor.cool.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.android.common.info.ShareContentInfo;
import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.util.FileUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/**
 * Job 3: a free report's fields; ★ follows the stand-in; its comments scroll past; 浏览 fetches the download
 * address and the PDF, saved as <id>.pdf and shown in PdfActivity (job 6: its pages), then opened from the saved
 * file; a download that fails says so; share reaches the WeChat and Weibo stand-ins with the report's link.
 */
public class DetailTest extends AppTestBase {
	private static final String LINK = "http://www.report-share.example/resource/freeReport/125";

	@Test
	public void aFreeReport() throws Exception {
		login();
		d.tap("tv_main_tab_report");
		d.item("fragment_report_listview", 0);
		assertOn("ReportDetailsActivity", "报告详情", Reports.NEWEST, "行业研究", "中文", "2016-06-28", "免费",
				"回顾2016年上半年中国股权投资市场的募资、投资与退出情况，人民币基金占比持续提升。", "浏览");
		assertEquals(R.drawable.collect_no, star());
		d.tap("iv_collect");
		assertOn("ReportDetailsActivity", "toast: 收藏成功");
		d.back();
		d.item("fragment_report_listview", 0);
		assertEquals("the star follows collect/check", R.drawable.collect_yes, star());
		d.tap("iv_collect");
		assertOn("ReportDetailsActivity", "toast: 删除成功");
		assertEquals(R.drawable.collect_no, star());
		// The waits let the comment strip advance: the first comment is asserted after 3.5 s, a
		// later one after 3 s more.
		d.waitFor(3.5);
		assertOn("ReportDetailsActivity", "0: 退出部分的数据很有参考价值");
		d.waitFor(3);
		assertOn("ReportDetailsActivity", "下半年募资环境可能继续偏紧");

		// The phone's storage cannot take the file: the download fails and says so.
		File dir = new File(FileUtil.DIR_SDCARD_PEDATA_PDF), pdf = new File(dir, "125.pdf");
		dir.getParentFile().mkdirs();
		// A plain file under the PDF folder's name means the folder can't be created, and that is
		// what makes the first download fail.
		assertTrue(dir.createNewFile());
		d.tap("bt_report_browes");
		assertOn("ReportDetailsActivity", "toast: 下载失败");
		assertTrue(dir.delete());
		d.tap("bt_report_browes");
		assertOn("PdfActivity", "PDF浏览", "tv_page TextView: 1/32");
		assertEquals(32, ((ListView) d.activity().findViewById(R.id.lv_pdf)).getAdapter().getCount());
		// Decoded as ISO-8859-1 so that each byte maps to one char and the PDF header can be
		// compared as text.
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-"));
		d.back();
		d.tap("bt_report_browes");
		assertOn("PdfActivity", "tv_page TextView: 1/32");
		d.back();
		// Two requests: the failed attempt and the first successful one. The third opening reads
		// the file saved on disk.
		assertEquals("the saved file opens without a download", 2, Collections.frequency(backend.requested, "tReport/downloadUrl"));

		d.tap("ib_share");
		d.tap("textView_icon2");
		assertOn("ShareActivity", "分享到");
		assertEquals(LINK, ((ShareContentInfo) d.activity().getIntent().getParcelableExtra("SHARE_CONTENT_INFO")).actionUrl);
		d.back();
		// The list is fetched before the share is sent, and the request the share produces is then
		// read from index 0.
		List<BaseReq> sent = weChat();
		d.tap("ib_share");
		d.tap("textView_icon1");
		assertEquals(Reports.NEWEST, ((SendMessageToWX.Req) sent.get(0)).message.title);
		assertEquals(LINK, ((WXWebpageObject) ((SendMessageToWX.Req) sent.get(0)).message.mediaObject).webpageUrl);
	}
}
