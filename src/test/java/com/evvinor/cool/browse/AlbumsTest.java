/*
 * Walks a logged-in user through the album list and one album's screen, checking the rendered text
 * and row counts after each tap or filter choice. The steps must run in this order, because the
 * server remembers each one. The follow made in the album raises its count from 158 to 159, the
 * 我关注的 filter then shows only that album, and the unfollow made from there empties the filtered
 * list. The region label is reached through regionLabel, since it has no id of its own.
 */
package com.evvinor.cool.browse;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.ui.activity.ProjectAlbumListActivity;

import org.junit.Test;

/** Project albums (home → 项目专辑): all or 我的关注; an album's projects by region (none: 无数据); ♥ with its count, seen on return. */
public class AlbumsTest extends BrowseTestBase {
	@Test
	public void followAnAlbumAndSeeItInTheList() {
		login();
		open(ProjectAlbumListActivity.class); // the home tile 项目专辑
		assertOn("ProjectAlbumListActivity", "项目专辑", "全部↓");
		// Six albums are listed before anything is followed; row 1 is the one followed below.
		assertEquals(6, rows());
		assertRow(1, "掌上医疗 | 连接医生、患者与药品的移动医疗项目 | 关注数 158");
		d.item("lv_find_second_listview", 1);
		d.waitFor(1);
		assertOn("ProjectAlbumActivity", "-: 掌上医疗 | 关注数 158 | 连接医生、患者与药品的移动医疗项目", "tv_like TextView: 关注");
		assertEquals(3, rows());
		assertRow(0, "医联在线 | 上海医联健康管理有限公司 | 上海");

		TextView region = regionLabel(); // the floating 地区 label, a view with no id
		assertEquals("地区    ", region.getText().toString());
		// Each click opens the region chooser; choosing entry 2 gives 上海 and leaves one project
		// row.
		region.performClick();
		d.choose(2);
		d.waitFor(1);
		assertEquals("上海    ", region.getText().toString());
		assertEquals(1, rows());
		region.performClick();
		// An empty result replaces the list with the 无数据 text, so rows() is not checked here.
		d.choose(7); // 武汉: none
		d.waitFor(1);
		assertOn("ProjectAlbumActivity", "textView_xiaoma_error_about TextView: 无数据");
		region.performClick();
		d.choose(2);
		d.waitFor(1);
		assertEquals(1, rows());
		// The follow is made with the region narrowed back to 上海, and only the count shown in the
		// header is checked.
		d.tap("tv_like");
		d.waitFor(1);
		assertOn("ProjectAlbumActivity", "关注数 159");
		d.back();
		// Back on the list, the row shows 159, so the list reflects the follow made in the album.
		assertRow(1, "掌上医疗 | 连接医生、患者与药品的移动医疗项目 | 关注数 159");

		filter("tv_find_org_select1", 1);
		assertOn("ProjectAlbumListActivity", "我关注的↓");
		assertEquals(1, rows());
		assertRow(0, "掌上医疗");
		d.item("lv_find_second_listview", 0);
		d.waitFor(1);
		d.item("lv_find_second_listview", 2);
		d.waitFor(1);
		assertOn("DetailActivity", "项目详情", "#openITCompanyDetail/33021");
		d.back();
		d.tap("tv_like"); // followed: the tap leaves the album
		d.waitFor(1);
		assertOn("ProjectAlbumActivity", "关注数 158");
		d.back();
		// After the unfollow, the 我关注的 list has nothing left and shows 无数据 instead of rows.
		assertOn("ProjectAlbumListActivity", "textView_xiaoma_error_about TextView: 无数据");
		filter("tv_find_org_select1", 0);
		assertEquals(6, rows());
		assertRow(1, "掌上医疗 | 连接医生、患者与药品的移动医疗项目 | 关注数 158");
	}

	/**
	 * Takes the last child of R.id.layout, so the region label must stay the last view added
	 * there; any other view in that place makes the cast throw ClassCastException.
	 */
	private TextView regionLabel() {
		ViewGroup layout = (ViewGroup) d.activity().findViewById(R.id.layout);
		return (TextView) layout.getChildAt(layout.getChildCount() - 1);
	}
}
