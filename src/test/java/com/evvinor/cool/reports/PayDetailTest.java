/*
 * Shows the hot-list fragment on the main tab by hand, then opens reports from it. Free rows open
 * ReportDetailsActivity and paid rows open ReportPayDetailsActivity. The paid detail's button
 * depends on the report. It opens the checkout for an unbought report and the PDF viewer for a
 * bought one, and only shows a toast or text for a print-only or members-only one. A bought PDF is
 * saved under the paid folder by report id and then reused. PdfActivity is last given a text file,
 * which it rejects.
 */
package com.evvinor.cool.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.ui.activity.ReportPayDetailsActivity;
import com.evvinor.cool.ui.activity.pdf.PdfActivity;
import com.evvinor.cool.ui.fragment.report.ReportMainFragment;
import com.evvinor.cool.ui.main.MainTabActivity;
import com.evvinor.cool.util.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Job 1's hot list (ReportMainFragment, which nothing in the app shows, so the test shows it) opens the free or
 * the paid detail by the report's type. Job 4: a paid report's price and 立即购买 open the checkout; a report
 * bought before shows 手机浏览 and opens its PDF; a print-only one says it has no electronic copy; one for members
 * only says so. Job 6: PdfActivity refuses a file that is no PDF.
 */
public class PayDetailTest extends AppTestBase {
	@Test
	public void hotListAndPaidReports() throws Exception {
		login();
		MainTabActivity main = (MainTabActivity) d.activity();
		// commitNow adds the fragment synchronously, so after a short wait its list can be read
		// straight from the activity.
		main.getSupportFragmentManager().beginTransaction().add(R.id.fl_main_tab_content, new ReportMainFragment()).commitNow();
		d.waitFor(1);
		assertEquals(Arrays.asList(Reports.NEWEST, "2016年第一季度中国股权投资市场研究报告", Reports.AI, Reports.HEALTH,
				"2016年第一季度中国并购市场研究报告", "2016年中国互联网金融行业投资研究报告"), Reports.rows(d, R.id.lv_header_report_fragment));
		// Row 0 is free and opens the free detail screen; row 1 is paid and opens the paid one.
		d.item("lv_header_report_fragment", 0);
		assertOn("ReportDetailsActivity", Reports.NEWEST, "免费");
		d.back();

		d.item("lv_header_report_fragment", 1);
		d.waitFor(1);
		assertOn("ReportPayDetailsActivity", "2016年第一季度中国股权投资市场研究报告", "季度报告", "中文", "电子版", "2016-05-10",
				"1999.00元", "bt_report_browes Button: 立即购买");
		d.waitFor(3.5);
		assertOn("ReportPayDetailsActivity", "0: 案例分析比免费版详细很多");
		d.tap("bt_report_browes");
		assertOn("ReportBuyActivity");
		assertEquals("3001", d.activity().getIntent().getStringExtra("reportId"));
		d.back();
		// Two backs, one from the checkout and one from the paid detail, return to the hot list.
		d.back();

		d.item("lv_header_report_fragment", 3);
		d.waitFor(1);
		// Row 3 was bought already, so the button reads 手机浏览 instead of offering to buy.
		assertOn("ReportPayDetailsActivity", Reports.HEALTH, "1599.00元", "bt_report_browes Button: 手机浏览");
		d.tap("bt_report_browes");
		assertOn("PdfActivity", "PDF浏览", "tv_page TextView: 1/72");
		// Paid PDFs are saved in their own folder, named by report id, here 3003.
		File pdf = new File(FileUtil.DIR_SDCARD_PEDATA_PDF_PAY, "3003.pdf");
		assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF-"));
		d.back();
		d.tap("bt_report_browes");
		assertOn("PdfActivity", "tv_page TextView: 1/72");
		// Only one download request is made: the second opening reuses the saved file.
		assertEquals(1, backend.requested.stream().filter("payment/downloadUrl"::equals).count());

		d.launch(new Intent(RuntimeEnvironment.getApplication(), ReportPayDetailsActivity.class).putExtra("reportId", "3002"));
		d.waitFor(1);
		assertOn("ReportPayDetailsActivity", "2015年中国创业投资年度研究报告", "印刷版", "bt_report_browes Button: 此报告无电子版，无法在线浏览");
		d.tap("bt_report_browes");
		assertOn("ReportPayDetailsActivity", "toast: 此报告无电子版，无法在线浏览");
		d.launch(new Intent(RuntimeEnvironment.getApplication(), ReportPayDetailsActivity.class).putExtra("reportId", "3008"));
		d.waitFor(1);
		// A members-only report shows a zero price and a button that only says so.
		assertOn("ReportPayDetailsActivity", "0.00元", "bt_report_browes Button: 此报告仅特定会员可见");

		// A text file handed to the viewer is refused with a toast, and the viewer closes, leaving
		// the paid detail on top.
		File notPdf = new File(FileUtil.DIR_SDCARD_PEDATA_PDF_PAY, "notes.txt");
		Files.write(notPdf.toPath(), "not a pdf".getBytes("UTF-8"));
		d.launch(new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class).putExtra("ACTION_NAME_PDF_PATH", notPdf.getPath()));
		assertOn("ReportPayDetailsActivity", "toast: 无法打开该文件");
	}
}
