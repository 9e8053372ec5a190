/*
 * Screen for recovering a password by mail. The phone field is checked and used to request a
 * mobile code, and the find button sends the same field's text to DaoControler.userForgpwdEmail.
 * Server replies arrive in onResponseResult, which only handles action 122. There, an OK code
 * whose first result has error -1 shows the returned message and closes the screen, and any other
 * error shows the message as a long toast. onCreate must set the layout before initView, because
 * initView looks every view up in it.
 */
package com.evvinor.cool.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMStringFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.BlackInfo;
import com.evvinor.cool.ui.view.SmsButton;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.BaseUtils;

import java.util.List;
import java.util.Observable;

/**
 * 忘记密码
 */
public class FindPwdByMailActivity extends BaseActivity {

	/**
	 * Bound in initView, so all of these stay null until onCreate has run it.
	 */
	private EditText et_phone, et_verify_code, et_new_pwd, et_new_pwd2;
	private SmsButton bt_get_verification;
	private Button bt_find_pwd;

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int action,
			int resultCode, int arg) {
		if (action == 122) {
			if (resultCode == RESULT_CODE_OK) {
				// An empty result list under an OK code gives the user no feedback at all.
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// The cast assumes the first result for action 122 is a BlackInfo; any
						// other BaseInfo subtype throws ClassCastException here.
						BlackInfo findPwdInfo = (BlackInfo) resultBase;
						// An error of -1 counts as success; any other value is shown as a long
						// toast and the screen stays open.
						if (resultBase.error == -1) {
							ToastUtil.show(findPwdInfo.msg);
							finish();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(),
									findPwdInfo.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				// Result codes other than OK and no-connection are ignored without a message.
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}

	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.top);
		titleView.initSubView("邮箱找回密码", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						finish();
					}
				}, null);
		titleView.setTitleColor(Color.BLACK);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_verify_code = (EditText) findViewById(R.id.et_verify_code);
		et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
		et_new_pwd2 = (EditText) findViewById(R.id.et_new_pwd2);
		bt_find_pwd = (Button) findViewById(R.id.bt_find_pwd);
		bt_get_verification = (SmsButton) findViewById(R.id.bt_get_verification);
		bt_get_verification.setOnClickListener(this);
		bt_find_pwd.setOnClickListener(this);
		findViewById(R.id.tv_find_pwd_mail).setOnClickListener(this);
	}

	@Override
	protected void onClickView(View view) {
		// Read and trimmed before the switch, so it is computed on every click, whichever button
		// was pressed.
		String phone = et_phone.getText().toString().trim();
		switch (view.getId()) {
		case R.id.bt_get_verification:
			// Example: an empty field shows input_phone, "12345" fails isChinaPhoneNo and shows
			// input_valid_phone, and a number that passes sets the button state and requests the
			// code.
			if (!CMTextUtils.isEmpty(phone)) {
				if (!CMStringFormat.isChinaPhoneNo(phone)) {
					ToastUtil.show(BaseUtils.getInstance().getResourceString(
							R.string.input_valid_phone));
				} else {
					// The button state is changed before the request is sent, so it updates even
					// when the request later fails.
					bt_get_verification.setState(3);
					DaoControler.getInstance(FindPwdByMailActivity.this)
							.getMobileCode(phone);
				}
			} else {
				ToastUtil.show(BaseUtils.getInstance().getResourceString(
						R.string.input_phone));
			}
			break;
		case R.id.bt_find_pwd:
			// This reads the same phone field untrimmed, without the format check the verification
			// branch applies.
			String email = et_phone.getText().toString();
			DaoControler.getInstance(FindPwdByMailActivity.this)
					.userForgpwdEmail(email);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must come before initView, or every findViewById there returns null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd_mail);
		initView();
	}
}
