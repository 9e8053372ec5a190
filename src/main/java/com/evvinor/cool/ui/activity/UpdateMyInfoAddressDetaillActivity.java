/*
 * Edits the user's detailed address. The field is prefilled from the "addressDetails" extra, and
 * the title bar's save button stores any non-empty text under "addressDetail" in the private
 * "myinfo" preferences and then finishes. Empty input shows a toast and keeps the screen open.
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
 * 编辑修改我的地址详细活动
 */
public class UpdateMyInfoAddressDetaillActivity extends BaseActivity {

	private EditText et_update;

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("修改地址", R.drawable.top_left_black_arrows,
				R.drawable.text_save_button, new OnClickListener() {

					@Override
					public void onClick(View v) {
						UpdateMyInfoAddressDetaillActivity.this.finish();
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View v) {
						// 点击保存数据
						String addressDetail = et_update.getText().toString();
						// Only emptiness is checked; any other text is saved exactly as typed.
						if (CMTextUtils.isEmpty(addressDetail)) {
							ToastUtil.show("请填写后保存");
						} else {
							// 保存修改的数据
							SharedPreferences mySharedPreferences = getSharedPreferences("myinfo", MODE_PRIVATE);
							SharedPreferences.Editor editor = mySharedPreferences.edit();
							editor.putString("addressDetail", addressDetail);
							// commit writes synchronously, so the value is stored by the time
							// finish is called.
							editor.commit();
							UpdateMyInfoAddressDetaillActivity.this.finish();
						}
					}
				});
		et_update = (EditText) findViewById(R.id.et_update);
		// The incoming extra key is "addressDetails", with an s, while the stored key is
		// "addressDetail".
		if (getIntent().getStringExtra("addressDetails") != null) {
			et_update.setText(getIntent().getStringExtra("addressDetails"));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_address_detail_edit);
		initView();
	}

	@Override
	protected void onClickView(View v) {
	}

	@Override
	public void update(Observable arg0, Object arg1) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
	}

}
