/*
 * Shows settings for one contact, whose id comes from the "userId" intent extra, and lets the user
 * toggle that contact's blacklist state or delete the contact. onCreate reads the extras and then
 * calls initView, which sets the checkbox from the current blacklist and shows the delete button
 * only when the id is in the in-memory contact list. Each blacklist change or deletion shows a
 * progress dialog that cannot be dismissed by touching outside it, runs the SDK call on a new
 * thread and posts the result back with runOnUiThread. A failure resets the checkbox and shows a
 * toast, and a successful deletion finishes the screen.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.easemob.applib.controller.DemoHXSDKHelper;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.db.InviteMessgeDao;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.exceptions.EaseMobException;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.mcheckbox.MeterialCheckBox;

import java.util.Iterator;
import java.util.List;
import java.util.Observable;

/**
 * 好友设置页面
 */
public class FriendSettingActivity extends BaseActivity {

	/**
	 * Its checked state follows whether mUserId is in the SDK blacklist; initView sets it first
	 * and the failure handlers set it back.
	 */
	private MeterialCheckBox cb_add_blacklist;	// 添加黑名单
	private TextView tv_del_friend;				// 删除好友按钮
	/**
	 * Every blacklist and delete action works on this id; it stays null when there is no intent.
	 */
	private String mUserId;
	private String mNickName;
	private String mPortrait;
	
