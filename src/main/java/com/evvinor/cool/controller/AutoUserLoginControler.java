/*
 * Drives automatic re-login and the follow-up Easemob chat login, reporting each outcome to
 * onAutoUserLoginObservable as a string tag. userLoginAuto and refleshAutoLogin ask DaoControler
 * to log in with stored data; the action 71 reply either saves the LoginInfo and starts the
 * Easemob step, or clears the stored login. loginEasemobInBackground fetches Easemob credentials
 * (action 53) unless already logged in. On success it saves them and signs in through
 * EMChatManager, whose callback loads groups, conversations and the contact list.
 */
package com.evvinor.cool.controller;

import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.easemob.EMCallBack;
import com.easemob.applib.controller.DemoHXSDKHelper;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.EasemobAccountInfo;
import com.evvinor.cool.info.LoginInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoUserLoginControler implements RequestResultListener {

	private static final String TAG = "AutoUserLoginControler";

	private static AutoUserLoginControler mControler = null;

	/**
	 * Observers receive one of the four TAG_ON_* strings below, not a result object.
	 */
	public static BaseObservable onAutoUserLoginObservable = new BaseObservable();

	public static final String TAG_ON_AUTO_USER_LOGIN_SUCCESS = "TAG_ON_AUTO_USER_LOGIN_SUCCESS";

	public static final String TAG_ON_AUTO_USER_LOGIN_FAILED = "TAG_ON_AUTO_USER_LOGIN_FAILED";

	public static final String TAG_ON_EASEMOB_LOGIN_SUCCESS = "TAG_ON_EASEMOB_LOGIN_SUCCESS";

	public static final String TAG_ON_EASEMOB_LOGIN_FAILED = "TAG_ON_EASEMOB_LOGIN_FAILED";

	public static AutoUserLoginControler getInstance() {
		if (mControler == null) {
			mControler = new AutoUserLoginControler();
		}
		return mControler;
	}

	/**
	 * Always returns false; no connection state is queried.
	 */
	public boolean isloginEasemobServer() {

		boolean isConnected = false;


		return isConnected;
	}

	/**
	 * True when any LoginInfo is stored, whether or not it is still valid on the server.
	 */
	public boolean isUserAutoLogin() {
		LoginInfo saveData = CurrentUserLoginData.getInstance()
				.getLoginInfo();
		return (saveData != null);
	}

	/**
	 * Skips the account request when CurrentUserLoginData already marks the Easemob session as
	 * logged in. Otherwise the reply arrives in onResponseResult as action id 53.
	 */
	public void loginEasemobInBackground() {
		if (CurrentUserLoginData.getInstance().isLoginEaseMob()) {
			CMLog.i(TAG, "!!已经登陆环信账号，未logout!!");
		} else {
			DaoControler.getInstance(this).getEasemobAccount();
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		if (actionId == 53) {
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {

						// An error value of -1 means success. Any other value shows the server's
						// msg in a long toast and stops the Easemob login.
						if (resultBase.error == -1) {
							EasemobAccountInfo mEasemobAccountInfo = (EasemobAccountInfo) resultBase;

							CurrentUserLoginData.getInstance()
									.saveEasemobAccountInfo(mEasemobAccountInfo);

							EMChatManager emChatManager = EMChatManager
									.getInstance();

							emChatManager.isConnected();
							EMChat.getInstance().isLoggedIn();

							loginEasemobServer(
									mEasemobAccountInfo.easemobUserId,
									mEasemobAccountInfo.easemobUserPwd);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
							.show();
						}
					}else {
						if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {
					if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			} 

		} else if (actionId == 71) {
			// Action id 71 is the auto-login reply. Observers hear success before the Easemob
			// login starts.
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null) {
					if (resultInfoList.size() > 0) {
						LoginInfo info = (LoginInfo) resultInfoList.get(0);

						if (info.error == -1) {
							CurrentUserLoginData.getInstance()
									.saveLoginResultInfo(info);
							CMLog.d(TAG, "自动登录成功");
							onAutoUserLoginObservable
									.notifyObservers(TAG_ON_AUTO_USER_LOGIN_SUCCESS);

							loginEasemobInBackground();

						} else {

							// A rejected auto-login clears the stored login so isUserAutoLogin
							// returns false afterwards.
							CurrentUserLoginData.getInstance()
									.clearCurrentUserLoginData();
							ToastUtil.show(info.msg);

							CMLog.d(TAG, "自动登录失败，需重新登录");
							onAutoUserLoginObservable
									.notifyObservers(TAG_ON_AUTO_USER_LOGIN_FAILED);
						}
					}
				}
			}
		}
	}

	/**
	 * Unlike userLoginAuto, this sends the request only when CurrentUserLoginData reports a
	 * logged-in user.
	 */
	public void refleshAutoLogin() {

		boolean b = CurrentUserLoginData.getInstance().isLogin();

		if (b) {
			DaoControler.getInstance(this).userLoginAuto();
		}

	}

	public void userLoginAuto() {
		DaoControler.getInstance(this).userLoginAuto();
	}



	/**
	 * Builds a contact map with the "item_new_friends" entry, nicknamed from a string resource.
	 * The map goes into the SDK helper's in-memory contact list, and its values are saved through
	 * UserDao.
	 */
	private void initializeContacts() {
		Map<String, User> userlist = new HashMap<String, User>();
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strChat = BaseApplication.getInstance().getApplicationContext()
				.getResources().getString(R.string.Application_and_notify);
		newFriends.setNick(strChat);

		userlist.put("item_new_friends", newFriends);
		User groupUser = new User();
		String strGroup = BaseApplication.getInstance().getApplicationContext()
				.getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strGroup);
		groupUser.setHeader("");
		User robotUser = new User();
		String strRobot = BaseApplication.getInstance().getApplicationContext()
				.getResources().getString(R.string.robot_chat);
		robotUser.setUsername("item_robots");
		robotUser.setNick(strRobot);
		robotUser.setHeader("");

		((DemoHXSDKHelper) HXSDKHelper.getInstance()).setContactList(userlist);
		UserDao dao = new UserDao(BaseApplication.getInstance()
				.getApplicationContext());
		List<User> users = new ArrayList<User>(userlist.values());
		dao.saveContactList(users);
	}






	/**
	 * The credentials are kept in BaseApplication only after the SDK reports success. An error
	 * only notifies observers with the failed tag and logs it. progress updates are ignored.
	 */
	private void loginEasemobServer(final String currentUsername,
			final String currentPassword) {

		CMLog.i(TAG, "loginEasemobServer currentUsername=" + currentUsername);

		EMChatManager.getInstance().login(currentUsername, currentPassword,
				new EMCallBack() {

					@Override
					public void onSuccess() {
						CMLog.i(TAG, "环信登录成功 loginEasemobServer onSuccess!!");
						onAutoUserLoginObservable
								.notifyObservers(TAG_ON_EASEMOB_LOGIN_SUCCESS);

						BaseApplication.getInstance().setUserName(
								currentUsername);
						BaseApplication.getInstance().setPassword(
								currentPassword);

						// Loading groups, conversations and the contact list runs on a new thread
						// so the success callback returns without waiting for them.
						new Thread(new Runnable() {
							public void run() {
								EMGroupManager.getInstance().loadAllGroups();
								EMChatManager.getInstance()
										.loadAllConversations();
								ContactListControler.getInstance()
										.getEasemobImuserList();

							}
						}).start();


					}

					@Override
					public void onProgress(int progress, String status) {
					}

					@Override
					public void onError(int code, String message) {
						onAutoUserLoginObservable
								.notifyObservers(TAG_ON_EASEMOB_LOGIN_FAILED);

						CMLog.i(TAG, "环信登录失败");
					}
				});
	}

}
