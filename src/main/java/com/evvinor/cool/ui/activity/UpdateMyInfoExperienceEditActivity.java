/*
 * Shows the user's experience list and keeps it in step with the server. onCreate asks for the
 * list, and onResponseResult handles each reply by action id: for 76 it fills or clears the
 * adapter, and for 77 (delete) or 78 (update) it asks for the list again once the change succeeds.
 * A tap on the add row opens the item editor and finishes this screen; that editor starts a new
 * list screen after a successful add. A reply counts as a success only when the first result's
 * error field is -1, and any other value shows that result's msg.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.UpdateDeleteExperienceInfo;
import com.evvinor.cool.info.UpdateGetExperienceInfo;
import com.evvinor.cool.info.UpdateModifyExperienceInfo;
import com.evvinor.cool.ui.adapter.UpdateGetExperienceAdapter;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class UpdateMyInfoExperienceEditActivity extends BaseActivity {
	private ListView lv_experience;
	private TextView add_new_experience;
	private UpdateGetExperienceAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_experience_edit);
		// initView must run before the request so that mAdapter exists when the reply is handled.
		initView();
		//请求创业经历列表接口
		DaoControler.getInstance(this).updateGetExperience("");
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("我的经历", R.drawable.top_left_black_arrows, 0,
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);
		add_new_experience = (TextView) findViewById(R.id.add_new_experience);
		add_new_experience.setOnClickListener(this);
		lv_experience = (ListView) findViewById(R.id.lv_experience);
		// The myText view is shown whenever the adapter has no rows, for example after clearAll.
		lv_experience.setEmptyView(findViewById(R.id.myText));
		mAdapter = new UpdateGetExperienceAdapter();
		mAdapter.setContext(this);
		lv_experience.setAdapter(mAdapter);
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.add_new_experience:
			BaseApplication.getInstance().startActivity(
					UpdateMyInfoExperienceEditItemActivity.class);
			// This screen is removed from the back stack here, and the editor opens a fresh one
			// after an add, so the list is always fetched again.
			finish();
			break;
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		// Action 76 is handled as the list reply: the whole result list is given to the adapter.
		if (actionId == 76) {
			// 请求成功
			if (requestResultCode == RESULT_CODE_OK) {
				// 刷新UI
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// This cast assumes the first entry is an UpdateGetExperienceInfo; any
						// other type throws ClassCastException.
						UpdateGetExperienceInfo mInfo = (UpdateGetExperienceInfo) resultBase;
						if (resultBase.error == -1) {
							// Every entry in the list becomes a row, but only the first entry's
							// error flag decides whether any of them are shown.
							mAdapter.refreshAll(resultInfoList);
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									mInfo.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else if (resultInfoList != null) {// 一条经历也没有了
					// A non-null but empty list means no experiences are left, for example after
					// the last one is deleted; a null list leaves the rows as they were.
					mAdapter.clearAll();
				}
			}
		} else if (actionId == 77) {// 创业经历删除
			if (requestResultCode == RESULT_CODE_OK) {
				// 刷新UI
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						UpdateDeleteExperienceInfo mInfo = (UpdateDeleteExperienceInfo) resultBase;
						if (resultBase.error == -1) {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									mInfo.msg, Toast.LENGTH_LONG).show();
							// After a delete succeeds, the list is requested again rather than the
							// row being removed locally, so the rows come back through action 76.
							DaoControler.getInstance(this).updateGetExperience(
									"");
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									mInfo.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				}
			}
		} else if (actionId == 78) {// 创业经历更新
			if (requestResultCode == RESULT_CODE_OK) {
				// 刷新UI
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						UpdateModifyExperienceInfo mInfo = (UpdateModifyExperienceInfo) resultBase;
						if (resultBase.error == -1) {
							// After an update succeeds, the list is fetched again with no toast;
							// only a failure shows the server message.
							DaoControler.getInstance(this).updateGetExperience(
									"");
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									mInfo.msg, Toast.LENGTH_LONG).show();
						}
					} else {
						if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				}
			}
		}
	}

	/**
	 * Observer callbacks are ignored; results arrive only through onResponseResult.
	 */
	@Override
	public void update(Observable observable, Object data) {
	}
}
