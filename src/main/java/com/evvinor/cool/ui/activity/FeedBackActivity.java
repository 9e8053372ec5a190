/*
 * Lets the user submit feedback text through DaoControler and reports the server's answer. The
 * commit button reads the text into commitContent, refuses empty input with a toast, and otherwise
 * calls commit. The reply arrives in onResponseResult as actionId 90, where a success shows the
 * returned message and clears the input field.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.FeedBackInfo;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 意见反馈--提交反馈界面
 */
public class FeedBackActivity extends BaseActivity {
	
	/**
	 * Holds the last successful reply, cast to FeedBackInfo.
	 */
	private FeedBackInfo info; //服务器返回信息
	
	/**
	 * Filled by the button click just before commit, so commit sends whatever text was last read.
	 */
	private String commitContent;
	private Button bt_commit_feedback;
	private EditText et_commitContent;

	/**
	 * Sends commitContent as it stands; the button handler, the only caller here, checks it for
	 * emptiness first.
	 */
	public void commit() {
		DaoControler.getInstance(this).commitFeedBack(commitContent);
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		
		CMLog.i(TAG, "resultCode=" + requestResultCode);
		// Only actionId 90 is handled; other replies, and result codes other than OK, end here
		// with no message.
		if (actionId == 90) // 提交反馈
		{
			if (requestResultCode == RESULT_CODE_OK) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						info = (FeedBackInfo) resultBase;
						Toast.makeText(CMApplication.getApplicationContext(),
								info.msg, Toast.LENGTH_LONG)
								.show();
						// The input is cleared only after a success, so a failed submit keeps the
						// typed text.
						et_commitContent.setText("");
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG)
								.show();
					}
				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("\u7f51\u7edc\u5f02\u5e38\uff0c\u5f53\u524d\u65e0\u53ef\u7528\u7f51\u7edc");
					}
				}
			}
		}
		
	}

	@Override
	public void update(Observable observable, Object data) {

	}


	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		// The title bar gets 0 and null for the right icon and its listener, so only the back
		// action is wired.
		titleView.initSubView("\u610f\u89c1\u53cd\u9988", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);
		bt_commit_feedback = (Button) findViewById(R.id.bt_commit_feedback);
		et_commitContent = (EditText)findViewById(R.id.et_commitContent);
		bt_commit_feedback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				commitContent = et_commitContent.getText().toString();
				// Text that CMTextUtils.isEmpty accepts as empty is refused with a toast, and no
				// request is sent.
				if (!CMTextUtils.isEmpty(commitContent))
				{
					commit();
				}
				else
				{
					ToastUtil.show("\u60a8\u8fd8\u6ca1\u6709\u8f93\u5165\u53cd\u9988\u5185\u5bb9");
				}
			}
		});
	}

	@Override
	protected void onClickView(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initView();
	}

}
