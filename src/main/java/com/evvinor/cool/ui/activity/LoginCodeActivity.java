/*
 * Lets the user sign in with a phone number and an SMS verification code. The verification button
 * checks the number and asks DaoControler to send a code. The login button checks both fields and
 * asks DaoControler to log in, and both answers come back later through onResponseResult, keyed by
 * actionId. A successful login saves the result in CurrentUserLoginData, notifies observers of the
 * static onUserLoginObservable, starts a background login through AutoUserLoginControler and
 * closes the screen. The screen also observes RegisterActivity.onRegisterOK from initView until
 * onDestroy and closes itself when that observable reports success.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.AutoUserLoginControler;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.LoginInfo;
import com.evvinor.cool.info.MobileCodeInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.view.SmsButton;
import com.evvinor.cool.util.BaseUtils;

import java.util.List;
import java.util.Observable;

/**
 * Description: 登录界面
 */
public class LoginCodeActivity extends BaseActivity{
	
	public static final String TAG_ON_USER_LOGIN_SUCCESS = "TAG_ON_USER_LOGIN_SUCCESS";
	public static final String TAG_ON_USER_LOGIN_FAILED = "TAG_ON_USER_LOGIN_FAILED";
	/**
	 * Shared static observable whose observers receive TAG_ON_USER_LOGIN_SUCCESS after a login
	 * result with error -1; being static, its observers stay registered until they are deleted.
	 */
	public static BaseObservable onUserLoginObservable = new BaseObservable();

