/*
 * Password-reset screen. The user enters a phone number, asks for an SMS code, then submits the
 * code with a new password typed twice. A click on the submit button checks each input in a fixed
 * order and stops at the first failure with a toast. Only input that passes every check reaches
 * findPwd. Action 45 responses report whether the code was sent, and action 92 responses finish
 * the reset. A link also leads to the mail-based recovery screen.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMRegFormat;
import com.android.common.util.CMStringFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.info.FindPwdInfo;
import com.evvinor.cool.info.MobileCodeInfo;
import com.evvinor.cool.ui.view.SmsButton;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.BaseUtils;

import java.util.List;
import java.util.Observable;

public class FindPwdActivity extends BaseActivity {
	private EditText et_phone;
	private EditText et_verify_code;
	private EditText et_new_pwd;
	private EditText et_new_pwd2;
	private SmsButton bt_get_verification;
	private Button bt_find_pwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_findpwd);
		initView();
	}
	
	/**
	 * Both actions treat an error value of -1 in the first result as success; the result is cast
	 * to the info type that matches its action.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		// 45: SMS verification code request
		if (actionId == 45) {
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						MobileCodeInfo resultBaseInfo = (MobileCodeInfo) resultBase;
						if (resultBaseInfo.error == -1) {
							ToastUtil.show("已发送验证码，请查收");
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBaseInfo.msg, Toast.LENGTH_LONG)
							.show();
						}
					}
				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			}
		}
		// 92: password reset request
		if (actionId == 92) {
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						FindPwdInfo findPwdInfo = (FindPwdInfo)resultBase;
						if (resultBase.error == -1) {
							// On a successful reset, the quick-login key returned by the server is
							// saved as the login token before the server message is shown and the
							// screen closes.
							LoginDao.saveToken(findPwdInfo.quickLogonKey);
							ToastUtil.show(findPwdInfo.msg);
							finish();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), findPwdInfo.msg, Toast.LENGTH_LONG)
							.show();
						}
					}
				}
			} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.top);
		titleView.initSubView("忘记密码", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				}, null);
		titleView.setTitleColor(-16777216);

		et_phone = (EditText)findViewById(R.id.et_phone);
		et_verify_code = (EditText)findViewById(R.id.et_verify_code);
		et_new_pwd = (EditText)findViewById(R.id.et_new_pwd);
		et_new_pwd2 = (EditText)findViewById(R.id.et_new_pwd2);

		bt_find_pwd = (Button)findViewById(R.id.bt_find_pwd);
		bt_get_verification = (SmsButton)findViewById(R.id.bt_get_verification);

		bt_get_verification.setOnClickListener(this);
		bt_find_pwd.setOnClickListener(this);
		
		// Opens mail-based recovery through the application instance rather than through this
		// activity.
		findViewById(R.id.tv_find_pwd_mail).setOnClickListener(this);
	}

	@Override
	protected void onClickView(View v) {
		// The phone number is read and trimmed on every click, because both the code request and
		// the reset need it.
		String phone = et_phone.getText().toString().trim();
		switch (v.getId()) {
		case R.id.bt_get_verification:  //请求服务器发送短信验证码
			if (!CMTextUtils.isEmpty(phone)) { //手机号不为空
				if (CMStringFormat.isChinaPhoneNo(phone)) { //手机号有效
					// The SMS button's state is changed before the request is sent, and only after
					// the number has passed both the empty check and the phone-format check.
					bt_get_verification.setState(3);
					DaoControler.getInstance(this).getMobileCode(phone);
				} else {
					ToastUtil.show(BaseUtils.getInstance().getResourceString(R.string.input_valid_phone));
				}
			} else {
				ToastUtil.show(BaseUtils.getInstance().getResourceString(R.string.input_phone));
			}
			break;
			
		case R.id.bt_find_pwd:
			// Checks run in this order: phone present, phone format, code present, first password
			// present and valid, second password present and valid, then the two passwords equal.
			String smsCode = et_verify_code.getText().toString().trim();
			String newPwd = et_new_pwd.getText().toString().trim();
			String newPwd2 = et_new_pwd2.getText().toString().trim();
			if (CMTextUtils.isEmpty(phone)) {
				ToastUtil.show(BaseUtils.getInstance().getResourceString(R.string.input_phone));
				return;
			}
			if (!CMStringFormat.isChinaPhoneNo(phone)) {
				ToastUtil.show(BaseUtils.getInstance().getResourceString(R.string.input_valid_phone));
				return;
			}
			if (CMTextUtils.isEmpty(smsCode)) {
				ToastUtil.show("请输入验证码");
				return;
			}
			if (CMTextUtils.isEmpty(newPwd)) {
				ToastUtil.show("请输入新密码");
				return;
			}
			if (!CMRegFormat.isValidPwd(newPwd.trim())) {
				ToastUtil.show("请输入6~16位数字、字母或符号新密码");
				return;
			}
			if (CMTextUtils.isEmpty(newPwd2)) {
				ToastUtil.show("请再次输入新密码");
				return;
			}
			if (!CMRegFormat.isValidPwd(newPwd2.trim())) {
				ToastUtil.show("请再次输入6~16位数字、字母或符号新密码");
				return;
			}
			// Both passwords were already trimmed when they were read, so leading or trailing
			// spaces do not cause a mismatch.
			if (!newPwd2.equals(newPwd)) {
				ToastUtil.show("两次密码输入不一致");
				return;
			}
			// The trimmed first password is the one sent, together with the phone and the SMS
			// code.
			DaoControler.getInstance(this).findPwd(phone, smsCode, newPwd);
			break;
			
		case R.id.tv_find_pwd_mail:
			BaseApplication.getInstance().startActivity(FindPwdByMailActivity.class);
			break;
		}
		
	}

}
