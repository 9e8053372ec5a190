/*
 * Searches 科技 from the search screen and expects a first page of 10 rows, a second page that
 * brings the total to 17, and a row that opens its detail. Then it searches 医疗 for 4 rows, clears
 * the keyword to show the history with the newest keyword first, and searches again from a history
 * row.
 */
package com.evvinor.cool.financing;

import static org.junit.Assert.assertEquals;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.ui.activity.InvestmentFinancingSearchActivity;

import org.junit.Test;

/**
 * Job 2: a keyword joins the history, the matching needs come in pages, a row opens the detail. Nothing in
 * the app starts the search screen, so the test starts it.
 */
public class SearchTest extends AppTestBase {
	@Test
	public void keywordHistoryPagesAndDetail() {
		login();
		d.launch(InvestmentFinancingSearchActivity.class);
		// The title's middle view serves as the keyword field, and the right icon runs the search.
		d.type("tv_main_tab_title_middle", "科技");
		d.tap("iv_main_tab_title_right");
		d.waitFor(1);
		assertOn("InvestmentFinancingSearchResultActivity", "搜索结果", "toast: 获取事件成功", "0: 北京医康科技有限公司");
		// Needs.rows leaves out the list's header and footer, so 10 means one full page of
		// results.
		assertEquals(10, Needs.rows(d, R.id.lv_invest_fincaning_result_listview));
		d.tap("xlistview_footer_content");
		d.waitFor(1);
		// The second page adds 7 rows, 10 + 7 = 17; a page shorter than 10 is the last one.
		assertEquals(17, Needs.rows(d, R.id.lv_invest_fincaning_result_listview));
		d.item("lv_invest_fincaning_result_listview", 0);
		d.waitFor(1);
		assertOn("InvestFinancingDetailsActivity", "医康云诊所");
		d.back();
		// The first back leaves the detail and the second leaves the results, so the search screen
		// with its history is in front.
		d.back();
		assertOn("InvestmentFinancingSearchActivity", "0: 科技");

		d.type("tv_main_tab_title_middle", "医疗");
		d.tap("iv_main_tab_title_right");
		d.waitFor(1);
		assertEquals(4, Needs.rows(d, R.id.lv_invest_fincaning_result_listview));
		d.back();
		// Emptying the field shows the history list, with 医疗 on top because it was searched last.
		d.type("tv_main_tab_title_middle", "");
		assertOn("InvestmentFinancingSearchActivity", "0: 医疗", "1: 科技");
		// Row 1 is 科技, so the results must again start with the same first company as the first
		// search.
		d.item("auto_listview", 1); // a keyword from the history searches again
		d.waitFor(1);
		assertOn("InvestmentFinancingSearchResultActivity", "0: 北京医康科技有限公司");
	}
}
