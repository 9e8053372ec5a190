/*
 * Keeps the local contact table in step with the server: friend ids come from the chat SDK,
 * DaoControler fetches each friend's nickname and portrait, and the answers are written through
 * UserDao together with a fixed notifications entry. Replies arrive in onResponseResult, keyed by
 * actionId. They are reported on the static onContactListObservable either as a TAG_ON_* string
 * or, for a search hit, as the result object itself. After a save it also tells the chat SDK
 * helper that contacts are synced and asks MainTabActivity to refresh its contact list.
 */
package com.evvinor.cool.controller;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.exceptions.EaseMobException;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.EasemobSearchImuserListInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.main.MainTabActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactListControler implements RequestResultListener {
	private static final String TAG = "ContactListControler";

	// 成功获取联系人列表
	public static final String TAG_ON_CONTACT_LIST_SUCCESS = "TAG_ON_CONTACT_LIST_SUCCESS";
	// 失败获取联系人列表
	public static final String TAG_ON_CONTACT_LIST_FAILED = "TAG_ON_CONTACT_LIST_FAILED";

	// 失败搜索用户
	public static final String TAG_ON_SEARCH_USER_FAILED = "TAG_ON_SEARCH_USER_FAILED";

	public static BaseObservable onContactListObservable = new BaseObservable();

	private static ContactListControler mControler = null;

	public static ContactListControler getInstance() {
		if (mControler == null)
			mControler = new ContactListControler();
		return mControler;
	}

	/**
	 * 清除当前登录联系人信息
	 */
	public void clearContacts() {
		// Deletes the stored contacts, then the invite messages, then the login data, so nothing
		// of the previous account stays behind.
		UserDao dao = new UserDao(BaseApplication.getInstance()
				.getApplicationContext());
		dao.deleteContactAll();
		// 删除本地邀请消息信息
		InviteMessgeDao daoIv = new InviteMessgeDao(BaseApplication
				.getInstance().getApplicationContext());
		daoIv.deleteAllMessage();
		// 清空
		CurrentUserLoginData.getInstance().clearCurrentUserLoginData();
	}

	/**
	 * 获取环信信息系统联系人信息
	 */
	public void getEasemobImuserList() {

		// Runs on DaoControler's executor instead of the calling thread; this method returns at
		// once and the outcome comes later through onResponseResult.
		DaoControler.getInstance(this).getCurrentExecutorService()
				.execute(new Runnable() {

					@Override
					public void run() {
						try {
							// 获取环信联系人,即好友
							if (EMChat.getInstance().isLoggedIn()) {
								// Only reached when the chat SDK reports a login; otherwise
								// nothing is requested and no observer is told anything.
								List<String> users = EMContactManager
										.getInstance().getContactUserNames();

								getEasemobUserList(users);
							}

						} catch (EaseMobException e) {
							// A failure here is only printed, so observers get neither the success
							// nor the failure tag.
							e.printStackTrace();
						}

					}
				});

	}

	/**
	 * 搜索环信用户
	 * 
	 * @param easemobUserId
	 *            环信用户id
	 * @param nameCharacter
	 *            用户名
	 */
	public void getEasemobUser(String easemobUserId, String nameCharacter) {
		DaoControler.getInstance(this).getEasemobSearch(easemobUserId,
				nameCharacter);
	}

	/**
	 * 获取环信用户对应的昵称和头像
	 * 
	 * @param easemobUserIds
	 *            环信用户id列表
	 */
	public void getEasemobUserList(List<String> easemobUserIds) {
		DaoControler.getInstance(this).getEasemobSearchImuserList(
				easemobUserIds);
	}

	/**
	 * 获取后台数据请求结果
	 * 
	 * @param resultInfoList
	 *            结果list
	 * @param actionId
	 *            请求id
	 * 
	 * @param requestResultCode
	 * 
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,
			int actionId, int requestResultCode, int otherFlag) {
		// Friend-list reply: error -1 and error 1 both go on to saving, any other error reports
		// failure, and an empty list still saves so the notifications entry exists. A non-OK
		// result code notifies nothing.
		if (actionId == 52) {
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					EasemobSearchImuserListInfo easemobSearchImuserListInfo = (EasemobSearchImuserListInfo) resultInfoList
							.get(0);

					if (easemobSearchImuserListInfo.error == -1) {

						CMLog.d(TAG, "服务器获取好友昵称成功");

						saveContactsByCustom(resultInfoList);

					} else if (easemobSearchImuserListInfo.error == 1) {
						// With error 1 on the first item the save loop stops at once, so only the
						// notifications entry is stored, yet success is still reported.
						saveContactsByCustom(resultInfoList);
					} else {

						CMLog.d(TAG, "服务器获取好友昵称失败");

						onContactListObservable
								.notifyObservers(TAG_ON_CONTACT_LIST_FAILED);
					}

				} else {

					saveContactsByCustom(null);
				}
			}
		} else if (actionId == 72) {
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					// Search reply: only the first item is read, and an empty list or a non-OK
					// code sends no notification.
					EasemobSearchImuserListInfo easemobSearchImuserListInfo = (EasemobSearchImuserListInfo) resultInfoList
							.get(0);

					if (easemobSearchImuserListInfo.error == -1
							&& easemobSearchImuserListInfo != null) {
						ToastUtil.show("搜索 获取好友昵称成功");

						// Success passes the info object rather than a tag string, so observers
						// tell the two apart by type.
						onContactListObservable
								.notifyObservers(easemobSearchImuserListInfo);
					} else {

						onContactListObservable
								.notifyObservers(TAG_ON_SEARCH_USER_FAILED);

					}
				}
			}
		}
	}

	/**
	 * 将联系人信息存入数据库
	 * 
	 * @param baseInfoList
	 *            联系人列表
	 */
	private void saveContactsByCustom(List<BaseInfo> baseInfoList) {
		// Keyed by chat user id, so a repeated id in the reply keeps only the last item.
		Map<String, User> userlist = new HashMap<String, User>();

		if (baseInfoList != null && baseInfoList.size() > 0) {
			for (BaseInfo baseInfo : baseInfoList) {
				// Items are cast without a type check. The loop stops at the first null item or
				// item with error 1 and drops the rest: for [ok, ok, error 1, ok] only two
				// contacts are saved.
				if (baseInfo != null && baseInfo.error != 1) {
					EasemobSearchImuserListInfo easemobSearchImuserListInfo = (EasemobSearchImuserListInfo) baseInfo;
					User friend = new User();
					friend.setUsername(easemobSearchImuserListInfo.easemobUserId);
					friend.setNick(easemobSearchImuserListInfo.username);
					// 设置陪达服务器头像url
					if (!CMTextUtils.isEmpty(easemobSearchImuserListInfo.portrait)) {
						// A non-empty portrait is appended to a fixed server address; an empty one
						// leaves the avatar unset.
						friend.setAvatar("http://pic.pedata.cn/pedata-app/"
								+ easemobSearchImuserListInfo.portrait);
					}
					userlist.put(easemobSearchImuserListInfo.easemobUserId,
							friend);
				}else{
					break;
				}
			}
		}

		// 添加user"申请与通知"
		User newFriends = new User();
		// The notifications row is a pseudo contact with the fixed id item_new_friends. It is put
		// after the loop, so it replaces any server contact with that same id.
		newFriends.setUsername("item_new_friends");
		String strChat = CMApplication.getApplicationContext().getString(
				R.string.Application_and_notify);
		newFriends.setNick(strChat);
		newFriends.setHeader("");
		userlist.put(newFriends.getUsername(), newFriends);

		CMLog.d(TAG, "=================服务器获取好友昵称="
				+ userlist.toString());
		// 存入db
		UserDao dao = new UserDao(BaseApplication.getInstance()
				.getApplicationContext());
		List<User> users = new ArrayList<User>(userlist.values());
		dao.saveContactList(users);

		// 更新成功后，方可确认联系人相关列表同步成功
		HXSDKHelper.getInstance().notifyContactsSyncListener(true);
		// The helper hears that contacts are synced only after the table is written, and event
		// receiving starts here only if groups are already synced too.
		if (HXSDKHelper.getInstance().isGroupsSyncedWithServer()) {
			HXSDKHelper.getInstance().notifyForRecevingEvents();
		}

		onContactListObservable.notifyObservers(TAG_ON_CONTACT_LIST_SUCCESS);
		// activity操作
		MainTabActivity.onRefreshObservable
				.notifyObservers(MainTabActivity.OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_CONTACTLIST);
	}

}
