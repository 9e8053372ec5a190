/*
 * Drives the investor list from 16 rows through a region filter and two sorts and collects a row.
 * It then opens an investor's page and follows its case link. That case list has 4 rows, so one
 * more only toasts that everything is loaded.
 */
package com.evvinor.cool.browse;

import static org.junit.Assert.assertEquals;

import com.evvinor.cool.ui.activity.InvestorListActivity;

import org.junit.Test;

/** Investors (home → 投资人): region and sort, pages, ★, the investor's page and the cases linked from it. */
public class InvestorsTest extends BrowseTestBase {
	@Test
	public void investorsFilterCollectAndOpen() {
		login();
		open(InvestorListActivity.class); // the home tile 投资人
		assertOn("InvestorListActivity", "投资人", "地区▼", "排序▼");
		assertRow(0, "张伟 | 青松资本 创始合伙人 | 最近投资：酷跑科技");
		assertRow(1, "李敏 | 远山创投 管理合伙人");
		assertEquals(10, rows());
		more();
		// 16 investors in all: 10, then 6.
		assertEquals(16, rows());
		more();
		assertOn("InvestorListActivity", "toast: 已加载全部");
		filter("tv_find_org_select1", 1);
		assertOn("InvestorListActivity", "北京▼");
		assertEquals(8, rows());
		assertRow(1, "刘磊 | 星河资本 董事总经理");
		filter("tv_find_org_select3", 0);
		assertOn("InvestorListActivity", "按投资案例数▼");
		assertRow(0, "张伟");
		assertRow(1, "周杰");
		// After the case-count sort all 8 region rows remain, the last at index 7.
		assertRow(7, "孙明 | 星河资本");
		filter("tv_find_org_select3", 1);
		assertOn("InvestorListActivity", "按投资时间▼");
		assertRow(0, "张伟 | 青松资本 创始合伙人 | 最近投资：酷跑科技");
		assertRow(1, "周杰 | 青松资本 管理合伙人 | 最近投资：云图数据");
		// The star tapped is the first row's, under the time sort.
		d.tap("iv_collect");
		d.waitFor(1);
		assertOn("InvestorListActivity", "toast: 收藏成功");

		d.item("lv_find_second_listview", 0);
		d.waitFor(1);
		assertOn("DetailActivity", "tv_main_tab_title_middle TextView: 投资人", "Pedata4_0/index.html#openPersonDetail/801");
		link("appdetail://#openPersonInvestList//801"); // 投资案例 on the investor's page
		assertOn("OrgInvestCaseActivity", "投资案例");
		assertRow(0, "酷跑科技 | D轮及以后 | 1.00亿CNY | 2016-06-26");
		assertEquals(4, rows());
		more();
		assertOn("OrgInvestCaseActivity", "toast: 已加载全部");
		d.item("lv_find_second_listview", 1);
		d.waitFor(1);
		assertOn("DetailActivity", "投资详情", "#openEventDetail/invest/3013");
	}
}
