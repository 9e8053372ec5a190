/*
 * Lets the user comment on a timeline entry. onCreate reads the target id and page flag from the
 * intent, initView shows a preview of the entry, and the send button posts the text through
 * DaoControler. The reply arrives later in onResponseResult, which closes the progress dialog and,
 * on success, notifies onRefreshObservableTimelineAddCommentActivity with the entry id and closes
 * the screen. showOriginal is shared with TimelineRetweetActivity, which fills the same preview
 * from its own extras.
 */
package com.evvinor.cool.ui.activity.timeline;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 评论动态：extras "id"（动态id）、"pageFlag"（请求标识）及被评论动态的
 * "mPortrait"（首张图片）、"mUserName"、"mContent"、"mEventLink"
 */
public class TimelineAddCommentActivity extends BaseActivity {

	/** 评论成功后通知刷新 */
	public static BaseObservable onRefreshObservableTimelineAddCommentActivity = new BaseObservable();

	/**
	 * Id of the entry being commented on; when it is empty, pressing send does nothing at all.
	 */
	private String mId;
	/**
	 * Passed unchanged to dynamicSaveDiscuss; it is 0 when the extra is absent.
	 */
	private int mPageFlag;
	private EditText et_timeline_comment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timeline_add_comment);
		mId = getIntent().getStringExtra("id");
		mPageFlag = getIntent().getIntExtra("pageFlag", 0);
		initView();
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("评论", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, null);
		et_timeline_comment = (EditText) findViewById(R.id.et_timeline_comment);
		Button bt_timeline_send = (Button) findViewById(R.id.bt_timeline_send);
		bt_timeline_send.setOnClickListener(this);
		showOriginal(this, getIntent().getStringExtra("mPortrait"), getIntent().getStringExtra("mUserName"),
				getIntent().getStringExtra("mContent"), getIntent().getStringExtra("mEventLink"));
	}

	/**
	 * 显示被评论（转发）的动态
	 */
	static void showOriginal(BaseActivity act, String portrait, String userName, String content, String link) {
		// Views are looked up on the given activity, so its layout must contain these four ids.
		ImageView iv_image = (ImageView) act.findViewById(R.id.iv_timeline_original_image);
		// With no portrait the image view is hidden; otherwise the file name is appended to a
		// fixed base address and the image is loaded from the web.
		if (CMTextUtils.isEmpty(portrait)) {
			iv_image.setVisibility(View.GONE);
		} else {
			BaseApplication.getInstance().displayWebImage("http://images.example/app/" + portrait, iv_image);
		}
		((TextView) act.findViewById(R.id.tv_timeline_original_name)).setText(CMTextUtils.isEmpty(userName) ? "" : "@" + userName);
		((TextView) act.findViewById(R.id.tv_timeline_original_content)).setText(content);
		TextView tv_link = (TextView) act.findViewById(R.id.tv_timeline_original_link);
		tv_link.setText(link);
		// The link row is hidden when the link is empty, so the preview then shows only the name
		// and content.
		tv_link.setVisibility(CMTextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void onClickView(View v) {
		if (v.getId() == R.id.bt_timeline_send) {
			// Trimmed, so text made only of spaces counts as empty.
			String content = et_timeline_comment.getText().toString().trim();
			if (CMTextUtils.isEmpty(content)) {
				ToastUtil.show("请输入评论内容");
			} else if (CMTextUtils.isNotEmpty(mId)) {
				// Kept in mProgressDialog so that onResponseResult can close it when the reply
				// comes.
				mProgressDialog = ProgressDialog.show(this, null, "正在发送…", true, true);
				DaoControler.getInstance(this).dynamicSaveDiscuss(mPageFlag, mId, content);
			}
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// Replies for other actions are ignored, and the dialog is closed for any result of this
		// action, success or not.
		if (actionId == DaoControler.NET_DYNAMIC_SAVEDIS_ACTION_ID) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			mProgressDialog = null;
			CMLog.i(TAG, "save discuss resultCode=" + resultCode);
			// Success needs an OK code and a non-empty list. Only the first item is read, and only
			// an error value of -1 counts as success; any other value shows that item's msg. Other
			// failure codes close the dialog without a message.
			if (resultCode == RESULT_CODE_OK && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase.error == -1) {
					ToastUtil.show("评论成功");
					onRefreshObservableTimelineAddCommentActivity.notifyObservers(mId);
					finish();
				} else {
					Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
	}
}
