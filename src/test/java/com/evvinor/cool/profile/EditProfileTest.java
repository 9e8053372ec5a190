/*
 * Opens my page, goes to the profile editor and walks each field's editor. First it enters a value
 * the editor must reject, then one it accepts. Each accepted value returns to the editor list and
 * shows there, and the title-bar save sends them all together to my page. A portrait is then
 * picked from the gallery, and the image viewer on my page must receive an upload URL.
 */
package com.evvinor.cool.profile;

import com.evvinor.cool.AppTestBase;

import org.junit.Test;

/**
 * Job 2: edit my profile from my page – each editor checks its field, the changes go out through user_addition/add
 * and show on my page; a new portrait from the gallery is uploaded and saved through attachfile/savePortrait.
 */
public class EditProfileTest extends AppTestBase {
	@Test
	public void editorsCheckSaveAndShowOnReturn() {
		login();
		Profile.openMyPage(d);
		d.tap("tv_friend_profile_add");
		assertOn("UpdateMyInfoActivity", "tv_nickname TextView: 昵称：测试用户", "tv_english_name TextView: 英文名：未填写",
				"tv_phone TextView: 手机：13800138000", "tv_email TextView: 邮箱：test@example.com", "et_station EditText: 北京",
				"tv_address TextView: 详细地址：朝阳区建国路88号");

		d.tap("tv_nickname");
		assertOn("UpdateMyInfoNickNameEditActivity", "et_update EditText: 测试用户");
		// A space and an exclamation mark fall outside Chinese characters, digits and letters, so
		// the nickname is refused.
		d.type("et_update", "张 三!");
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoNickNameEditActivity", "toast: 请输入中文,数字,英文字母组成的昵称");
		d.type("et_update", "张三abc");
		d.tap("iv_main_tab_title_right");

		d.tap("tv_english_name");
		// Saving the untouched, empty English name gives the "fill in first" toast.
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoEnglishNameEditActivity", "toast: 请填写后保存");
		// A digit in an English name is refused; letters alone pass.
		d.type("et_update", "Zhang3");
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoEnglishNameEditActivity", "toast: 请填写英文名");
		d.type("et_update", "Zhang");
		d.tap("iv_main_tab_title_right");

		d.tap("tv_email");
		assertOn("UpdateMyInfoEmailActivity", "et_update EditText: test@example.com");
		// Without a domain after the @ the e-mail is refused.
		d.type("et_update", "zhang@");
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoEmailActivity", "toast: 请输入正确的邮箱");
		d.type("et_update", "zhang@example.com");
		d.tap("iv_main_tab_title_right");

		d.tap("tv_address");
		// The address is emptied so that the empty-field rule is hit.
		d.type("et_update", "");
		d.tap("iv_main_tab_title_right");
		assertOn("UpdateMyInfoAddressDetaillActivity", "toast: 请填写后保存");
		d.type("et_update", "朝阳区示例路1号");
		d.tap("iv_main_tab_title_right");
		// The city is typed straight into the editor screen, not through its own editor.
		d.type("et_station", "上海");
		assertOn("UpdateMyInfoActivity", "tv_nickname TextView: 昵称：张三abc", "tv_english_name TextView: 英文名：Zhang",
				"tv_email TextView: 邮箱：zhang@example.com", "tv_address TextView: 详细地址：朝阳区示例路1号");

		// The phone number is changed on a screen of its own, which takes the number.
		d.tap("tv_phone");
		assertOn("UpdateMyInfoPhoneActivity", "et_phone EditText: 13800138000");
		// Going back from the phone screen changes nothing, so the saved phone stays the old
		// number.
		d.back();

		d.tap("iv_main_tab_title_right");
		d.waitFor(1);
		// My page shows the address as the city followed by the detail, "上海" + "朝阳区示例路1号".
		assertOn("MyPageInfoActivity", "toast: 保存成功", "nickname TextView: 张三abc", "tv_userNameEn TextView: Zhang",
				"tv_myEmail TextView: zhang@example.com", "tv_myAddress TextView: 上海朝阳区示例路1号");

		// A new portrait: picked in the gallery, uploaded, then saved as mine.
		d.tap("tv_friend_profile_add");
		d.tap("iv_portrait");
		// A single pick answers the gallery; no menu choice or crop answer is given, unlike
		// Profile.upload.
		Profile.pick(d);
		d.waitFor(1);
		assertOn("UpdateMyInfoActivity", "toast: 头像修改成功");
		d.back();
		d.tap("iv_my_head_portrait");
		String url = d.activity().getIntent().getStringArrayListExtra("image_urls").get(0);
		// The viewer's first URL must follow the upload path pattern, a word segment and a numeric
		// .jpg name, rather than the old portrait's path.
		org.junit.Assert.assertTrue(url, url.matches("http://pic.app-host.example/app/upload/\\w+/\\d+\\.jpg"));
	}
}
