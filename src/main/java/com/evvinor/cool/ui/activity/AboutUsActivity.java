/*
 * Shows a static about-us screen whose title bar has a back arrow that closes the activity. The
 * network-response, click and observer callbacks that BaseActivity requires are left empty, so
 * this screen neither sends requests nor reacts to them.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class AboutUsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		// initView looks up titleBarView in the layout, so it has to run after setContentView or
		// findViewById returns null.
		initView();
	}
	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("关于我们", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);
	}

	@Override
	protected void onClickView(View v) {

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

	}
	@Override
	public void update(Observable observable, Object data) {

	}
	
}
