/*
 * Opens the need list from the side menu, edits the first need and checks both the list and the
 * stored need through Needs.need, then deletes the need after cancelling once. The edit must keep
 * fields not touched: the picked company changes qccCompanyId, while itjuziCompanyId and the tags
 * stay the need's own.
 */
package com.evvinor.cool.financing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Job 5: 我的融资 from the side menu – the list, 编辑 through epneed/get and epneed/updateIssue, 删除 with confirm. */
public class MyNeedsTest extends AppTestBase {
	@Test
	public void listEditAndDelete() throws Exception {
		login();
		d.tap("tv_main_tab_financing");
		d.waitFor(1);
		d.tap("iv_main_tab_title_left");
		assertOn("MainTabActivity", "1: 我的融资");
		d.item("lv_left_menu", 1);
		d.waitFor(1);
		assertOn("MyReleaseFinancingActivity", "我的融资", "0: 2016-04-10发布融资需求 | 已通过 | 酷跑跑团 | 上海酷跑体育文化有限公司 | 天使轮 | 5.0百万人民币",
				"1: 2016-04-08发布融资需求 | 未通过 | 酷跑装备", "项目亮点与资金用途未填写，请补充后重新提交");

		d.tap("tv_edit"); // the first row's
		d.waitFor(1);
		assertOn("ModifyAddFinancingActivity", "et_project_name EditText: 酷跑跑团", "et_company_name EditText: 上海酷跑体育文化有限公司",
				"tv_company_address TextView: 上海", "tv_round TextView: 天使轮", "et_financing_money EditText: 5", "tv_currency TextView: 人民币",
				"et_stock_sell EditText: 10", "tv_project_kind TextView: 文化娱乐", "tv_financing_way TextView: 股权融资",
				"tv_project_tags TextView: 社交  体育", "et_contact EditText: 测试用户", "tv_bp_tip TextView: 是");
		// Searching and choosing a company replaces the company name the list shows after saving.
		d.tap("tv_find_company");
		d.type("et_search_text", "北京酷跑");
		d.enter("et_search_text");
		d.waitFor(1);
		d.tap("tv_choice");
		d.type("et_stock_sell", "12");
		d.type("et_project_light", "月活用户80万");
		d.tap("tv_modify");
		d.waitFor(1);
		// After an edit the need goes back to review, so the row's status changes.
		assertOn("MyReleaseFinancingActivity", "toast: 修改成功", "0: ", "审核中 | 酷跑跑团 | 北京酷跑科技有限公司");
		JsonObject n = Needs.need(backend, "28");
		JsonObject support = n.getAsJsonArray("support").get(0).getAsJsonObject();
		assertEquals("9001", support.get("qccCompanyId").getAsString());
		assertEquals("33001", support.get("itjuziCompanyId").getAsString()); // the need's own, not picked again
		// The stake typed as 12 is stored as a decimal and read back as 12.0.
		assertEquals("12.0", n.get("epNeedStakeMin").getAsString());
		assertEquals("月活用户80万", n.get("epNeedLightSpot").getAsString());
		assertEquals("[\"社交\",\"体育\"]", support.get("epNeedTag").toString());

		d.tap("tv_delete"); // the first row's, 酷跑跑团
		assertOn("MyReleaseFinancingActivity", "确定要删除吗？");
		d.tap("dialog_cancel_button");
		// Cancelling the confirm leaves both rows.
		assertEquals(2, Needs.rows(d, R.id.lv_my_release_financing));
		d.tap("tv_delete");
		d.tap("dialog_ok_button");
		d.waitFor(1);
		String s = assertOn("MyReleaseFinancingActivity", "toast: 删除成功", "0: 2016-04-08发布融资需求 | 未通过 | 酷跑装备");
		assertFalse(s, s.contains("酷跑跑团"));
		assertEquals(1, Needs.rows(d, R.id.lv_my_release_financing));
	}
}