	private EditText et_login_phone;
	private EditText et_login_pwd;
	private SmsButton bt_get_verification;
	private Button bt_login;
	/**
	 * Last phone number read from the input; onClickView refreshes it on every click and userLogin
	 * reads it again before sending.
	 */
	private String phone;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Description : 返回查询结果
	 */
	@Override
	public void onResponseResult(final List<BaseInfo> resultInfoList, int actionId,int requestResultCode,int otherFlag) {
		
		// Responses tagged 123 are read as LoginInfo, only the first list element is examined, and
		// an error value of -1 is the success case.
		if(actionId == 123){
			
			if (requestResultCode==RESULT_CODE_OK) {
				
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					LoginInfo resultBaseInfo = (LoginInfo) resultBase;
					if (resultBaseInfo.error == -1) {
						
						// 登录成功，保存登录信息
						
						CurrentUserLoginData.getInstance().saveLoginResultInfo(
								resultBaseInfo);
						
						// 通知其他观察者登录成功
						onUserLoginObservable
								.notifyObservers(TAG_ON_USER_LOGIN_SUCCESS);
						
						//后台自动环信登录
						AutoUserLoginControler.getInstance().loginEasemobInBackground();
						
						finish();
						
					}else{
							
							// Any other error value shows the server message with every full-width
							// full stop removed, so a msg ending in 。 is shown without it.
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg.replace("。", ""),
									Toast.LENGTH_LONG).show();
							
						}
						
					} 
					
				}else if(requestResultCode==RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				
				ToastUtil.show("网络异常，当前无可用网络。");
			}
			
		}else if(actionId == 45){
			
			// Responses tagged 45 are read as MobileCodeInfo; error -1 gives a sent-code toast,
			// and any other value shows the server's message.
			if(requestResultCode == RESULT_CODE_OK){
				if(resultInfoList.size() > 0){
					BaseInfo resultBase = resultInfoList.get(0);
					if(resultBase != null) {
						MobileCodeInfo resultBaseInfo = (MobileCodeInfo) resultBase;
						if(resultBaseInfo.error == -1){
							ToastUtil.show("已发送验证码，请查收");
						}else{
							Toast.makeText(CMApplication.getApplicationContext(), resultBaseInfo.msg, Toast.LENGTH_LONG).show();
						}
					}
				
				}else if(requestResultCode==RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
		}
		
	}
	
	 @Override
    public void update(Observable observable, Object data) {
             // Only a String notification equal to RegisterActivity.ON_REGISTER_OK_TAG closes this
             // screen; any other data is ignored.
             if (data instanceof String) {
                     String tag = (String) data;
                    if (tag.equals(RegisterActivity.ON_REGISTER_OK_TAG)) {
                             finish();
                     }
             }
     }
	
	/**
	 * Description : 登录
	 */
	private void userLogin(){
		
		// The second field holds the SMS code rather than a password, as the empty-field prompt
		// shows; both values are trimmed before the checks.
		phone = et_login_phone.getText().toString().trim();
		String pwd = et_login_pwd.getText().toString().trim();
		
		if(TextUtils.isEmpty(phone)){
			ToastUtil.show("请输入电话号码");
		}else if(CMTextUtils.isEmpty(pwd)){
			ToastUtil.show("请输入验证码");
		}else{
			
			// Reached only when both fields are non-empty; the answer arrives later in
			// onResponseResult, not as a return value.
			DaoControler.getInstance(LoginCodeActivity.this)
					.userLoginBySMSCode(phone, pwd);
			
		}
	}
	
	/**
	 * Description : 初始化界面
	 */
	@Override
	protected void initView() {
		
		et_login_phone = (EditText)this.findViewById(R.id.et_login_phone);
		et_login_pwd = (EditText)this.findViewById(R.id.et_login_pwd);
		
		bt_login = (Button)this.findViewById(R.id.bt_login);
		// This activity is set as click listener on each of the five clickable views, and
		// onClickView switches on the same ids.
		bt_login.setOnClickListener(this);
		
		findViewById(R.id.bt_register).setOnClickListener(this);
		findViewById(R.id.tv_forget_pwd).setOnClickListener(this);
		findViewById(R.id.tv_login_with_code).setOnClickListener(this);
		
		bt_get_verification = (SmsButton)findViewById(R.id.bt_get_verification);
		bt_get_verification.setOnClickListener(this);
		
		// Registers this screen on a static observable; it is removed in onDestroy.
		RegisterActivity.onRegisterOK.addObserver(this);

	}

	/**
	 * Description : 界面点击事件
	 */
	@Override
	protected void onClickView(View v) {
		
		// Read on every click so the verification branch always checks what is currently typed.
		phone = et_login_phone.getText().toString().trim();
		
		switch (v.getId()) {
			case R.id.bt_get_verification:
					// The number must be non-empty and pass CMStringFormat.isChinaPhoneNo before
					// the button state changes and a code is requested.
					if(CMTextUtils.isEmpty(phone)){
						ToastUtil.show(BaseUtils.getInstance().getResourceString(R.string.input_phone));
					}else if (!CMStringFormat.isChinaPhoneNo(phone)) {
						ToastUtil.show(BaseUtils.getInstance().getResourceString(R.string.input_valid_phone));
					}else{
						// The button state is changed before the request is sent, so it changes
						// even if the request later fails.
						bt_get_verification.setState(3);
						DaoControler.getInstance(LoginCodeActivity.this)
						.getMobileCode(phone);               
					}

				break;
			case R.id.tv_forget_pwd:
				//忘记密码
				BaseApplication.getInstance().startActivity(FindPwdActivity.class);
				break;
			case R.id.bt_login:
					userLogin();
				break;
			case R.id.bt_register:
				BaseApplication.getInstance().startActivity(RegisterActivity.class);//注册
				break;

			case R.id.tv_login_with_code:
				finish();//密码登录
				break;
		default:
				break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Any cached login is cleared as soon as this screen is created, before the layout is set.
		CurrentUserLoginData.getInstance().clearCurrentUserLoginData();//清除缓存

		setContentView(R.layout.activity_login_pe_code);
		this.initView();
	}

	@Override
	protected void onDestroy() {
		// Matches the addObserver in initView; without it the static observable would keep a
		// reference to this finished activity and keep notifying it.
		RegisterActivity.onRegisterOK.deleteObserver(this);
		super.onDestroy();
	}

}
