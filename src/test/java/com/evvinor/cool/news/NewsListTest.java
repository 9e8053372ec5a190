/*
 * Checks the news tabs and the data layer behind them. With NAME_ASCENDING the test that calls
 * getNewsList runs before the one that logs in. That test collects the listener's answers, checks
 * the feed's first page online and then each newType offline under its own action id, and opens a
 * tab offline to see that it stops loading. The other test pages the first tab, switches tabs, and
 * opens a news item and a policy.
 */
package com.evvinor.cool.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.NewsListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.ui.activity.news.NewsListActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.ArrayList;
import java.util.List;

/** Job 1: the news tabs from the home tiles; then the news list for every newType and the offline paths. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the app keeps its log-in: the test that logs in runs last
public class NewsListTest extends AppTestBase {
	@Test
	public void tabsListTheirNewsInPagesOfTen() {
		login();
		BaseApplication.getInstance().startActivity(NewsListActivity.class, "INTENT_ACTION_KEY_TYPE", 0); // tile 清科观察
		d.waitFor(1);
		// The first tab shows all four tab labels and a first page of 10 rows.
		assertOn("NewsListActivity", "清科观察 | 行业新闻 | 投资新闻 | 政策法规", "0: 2016年上半年中国股权投资市场回顾", "(10 rows in all)");
		d.tap("xlistview_footer_content");
		d.waitFor(1);
		// Loading the next page gives 10 + 4 = 14 rows, the last of them a fund-raising analysis.
		assertOn("NewsListActivity", "人民币基金募资结构变化分析", "(14 rows in all)");
		d.item("viewPagerStrip", 3);
		d.waitFor(1);
		// Tab 3 holds the policies, each shown with its date.
		assertOn("NewsListActivity", "0: 政府出资产业投资基金管理暂行办法 | 2016-12-30");
		d.item("viewPagerStrip", 0);
		d.waitFor(1);
		assertOn("NewsListActivity", "(10 rows in all)"); // page 0 anew, not appended to the 14 rows
		d.item("listview", 1);
		assertOn("NewsListDetailActivity", "早期投资机构投资节奏放缓，单笔金额上升");
		d.back();
		d.item("viewPagerStrip", 3);
		d.item("listview", 0);
		// Policy rows open PolicyDetaiActivity instead of the news detail.
		assertOn("PolicyDetaiActivity", "政府出资产业投资基金管理暂行办法");
		d.back();
		d.back();
		BaseApplication.getInstance().startActivity(NewsListActivity.class, "INTENT_ACTION_KEY_TYPE", 2); // tile 新闻
		d.waitFor(1);
		// Type 2 opens on a different tab, whose first row is a funding news item.
		assertOn("NewsListActivity", "0: 某在线教育平台完成C轮融资");
	}

	@Test
	public void everyNewTypeAnswersUnderItsOwnIdAlsoOffline() {
		List<Object[]> got = new ArrayList<>();
		// The listener keeps the list, the action id and the result code of each answer and drops
		// the last argument.
		RequestResultListener l = (list, actionId, resultCode, flag) -> got.add(new Object[] {list, actionId, resultCode});
		DaoControler.getInstance(l).getNewsList(0, 4, ""); // the home feed: all news, newest first
		d.waitFor(1);
		List<BaseInfo> feed = (List<BaseInfo>) got.get(0)[0];
		// The feed answers under action id 99, the id that type 4 also uses offline below.
		assertEquals(99, got.get(0)[1]);
		assertEquals(10, feed.size());
		assertEquals("2016-06-28", ((NewsListInfo) feed.get(0)).publishDate);
		// total is 38, the size of the whole feed that HomeFeedTest pages through.
		assertEquals(38, feed.get(0).total);

		ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, each call must answer with result code 2.
		shadowOf(cm).setActiveNetworkInfo(null);
		got.clear();
		// The answers are read right after the calls without a wait, so offline each answer has to
		// arrive before its call returns.
		for (int type : new int[] {1, 2, 3, 4}) DaoControler.getInstance(l).getNewsList(0, type, "");
		for (int i = 0; i < 4; i++) {
			// Types 1, 2, 3 and 4 answer under ids 34, 35, 33 and 99, in call order.
			assertEquals(new int[] {34, 35, 33, 99}[i], got.get(i)[1]);
			assertEquals(2, got.get(i)[2]);
		}
		// The listener is removed so that the screen's own requests below do not add to got.
		DaoControler.removeListener(l);
		BaseApplication.getInstance().startActivity(NewsListActivity.class, "INTENT_ACTION_KEY_TYPE", 1);
		d.waitFor(1);
		// assertOn returns the screen's text; the no-more-data line is shown and no loading text
		// is left.
		assertFalse("a tab still loads", assertOn("NewsListActivity", "没有更多数据了").contains("正在加载…"));
		d.item("viewPagerStrip", 3);
		assertFalse("a tab still loads", assertOn("NewsListActivity").contains("正在加载…"));
		assertNull(d.crash);
	}
}
