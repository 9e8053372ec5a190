/*
 * Opens the comments of the first financing need and checks the count, paging, posting, replying
 * and liking, then the comments of an item with none. A tap on a comment puts the input in reply
 * mode, and the check after the next post shows that the mode lasts for one send only. top()
 * scrolls back before reading because a new comment is shown as row 0.
 */
package com.evvinor.cool.financing;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.R;
import com.evvinor.cool.ui.activity.CommentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 6: comments – the count, no repeats on loading more, post, reply, like once, a plain comment after the reply; an item without comments. */
public class CommentsTest extends AppTestBase {
	@Test
	public void countPostReplyAndLike() {
		login();
		d.tap("tv_main_tab_financing");
		d.waitFor(1);
		d.item("lv_invest_fincaning_listview", 0);
		d.waitFor(1);
		d.tap("ib_comment");
		d.waitFor(1);
		assertOn("CommentActivity", "全部评论共 12 条", "0: 孙悦 | 2016-06-14 10:30 | 关注了，期待下一轮的进展 | 1");
		assertEquals(12, Needs.rows(d, R.id.lv_commen_list));
		d.tap("xlistview_footer_content");
		d.waitFor(1);
		assertOn("CommentActivity", "toast: 已加载全部");
		// All 12 fit the first page; loading more must not add repeats, so the count stays 12.
		assertEquals(12, Needs.rows(d, R.id.lv_commen_list));

		d.tap("bt_send_comment");
		// Sending with an empty input only toasts and posts nothing.
		assertOn("CommentActivity", "toast: 请填写评论内容");
		d.type("et_comment_content", "很有价值的项目");
		d.tap("bt_send_comment");
		d.waitFor(1);
		top();
		assertOn("CommentActivity", "toast: 评论成功", "全部评论共 13 条", "0: 测试用户 | ", "很有价值的项目 | 0", "et_comment_content EditText: (写评论");
		// The new comment is now row 0, so the comment that was first before is at index 1.
		d.item("lv_commen_list", 1); // 孙悦's
		assertOn("CommentActivity", "et_comment_content EditText: (回复孙悦)");
		d.type("et_comment_content", "谢谢关注");
		d.tap("bt_send_comment");
		d.waitFor(1);
		assertOn("CommentActivity", "全部评论共 14 条", "回复@孙悦:谢谢关注 | 0");

		d.tap("ll_supports"); // the first row's: the reply just posted
		d.waitFor(1);
		assertOn("CommentActivity", "toast: 点赞成功", "回复@孙悦:谢谢关注 | 1");
		d.tap("ll_supports");
		// The second tap has no wait after it, yet its toast is already shown and the count stays
		// at 1.
		assertOn("CommentActivity", "toast: 您已经评过分了", "回复@孙悦:谢谢关注 | 1");
		assertEquals(14, Needs.rows(d, R.id.lv_commen_list));
		// the next send after the reply is a plain comment again
		d.type("et_comment_content", "第二条");
		d.tap("bt_send_comment");
		d.waitFor(1);
		top();
		assertOn("CommentActivity", "全部评论共 15 条", "| 第二条 | 0", "et_comment_content EditText: (写评论"); // not 回复@孙悦:第二条

		d.launch(new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("eventId", "14").putExtra("eventType", "11"));
		d.waitFor(1);
		assertOn("CommentActivity", "全部评论共 0 条");
		// 101 characters is one over the limit the toast names; String.repeat needs Java 11.
		d.type("et_comment_content", "一".repeat(101));
		d.tap("bt_send_comment");
		assertOn("CommentActivity", "toast: 请输入100字以内的评论内容");
	}

	/** Scrolls the comments back to the top, as a user would. */
	private void top() {
		((ListView) d.activity().findViewById(R.id.lv_commen_list)).setSelection(0);
		d.waitFor(0.2);
	}
}
