/*
 * Opens the first article in the news list and checks its header, body and the comments that
 * arrive in stages. It toggles the ★ twice, and reopening the article shows the collected state.
 * It then shares the article and reads back the single request captured by weChat(), comparing its
 * title and page URL. Finally it removes the active network and opens a second article, which must
 * only show the no-network toast.
 */
package com.evvinor.cool.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.ui.activity.news.NewsListActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Job 2: an article with its comments, its star that follows the stand-in, and its share to WeChat; one opened offline. */
public class ArticleTest extends AppTestBase {
	@Test
	public void articleShowsCollectsAndShares() throws Exception {
		login();
		// The extra INTENT_ACTION_KEY_TYPE is 0 for the list this test reads.
		BaseApplication.getInstance().startActivity(NewsListActivity.class, "INTENT_ACTION_KEY_TYPE", 0);
		d.waitFor(1);
		d.item("listview", 0);
		assertOn("NewsListDetailActivity", "新闻详情", "2016年上半年中国股权投资市场回顾 投资酷研究中心", "2016-06-28", "人民币基金占比超过八成");
		// Comment rows show up only after a delay: the first is checked after 3.5 s, and later
		// text after another 3 s.
		d.waitFor(3.5);
		assertOn("NewsListDetailActivity", "0: 数据很详实，值得收藏");
		d.waitFor(3);
		assertOn("NewsListDetailActivity", "人民币基金的占比还会继续提高");

		assertEquals(R.drawable.collect_no, star());
		d.tap("iv_collect");
		assertOn("NewsListDetailActivity", "toast: 收藏成功");
		assertEquals(R.drawable.collect_yes, star());
		d.back();
		d.item("listview", 0);
		assertEquals("the star follows collect/check", R.drawable.collect_yes, star());
		d.tap("iv_collect");
		assertOn("NewsListDetailActivity", "toast: 删除成功");
		assertEquals(R.drawable.collect_no, star());

		// The captured request list is taken before the share tap, so that the request lands in
		// it.
		List<BaseReq> sent = weChat();
		d.tap("ib_share");
		d.tap("textView_icon1");
		assertEquals(1, sent.size());
		assertEquals("2016年上半年中国股权投资市场回顾", ((SendMessageToWX.Req) sent.get(0)).message.title);
		assertEquals("http://www.investnews.example/main_do/news_detail/3001", ((WXWebpageObject) ((SendMessageToWX.Req) sent.get(0)).message.mediaObject).webpageUrl);

		d.back();
		// Through the Robolectric shadow, the ConnectivityManager reports no active network from
		// this point on.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		d.item("listview", 1);
		assertOn("NewsListDetailActivity", "toast: 网络异常，当前无可用网络。");
	}
}
