/*
 * Opens the first need from the financing tab and checks its fields, the collect toggle across
 * reopening, the comment extras, the WeChat share request and the chat intent. It then launches
 * two needs by epNeedId: one of the user's own, which offers no chat, and one whose amount, stake
 * and use are not given.
 */
package com.evvinor.cool.financing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.ui.activity.InvestFinancingDetailsActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 3: a need's detail – its fields, collect, comments, share to WeChat, chat with the publisher. */
public class DetailTest extends AppTestBase {
	@Test
	public void fieldsCollectCommentsShareAndChat() throws Exception {
		login();
		d.tap("tv_main_tab_financing");
		d.waitFor(1);
		d.item("lv_invest_fincaning_listview", 0);
		d.waitFor(1);
		assertOn("InvestFinancingDetailsActivity", "医康云诊所", "A轮", "3.0千万人民币", "出让股权：15%", "王磊", "医疗健康",
				"股权融资", "北京医康科技有限公司", "www.yikang.example", "扩充医生团队与市场推广", "13910000001",
				"面向基层诊所的云端诊疗与处方流转平台", "签约基层诊所300家", "ib_send_message");
		assertEquals(R.drawable.collect_no, star());
		d.tap("iv_collect");
		d.waitFor(1);
		assertOn("InvestFinancingDetailsActivity", "toast: 收藏成功");
		d.back();
		d.item("lv_invest_fincaning_listview", 0); // the stand-in keeps it
		d.waitFor(1);
		assertEquals(R.drawable.collect_yes, star());
		d.tap("iv_collect");
		d.waitFor(1);
		assertOn("InvestFinancingDetailsActivity", "toast: 删除成功");
		assertEquals(R.drawable.collect_no, star());

		d.tap("ib_comment");
		d.waitFor(1);
		assertOn("CommentActivity", "全部评论共 12 条");
		// A financing need passes eventType 11 to the comments, and its 12 comments match the
		// count the comment test starts from.
		assertEquals("11", d.activity().getIntent().getStringExtra("eventType"));
		d.back();

		// The list is taken from weChat() before the share, so get(0) is the request made by
		// choosing friends; its url and title come from the need.
		List<BaseReq> sent = weChat();
		d.tap("ib_invest_share");
		d.tap("textView_icon1"); // 微信好友
		SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
		assertEquals("http://www.needs-portal.example/database_do/need_detail/1", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
		assertEquals("医康云诊所", req.message.title);

		d.tap("ib_send_message");
		assertOn("ChatActivity");
		// The chat is with the need's publisher, passed as userId and nickName.
		assertEquals("u2001", d.activity().getIntent().getStringExtra("userId"));
		assertEquals("王磊", d.activity().getIntent().getStringExtra("nickName"));
		d.back();

		d.launch(new Intent(RuntimeEnvironment.getApplication(), InvestFinancingDetailsActivity.class).putExtra("epNeedId", "28"));
		d.waitFor(1);
		// Need 28 is the logged-in user's own, so the message button is absent.
		assertFalse("no chat with oneself", assertOn("InvestFinancingDetailsActivity", "酷跑跑团").contains("ib_send_message"));
		d.launch(new Intent(RuntimeEnvironment.getApplication(), InvestFinancingDetailsActivity.class).putExtra("epNeedId", "14"));
		d.waitFor(1);
		String s = assertOn("InvestFinancingDetailsActivity", "旅伴", "invest_financing_money_value TextView: 未披露", "出让股权：未披露", "tv_money_use TextView: 无");
		// A need with no website leaves out the website row entirely instead of showing it empty.
		assertTrue(s, !s.contains("tv_website_text"));
	}
}
