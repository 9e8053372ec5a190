/*
 * Displays the software license agreement with a title bar. The back arrow and the bt_agreement
 * button both just finish the activity. Nothing records whether the user agreed, and the response
 * and observer callbacks are empty.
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

public class AgreenmentActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		initView();
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("创业酷软件允许协议",
				R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);

		// Tapping the agreement button only closes the screen. No result is set and no preference
		// is written, so callers cannot tell it apart from going back.
		findViewById(R.id.bt_agreement).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(
							View v) {
						finish();
					}
				});
	}

	@Override
	protected void onClickView(View v) {
		// No cases are handled: the only button has its own listener and does not go through this
		// method.
		switch (v.getId()) {

		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {

	}

	@Override
	public void update(Observable observable, Object data) {

	}
}
