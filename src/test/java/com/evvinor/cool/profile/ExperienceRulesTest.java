/*
 * Checks the rules of the experience item screen in the order it applies them. No dates comes
 * first, then missing text fields, then an end before the start, then a date after today. The year
 * wheel is dragged by multiples of ExperienceTest.ROW: positive drags move back in time, and large
 * negative ones run each wheel to its latest value. Leaving with unsaved input asks for
 * confirmation. The modify screen is then shown to apply the same after-today rule.
 */
package com.evvinor.cool.profile;

import com.evvinor.cool.AppTestBase;

import java.util.Calendar;

import org.junit.Test;

/** Job 3's rules: dates picked, not later than today, the end after the start, every field filled; leaving asks first. */
public class ExperienceRulesTest extends AppTestBase {
	@Test
	public void datesMustBeSetNotLaterThanTodayAndInOrder() {
		login();
		Profile.openMyPage(d);
		d.tap("tv_friend_profile_add");
		d.tap("tv_experience");
		d.tap("add_new_experience");
		// Saving with both dates empty is refused before any other field is checked.
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoExperienceEditItemActivity", "toast: 请选择日期");
		d.tap("et_start_date");
		// Start one year back, end two years back, so the end falls before the start.
		d.drag("wv_date_of_year", ExperienceTest.ROW);
		d.button("ok");
		d.tap("et_end_date");
		d.drag("wv_date_of_year", 2 * ExperienceTest.ROW);
		d.button("ok");
		d.tap("iv_main_tab_title_right");
		// With dates set, the company name is the next rule to fail.
		assertOn("UpdateMyInfoExperienceEditItemActivity", "toast: 请输入公司名称");
		d.type("et_company_name", "示例资本");
		d.type("et_position_name", "分析师");
		d.type("et_experience_introduce", "负责早期项目");
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoExperienceEditItemActivity", "toast: 截止日期要大于开始日期");
		// The picker opens at the date in the field; the last day of this year is later than today (but on 31 December).
		d.tap("et_end_date");
		assertOn("UpdateMyInfoExperienceEditItemActivity", "wv_date_of_year WheelView: " + (ExperienceTest.today().get(Calendar.YEAR) - 2) + "年");
		// Dragging 30, 12 and 31 rows forward runs the wheels to their latest values, which the
		// next assertion shows to be 31 December of the current year.
		d.drag("wv_date_of_year", -30 * ExperienceTest.ROW);
		d.drag("wv_date_of_month", -12 * ExperienceTest.ROW);
		d.drag("wv_date_of_day", -31 * ExperienceTest.ROW);
		d.button("ok");
		assertOn("UpdateMyInfoExperienceEditItemActivity", "et_end_date EditText: " + ExperienceTest.today().get(Calendar.YEAR) + "-12-31");
		// On the year's last day, 31 December is today and not later, so the refusal is only
		// checked on other days.
		if (ExperienceTest.today().get(Calendar.DAY_OF_YEAR) != ExperienceTest.today().getActualMaximum(Calendar.DAY_OF_YEAR)) {
			d.tap("iv_main_tab_title_right");
			assertOn("UpdateMyInfoExperienceEditItemActivity", "toast: 日期选择大于当前日期");
		}
		// Leaving asks first.
		d.back();
		assertOn("UpdateMyInfoExperienceEditItemActivity", "确定要退出吗？");
		d.tap("dialog_ok_button");
		assertOn("UpdateMyInfoActivity");

		// The edit screen keeps the same rule.
		d.tap("tv_experience");
		d.waitFor(1);
		// Opens the first listed experience for editing.
		d.tap("tv_modify_experience");
		d.tap("et_start_date");
		// Moves the start date to 31 December of the current year, in the same way as the end date
		// above.
		d.drag("wv_date_of_year", -30 * ExperienceTest.ROW);
		d.drag("wv_date_of_month", -12 * ExperienceTest.ROW);
		d.drag("wv_date_of_day", -31 * ExperienceTest.ROW);
		d.button("ok");
		if (ExperienceTest.today().get(Calendar.DAY_OF_YEAR) != ExperienceTest.today().getActualMaximum(Calendar.DAY_OF_YEAR)) {
			d.tap("iv_main_tab_title_right");
			assertOn("ModifyMyInfoExperienceEditItemActivity", "toast: 日期选择大于当前日期");
		}
	}
}
