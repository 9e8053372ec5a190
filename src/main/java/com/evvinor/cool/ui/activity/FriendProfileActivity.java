/*
 * Shows one friend's profile. It reads the friend's id from the intent, asks DaoControler for that
 * user's data, and fills the views when a matching reply reaches onResponseResult. The reply
 * carries the profile fields in its first item and work-history entries spread across all items.
 * mInfo stays null until a reply is accepted, so the settings, chat and portrait actions fall back
 * to the id or do nothing before then.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.chatuidemo.activity.ChatActivity;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.EasemobImUserInfo;
import com.evvinor.cool.ui.activity.timeline.FriendTimelineActivity;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.viewer.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 好友资料：extra "username" 为好友的环信id
 */
public class FriendProfileActivity extends BaseActivity {

	/**
	 * 远程头像地址
	 */
	private static final String DOWNLOAD_URL = "http://pic.app-host.example/app/";

	/**
	 * The friend's id taken from the intent; it may be null, and then no profile request is sent.
	 */
	private String mUsername;
	/**
	 * The last profile accepted for this friend; it stays null until a successful matching reply
	 * arrives.
	 */
	private EasemobImUserInfo mInfo;

	private ImageView iv_friend_profile_portrait;
	private TextView tv_friend_profile_nickname;
	private TextView tv_friend_profile_realname;
	private TextView tv_friend_profile_company;
	private TextView tv_friend_profile_duty;
	private TextView tv_friend_profile_investor;
	private TextView tv_friend_profile_experience;
	private TextView tv_friend_profile_timeline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_profile);
		mUsername = getIntent().getStringExtra("username");
		initView();
		// A missing or empty id skips the request, so every field keeps its layout default.
		if (CMTextUtils.isNotEmpty(mUsername)) {
			DaoControler.getInstance(this).getEasemobUserProfile(mUsername);
		}
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("好友资料", R.drawable.top_left_black_arrows, R.drawable.system_setting_icon,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// 好友设置（黑名单、删除好友）
						Intent intent = new Intent(FriendProfileActivity.this, FriendSettingActivity.class);
						intent.putExtra("userId", mUsername);
						// Before the profile loads, empty strings are passed in place of null.
						intent.putExtra("nickName", mInfo == null ? "" : mInfo.username);
						intent.putExtra("portrait", mInfo == null ? "" : mInfo.portrait);
						startActivity(intent);
					}
				});
		iv_friend_profile_portrait = (ImageView) findViewById(R.id.iv_friend_profile_portrait);
		tv_friend_profile_nickname = (TextView) findViewById(R.id.tv_friend_profile_nickname);
		tv_friend_profile_realname = (TextView) findViewById(R.id.tv_friend_profile_realname);
		tv_friend_profile_company = (TextView) findViewById(R.id.tv_friend_profile_company);
		tv_friend_profile_duty = (TextView) findViewById(R.id.tv_friend_profile_duty);
		tv_friend_profile_investor = (TextView) findViewById(R.id.tv_friend_profile_investor);
		tv_friend_profile_experience = (TextView) findViewById(R.id.tv_friend_profile_experience);
		tv_friend_profile_timeline = (TextView) findViewById(R.id.tv_friend_profile_timeline);
		Button bt_friend_profile_send_message = (Button) findViewById(R.id.bt_friend_profile_send_message);
		iv_friend_profile_portrait.setOnClickListener(this);
		tv_friend_profile_timeline.setOnClickListener(this);
		bt_friend_profile_send_message.setOnClickListener(this);
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.iv_friend_profile_portrait:
			// Does nothing until a loaded profile has a portrait file name.
			if (mInfo != null && CMTextUtils.isNotEmpty(mInfo.portrait)) {
				ArrayList<String> urls = new ArrayList<String>();
				urls.add(DOWNLOAD_URL + mInfo.portrait);
				// The viewer is started from the application context, which is not an activity, so
				// FLAG_ACTIVITY_NEW_TASK is needed for the start to succeed.
				Intent intent = new Intent(CMApplication.getApplicationContext(), ImagePagerActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("image_urls", urls);
				// The viewer gets a one-item list, so 0 is the only valid index.
				intent.putExtra("image_index", 0);
				CMApplication.getApplicationContext().startActivity(intent);
			}
			break;
		case R.id.tv_friend_profile_timeline:
			Intent timeline = new Intent(this, FriendTimelineActivity.class);
			timeline.putExtra("smtId", mUsername);
			startActivity(timeline);
			break;
		case R.id.bt_friend_profile_send_message:
			// 环信
			Intent chat = new Intent(CMApplication.getApplicationContext(), ChatActivity.class);
			chat.putExtra("userId", mUsername);// 环信的id
			chat.putExtra("chatType", 1);
			// Before the profile loads, the raw id is used as the display name.
			chat.putExtra("nickName", mInfo == null ? mUsername : mInfo.username);
			startActivity(chat);
			break;
		default:
			break;
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// Replies for other action ids belong to other requests and are ignored.
		if (actionId != DaoControler.NET_EASEMOB_IMUSER_ACTION_ID) {
			return;
		}
		CMLog.i(TAG, "onResponseResult resultCode=" + resultCode);
		if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
			ToastUtil.show("网络异常，当前无可用网络。");
		}
		// A no-network reply also stops here because its code is not RESULT_CODE_OK; an empty list
		// leaves nothing to show.
		if (resultCode != RESULT_CODE_OK || resultInfoList == null || resultInfoList.size() <= 0) {
			return;
		}
		EasemobImUserInfo info = (EasemobImUserInfo) resultInfoList.get(0);
		// An error value of -1 means success; any other value shows the server's message and keeps
		// the current views.
		if (info.error != -1) {
			ToastUtil.show(info.msg);
			return;
		}
		// 结果发给所有监听者，只取本页好友的资料
		if (CMTextUtils.isNotEmpty(info.easemobUserId) && !info.easemobUserId.equals(mUsername)) {
			return;
		}
		// A reply whose id is empty passes the check above and is taken as this friend's profile.
		mInfo = info;
		if (CMTextUtils.isNotEmpty(info.portrait)) {
			BaseApplication.getInstance().displayWebImage(DOWNLOAD_URL + info.portrait, iv_friend_profile_portrait);
		}
		tv_friend_profile_nickname.setText(CMTextUtils.isEmpty(info.username) ? "未填写" : info.username);
		// 实名认证状态：0 待审，1 已认证，2 驳回
		tv_friend_profile_realname.setText("1".equals(info.statusRealName) ? info.userNameRealName : "未认证");
		tv_friend_profile_company.setText(CMTextUtils.isEmpty(info.companyname) ? "未填写" : info.companyname);
		tv_friend_profile_duty.setText(CMTextUtils.isEmpty(info.dutyname) ? "无" : info.dutyname);
		tv_friend_profile_investor.setText("1".equals(info.statusInvestment)
				? "已认证投资人：" + info.orgNameInvestment + " " + info.dutyNameInvestment : "未认证投资人");
		// dynTotal is shown as it is; for example, 5 gives "共有5条动态".
		tv_friend_profile_timeline.setText("共有" + info.dynTotal + "条动态");
		// 每条工作经历一项
		StringBuilder experience = new StringBuilder();
		// Every item is scanned, including the first, and items without hasEmploys are skipped.
		// For example, two employment items add six lines in total.
		for (BaseInfo base : resultInfoList) {
			EasemobImUserInfo item = (EasemobImUserInfo) base;
			if (item.hasEmploys) {
				experience.append(item.subjectEmploys).append(" ").append(item.dutyNameEmploys).append("\n")
						.append(item.startTimeEmploys).append("至").append(item.endTimeEmploys).append("\n")
						.append(item.contentEmploys).append("\n");
			}
		}
		// trim removes the last entry's trailing newline; an empty builder shows the no-record
		// text.
		tv_friend_profile_experience.setText(experience.length() > 0 ? experience.toString().trim() : "没有工作记录");
	}

	/**
	 * The Observer callback is unused here; profile data arrives only through onResponseResult.
	 */
	@Override
	public void update(Observable observable, Object data) {
	}
}
