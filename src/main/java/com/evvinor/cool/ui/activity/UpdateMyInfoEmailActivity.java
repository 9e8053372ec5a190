/*
 * Edits the user's email. The field is prefilled from the "email" extra, and the save button
 * stores the text under "email" in the private "myinfo" preferences only when it matches the
 * pattern. Otherwise a toast asks for a valid address and the screen stays open.
 */
package com.evvinor.cool.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 修改我的邮箱活动页面
 */
public class UpdateMyInfoEmailActivity extends BaseActivity {
	private EditText et_update;

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("修改邮箱", R.drawable.top_left_black_arrows,
				R.drawable.text_save_button, new OnClickListener() {

					@Override
					public void onClick(View v) {
						UpdateMyInfoEmailActivity.this.finish();
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 点击保存数据
						String email = et_update.getText().toString();
						String regex = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
						// matches tests the whole string, so an empty field fails and gets the
						// toast.
						boolean isEmail = email.matches(regex);
						
						if(isEmail){
							// 保存修改的数据
							SharedPreferences mySharedPreferences = getSharedPreferences("myinfo", MODE_PRIVATE);
							SharedPreferences.Editor editor = mySharedPreferences.edit();
							editor.putString("email", email);
							// commit writes synchronously before finish closes the screen.
							editor.commit();
							UpdateMyInfoEmailActivity.this.finish();
						} else{
							ToastUtil.show("请输入正确的邮箱");
						}
						
					}
				});
		et_update = (EditText) findViewById(R.id.et_update);
		// A missing extra leaves the field empty.
		if (getIntent().getStringExtra("email") != null) {
			et_update.setText(getIntent().getStringExtra("email"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_email_edit);
		initView();
	}

	@Override
	protected void onClickView(View v) {

	}

	@Override
	public void update(Observable arg0, Object arg1) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
	}
}
