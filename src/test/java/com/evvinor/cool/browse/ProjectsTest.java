/*
 * Tests three lists started by intent: all projects, the projects of one tag given by
 * ACTION_NAME_TITLE and ACTION_NAME_TAGID, and apps. Each filter step is checked by row count.
 * Clearing a filter must give back the count from before it, as 3 with a tag returns to 7 for the
 * base alone and to 10 with nothing chosen.
 */
package com.evvinor.cool.browse;

import static org.junit.Assert.assertEquals;

import com.evvinor.cool.ui.activity.FindAppActivity;
import com.evvinor.cool.ui.activity.FindProject2Activity;
import com.evvinor.cool.ui.activity.FindProjectActivity;

import org.junit.Test;

/** Projects (all, and one tag's) and apps: filters by base, tag and sort, pages, a row's page. None has an entry in the tree. */
public class ProjectsTest extends BrowseTestBase {
	@Test
	public void projectsAndAppsFilterAndOpen() {
		login();
		open(FindProjectActivity.class);
		assertOn("FindProjectActivity", "项目", "地区", "标签 ↓");
		assertRow(0, "慧眼识图 | 北京 | 北京慧眼智能科技有限公司 | 人工智能");
		more();
		more();
		// Three pages give 22 rows.
		assertEquals(22, rows());
		filter("tv_find_org_select2", 1); // a base alone: the unchosen tag is not sent as a value
		assertOn("FindProjectActivity", "tv_find_org_select2 TextView: 北京▼");
		assertEquals(7, rows());
		assertRow(1, "云图数据 | 北京");
		filter("tv_find_org_select3", 1);
		assertOn("FindProjectActivity", "人工智能 ↓");
		assertEquals(3, rows());
		assertRow(2, "语音魔盒 | 北京");
		filter("tv_find_org_select3", 0);
		assertEquals(7, rows());
		filter("tv_find_org_select2", 0);
		// Clearing the last filter reloads from the first page, so there are 10 rows, not the 22
		// paged before.
		assertEquals(10, rows());
		d.item("lv_find_second_listview", 1);
		d.waitFor(1);
		assertOn("DetailActivity", "项目详情", "#openITCompanyDetail/33002");
		d.back();

		// The tag screen takes its title from ACTION_NAME_TITLE and limits rows to tag 11: 7 rows
		// before any base is chosen.
		open(FindProject2Activity.class, "ACTION_NAME_TITLE", "人工智能", "ACTION_NAME_TAGID", "11");
		assertOn("FindProject2Activity", "tv_main_tab_title_middle TextView: 人工智能");
		assertEquals(7, rows());
		assertRow(1, "极光翻译 | 深圳");
		filter("tv_find_org_select2", 1);
		assertEquals(3, rows());
		d.item("lv_find_second_listview", 2);
		d.waitFor(1);
		assertOn("DetailActivity", "#openITCompanyDetail/33022");
		d.back();

		open(FindAppActivity.class);
		assertOn("FindAppActivity", "手机APP", "分类 ↓", "排序 ↓");
		assertRow(0, "聊吧 | 74.1 | 北京聊吧网络科技有限公司 | 1.0.0");
		more();
		assertEquals(13, rows());
		filter("tv_find_org_select1", 5);
		assertOn("FindAppActivity", "教育 ↓");
		assertEquals(3, rows());
		filter("tv_find_org_select2", 1);
		// Sort index 1 orders by the composite score, highest first (93.1, 89.1, 69.8); index 4
		// orders by launch time and swaps the first two.
		assertOn("FindAppActivity", "按综合指数 ↓");
		assertRow(0, "码上学 | 93.1");
		assertRow(1, "小课堂 | 89.1");
		assertRow(2, "单词天天背 | 69.8");
		filter("tv_find_org_select2", 4);
		assertOn("FindAppActivity", "按上线时间 ↓");
		assertRow(0, "小课堂");
		assertRow(1, "码上学");
		filter("tv_find_org_select1", 0);
		// Clearing the category while keeping the launch-time sort gives a full page again, whose
		// first row matches the unfiltered list.
		assertEquals(10, rows());
		assertRow(0, "聊吧");
		d.item("lv_find_second_listview", 2);
		d.waitFor(1);
		assertOn("DetailActivity", "APP详情", "#openAppInfoDetail/7003");
	}
}
