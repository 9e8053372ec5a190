/*
 * Covers the institution list and, through its detail page, the four case lists an institution
 * links to, then the fund list. The case lists are opened by feeding appdetail links to the open
 * detail page. After each case screen and the detail it opens, two backs return to the institution
 * page for the next link. Row counts trace the filters: 22 institutions, 7 in the first region and
 * 3 once a type is added.
 */
package com.evvinor.cool.browse;

import static org.junit.Assert.assertEquals;

import com.evvinor.cool.ui.activity.FindFundActivity;
import com.evvinor.cool.ui.activity.FindOrgnizationActivity;

import org.junit.Test;

/** Institutions (找机构) and funds: filters, pages, ★ and a row's page; an institution's cases from the links of its page. */
public class InstitutionsTest extends BrowseTestBase {
	@Test
	public void institutionsFundsAndTheirCases() {
		login();
		open(FindOrgnizationActivity.class, "P", "S"); // the home tile 找机构
		assertOn("FindOrgnizationActivity", "投资机构", "地区▼", "机构类型▼", "排序▼");
		assertRow(0, "青松资本 | 案例数:16        北京   |   VC | 最近投资：酷跑科技");
		assertEquals(10, rows());
		more();
		more();
		// Three pages hold 22 rows: 10, 10, then 2.
		assertEquals(22, rows());
		filter("tv_find_org_select1", 1);
		assertOn("FindOrgnizationActivity", "北京▼");
		assertRow(1, "星河资本 | 案例数:0");
		assertEquals(7, rows());
		filter("tv_find_org_select3", 0);
		// The sort keeps the region and orders rows by case count, highest first: 16, 3, 2 at the
		// top.
		assertOn("FindOrgnizationActivity", "按投资案例数▼");
		assertRow(0, "青松资本 | 案例数:16");
		assertRow(1, "北辰创投 | 案例数:3");
		assertRow(2, "华岳投资 | 案例数:2");
		filter("tv_find_org_select2", 1);
		assertOn("FindOrgnizationActivity", "VC▼");
		assertRow(0, "青松资本");
		assertRow(1, "星河资本");
		assertRow(2, "九州创投");
		assertEquals(3, rows());
		d.tap("iv_collect"); // ★ of the first row
		d.waitFor(1);
		assertOn("FindOrgnizationActivity", "toast: 收藏成功");
		// A second tap on the same star in the list does not remove it and only says it is already
		// collected, unlike the detail page, where a second tap deletes.
		d.tap("iv_collect");
		d.waitFor(1);
		assertOn("FindOrgnizationActivity", "toast: 已收藏");
		d.item("lv_find_second_listview", 0);
		d.waitFor(1);
		assertOn("DetailActivity", "机构详情", "Pedata4_0/index.html#openOrgDetailView/101");

		// the links of the institution's page
		link("appdetail://#openOrgInvestList//101");
		assertOn("OrgInvestCaseActivity", "投资案例");
		assertRow(0, "酷跑科技 | D轮及以后 | 1.00亿CNY | 2016-06-26 | 文化娱乐 | 北京");
		assertEquals(10, rows());
		more();
		// This institution has 16 cases, 10 then 6, and a third more only toasts; index 15 below
		// is the last row.
		assertEquals(16, rows());
		more();
		assertOn("OrgInvestCaseActivity", "toast: 已加载全部");
		d.item("lv_find_second_listview", 15);
		d.waitFor(1);
		assertOn("DetailActivity", "投资详情", "#openEventDetail/invest/3040");
		// Two backs: one closes the case's detail and one the case list, leaving the institution
		// page whose WebView link() needs.
		d.back();
		d.back();
		link("appdetail://#openOrgExitList//101");
		assertOn("OrgExitCaseActivity", "退出案例");
		assertRow(0, "医联在线 | 回报倍数:2.30倍 | 6,000.00万CNY");
		assertEquals(5, rows());
		d.item("lv_find_second_listview", 0);
		d.waitFor(1);
		assertOn("DetailActivity", "退出详情", "#openEventDetail/exit/4201");
		d.back();
		d.back();
		link("appdetail://#openOrgFundList//101");
		assertOn("OrgFundCaseActivity", "管理基金");
		assertRow(0, "青松成长一期 | 成长基金 | 募集中 | 北京");
		assertEquals(3, rows());
		d.item("lv_find_second_listview", 0);
		d.waitFor(1);
		assertOn("DetailActivity", "基金详情", "#openFundDetailView/601");
		d.back();
		d.back();
		link("appdetail://#openOrgManageList//101");
		assertOn("OrgManagerActivity", "管理团队");
		assertRow(0, "张伟 | 创始合伙人");
		assertEquals(4, rows());
		d.item("lv_find_second_listview", 0);
		d.waitFor(1);
		assertOn("DetailActivity", "投资人详情", "Pedata4_0/index.html#openPersonDetail/801");

		// the fund list (no entry in the tree)
		open(FindFundActivity.class);
		assertOn("FindFundActivity", "基金", "地区 ↓", "基金类型 ↓", "币种 ↓");
		assertRow(0, "青松资本成长一期 | 成长基金 | 募集中 | 人民币基金 | 青松资本 | 公司制 | 10.00亿CNY");
		more();
		assertEquals(14, rows());
		filter("tv_find_org_select1", 1);
		assertEquals(6, rows());
		// Currency index 2 together with the region leaves one fund; the currency is reset to 0
		// before the type is chosen, so the 3 rows below count region and type only.
		filter("tv_find_org_select3", 2);
		assertOn("FindFundActivity", "北京 ↓", "美元 ↓");
		assertRow(0, "华岳投资美元基金");
		assertEquals(1, rows());
		filter("tv_find_org_select3", 0);
		filter("tv_find_org_select2", 1);
		assertOn("FindFundActivity", "成长基金 ↓");
		assertEquals(3, rows());
		d.item("lv_find_second_listview", 2);
		d.waitFor(1);
		assertOn("DetailActivity", "基金详情", "#openFundDetailView/609");
	}
}
