/*
 * Handles user registration: requesting an SMS code, checking a nickname, and submitting the
 * registration form. Button clicks are routed through onClick by view id, and each sends one
 * request through DaoControler. onResponseResult matches the reply by action id: 45 for the code,
 * 46 for the nickname, and 2 for registration. On successful registration the static onRegisterOK
 * observable notifies its observers. Auto-login then starts and the screen closes.
 */
package com.evvinor.cool.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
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
import com.evvinor.cool.controller.AutoUserLoginControler;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.MobileCodeInfo;
import com.evvinor.cool.info.NickNameInfo;
import com.evvinor.cool.info.UserRegInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.view.SmsButton;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.BaseUtils;

import java.util.List;
import java.util.Observable;

public class RegisterActivity extends BaseActivity  {

	/**
	 * Shared static observable; observers receive ON_REGISTER_OK_TAG once registration succeeds.
	 */
	public static BaseObservable onRegisterOK = new BaseObservable();
	public static String ON_REGISTER_OK_TAG = "ON_REGISTER_OK_TAG";
	private Button bt_register;
	private Button bt_input_nickname;
	private TextView tv_use_agreement;
	private EditText et_register_nickname;
	private EditText et_register_pwd;
	private EditText et_register_pwd_two;
	private EditText et_register_verification;
	private EditText et_register_phone;
	
