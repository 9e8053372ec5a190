/*
 * Fills the publish form in full. It picks a project and a company through their search screens,
 * which fill the two name fields, then sets every chooser, toggles two tags in a dialog, types the
 * free text, marks the business plan and uploads a logo through the gallery and crop steps. After
 * 发布 the test expects MyReleaseFinancingActivity, then reads the saved need through Needs.need to
 * check what the app sent, including that the logo URL on the backend's port returns bytes.
 */
package com.evvinor.cool.financing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvinor.cool.AppTestBase;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;

/** Job 4: publish a need with every field, a company and a project picked, a logo and tags; 我的融资 lists it. */
public class PublishTest extends AppTestBase {
	@Test
	public void publishesWithPickedCompanyProjectLogoAndTags() throws Exception {
		login();
		d.tap("tv_main_tab_financing");
		d.waitFor(1);
		d.tap("iv_main_tab_title_right");
		d.waitFor(1);
		assertOn("AddFinancingActivity", "项目融资", "请选择轮次");
		d.tap("tv_find_project");
		d.type("et_search_project_text", "酷跑");
		d.enter("et_search_project_text");
		d.waitFor(1);
		// The single result row has a 选择 button, and tv_choice takes that first row.
		assertOn("AddFinancingFindProjectActivity", "0: 酷跑App | 行业：文化娱乐 | 地址：北京 | 选择");
		d.tap("tv_choice");
		d.tap("tv_find_company");
		d.type("et_search_text", "酷跑");
		d.enter("et_search_text");
		d.waitFor(1);
		// Two companies match; row 1 is listed only to show that tv_choice takes row 0 even when
		// it is not the only match.
		assertOn("AddFinancingFindCompanyActivity", "0: 北京酷跑科技有限公司 | 北京 | 张三 | 选择", "1: 上海酷跑体育文化有限公司");
		d.tap("tv_choice");
		// Back on the form, both name fields now hold the picked names.
		assertOn("AddFinancingActivity", "et_project_name EditText: 酷跑App", "et_company_name EditText: 北京酷跑科技有限公司");
		choose("tv_company_address", 0); // 北京
		choose("tv_round", 3); // A轮
		choose("tv_currency", 0); // 人民币
		choose("tv_project_kind", 6); // 文化娱乐
		choose("tv_financing_way", 0); // 股权融资
		d.type("et_financing_money", "5");
		d.type("et_stock_sell", "10");
		d.tap("ib_project_tags");
		// The dialog lists tags by row; rows 1 and 2 are toggled and tv_ok closes it, and the form
		// later shows them joined by two spaces.
		assertOn("AddFinancingActivity", "dialog:", "1: 大数据", "2: SaaS");
		d.choose(1);
		d.choose(2);
		d.tap("tv_ok");
		d.type("et_employee_count", "20");
		d.type("et_offical_website", "www.kupao.example");
		d.type("et_financing_function", "市场推广");
		d.type("et_project_light", "月活50万");
		d.type("et_project_introduce", "运动社交平台");
		d.type("et_contact", "张三");
		d.type("et_tell", "13800138000");
		// Marking the business plan is checked twice later: tv_bp_tip reads 是 and the stored
		// needBp is 1.
		d.tap("ib_bp_case");
		// The logo is a temporary PNG written from the Base64 bytes below, so the picker has a
		// real file to return.
		File logo = File.createTempFile("logo", ".png");
		Files.write(logo.toPath(), Base64.getDecoder().decode(
				"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC"));
		d.tap("layout_add_logo");
		d.choose(1); // 从相册选择
		d.pick(logo); // the gallery
		d.pick(logo); // the crop
		d.waitFor(1);
		assertOn("AddFinancingActivity", "toast: 上传图片成功", "tv_project_tags TextView: 大数据  SaaS", "tv_bp_tip TextView: 是");
		d.tap("tv_release");
		d.waitFor(1);
		// Row 0 shows the new need in review, with the amount 5 in units of 百万 and the currency
		// picked at row 0.
		assertOn("MyReleaseFinancingActivity", "toast: 发布成功", "0: ", "审核中 | 酷跑App | 北京酷跑科技有限公司 | A轮 | 5.0百万人民币");

		JsonObject n = Needs.need(backend, "30");
		JsonObject support = n.getAsJsonArray("support").get(0).getAsJsonObject();
		// Both company ids come from the company picked through search, not from the typed name.
		assertEquals("9001", support.get("qccCompanyId").getAsString());
		assertEquals("33001", support.get("itjuziCompanyId").getAsString());
		// The tags are stored as a JSON array in the order they were toggled.
		assertEquals("[\"大数据\",\"SaaS\"]", support.get("epNeedTag").toString());
		assertEquals(1, support.get("needBp").getAsInt());
		assertEquals("5.0", n.get("epNeedMoneyMin").getAsString());
		// The "10" typed into the stock field comes back as "10.0", so the value is stored as a
		// number and not as the typed text.
		assertEquals("10.0", n.get("epNeedStakeMin").getAsString());
		assertEquals(747, n.get("dicId").getAsInt());
		assertEquals("文化娱乐", n.getAsJsonObject("epNeedIndustry").get("dicNameCn").getAsString());
		assertEquals("www.kupao.example", support.get("epWebsite").getAsString());
		String path = support.get("epNeedLogo").getAsString(); // the cropped picture as uploaded, served by the stand-in
		// The path is passed as the assertion message, so a failure shows the URL actually stored.
		assertTrue(path, path.startsWith("http://127.0.0.1:" + backend.port() + "/upload/logo/"));
		// Opening the URL and requiring a non-empty body proves that the uploaded picture was
		// stored, not only that a path was recorded.
		assertTrue(new java.net.URL(path).openStream().readAllBytes().length > 0);
	}

	/**
	 * Taps the chooser, then selects the given row in the list it opens.
	 */
	private void choose(String chooser, int row) {
		d.tap(chooser);
		d.choose(row);
	}
}
