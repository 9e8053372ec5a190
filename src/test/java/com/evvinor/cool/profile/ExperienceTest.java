/*
 * Adds, edits and deletes work experiences through the list screen and its item screens. Dates
 * come from wheel drags, and date() computes the expected text from today so the assertions hold
 * on any run day. A new experience is listed first. Deleting all three rows empties the list here
 * and on my page.
 */
package com.evvinor.cool.profile;

import static org.junit.Assert.assertFalse;

import com.evvinor.cool.AppTestBase;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;

/**
 * Job 3: work experience – add one with its dates turned on the date picker's wheels, edit it, delete it; my page
 * follows.
 */
public class ExperienceTest extends AppTestBase {
	static final double ROW = 36; // dp a wheel turns by one row

	@Test
	public void addEditAndDeleteAnExperience() {
		login();
		Profile.openMyPage(d);
		d.tap("tv_friend_profile_add");
		d.tap("tv_experience");
		// The two experiences the user starts with, newest first.
		assertOn("UpdateMyInfoExperienceEditActivity", "0: 2014-03-01 | 2016-05-31 | 酷创科技 | 产品经理", "1: 2012-07-01 | 2014-02-28 | 云帆网络");
		d.tap("add_new_experience");
		d.tap("et_start_date");
		// With the field empty, the picker opens at the current year.
		assertOn("UpdateMyInfoExperienceEditItemActivity", "dialog: 选择日期", "wv_date_of_year WheelView: " + today().get(Calendar.YEAR) + "年");
		// Positive drags turn a wheel back: three rows on the year wheel are three years.
		d.drag("wv_date_of_year", 3 * ROW); // three years back
		d.drag("wv_date_of_month", ROW); // a month back
		d.button("ok");
		d.tap("et_end_date");
		// The end picker is moved one year back from today, month unchanged.
		d.drag("wv_date_of_year", ROW);
		d.button("ok");
		// Matches the drags: start three years and one month back, end one year back.
		String start = date(-3, -1), end = date(-1, 0);
		assertOn("UpdateMyInfoExperienceEditItemActivity", "et_start_date EditText: " + start, "et_end_date EditText: " + end);
		d.type("et_company_name", "示例资本");
		d.type("et_position_name", "分析师");
		d.type("et_experience_introduce", "负责早期项目");
		d.tap("iv_main_tab_title_right");
		// The new experience becomes row 0, ahead of the two existing ones, three rows in all.
		assertOn("UpdateMyInfoExperienceEditActivity", "toast: 添加成功", "0: " + start + " | " + end + " | 示例资本 | 分析师 | 负责早期项目 | 修改 | 删除",
				"(3 rows in all)");

		d.tap("tv_modify_experience");
		assertOn("ModifyMyInfoExperienceEditItemActivity", "et_start_date EditText: " + start, "et_position_name EditText: 分析师");
		d.type("et_position_name", "投资经理");
		d.tap("iv_main_tab_title_right");
		// The edited row keeps its place; the older experiences follow from row 1.
		assertOn("UpdateMyInfoExperienceEditActivity", "0: " + start + " | " + end + " | 示例资本 | 投资经理", "1: 2014-03-01");

		d.tap("tv_delete_experience");
		assertOn("UpdateMyInfoExperienceEditActivity", "确定要删除吗？");
		d.tap("dialog_ok_button");
		// The deleted row is gone and the first original experience is row 0 again.
		String list = assertOn("UpdateMyInfoExperienceEditActivity", "toast: 删除成功", "0: 2014-03-01 | 2016-05-31 | 酷创科技");
		assertFalse(list, list.contains("示例资本"));

		// With the last experience deleted the list is empty, here and on my page.
		d.tap("tv_delete_experience");
		d.tap("dialog_ok_button");
		d.tap("tv_delete_experience");
		d.tap("dialog_ok_button");
		list = assertOn("UpdateMyInfoExperienceEditActivity", "myText TextView: 暂无工作经历");
		assertFalse(list, list.contains("0: "));
		// Two backs return through the profile editor to my page, which must show the empty list
		// too.
		d.back();
		d.back();
		list = assertOn("MyPageInfoActivity", "myText TextView: 暂无工作经历");
		assertFalse(list, list.contains("云帆网络"));
	}

	/**
	 * A new Calendar per call, in the default zone, so callers may change it freely.
	 */
	static Calendar today() {
		return Calendar.getInstance();
	}

	/** Today moved by years and months, as the wheels move it (the day kept within the month). */
	private static String date(int years, int months) {
		// Years are added before months; Calendar.add keeps the day within the resulting month, so
		// a day 31 moved into a 30-day month becomes 30.
		Calendar c = today();
		c.add(Calendar.YEAR, years);
		c.add(Calendar.MONTH, months);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}
}
