/*
 * Detail screen for one investment event. onCreate reads the event id from the "ACTION_NAME" extra
 * and requests its details through DaoControler. The action-43 response stops the list animations
 * and, when the result's error is not -1, shows the server message. Both title bar buttons close
 * the screen.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 投资事件详情界面
 * 
 */
public class EventInvestDetailActivity extends BaseActivity {

	private boolean isLoading;

	private String mEventId;
	private String mEventType;
	private XListView mXListView;
	private TextView tv_find_org_select1;
	private TextView tv_find_org_select2;
	private String mTitle="投资事件";


	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
	        int resultCode, int otherFlag) {
		// Action 43 is the detail response; the guard and animations are reset before the result
		// is checked.
		if (actionId == 43) {
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				// 成功
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error != -1) {
							Toast.makeText(
							        CMApplication.getApplicationContext(),
							        resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						// 内部错误，网络没联通
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_invest_detail);
		// Extras are read before the request; with no intent, mEventId stays null and is passed to
		// the request as is.
		Intent i = getIntent();
		if (i != null) {
			mEventId = i.getStringExtra("ACTION_NAME");
			mEventType = i.getStringExtra("collectType");
		}

		initView();

		DaoControler.getInstance(this).getEventInvestListDetailInfo(mEventId);

	}

	@Override
	public void update(Observable observable, Object data) {

	}

	private void onLoadOver() {
		// Returns early when mXListView is null, so the stop and refresh-time calls run only on an
		// assigned list view.
		if (mXListView == null) {
			return;
		}
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");

	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		// Both the left and the right title buttons finish this activity.
		titleView.initSubView(mTitle,
				R.drawable.database_head_img, R.drawable.database_add_img,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						EventInvestDetailActivity.this.finish();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						EventInvestDetailActivity.this.finish();
					}
				});

	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		default:
			break;
		}

	}
}
