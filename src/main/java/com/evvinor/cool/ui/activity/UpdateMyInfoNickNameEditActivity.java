/*
 * Screen for editing the nickname. It fills the box from the nickName intent extra. The save
 * button checks the text with CMRegFormat.isValidNickNew, stores it under the nickname key in the
 * private myinfo preferences, and finishes. onResponseResult handles a nickname check reply
 * (action 46): it shows the server message, or a taken-name dialog whose confirm button clears the
 * box. Saving goes ahead only while isNickNameUsed is true.
 */
package com.evvinor.cool.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMRegFormat;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.NickNameInfo;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class UpdateMyInfoNickNameEditActivity extends BaseActivity {
	private String intentValue;
	private EditText et_update;
	private Button bt_verify_nickname;
	/**
	 * Starts as true, and is set to true again when the user confirms the check dialog.
	 */
	private boolean isNickNameUsed = true; // 判断用户是否验证过用户名是否已占用
	private BaseInfo resultBase;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_myinfo_edit);
		initView();
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("修改昵称", R.drawable.top_left_black_arrows,
				R.drawable.text_save_button_ok, new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// When the flag is false, the user is told to fill in a nickname instead
						// of saving.
						if (isNickNameUsed) {
							String nickname = et_update.getText().toString();
							if (!CMRegFormat.isValidNickNew(nickname)) {
								ToastUtil
										.show("请输入中文,数字,英文字母组成的昵称");
							} else {
								// step 1: 获取到SharedPreferences对对象
								SharedPreferences mySharedPreferences = getSharedPreferences(
										"myinfo", MODE_PRIVATE);
								// step 2: 获取Editor对象
								SharedPreferences.Editor editor = mySharedPreferences
										.edit();
								// step 3: 存储键值对
								editor.putString("nickname", nickname);
								// step 4: 提交数据
								editor.commit();
								// Here the nickname is only stored locally before the screen
								// finishes.
								finish();
							}
						} else {
							ToastUtil.show("请填写昵称后保存");
						}
					}
				});
		et_update = (EditText) findViewById(R.id.et_update);
		bt_verify_nickname = (Button) findViewById(R.id.bt_verify_nickname);
		bt_verify_nickname.setOnClickListener(this);
		// The box is filled only when the extra is present; otherwise the layout's text is kept.
		if (getIntent().getStringExtra("nickName") != null) {
			et_update.setText(getIntent().getStringExtra("nickName"));
		}
	}

	@Override
	protected void onClickView(View v) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		if (actionId == 46) { // 昵称验证
			if (requestResultCode == RESULT_CODE_OK) {
				// 刷新UI
				if (resultInfoList.size() > 0) {
					resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						NickNameInfo nickNameInfo = (NickNameInfo) resultBase;
						if (resultBase.error == -1) {
							// With error -1, the server message is shown in a dialog, and
							// confirming it sets isNickNameUsed to true.
							CMDialogUtil.showDialog(
									UpdateMyInfoNickNameEditActivity.this,
									"提示", nickNameInfo.msg,
									new OnClickListener() {

										@Override
										public void onClick(View v) {
											isNickNameUsed = true;
										}
									}, null, false);
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									nickNameInfo.msg, Toast.LENGTH_LONG)
									.show();
						}
					}
				} else {
					// An empty result list is treated as the name being taken, and confirming
					// clears the box so the user can type another name.
					CMDialogUtil.showDialog(
							UpdateMyInfoNickNameEditActivity.this, "提示",
							"昵称已被占用", new OnClickListener() {
								@Override
								public void onClick(View v) {
									et_update.setText("");
								}
							}, null, false);
				}
			} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				// The network error is checked only when the result code is not OK.
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
	}
}
