/*
 * Edits the user's English name. The field is prefilled from the "englishName" extra, and the save
 * button stores the text under "englishName" in the private "myinfo" preferences after two checks,
 * each of which fails with its own toast and keeps the screen open.
 */
package com.evvinor.cool.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 修改我的英文名字
 */
public class UpdateMyInfoEnglishNameEditActivity extends BaseActivity {

	private EditText et_update;

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("修改英文名", R.drawable.top_left_black_arrows,
				R.drawable.text_save_button, new OnClickListener() {

					@Override
					public void onClick(View v) {
						UpdateMyInfoEnglishNameEditActivity.this.finish();
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 点击保存数据
						String englishName = et_update.getText().toString();

						// Emptiness is tested first, so blank input gets the fill-in prompt rather
						// than the letters-only message.
						if (CMTextUtils.isEmpty(englishName)) {
							ToastUtil.show("请填写后保存");
						} else if (!englishName.matches("^[A-Za-z]+$")) {
							ToastUtil.show("请填写英文名");
						} else {
							// 保存修改的数据
							SharedPreferences mySharedPreferences = getSharedPreferences("myinfo",
									MODE_PRIVATE);
							SharedPreferences.Editor editor = mySharedPreferences.edit();
							editor.putString("englishName", englishName);
							// commit writes synchronously, so the name is stored before finish
							// runs.
							editor.commit();
							UpdateMyInfoEnglishNameEditActivity.this.finish();
						}
					}
				});
		et_update = (EditText) findViewById(R.id.et_update);
		// A missing extra leaves the field empty.
		if (getIntent().getStringExtra("englishName") != null) {
			et_update.setText(getIntent().getStringExtra("englishName"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_englishname_edit);
		initView();
	}

	@Override
	protected void onClickView(View v) {
	}

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
	}

}
