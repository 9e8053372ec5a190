/*
 * Relaunches after a log-in. The guide shows first, and tapping its start button records it as
 * read and leads to the main screen. The requests are cleared before the second launch, so the
 * user/login check proves that launch logged in again by itself.
 */
package com.evvinor.cool.start;

import static org.junit.Assert.assertTrue;

import com.android.common.tool.PersistTool;
import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.ui.activity.EnterActivity;

import org.junit.Test;

/** Launch again while logged in: the guide until it is read, then auto-login with the saved key. */
public class RelaunchTest extends AppTestBase {
	@Test
	public void theGuideOnceThenAutoLogin() {
		login();
		d.launch(EnterActivity.class);
		d.waitFor(1.5);
		assertOn("UserGuideActivity", "vp_user_guide");
		d.waitFor(1);
		assertOn("UserGuideActivity");
		d.tap("bt_user_guide_start");
		assertTrue(PersistTool.getBoolean("IS_READED_USER_GUIDE", false));
		d.waitFor(1.5);
		assertOn("MainTabActivity");

		backend.requested.clear();
		d.launch(EnterActivity.class);
		d.waitFor(1.5);
		assertOn("MainTabActivity");
		assertTrue(backend.requested.toString(), backend.requested.contains("user/login"));
	}
}
