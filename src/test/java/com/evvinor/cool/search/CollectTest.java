/*
 * Opens the favourites screen from the side menu and works through its type list and paged rows.
 * Each type row carries a count. Deletes go through a confirm dialog and must lower both the row
 * list and that count, and they hold after a reload. Articles collected on their own screens
 * appear under 创业百科. Deleting a favourite already removed elsewhere keeps its row and gives a
 * toast. An empty type shows its empty text.
 */
package com.evvinor.cool.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.ui.activity.news.NewsListDetailActivity;
import com.evvinor.cool.ui.main.MainTabActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Job 2: side menu → 我的收藏: the types with their counts, a type's favourites in pages, a row opens its detail, delete
 * removes that row here and on the stand-in; favourites made and removed on the articles; a favourite gone meanwhile; an empty type.
 */
@Config(qualifiers = "h2000dp")
public class CollectTest extends AppTestBase {
	@Test
	public void favouritesByTypeInPagesOpenAndDelete() {
		login();
		((MainTabActivity) d.activity()).toggleMenu(); // what the tabs' title-bar menu buttons do
		d.item("lv_left_menu", 0);
		d.waitFor(1);
		// Each type row shows its count, and the right side opens on type 0's favourites.
		assertOn("MyCollectListActivity", "我的收藏", "0: 投资事件 | 4", "4: 报告 | 0", "5: 机构 | 12", "6: 企业 | 2", "10: 投资人 | 2",
				"14: 创业百科 | 0", "0: 鲜到家完成C轮融资\n", "3: 云图医疗获得青松资本B轮投资\n");
		// Row 5 is the 机构 type with twelve favourites. The first page shows ten, one footer tap
		// adds the last two, and a second tap only says all are loaded.
		d.item("lv_parent_left", 5);
		d.waitFor(1);
		String screen = assertOn("MyCollectListActivity", "0: 星火创投\n", "9: 启明星天使基金\n");
		assertFalse(screen, screen.contains("远山创投"));
		d.tap("xlistview_footer_content");
		d.waitFor(1);
		assertOn("MyCollectListActivity", "9: 启明星天使基金\n", "10: 远山创投\n", "11: 青松资本\n");
		d.tap("xlistview_footer_content");
		assertOn("MyCollectListActivity", "toast: 已加载全部");
		d.item("lv_main", 2);
		assertOn("DetailActivity", "#openOrgDetailView/56010");
		assertEquals("ACTION_NAME_TYPE_ORG", d.activity().getIntent().getStringExtra("ACTION_NAME_TYPE"));
		d.back();

		d.tap("iv_delete_search_history"); // row 0's
		assertOn("MyCollectListActivity", "确认删除", "删除这条收藏？");
		d.tap("dialog_ok_button");
		d.waitFor(1);
		// The first row is gone and the rest moved up, so the last row is now index 10.
		screen = assertOn("MyCollectListActivity", "0: 北辰投资\n", "10: 青松资本\n");
		assertFalse(screen, screen.contains("星火创投") || screen.contains("11: 青松资本"));
		d.item("lv_parent_left", 6);
		d.waitFor(1);
		// The 机构 count on the left has also dropped to 11.
		assertOn("MyCollectListActivity", "5: 机构 | 11", "0: 上海优学教育科技有限公司\n", "1: 北京云图医疗科技有限公司\n");
		d.item("lv_main", 0);
		// The two 企业 favourites open their detail with different type extras.
		assertEquals("ACTION_NAME_TYPE_QCC", d.activity().getIntent().getStringExtra("ACTION_NAME_TYPE"));
		d.back();
		d.item("lv_main", 1);
		assertEquals("ACTION_NAME_TYPE_EP", d.activity().getIntent().getStringExtra("ACTION_NAME_TYPE"));
		d.back();
		// Reopening the type reloads it, and the deleted favourite stays gone.
		d.item("lv_parent_left", 5);
		d.waitFor(1);
		assertFalse(assertOn("MyCollectListActivity", "0: 北辰投资\n").contains("星火创投"));

		for (int id : new int[] {3001, 3002}) { // favourites made on the articles
			d.launch(new Intent(d.activity(), NewsListDetailActivity.class).putExtra("INTENT_ACTION_KEY_NEWS_ID", id));
			d.waitFor(1);
			d.tap("iv_collect");
			assertOn("NewsListDetailActivity", "toast: 收藏成功");
			d.back();
		}
		d.item("lv_parent_left", 14);
		d.waitFor(1);
		// Both collected articles now appear under 创业百科, whose count is 2.
		assertOn("MyCollectListActivity", "14: 创业百科 | 2", "0: 早期投资机构投资节奏放缓，单笔金额上升\n", "1: 2016年上半年中国股权投资市场回顾\n");
		d.item("lv_main", 1);
		assertOn("NewsListDetailActivity", "2016年上半年中国股权投资市场回顾");
		assertEquals(3001, d.activity().getIntent().getIntExtra("INTENT_ACTION_KEY_NEWS_ID", 0));
		d.tap("iv_collect"); // removed there: no other row goes here
		d.back();
		// Back on this screen nothing has reloaded, so both rows still show even though one was
		// removed on its article.
		assertOn("MyCollectListActivity", "0: 早期投资机构投资节奏放缓，单笔金额上升\n", "1: 2016年上半年中国股权投资市场回顾\n");
		ListView list = (ListView) d.activity().findViewById(R.id.lv_main);
		// The delete icon inside row 1 is clicked directly, because tapping by the icon id would
		// hit row 0's.
		list.getChildAt(list.getHeaderViewsCount() + 1).findViewById(R.id.iv_delete_search_history).performClick();
		d.tap("dialog_ok_button");
		d.waitFor(1);
		assertOn("MyCollectListActivity", "toast: 没有记录", "1: 2016年上半年中国股权投资市场回顾\n"); // gone meanwhile: the row stays
		d.tap("iv_delete_search_history");
		d.tap("dialog_ok_button");
		d.waitFor(1);
		assertOn("MyCollectListActivity", "0: 2016年上半年中国股权投资市场回顾\n");
		d.item("lv_parent_left", 4);
		d.waitFor(1);
		// The 报告 type has no favourites, so there is a toast and the empty text.
		assertOn("MyCollectListActivity", "toast: 暂无收藏", "myText TextView: 暂无收藏");
	}
}