	/**
	 * The worker thread removes the contact on the server first, then the database row, then the
	 * in-memory entry, so an exception on the server call leaves local data untouched. Both
	 * outcomes dismiss the dialog on the UI thread, and only success closes the screen.
	 */
	public void deleteContact(final String tobeDeleteUser) {
		String st1 = getResources().getString(R.string.deleting);
		final String st2 = getResources().getString(R.string.Delete_failed);
		final ProgressDialog pd = new ProgressDialog(this);
		pd.setMessage(st1);
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					EMContactManager.getInstance().deleteContact(tobeDeleteUser);
					// 删除db和内存中此用户的数据
					UserDao dao = new UserDao(FriendSettingActivity.this);
					dao.deleteContact(tobeDeleteUser);
					((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().remove(tobeDeleteUser);
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							close();
						}
					});
				} catch (final Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							// Duration 1 is Toast.LENGTH_LONG; the text is the failure string
							// followed by the exception message.
							Toast.makeText(FriendSettingActivity.this, st2 + e.getMessage(), 1).show();
						}
					});
				}
			}
		}).start();
	}
	
	/**
	 * An empty id returns false without asking the SDK; otherwise the names are scanned for an
	 * exact, case-sensitive match, stopping at the first hit.
	 */
	public boolean isInBlackList(String userId) {
		boolean isInBlackList = false;
		if (!CMTextUtils.isEmpty(userId)) {
			List<String> blacklist = EMContactManager.getInstance().getBlackListUsernames();
			String ids;
			for (Iterator<String> iterator = blacklist.iterator(); iterator.hasNext();) {
				ids = iterator.next();
				if( ids.equals(userId)) {
					isInBlackList = true;
					break;
				}
			}
		}
		
		return isInBlackList;
	}
	
	/**
	 * 请求结果回调
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, final int actionId, int requestResultCode, final int otherFlag) {
	}

	@Override
	public void update(Observable observable, Object data) {
		
	}
	
	/**
	 * deleteContact only starts its thread and returns, so the invite messages are deleted at once
	 * on this thread, whether or not the contact deletion later succeeds; exceptions here are only
	 * logged.
	 */
	private void deleteFriend(String toBeProcessUserStringId) {
		  // 删除环信中的联系人关系及邀请消息
        try {
			deleteContact(toBeProcessUserStringId);
			InviteMessgeDao dao = new InviteMessgeDao(FriendSettingActivity.this);
			dao.deleteMessage(toBeProcessUserStringId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
     * 已有好友为true，否则为false
     */
    private boolean isHasFriend(String easemobUserId) {
        // The result decides in initView whether the delete button is visible.
        if (((DemoHXSDKHelper)HXSDKHelper.getInstance()).getContactList().containsKey(easemobUserId)) {
            return true;
        } else {
            return false;
        }
    }
	
	private void showDeleteFriendDialog(String toBeProcessUserStringId) {
		CMDialogUtil.showConfirmDialog(this, "提示", "确定删除此好友?", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This deletes mUserId, the same id that onClickView passes in as the parameter.
				deleteFriend(mUserId);;
			}
		});
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("好友设置", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FriendSettingActivity.this.finish();
			}
		}, null);
		
		tv_del_friend = (TextView) findViewById(R.id.tv_del_friend);
		tv_del_friend.setOnClickListener(this);
		
		cb_add_blacklist = (MeterialCheckBox) findViewById(R.id.cb_add_blacklist);
		// The checkbox is seeded before the listener is attached, and its state reflects the SDK
		// when the screen opens.
		cb_add_blacklist.setChecked(isInBlackList(mUserId));
		cb_add_blacklist.setOncheckListener(new MeterialCheckBox.OnCheckListener() {
            @Override
            public void onCheck(boolean isChecked) {
                // The check is compared with the live blacklist rather than the previous checkbox
                // value, so a state that already matches the SDK sends no request.
                if (isChecked == isInBlackList(mUserId)) {
                	return; // 已是该状态（失败后复原开关）
                } else if (isChecked) {
                	addToBlacklist(mUserId);
                } else {
                	removeOutBlacklist(mUserId);
                }
            }
        });
		
        if (isHasFriend(mUserId)) {
        	tv_del_friend.setVisibility(View.VISIBLE);
        } else {
        	tv_del_friend.setVisibility(View.GONE);
        }
		
		
	}

	/**
	 * 处理点击事件
	 */
	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {

		case R.id.tv_del_friend:	// 删除好友
			// With no id the click does nothing and no dialog appears.
			if (CMTextUtils.isNotEmpty(mUserId)) {
				showDeleteFriendDialog(mUserId);
			}
			break;
			
		default:
			break;
		}
	}
	
	/**
	 * 处理创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_friend);
		
		Intent i = getIntent();
		if (i != null) {
			// The extras must be read before initView, because it queries the blacklist and the
			// contact list with mUserId.
			mUserId = i.getStringExtra("userId");
			mNickName = i.getStringExtra("nickName");
			mPortrait = i.getStringExtra("portrait");
		}
		
		initView();
	}
	
	// 添加到黑名单
	void addToBlacklist(final String tobeRemoveUser){
		// An empty id returns before any dialog or request, and the checkbox keeps the state the
		// user gave it.
		if(CMTextUtils.isEmpty(tobeRemoveUser))
			return;
		
		final ProgressDialog pd = new ProgressDialog(FriendSettingActivity.this);
		pd.setMessage("添加到黑名单");
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					EMContactManager.getInstance().addUserToBlackList(tobeRemoveUser, true);
					
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
						}
					});
				} catch (EaseMobException e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							// The duration argument 0 is Toast.LENGTH_SHORT. On failure the
							// checkbox goes back to off.
							cb_add_blacklist.setChecked(false);
							Toast.makeText(getApplicationContext(), "拉黑失败", 0).show();
						}
					});
				}
			}
		}).start();
		
	}
	
	// 关闭当前页面
    void close() {
        // This is called on the UI thread after a successful deletion, ending the screen.
        finish();
    }
	
	// 从黑名单移除
	void removeOutBlacklist(final String tobeRemoveUser) {
		// An empty id returns at once, with no dialog and no SDK call.
		if(CMTextUtils.isEmpty(tobeRemoveUser))
			return;
		
		final ProgressDialog pd = new ProgressDialog(FriendSettingActivity.this);
		pd.setMessage(getString(R.string.be_removing));
		pd.setCanceledOnTouchOutside(false);
		pd.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					EMContactManager.getInstance().deleteUserFromBlackList(tobeRemoveUser);
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
						}
					});
				} catch (EaseMobException e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							pd.dismiss();
							// On failure the user is still blacklisted, so the checkbox goes back
							// on; the toast uses a string resource with the short duration.
							cb_add_blacklist.setChecked(true);
							Toast.makeText(getApplicationContext(), R.string.Removed_from_the_failure, 0).show();
						}
					});
				}
			}
		}).start();
	}
	
}
