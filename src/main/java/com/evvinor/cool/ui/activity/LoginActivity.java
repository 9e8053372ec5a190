/*
 * Signs a user in with a phone number or email and a password, and also offers entry points to
 * code login, password recovery and registration. Submitting the form calls
 * DaoControler.userLogin, and the actionId 1 reply stores the login data and the entered account.
 * It then notifies observers of onUserLoginObservable, starts the IM login and closes the screen.
 * The activity also observes the static observables of RegisterActivity and LoginCodeActivity, so
 * it closes itself when either of those flows succeeds. It subscribes to them in initView and
 * unsubscribes in onDestroy.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.AutoUserLoginControler;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.LoginInfo;
import com.evvinor.cool.observer.BaseObservable;

import java.util.List;
import java.util.Observable;

public class LoginActivity extends BaseActivity {
	public static final String TAG_ON_USER_LOGIN_SUCCESS = "TAG_ON_USER_LOGIN_SUCCESS";
	public static final String TAG_ON_USER_LOGIN_FAILED = "TAG_ON_USER_LOGIN_FAILED";
	/**
	 * Static and shared across instances; any observer added here gets TAG_ON_USER_LOGIN_SUCCESS
	 * after a successful password login.
	 */
	public static BaseObservable onUserLoginObservable = new BaseObservable();

	private EditText et_login_phone; // 手机号或邮箱地址
	private TextView tv_login_with_phone;
	private EditText et_login_pwd; // 密码
	private Button bt_login;

	/**
	 * Holds the trimmed account text from userLogin so the success handler can store it with the
	 * login result.
	 */
	private String phone;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_login_with_phone:
			// 手机号码动态密码快速登录页
			BaseApplication.getInstance().startActivity(
					LoginCodeActivity.class);
			break;
		case R.id.tv_forget_pwd:
			// 找回密码页
			BaseApplication.getInstance().startActivity(FindPwdActivity.class);
			break;
		case R.id.bt_login:
			userLogin();
			break;
		case R.id.bt_register:
			// 注册页面
			BaseApplication.getInstance().startActivity(RegisterActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed, so the user can leave only by logging in, registering or
		// opening another screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		if (actionId == 1) { // 登录请求

			if (requestResultCode == RESULT_CODE_OK) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					LoginInfo resultBaseInfo = (LoginInfo) resultBase;
					if (resultBaseInfo.error == -1) { // 登陆成功
						// 将登录结果数据保存
						CurrentUserLoginData.getInstance()
								.saveLoginResultInfo(resultBaseInfo);

						CurrentUserLoginData.getInstance().saveLoginPhoneOrMail(
								phone);

						// 通知登录成功
						onUserLoginObservable
								.notifyObservers(TAG_ON_USER_LOGIN_SUCCESS);

						// 登录IM
						AutoUserLoginControler.getInstance()
								.loginEasemobInBackground();

						finish();
					} else {
						// 登录失败
						Toast.makeText(
								CMApplication.getApplicationContext(),
								resultBase.msg.replace("。", ""),
								Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// 手机快速登录
		if (data instanceof String && observable == LoginCodeActivity.onUserLoginObservable) {
			if (((String) data).equals(TAG_ON_USER_LOGIN_SUCCESS)) {
				finish();
			}
		} else if (data instanceof String) {
			String tag = (String) data;
			// 注册
			if (tag.equals(RegisterActivity.ON_REGISTER_OK_TAG)) {
				finish();
			}
		}
	}

	private void userLogin() {
		// Both fields are trimmed before the emptiness checks, so input made only of spaces counts
		// as empty and sends no request.
		phone = et_login_phone.getText().toString().trim();
		String pwd = et_login_pwd.getText().toString().trim();

		if (TextUtils.isEmpty(phone)) {
			ToastUtil.show("请输入电话号码或者邮箱");
			return;
		}

		if (CMTextUtils.isEmpty(pwd)) {
			ToastUtil.show("请输入密码");
			return;
		}

		DaoControler.getInstance(this).userLogin(phone, pwd);
	}

	@Override
	protected void initView() {
		// 手机或邮箱号
		et_login_phone = (EditText) findViewById(R.id.et_login_phone);
		tv_login_with_phone = (TextView) findViewById(R.id.tv_login_with_phone);
		tv_login_with_phone.setOnClickListener(this);

		// Pre-fills the last saved account; onCreate clears the login data before initView runs.
		et_login_phone.setText(CurrentUserLoginData.getInstance()
				.getLoginPhoneOrMail());

		et_login_pwd = (EditText) findViewById(R.id.et_login_pwd);// 用户密码

		bt_login = (Button) findViewById(R.id.bt_login);// 登录
		bt_login.setOnClickListener(this);

		// 注册
		findViewById(R.id.bt_register).setOnClickListener(this);

		findViewById(R.id.tv_forget_pwd).setOnClickListener(this);

		/* 注册注册完成事件监听 */
		RegisterActivity.onRegisterOK.addObserver(this);

		/* 手机号快速登录之后关闭界面 */
		LoginCodeActivity.onUserLoginObservable.addObserver(this);
	}

	@Override
	protected void onClickView(View v) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any stored login session is cleared each time this screen is created.
		CurrentUserLoginData.getInstance().clearCurrentUserLoginData();

		setContentView(R.layout.activity_login_pe);
		initView();
	}

	@Override
	protected void onDestroy() {
		// Removes this activity from both static observables so they stop holding and notifying it
		// after it is destroyed.
		RegisterActivity.onRegisterOK.deleteObserver(this);
		LoginCodeActivity.onUserLoginObservable.deleteObserver(this);
		super.onDestroy();
	}
}
