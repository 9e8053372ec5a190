/*
 * Retweets a timeline entry with optional text. onCreate reads the source id and page flag,
 * initView fills the preview through TimelineAddCommentActivity.showOriginal, and send posts a new
 * entry through sendNewTimeline. onResponseResult handles the reply; on success it notifies
 * onRefreshObservableTimelineRetweetActivity with the source id and closes the screen.
 */
package com.evvinor.cool.ui.activity.timeline;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 转发动态：extras "id"（被转发动态id）、"pageFlag" 及被转发动态的
 * "mPortrait"、"mUserName"、"mContent"、"mEventLink"、"mVedioLink"
 */
public class TimelineRetweetActivity extends BaseActivity {

	/** 转发成功后通知刷新 */
	public static BaseObservable onRefreshObservableTimelineRetweetActivity = new BaseObservable();

	/**
	 * Id of the entry being retweeted; when it is empty, the send button does nothing.
	 */
	private String mId;
	private int mPageFlag;
	private EditText et_timeline_retweet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timeline_retweet);
		mId = getIntent().getStringExtra("id");
		// Passed to sendNewTimeline as its first argument; it is 0 when the extra is absent.
		mPageFlag = getIntent().getIntExtra("pageFlag", 0);
		initView();
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("转发", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, null);
		et_timeline_retweet = (EditText) findViewById(R.id.et_timeline_retweet);
		Button bt_timeline_send = (Button) findViewById(R.id.bt_timeline_send);
		bt_timeline_send.setOnClickListener(this);
		// The preview shows the event link, or the video link when there is no event link; if both
		// are empty, the link row is hidden.
		String link = getIntent().getStringExtra("mEventLink");
		if (CMTextUtils.isEmpty(link)) {
			link = getIntent().getStringExtra("mVedioLink");
		}
		TimelineAddCommentActivity.showOriginal(this, getIntent().getStringExtra("mPortrait"),
				getIntent().getStringExtra("mUserName"), getIntent().getStringExtra("mContent"), link);
	}

	@Override
	protected void onClickView(View v) {
		// The text is not checked here, so a retweet may be sent with an empty comment.
		if (v.getId() == R.id.bt_timeline_send && CMTextUtils.isNotEmpty(mId)) {
			String content = et_timeline_retweet.getText().toString().trim();
			mProgressDialog = ProgressDialog.show(this, null, "正在发送…", true, true);
			// 转发：DStatus 为"转发"，DSId 为被转发动态的id
			DaoControler.getInstance(this).sendNewTimeline(mPageFlag, content, "", "", "", "转发", mId, "", "");
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// Listens for the same action id as TimelinePublishActivity, since both post through
		// sendNewTimeline.
		if (actionId == DaoControler.NET_DYNAMIC_SAVEDYN_ACTION_ID) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			mProgressDialog = null;
			CMLog.i(TAG, "retweet resultCode=" + resultCode);
			// Success needs an OK code, a non-empty list and error -1 on the first item. Other
			// errors show that item's msg, and a lost network shows a fixed notice.
			if (resultCode == RESULT_CODE_OK && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase.error == -1) {
					ToastUtil.show("转发成功");
					onRefreshObservableTimelineRetweetActivity.notifyObservers(mId);
					finish();
				} else {
					Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	/**
	 * Left empty; the retweet flow ends in onResponseResult alone.
	 */
	@Override
	public void update(Observable observable, Object data) {
	}
}
