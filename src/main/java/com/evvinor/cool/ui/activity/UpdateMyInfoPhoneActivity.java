/*
 * Lets the user change the account's phone number: the send-code button asks the server to text a
 * verification code to the typed number, and the title bar's save button checks the password, new
 * number and code before submitting all three. DaoControler requests answer through
 * onResponseResult, which branches on the action id. One branch reports whether the code was sent.
 * The other branch, on success, stores the new number and closes the screen. The save listener
 * fills accountPwd, phoneNumber and verifyCode just before getData sends them, so getData depends
 * on that listener having run first.
 */
package com.evvinor.cool.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMStringFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.MobileCodeInfo;
import com.evvinor.cool.info.ModifyPhoneInfo;
import com.evvinor.cool.ui.view.SmsButton;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.BaseUtils;

import java.util.List;
import java.util.Observable;

public class UpdateMyInfoPhoneActivity  extends BaseActivity{
	
	private EditText et_account_pwd,et_phone,et_verify_code;
	private SmsButton bt_send_verify_code;
	/**
	 * Trimmed copies of the three inputs, refreshed on each save tap; getData sends whatever the
	 * last tap that passed every check stored here.
	 */
	private String accountPwd,phoneNumber,verifyCode;
	
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		
		// send verify code to phone.
		if (actionId == 45) {
			// A result code other than OK or no-network gets no message in this branch.
			if (requestResultCode == RESULT_CODE_OK) {
				// Only the first element is read, and it is cast to MobileCodeInfo, so this branch
				// expects that response type.
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					MobileCodeInfo resultBaseInfo = (MobileCodeInfo) resultBase;
					if (resultBaseInfo.error == -1) {// 返回结果1-异常，-1-成功
						ToastUtil.show("已发送验证码，请查收");// 获取验证码成功提示
					} else {
						// On failure the server's own msg text is shown as it is.
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBaseInfo.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}

		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		// update user phone.
		if (actionId == 73
						&& requestResultCode == RESULT_CODE_OK) {
					
			// A null or empty list leaves the screen open and shows nothing.
			if (resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					ModifyPhoneInfo mInfo = (ModifyPhoneInfo) resultBase;
					// On success, the new number is saved under "mobile" in the private "myinfo"
					// preferences and as the login phone before the screen closes. The toast uses the
					// application context so it still shows after finish().
					if (resultBase.error == -1) { // 返回结果1-异常，-1-成功
						String mobile = mInfo.mobile;
						CurrentUserLoginData.getInstance().saveLoginPhoneOrMail(mobile);
						SharedPreferences mySharedPreferences = getSharedPreferences("myinfo", MODE_PRIVATE); 
						SharedPreferences.Editor editor = mySharedPreferences.edit(); 
						editor.putString("mobile", mobile);
						editor.commit();
						finish();
						Toast.makeText(CMApplication.getApplicationContext(),
								mInfo.msg, Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								mInfo.msg, Toast.LENGTH_LONG).show();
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
		TitleBarView titleView = ((TitleBarView) findViewById(R.id.titleBarView));
		titleView.initSubView("修改手机账号", R.drawable.top_left_black_arrows,
				R.drawable.text_save_button, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				},new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						accountPwd = et_account_pwd.getText().toString().trim();
						phoneNumber = et_phone.getText().toString().trim();
						verifyCode = et_verify_code.getText().toString().trim();
						String oldPhoneNumber = CurrentUserLoginData.getInstance().getLoginPhoneOrMail();
						// Reusing the current login number is checked first, so it wins over a
						// missing password; an empty number skips this test and falls through to
						// the empty-phone prompt.
						if (CMTextUtils.isNotEmpty(phoneNumber) && phoneNumber.equals(oldPhoneNumber)) {
							ToastUtil.show("请输入新手机号");
						} else if (CMTextUtils.isEmpty(accountPwd)) {
							ToastUtil.show(getString(R.string.input_account_pwd));
						} else if (CMTextUtils.isEmpty(phoneNumber)) {
							ToastUtil.show(getString(R.string.input_phone));
						} else if (!CMStringFormat.isChinaPhoneNo(phoneNumber)) {
							ToastUtil.show(getString(R.string.input_phone));
						} else if (CMTextUtils.isEmpty(verifyCode)) {
							ToastUtil.show(getString(R.string.input_verification_code));
						} else {
							// Reached only when all five checks pass; the three fields just set
							// are what getData sends.
							getData();
						}
					}
				});
		
		et_account_pwd = (EditText) findViewById(R.id.et_account_pwd);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_verify_code = (EditText) findViewById(R.id.et_verify_code);
		bt_send_verify_code = (SmsButton) findViewById(R.id.bt_send_verify_code);
		bt_send_verify_code.setOnClickListener(this);
		// A number passed in the launching intent under "phone" prefills the field; with none the
		// field stays empty.
		if(getIntent().getStringExtra("phone") != null){
			et_phone.setText(getIntent().getStringExtra("phone"));
		}
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.bt_send_verify_code:
			String phone = et_phone.getText().toString().trim();
			if (!TextUtils.isEmpty(phone)) {
				if (CMStringFormat.isChinaPhoneNo(phone)) {
					// The send button's state is switched before the request goes out.
					bt_send_verify_code.setState(3);
					// The reply arrives later in onResponseResult's verification-code branch.
					DaoControler.getInstance(this).getMobileCode(phone);
				} else {
					ToastUtil.show(BaseUtils.getInstance().getResourceString(
							R.string.input_valid_phone));
				}
			} else {
				ToastUtil.show(BaseUtils.getInstance().getResourceString(
						R.string.input_phone));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_phone_edit);
        initView();
	}
	
	public void getData() {
		// Arguments go as new phone, code, then password; the reply comes back in
		// onResponseResult's phone-update branch.
		DaoControler.getInstance(this).modifyPhone(phoneNumber,verifyCode,accountPwd);
	}
	
}
