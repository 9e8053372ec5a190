/*
 * Entry screen that decides where the app goes at launch: to auto-login, the user guide, the login
 * screen or the main tabs. onCreate clears other activities, registers this activity on four
 * static observables (auto-login, the two login screens and the guide), then picks a path from the
 * saved token and the persisted guide flag. Each path ends in jump() or a delayed handler message,
 * and update() turns later observable notifications into jump() calls. jump() picks main tabs or
 * login from the current login state, and mHandler starts that screen after sleepTime. onDestroy
 * removes the same four registrations.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.AutoUserLoginControler;
import com.evvinor.cool.controller.CheckParamsStateControler;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.db.PDDbOpenHelper;
import com.evvinor.cool.ui.activity.guide.UserGuideActivity;
import com.evvinor.cool.ui.main.MainTabActivity;

import java.util.List;
import java.util.Observable;

@SuppressWarnings("deprecation")
public class EnterActivity extends BaseActivity {
	private static final String TAG = "EnterActivity";
	/**
	 * Message 'what' codes read by mHandler; only the main-tab code finishes this activity, so
	 * during the guide or login screens it stays alive and keeps receiving update() calls.
	 */
	private static final int ACTION_ID_START_MAINTAB_ACTIVITY = 0;
	private static final int ACTION_ID_START_USERGUIDE_ACTIVITY = 1;
	private static final int ACTION_ID_START_LOGIN_ACTIVITY = 2;

	/**
	 * Delay in milliseconds applied to every navigation message, so each screen change happens at
	 * least one second after it is requested.
	 */
	private static final int sleepTime = 1000;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity, so the
	 * switch below runs on the main thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			switch (msg.what) {
			case ACTION_ID_START_MAINTAB_ACTIVITY:
				// Starts MainTabActivity only when the application has none registered under that
				// simple name; an existing instance is reused and this screen still finishes.
				MainTabActivity act = (MainTabActivity) BaseApplication.getInstance()
						.getActivityByName(MainTabActivity.class.getSimpleName());
				if (act == null) {
					Intent intent = new Intent(EnterActivity.this,
							MainTabActivity.class);
					// NEW_TASK is needed because the start goes through the application context
					// rather than this activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					BaseApplication.getInstance().startActivity(intent);
				}

				EnterActivity.this.finish();
				break;

			case ACTION_ID_START_USERGUIDE_ACTIVITY:
				BaseApplication.getInstance().startActivity(UserGuideActivity.class);
				break;
			case ACTION_ID_START_LOGIN_ACTIVITY:
				BaseApplication.getInstance().startActivity(LoginActivity.class);
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onDestroy() {
		// Matches the four addObserver calls in onCreate, so the static observables stop calling
		// back into this destroyed activity and stop referencing it.
		LoginActivity.onUserLoginObservable.deleteObserver(this);
		LoginCodeActivity.onUserLoginObservable.deleteObserver(this);
		AutoUserLoginControler.onAutoUserLoginObservable.deleteObserver(this);
		UserGuideActivity.onUserGuideReadedObservable.deleteObserver(this);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BaseApplication.getInstance().clearActivityListExcept(this);
		// Called only for its side effect of creating the shared database helper early; the
		// returned instance is discarded.
		PDDbOpenHelper.getInstance(this);

		MobclickAgent.openActivityDurationTrack(false);		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_enter);

		// Registration comes before auto-login is started below, so its success or failure
		// notification reaches update().
		LoginActivity.onUserLoginObservable.addObserver(this);
		LoginCodeActivity.onUserLoginObservable.addObserver(this);
		AutoUserLoginControler.onAutoUserLoginObservable.addObserver(this);
		UserGuideActivity.onUserGuideReadedObservable.addObserver(this);

		// Defaults to false when the flag has never been saved, so a first run is treated as guide
		// not read.
		boolean isReadGuide = PersistTool.getBoolean(
				"IS_READED_USER_GUIDE", false);// 是否已阅读用户引导
		String token = LoginDao.getMyToken();

		// Auto-login runs only with both a saved token and a read guide. A token without a read
		// guide opens the guide first, and no network leaves the screen waiting after the toast.
		if (!CMTextUtils.isEmpty(token) && isReadGuide) {
			boolean isNetOK = CheckParamsStateControler.getInstance()
					.isNetStateOK();
			if (isNetOK) {
				mIsQuickLogin = true;
				AutoUserLoginControler.getInstance().userLoginAuto();
			} else {
				String noNetError = "网络连接错误";
				ToastUtil.show(noNetError);
			}

		} else if (CMTextUtils.isEmpty(token)) {
			// No saved token: jump() routes by current login state, which sends a not-logged-in
			// user to the login screen after sleepTime.
			jump();
		} else {
			// Token present but guide unread: the guide opens first, and its read notification
			// later reaches update(), which calls jump().
			mHandler.sendEmptyMessageDelayed(ACTION_ID_START_USERGUIDE_ACTIVITY, sleepTime);
		}

	}

	private boolean mIsQuickLogin = false;

	@Override
	public void update(Observable observable, Object data) {
		if (data instanceof String
				&& observable == AutoUserLoginControler.onAutoUserLoginObservable) {
			String tag = (String) data;
			if (tag.equals("TAG_ON_AUTO_USER_LOGIN_SUCCESS")) {
				jump();
			} else {
				if (tag.equals("TAG_ON_AUTO_USER_LOGIN_FAILED")) {
					jump();
				}
			}
		} else if (data instanceof String
				&& observable == UserGuideActivity.onUserGuideReadedObservable) {
			jump();
		} else if (data instanceof String
				&& observable == LoginActivity.onUserLoginObservable) {
			String tag = (String) data;
			if (tag.equals("TAG_ON_USER_LOGIN_SUCCESS")) {
				jump();
			}
		} else if (data instanceof String
				&& observable == LoginCodeActivity.onUserLoginObservable) {
			String tag = (String) data;
			if (tag.equals("TAG_ON_USER_LOGIN_SUCCESS")) {
				jump();
			}
		}
	}

	private void jump() {
		// Example: if isLogin() is true, message 0 is handled 1000 ms later, main tabs open if
		// none exist, and this screen finishes.
		boolean isLogin = CurrentUserLoginData.getInstance().isLogin();
		// 已登录了
		if (isLogin) {
			mHandler.sendEmptyMessageDelayed(ACTION_ID_START_MAINTAB_ACTIVITY,
					sleepTime);
		} else {
			mHandler.sendEmptyMessageDelayed(ACTION_ID_START_LOGIN_ACTIVITY,
					sleepTime);
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void onClickView(View v) {

	}

}
