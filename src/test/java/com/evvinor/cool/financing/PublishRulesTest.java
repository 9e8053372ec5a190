/*
 * Walks the publish form field by field and taps 发布 after each gap, checking that the toast names
 * the next missing or invalid field and that no epneed/add request has gone out. Then it checks
 * the offline message, publishes for real and reads the stored need back from the backend. The
 * steps depend on their order: each release() expects exactly the next message, and the add count
 * is checked over the whole run, so it must stay at zero until the last tap.
 */
package com.evvinor.cool.financing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evvinor.cool.AppTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The publish form's rules: a missing field is named and nothing is sent, a cleared amount is not sent, offline is said. */
public class PublishRulesTest extends AppTestBase {
	@Test
	public void missingFieldsClearedAmountsAndOffline() throws Exception {
		login();
		d.tap("tv_main_tab_financing");
		d.waitFor(1);
		d.tap("iv_main_tab_title_right");
		d.waitFor(1);
		release("请填写项目名称");
		d.type("et_project_name", "酷跑App");
		release("请填写公司名称");
		d.type("et_company_name", "北京酷跑科技有限公司");
		release("请选择公司地址");
		choose("tv_company_address", 0);
		d.tap("tv_round");
		// The round popup must show 种子轮 at row 0 and A轮 at row 3, so that choose(3) picks A轮.
		assertOn("AddFinancingActivity", "popup:", "0: 种子轮", "3: A轮");
		d.choose(3);
		release("请填写融资金额");
		d.type("et_financing_money", "5");
		d.type("et_stock_sell", "10");
		release("请选择币种");
		choose("tv_currency", 1); // 美元
		choose("tv_project_kind", 0);
		choose("tv_financing_way", 0);
		d.type("et_financing_function", "市场推广");
		d.type("et_project_light", "月活50万");
		d.type("et_project_introduce", "运动社交平台");
		d.type("et_contact", "张三");
		// A seven-digit number is entered first so that the phone-number check is hit before the
		// full eleven-digit number is accepted.
		d.type("et_tell", "1380013");
		release("请填写有效电话号码");
		d.type("et_tell", "13800138000");
		d.type("et_financing_money", ""); // emptied after an attempt: not sent as 5
		release("请填写融资金额");
		d.type("et_financing_money", "8");
		d.type("et_stock_sell", "");
		// After the empty field is rejected, 100 is rejected by the 0.01 to 99.99 range, and 12.5
		// then passes and is read back below as "12.5".
		release("请填写股权出让");
		d.type("et_stock_sell", "100");
		release("请输入0.01~99.99股权值");
		d.type("et_stock_sell", "12.5");

		// The current NetworkInfo is kept so that it can be restored; setting null makes the
		// ConnectivityManager report no active network.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		release("网络异常，当前无可用网络。");
		// The network is restored before the real tap, so that the publish goes through.
		shadowOf(cm).setActiveNetworkInfo(net);
		d.tap("tv_release");
		d.waitFor(1);
		// The list shows the amount 8 entered after the clear, which proves the earlier 5 was not
		// sent, in the currency picked at row 1.
		assertOn("MyReleaseFinancingActivity", "toast: 发布成功", "8.0百万美元");
		// 30 is the id this test expects the new need to get.
		JsonObject n = Needs.need(backend, "30");
		assertEquals("8.0", n.get("epNeedMoneyMin").getAsString());
		assertEquals("12.5", n.get("epNeedStakeMin").getAsString());
		assertEquals(746, n.get("dicId").getAsInt());
		// No company was picked through search in this test, so the company id comes back as an
		// empty string.
		assertEquals("", n.getAsJsonArray("support").get(0).getAsJsonObject().get("qccCompanyId").getAsString());
	}

	/** 发布 says that message and sends nothing. */
	private void release(String message) {
		d.tap("tv_release");
		d.waitFor(0.5);
		assertOn("AddFinancingActivity", "toast: " + message);
		// The count covers the whole test so far, so a single stray add request makes every later
		// check fail.
		assertEquals(0, Needs.requests(backend, "epneed/add"));
	}

	/**
	 * Taps the chooser, then selects the given row in the list it opens.
	 */
	private void choose(String chooser, int row) {
		d.tap(chooser);
		d.choose(row);
	}
}