	private SmsButton bt_get_verification;
	@Override
	protected void onClickView(View v) {
		
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_pe);
		initView();
	}

	@Override
	public void onClick(View v) {
		// Phone and nickname are read before the switch because more than one button branch uses
		// them.
		String phone = et_register_phone.getText().toString().trim();
		String nickname = et_register_nickname.getText().toString().trim();
		switch (v.getId()) {
		case R.id.bt_get_verification:
			if (!CMTextUtils.isEmpty(phone)) {
				if (CMStringFormat.isChinaPhoneNo(phone)) {
					// Puts the SMS button into state 3 before the code request is sent.
					bt_get_verification.setState(3);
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
		case R.id.bt_input_nickname:
			if (!CMTextUtils.isEmpty(nickname)) {
				DaoControler.getInstance(this).isUserNickNameOk(
						nickname);
			} else {
				ToastUtil.show(BaseUtils.getInstance().getResourceString(
						R.string.input_nickname));
			}
			break;
		case R.id.bt_register:
			String pwd = et_register_pwd.getText().toString().trim();
			String pwd2 = et_register_pwd_two.getText().toString().trim();
			String smsCode = et_register_verification.getText().toString().trim();

			// Checks run in a fixed order and stop at the first failure, so only one message shows
			// per tap: phone, code, password, repeated password, nickname, then whether the two
			// passwords match.
			if (CMTextUtils.isEmpty(phone)) {
				ToastUtil.show("请输入手机号");
				return;
			}

			if (!CMStringFormat.isChinaPhoneNo(phone)) {
				ToastUtil.show("请输入合法手机号");

				et_register_phone.setHint("请输入手机号");
				return;
			}
			if (CMTextUtils.isEmpty(smsCode)) {
				ToastUtil.show("请输入验证码");

				return;
			}

			if (CMTextUtils.isEmpty(pwd)) {
				ToastUtil.show("请输入密码");

				return;
			}
			if (!CMRegFormat.isValidPwd(pwd.trim())) {
				ToastUtil.show("请输入6~30位数字、字母或符号新密码");

				return;
			}
			if (CMTextUtils.isEmpty(pwd2)) {
				ToastUtil.show("请再次输入密码");

				return;
			}

			if (!CMRegFormat.isValidPwd(pwd2.trim())) {
				ToastUtil.show("请再次输入6~30位数字、字母或符号新密码");

				return;
			}
			if (CMTextUtils.isEmpty(nickname)) {
				ToastUtil.show("请输入昵称");

				return;
			}
			
			if (!CMRegFormat.isValidNickName(nickname)) {
				ToastUtil.show("请输入有效昵称");
				return;
			}
			
			// Both password fields are cleared on a mismatch, so the user must retype both.
			if (!pwd.equals(pwd2)) {
				ToastUtil.show("两次输入密码不同，请重新输入");
				et_register_pwd.setText("");
				et_register_pwd_two.setText("");
				return;
			}
			DaoControler.getInstance(this).userReg(phone, smsCode, pwd, nickname);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void update(Observable observable, Object data) {
		
		
	}
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		if (actionId == 45) {
			BaseInfo resultBaseInfo = null;
			if (requestResultCode == RESULT_CODE_OK) {
				// An empty reply to the code request asks the user to request a new code.
				if (resultInfoList.size()>0){
					resultBaseInfo = resultInfoList.get(0);
				}else{
					ToastUtil.show("请重新获取验证码 ");
					return;
				}
				
				if (resultBaseInfo != null) {
					MobileCodeInfo registCodeInfo = (MobileCodeInfo) resultBaseInfo;

					// In every branch an error value of -1 means success; otherwise the server's
					// msg is shown.
					if (registCodeInfo.error == -1) {
						ToastUtil.show("已发送验证码，请查收");
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), registCodeInfo.msg, 1).show();
					}
				}

			} else {
				if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常");
				} 
			}
		}else if (actionId == 46) {
			BaseInfo resultBaseInfo = null;
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size()>0){
					resultBaseInfo = resultInfoList.get(0);
				}else{
					// For the nickname check, an empty reply is treated as the nickname being
					// taken.
					ToastUtil.show("昵称已被占用 ");
					return;
				}
				
				if (resultBaseInfo != null) {
					NickNameInfo pro = (NickNameInfo) resultBaseInfo;

					if (pro.error == -1) {
						ToastUtil.show("昵称可用");
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), pro.msg, 1).show();
					}
				}

			} else {
				if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		}else if (actionId == 2) {
			BaseInfo resultBaseInfo = null;
			
			if (requestResultCode == RESULT_CODE_OK) {
				// An empty registration reply is ignored with no message.
				if (resultInfoList.size() ==0) {
					return;
				}
				
				resultBaseInfo = resultInfoList.get(0);

				if (resultBaseInfo != null) {
					UserRegInfo pro = (UserRegInfo) resultBaseInfo;

					if (pro.error == -1) {
						ToastUtil.show("注册成功");
						CurrentUserLoginData.getInstance().saveIsShowSecondPage(true);
						// Observers are notified before auto-login starts and before the activity
						// finishes.
						onRegisterOK.notifyObservers(ON_REGISTER_OK_TAG);// 注册成功之后即为登录成功
						AutoUserLoginControler.getInstance().userLoginAuto();
						finish();
						
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), pro.msg, 1).show();
					}
				}

			} else {
				if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	private void goToSecondStep() {
		BaseApplication.getInstance().startActivity(
				RegisterSecondStepActivity.class);
	}
	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.top);
		titleView.initSubView("注册创业酷", R.drawable.top_left_black_arrows,
				0, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();

					}
				}, null);
		titleView.setTitleColor(Color.BLACK);
		bt_get_verification = (SmsButton) findViewById(R.id.bt_get_verification);
		tv_use_agreement = (TextView) findViewById(R.id.tv_use_agreement);
		bt_register = (Button) findViewById(R.id.bt_register);
		
		et_register_phone = (EditText) findViewById(R.id.et_register_phone);
		et_register_pwd =  (EditText) findViewById(R.id.et_register_pwd);
		et_register_verification = (EditText) findViewById(R.id.et_register_verification);
		et_register_nickname = (EditText) findViewById(R.id.et_register_nickname);
		et_register_pwd_two = (EditText) findViewById(R.id.et_register_pwd_two);
		
		// The text fields also route clicks to onClick, where their ids match no case and fall to
		// default.
		et_register_phone.setOnClickListener(this);
		et_register_pwd.setOnClickListener(this);
		et_register_pwd_two.setOnClickListener(this);
		et_register_verification.setOnClickListener(this);
		et_register_nickname.setOnClickListener(this);
		bt_get_verification
		.setOnClickListener(this);
		
		bt_register.setOnClickListener(this);
		// The agreement link has its own listener that opens the agreement screen, bypassing
		// onClick.
		tv_use_agreement.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				BaseApplication.getInstance().startActivity(
						AgreenmentActivity.class);
			}
		});
	}
}
