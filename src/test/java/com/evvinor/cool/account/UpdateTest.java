/*
 * Publishes version 2.0 on the backend and follows the update through the app. The login's
 * automatic check shows the prompt once. The menu row and the settings row carry the badge. 版本更新
 * shows the name and notes, and its button opens the same prompt. Confirming downloads cool.apk
 * and hands the file to a VIEW intent. The request count for the file shows when each download
 * happened.
 */
package com.evvinor.cool.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.ui.main.MainTabActivity;

import org.junit.Test;

import java.io.File;
import java.net.URI;

/**
 * A newer version published: the main screen's check prompts once, the menu and the settings row show
 * the badge, 版本更新 shows its name and notes, and its button prompts (even with the automatic prompt
 * turned off); 升级 downloads the app file and hands it to the installer.
 */
public class UpdateTest extends AppTestBase {
	/**
	 * The prompt's title line, used to recognise the update dialog wherever it opens.
	 */
	private static final String PROMPT = "textView_new_version_title TextView: 新版  2.0  更新";

	@Test
	public void aNewerVersion() throws Exception {
		// Publishes version code 2 named "2.0". The <br> in the notes is rendered as a break, so
		// the dump shows the two items joined.
		backend.publishVersion(2, "2.0", "1. 新增研报搜索<br>2. 修复已知问题");
		login();
		assertOn("MainTabActivity", "dialog: 版本升级", PROMPT, "textView_update_content TextView: 1. 新增研报搜索2. 修复已知问题",
				"checkBox_id_checked_update CheckBox: [ ] 以后不再自动提示");
		d.button("cancel");
		((MainTabActivity) d.activity()).toggleMenu();
		d.waitFor(0.1);
		assertOn("MainTabActivity", "2: 系统设置 | 新");
		d.item("lv_left_menu", 2);
		assertOn("SettingActivity", "tv_version_update_arrow_badge_pop TextView: 新");
		d.tap("rl_version_update");
		assertOn("VersionUpdateActivity", "创业酷 1.0", "tv_act_update_new_version TextView: 最新版本:2.0",
				"tv_act_update_new_content TextView: 1. 新增研报搜索2. 修复已知问题", "ok_update Button: 立即更新");
		d.tap("ok_update");
		assertOn("VersionUpdateActivity", PROMPT);
		// Ticking 以后不再自动提示 turns off only the automatic prompt; the button on this screen still
		// opens it.
		d.tap("checkBox_id_checked_update");
		d.button("cancel");
		d.tap("ok_update");
		assertOn("VersionUpdateActivity", PROMPT);
		assertEquals(1, backend.requested.stream().filter("download/cool.apk"::equals).count()); // its size
		d.button("ok");
		d.waitFor(1);
		String screen = assertOn("VersionUpdateActivity", "toast: 开始下载……",
				"left the app: android.intent.action.VIEW file:///");
		// The confirmed download is the second request for the file.
		assertEquals(2, backend.requested.stream().filter("download/cool.apk"::equals).count());
		File apk = new File(URI.create(screen.substring(screen.indexOf("file:///")).split("\\s")[0]));
		assertTrue(apk.getName().equals("cool.apk") && apk.length() > 0);

		d.back();
		d.back();
		assertOn("MainTabActivity");
		// Returning to the main screen must not run the automatic prompt again.
		assertFalse("no second prompt", d.screen().contains("dialog:"));
	}
}
