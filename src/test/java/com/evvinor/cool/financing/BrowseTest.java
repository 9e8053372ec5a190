/*
 * Exercises the financing tab of the main screen through its three filter popups and its load-more
 * footer, counting rows with Needs.rows on lv_invest_fincaning_listview. The number of epneed/list
 * requests is taken before the same round is chosen again, so the later equal count proves no
 * request was sent.
 */
package com.evvinor.cool.financing;

import static org.junit.Assert.assertEquals;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;

import org.junit.Test;

/**
 * Job 1: the 创业项目 tab – filters from the dictionaries (a row without tags shows none), pages of 10, "没有修改条件",
 * ★, a row opens its detail.
 */
public class BrowseTest extends AppTestBase {
	@Test
	public void filtersPagesCollectsAndOpens() {
		login();
		d.tap("tv_main_tab_financing");
		d.waitFor(1);
		assertOn("MainTabActivity", "地区 ▼", "0: 医康云诊所 | A轮   |   30 百万CNY");
		assertEquals(10, Needs.rows(d, R.id.lv_invest_fincaning_listview));
		d.tap("tv_invest_fincaning_select1");
		d.choose(5); // 江苏: only 绿源环保, which has no tags
		d.waitFor(1);
		// The expected text ends in a line break right after the amount, so it fails if any tag
		// text follows for this row.
		assertOn("MainTabActivity", "江苏 ▼", "0: 绿源环保 | B轮   |   60 百万CNY\n");
		d.tap("tv_invest_fincaning_select1");
		assertOn("MainTabActivity", "popup:", "0: 全部", "1: 北京", "2: 上海");
		d.choose(1);
		d.waitFor(1);
		assertOn("MainTabActivity", "北京 ▼");
		assertEquals(10, Needs.rows(d, R.id.lv_invest_fincaning_listview));
		d.tap("xlistview_footer_content"); // the next page is appended: 11 needs in 北京
		d.waitFor(1);
		assertEquals(11, Needs.rows(d, R.id.lv_invest_fincaning_listview));
		d.tap("tv_invest_fincaning_select2");
		d.choose(3); // 医疗健康
		d.waitFor(1);
		// The region stays when the industry is chosen: its 11 rows narrow to 2.
		assertEquals(2, Needs.rows(d, R.id.lv_invest_fincaning_listview));
		d.tap("tv_invest_fincaning_select3");
		d.choose(4); // A轮
		d.waitFor(1);
		assertOn("MainTabActivity", "医疗健康 ▼", "A轮 ▼", "0: 医康云诊所");
		assertEquals(1, Needs.rows(d, R.id.lv_invest_fincaning_listview));

		long lists = Needs.requests(backend, "epneed/list");
		d.tap("tv_invest_fincaning_select3");
		d.choose(4); // A轮 again
		d.waitFor(1);
		assertOn("MainTabActivity", "toast: 没有修改条件");
		// Choosing the same value must toast and leave the list request count unchanged.
		assertEquals(lists, Needs.requests(backend, "epneed/list"));

		d.tap("iv_collect");
		d.waitFor(1);
		assertOn("MainTabActivity", "toast: 收藏成功");
		d.item("lv_invest_fincaning_listview", 0);
		d.waitFor(1);
		assertOn("InvestFinancingDetailsActivity", "医康云诊所", "北京医康科技有限公司");
	}
}
