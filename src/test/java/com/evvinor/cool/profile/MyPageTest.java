/*
 * Checks my page's fields and experience rows, and that tapping the portrait opens the image pager
 * with exactly the portrait's URL. Other users' pages are then launched by user id. User 1024 has
 * every field filled, while 1025 shows "未填写" and an empty experience list.
 */
package com.evvinor.cool.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.ui.activity.OtherUserInfoActitvity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 and 4: my page (portrait shown large), and another user's profile with "未填写" for what they left empty. */
public class MyPageTest extends AppTestBase {
	@Test
	public void myPageAndAnotherUsersPage() {
		login();
		Profile.openMyPage(d);
		assertOn("MyPageInfoActivity", "nickname TextView: 测试用户", "tv_my_name TextView: 未认证", "tv_company TextView: 酷创科技",
				"tv_position TextView: 产品经理", "tv_timeline_info TextView: 共有3条动态", "tv_myPhone TextView: 13800138000",
				"tv_myEmail TextView: test@example.com", "tv_myAddress TextView: 北京朝阳区建国路88号", "tv_friend_profile_improve TextView: 完善资料",
				"0: 酷创科技 | 产品经理 | 负责投融资社区产品的规划与设计 | 2014-03-01至2016-05-31", "1: 云帆网络 | 产品助理");
		// The pager gets one image, so its indicator reads 1/1.
		d.tap("iv_my_head_portrait");
		assertOn("ImagePagerActivity", "indicator TextView: 1/1");
		assertEquals(Arrays.asList("http://pic.app-host.example/app/portrait/1001.jpg"),
				d.activity().getIntent().getStringArrayListExtra("image_urls"));
		d.back();
		// Two backs: out of the pager and out of my page.
		d.back();

		// Another user's page: nothing in the app starts it; it is started with the extra it reads.
		other("1024");
		assertOn("OtherUserInfoActitvity", "tv_my_name TextView: 李明", "nickname TextView: 李明", "tv_company TextView: 红杉资本中国",
				"tv_position TextView: 投资经理", "0: 红杉资本中国 | 投资经理 | 关注企业服务与消费升级领域的早期项目 | 2013-09-01至2016-06-30",
				"1: 普华永道 | 审计师");
		d.back();
		other("1025");
		String empty = assertOn("OtherUserInfoActitvity", "tv_my_name TextView: 未认证", "nickname TextView: 未填写", "tv_company TextView: 未填写",
				"tv_position TextView: 未填写", "myText TextView: 暂无工作经历");
		// Nothing from the previous user's page may leak into this one.
		assertFalse(empty, empty.contains("红杉"));
	}

	/**
	 * Starts the other user's page with the id under the "userid" extra and waits for its load.
	 */
	private void other(String userId) {
		d.launch(new Intent(RuntimeEnvironment.getApplication(), OtherUserInfoActitvity.class).putExtra("userid", userId));
		d.waitFor(1);
	}
}
