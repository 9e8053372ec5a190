/*
 * Shows the installed version and, when the server reports a newer one, that version's name, notes
 * and time with an update button. onCreate registers the activity as an observer of
 * AppUpdateControler.onAppUpdate and only then starts a user-triggered check. update stores the
 * result in mInfo and, if it reports success, fills the views on the UI thread. onDestroy removes
 * the observer. The update button hands mInfo to the controller's prompt dialog. onResponseResult
 * is empty, so the check result only reaches this screen through the observer.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.common.util.CMAppPhoneInformation;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.AppUpdateControler;
import com.evvinor.cool.info.AppUpdateResultInfo;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class VersionUpdateActivity extends BaseActivity {

	private TextView tv_current_version_act_update;
	private TextView tv_act_update_new_version;
	private TextView tv_act_update_new_content;
	private TextView tv_act_update_new_time;
	private Button ok_update;
	private View ll_act_v_update_view;

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
	}

	private AppUpdateResultInfo mInfo;

	/**
	 * receives the update check result from AppUpdateControler
	 */
	@Override
	public void update(Observable observable, Object data) {
		if (observable == AppUpdateControler.onAppUpdate) {
			if (data instanceof BaseInfo) {
				// Any BaseInfo is cast to AppUpdateResultInfo, and mInfo keeps it even when error
				// is not -1, so the update button can still pass it on.
				mInfo = (AppUpdateResultInfo) data;
				if (mInfo.error == -1) {
					// View changes are posted through runOnUiThread, which runs the task at once
					// when already on the UI thread and queues it otherwise.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							setUpdateView();
						}
					});
				}
			}
		}
	}

	private void setUpdateView() {
		int currentAppVersionCode = CMAppPhoneInformation.getInstance().getMyAppVersionCode();
		int newAppVersionCode = mInfo.app_version_code;
		// Newer means a strictly higher version code: a server code of 12 against an installed 11
		// shows the details, while 11 against 11 shows the up-to-date toast and hides the panel.
		boolean hasNew = newAppVersionCode > currentAppVersionCode ? true: false;
		String versionName = CMAppPhoneInformation.getInstance().getMyAppVersionName();
		CMLog.i(TAG, "setUpdateView hasNew="+hasNew+"    currentAppVersionCode="+currentAppVersionCode+"  newAppVersionCode="+newAppVersionCode+" current version name="+versionName);

		tv_current_version_act_update.setText("创业酷 "+versionName);
		if (hasNew && mInfo !=null) {
			ll_act_v_update_view.setVisibility(View.VISIBLE);
			tv_act_update_new_version.setText("最新版本:" + mInfo.app_version_name);
			// Literal <br> tags are removed, not turned into line breaks.
			tv_act_update_new_content.setText(mInfo.app_update_cotent.replace("<br>", ""));
			tv_act_update_new_time.setText(mInfo.createTime);
		} else {
			ToastUtil.show("已是最新版本");
			ll_act_v_update_view.setVisibility(View.GONE);
		}
	}

	/**
	 * everyview init method
	 */
	@Override
	protected void initView() {
		ll_act_v_update_view = findViewById(R.id.ll_act_v_update_view);
		// The details panel starts hidden and is shown only once a result with a higher version
		// code arrives.
		ll_act_v_update_view.setVisibility(View.GONE);

		TitleBarView titleView = ((TitleBarView) findViewById(R.id.titleBarView));
		titleView.initSubView("版本更新", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, null);

		tv_current_version_act_update = (TextView) findViewById(R.id.tv_current_version_act_update);
		tv_act_update_new_version = (TextView) findViewById(R.id.tv_act_update_new_version);
		tv_act_update_new_content = (TextView) findViewById(R.id.tv_act_update_new_content);
		tv_act_update_new_time = (TextView) findViewById(R.id.tv_act_update_new_time);
		ok_update = (Button) findViewById(R.id.ok_update);
		ok_update.setOnClickListener(this);
	}

	/**
	 * every needs click view operation ,doing there
	 */
	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.ok_update:
			// The user asked, so the dialog shows whether or not the automatic prompt is on.
			// mInfo stays null until a check result arrives, so tapping early passes null to the
			// dialog.
			AppUpdateControler.getInstance(AppUpdateControler.UpdateType.UPDATE_BY_AUTO).showPromptDialog(this, mInfo,true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version_updates);
		initView();

		// The observer is added before the check starts, so a fast result is not missed. It is
		// removed in onDestroy.
		AppUpdateControler.onAppUpdate.addObserver(this);
		AppUpdateControler.getInstance(AppUpdateControler.UpdateType.UPDATE_BY_USER).executeCheckUpdate();
	}

	@Override
	protected void onDestroy() {
		AppUpdateControler.onAppUpdate.deleteObserver(this);
		super.onDestroy();
	}

}
