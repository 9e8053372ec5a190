/*
 * Builds push messages with given extras and opens each one the way a tap on its notification
 * does, then checks that the screen opened matches the smtType and that the id or URL reached it
 * under that screen's own extra name. After each check the test goes back so that the next message
 * starts from the same place. A message that names a type but no id leaves the user on the main
 * screen.
 */
package com.evvinor.cool.home;

import static com.evvinor.cool.home.Home.extra;
import static org.junit.Assert.assertEquals;

import com.evvinor.cool.AppTestBase;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** Job 4: a pushed message, opened from its notification, opens the page that its extras name. */
public class PushTest extends AppTestBase {
	@Test
	public void pushedMessagesOpenTheirPages() {
		login();
		// Each target takes the same smtId but passes it on under its own extra name: reportId,
		// epNeedId, or INTENT_ACTION_KEY_NEWS_ID.
		open("smtType", "openReportDetail", "smtId", "12");
		assertOn("ReportDetailsActivity");
		assertEquals("12", extra(d, "reportId"));
		d.back();
		open("smtType", "openFinancingDetail", "smtId", "7");
		assertOn("InvestFinancingDetailsActivity");
		assertEquals("7", extra(d, "epNeedId"));
		d.back();
		open("smtType", "openZero2ipoNewsDetail", "smtId", "1005", "pushTitle", "云帆科技获投资");
		assertOn("NewsListDetailActivity");
		assertEquals("1005", extra(d, "INTENT_ACTION_KEY_NEWS_ID"));
		d.back();
		// The url type takes its page from the URL extra and its title from pushTitle.
		open("smtType", "url", "URL", "http://news.service.example/2016/0601.html", "pushTitle", "投资酷周年");
		assertOn("DetailActivity");
		assertEquals("ACTION_NAME_TYPE_SHOW_JUST", extra(d, "ACTION_NAME_TYPE"));
		assertEquals("http://news.service.example/2016/0601.html", extra(d, "ACTION_NAME_EVENT_ID"));
		assertEquals("投资酷周年", extra(d, "ACTION_NAME_TYPE_TITLE"));
		d.back();
		open("smtType", "openOrgDetailView", "smtId", "88");
		// Only the extras are checked here, not the name of the screen that opened.
		assertEquals("ACTION_NAME_TYPE_ORG", extra(d, "ACTION_NAME_TYPE"));
		assertEquals("88", extra(d, "ACTION_NAME_EVENT_ID"));
		d.back();
		open("smtType", "MonReportNeed", "smtId", "1");
		assertOn("DetailActivity", "file:///android_asset/smt_native_resources/MonReportNeed/index.html");
		d.back();
		open("smtType", "openReportDetail");
		// openReportDetail without an smtId opens nothing, and the main screen stays in front.
		assertOn("MainTabActivity");
	}

	/** The user taps the notification of a message with these extras. */
	private void open(String... extras) {
		UMessage msg = new UMessage();
		msg.title = "投资酷";
		msg.extra = new HashMap<>();
		// Extras are read as key and value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException on the last key.
		for (int i = 0; i < extras.length; i += 2) {
			msg.extra.put(extras[i], extras[i + 1]);
		}
		// The message goes through Umeng's PushAgent.openNotification with the application
		// context, the same path a tapped notification takes.
		PushAgent.getInstance(RuntimeEnvironment.getApplication()).openNotification(RuntimeEnvironment.getApplication(), msg);
		d.waitFor(0.5);
	}
}
