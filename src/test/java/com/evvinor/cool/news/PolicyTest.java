/*
 * Checks policy PDFs. The first test opens a policy, downloads its PDF, checks that it was saved
 * as Policy_103.pdf and starts with the PDF header, then opens it again from the saved file with
 * no second request. The second test, which NAME_ASCENDING runs after the first and which relies
 * on its log-in, checks a file the server lacks and a server that is down: both show 下载失败, and the
 * first saves no file.
 */
package com.evvinor.cool.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.ui.activity.news.NewsListActivity;
import com.evvinor.cool.util.FileUtil;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.io.File;
import java.nio.file.Files;

/** Job 3: a policy and its PDF, downloaded once and opened from the saved file after; failed downloads say so. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the app keeps its log-in: the test that logs in runs first
public class PolicyTest extends AppTestBase {
	@Test
	public void policyPdfIsDownloadedSavedAndOpened() throws Exception {
		login();
		BaseApplication.getInstance().startActivity(NewsListActivity.class, "INTENT_ACTION_KEY_TYPE", 0);
		d.waitFor(1);
		d.item("viewPagerStrip", 3);
		d.item("listview", 0);
		assertOn("PolicyDetaiActivity", "法规详情", "政府出资产业投资基金管理暂行办法", "发布机关:国家发展和改革委员会", "发布日期:2016-12-30",
				"规范政府出资产业投资基金的募集、投资、管理与退出");
		d.tap("bt_pdf");
		d.waitFor(1);
		// The viewer opens on page 1 of 4 and shows the download toast.
		assertOn("PdfActivity", "PDF浏览", "tv_page TextView: 1/4", "toast: 下载成功");
		// The file is saved under the name Policy_103.pdf, while the server path it came from is
		// policy/file/zcfg_103.pdf.
		File saved = new File(FileUtil.DIR_SDCARD_PEDATA_PDF, "Policy_103.pdf");
		// The saved bytes must begin with "%PDF-", so the file holds a PDF and not an error page.
		assertTrue(new String(Files.readAllBytes(saved.toPath()), "US-ASCII").startsWith("%PDF-"));
		d.back();
		d.tap("bt_pdf");
		d.waitFor(1);
		// The second open shows no download toast, and the single request counted below proves
		// that the saved file was used.
		assertFalse(assertOn("PdfActivity", "1/4").contains("下载成功"));
		assertEquals("downloaded once", 1, backend.requested.stream().filter(p -> p.equals("policy/file/zcfg_103.pdf")).count());
	}

	@Test
	public void whenADownloadFailsTheScreenSaysSo() {
		BaseApplication.getInstance().startActivity(NewsListActivity.class, "INTENT_ACTION_KEY_TYPE", 3);
		d.waitFor(1);
		d.item("listview", 4); // a policy whose file the server does not have
		assertOn("PolicyDetaiActivity", "关于进一步做好新三板挂牌企业融资服务的通知");
		d.tap("bt_pdf");
		d.waitFor(1);
		assertOn("PolicyDetaiActivity", "toast: 下载失败");
		// A failed download leaves no partial file behind.
		assertFalse(new File(FileUtil.DIR_SDCARD_PEDATA_PDF, "Policy_110.pdf").exists());
		d.back();
		d.item("listview", 5);
		// The backend is stopped only after row 5's detail has opened, so only the PDF request
		// fails.
		backend.stop(); // the server cannot be reached
		d.tap("bt_pdf");
		d.waitFor(1);
		assertOn("PolicyDetaiActivity", "私募投资基金募集行为管理办法", "toast: 下载失败");
	}
}
