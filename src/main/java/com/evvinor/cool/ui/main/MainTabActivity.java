/*
 * Hosts the home screen: five bottom tab labels select one of five fragments, which are held in
 * mFragments and shown or hidden in fl_main_tab_content, and a left list menu opens other screens.
 * On creation it starts an automatic update check and listens on AppUpdateControler.onAppUpdate
 * until the first result, which shows the prompt and sets the menu's new-version mark. Adding a
 * friend runs through a popup menu, an input dialog, a network search answered in
 * onResponseResult, a result dialog, and finally a background add-contact call followed by a
 * contact list reload.
 */
package com.evvinor.cool.ui.main;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMDensityUtil;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.android.common.view.CMShareDialog;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.AppUpdateControler;
import com.evvinor.cool.controller.ContactListControler;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.controller.DatabaseControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.AppUpdateResultInfo;
import com.evvinor.cool.info.EasemobSearchImuserListInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.activity.FeedBackActivity;
import com.evvinor.cool.ui.activity.MyCollectListActivity;
import com.evvinor.cool.ui.activity.MyReleaseFinancingActivity;
import com.evvinor.cool.ui.activity.RegisterSecondStepActivity;
import com.evvinor.cool.ui.activity.SettingActivity;
import com.evvinor.cool.ui.activity.buy.OrderListActivity;
import com.evvinor.cool.ui.activity.social.SocialFragment;
import com.evvinor.cool.ui.activity.timeline.TimelinePublishActivity;
import com.evvinor.cool.ui.adapter.FindNewFriendListAdapter;
import com.evvinor.cool.ui.adapter.LeftMenuAdapter;
import com.evvinor.cool.ui.fragment.home.DatabaseFragment;
import com.evvinor.cool.ui.fragment.home.InvestmentFinancingFragment;
import com.evvinor.cool.ui.fragment.home.RankFragment;
import com.evvinor.cool.ui.fragment.home.ReportFragment;
import com.evvinor.cool.util.ShareContentUtil;

import java.util.List;
import java.util.Observable;

/**
 * 主界面：底部标签切换各个首页 Fragment，左侧菜单（收藏、融资、设置、分享、反馈、购买记录）。
 * 再次点击当前标签时以标签序号通知 onRefreshObservable，各 Fragment 据此回到顶部。
 */
public class MainTabActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/** 标签刷新通知，参数为标签序号（Integer） */
	public static BaseObservable onRefreshObservable = new BaseObservable();
	/** 联系人列表已更新，经 onRefreshObservable 发出；不与任何标签序号相同 */
	public static final Integer OBSERVABLE_FLAG_MAIN_TAB_ACTIVITY_REFRESH_NEW_CONTACTLIST = 100;

	/**
	 * Tab labels in tab order; an index into this array is also the tab index used by mFragments,
	 * newTabFragment and the refresh notification.
	 */
	private static final int[] TAB_IDS = { R.id.tv_main_tab_home, R.id.tv_main_tab_rank,
			R.id.tv_main_tab_financing, R.id.tv_main_tab_report, R.id.tv_main_tab_social };

	/**
	 * One fragment slot per tab, filled lazily; a slot stays null until its tab is first selected
	 * or its fragment is found again by tag.
	 */
	private final Fragment[] mFragments = new Fragment[TAB_IDS.length];
	/**
	 * -1 until the first selectTab, so that first call is never treated as a reselect.
	 */
	private int mCurrentIndex = -1;
	private ListView lv_left_menu;
	private LeftMenuAdapter mMenuAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_tab_layout);
		initView();
		DatabaseControler.getInstance().initDicSearchListForDB();
		// Registered before the check starts, so the result of the check started next reaches
		// update().
		AppUpdateControler.onAppUpdate.addObserver(this);
		AppUpdateControler.getInstance(AppUpdateControler.UpdateType.UPDATE_BY_AUTO).executeCheckUpdate();
		// 刚注册成功：进入资料完善，可跳过
		if (CurrentUserLoginData.getInstance().getIsShowSecondPage()) {
			// Cleared before the next screen opens, so the step is offered only once.
			CurrentUserLoginData.getInstance().saveIsShowSecondPage(false);
			BaseApplication.getInstance().startActivity(RegisterSecondStepActivity.class,
					RegisterSecondStepActivity.INTENT_ACTION_NAME_IS_SHOW_RIGHT_TOP_BTN, true);
		}
	}

	@Override
	protected void initView() {
		// The activity itself is the click listener for every tab label.
		for (int id : TAB_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		lv_left_menu = (ListView) findViewById(R.id.lv_left_menu);
		mMenuAdapter = new LeftMenuAdapter();
		// The new-version mark starts from the last known check result and is refreshed in
		// update() once the auto check answers.
		mMenuAdapter.setHasNewVersion(AppUpdateControler.getInstance(
				AppUpdateControler.UpdateType.UPDATE_BY_CHECK).getIsHasNewVersion());
		lv_left_menu.setAdapter(mMenuAdapter);
		lv_left_menu.setOnItemClickListener(this);
		// Runs after the tab labels are found, because selectTab recolours every label.
		selectTab(0);
	}

	/** 新建标签对应的 Fragment；尚未加入的标签返回 null */
	private Fragment newTabFragment(int index) {
		switch (index) {
		case 0:
			return new DatabaseFragment();
		case 1:
			return new RankFragment();
		case 2:
			return new InvestmentFinancingFragment();
		case 3:
			return new ReportFragment();
		case 4:
			return new SocialFragment();
		default:
			return null;
		}
	}

	/**
	 * Shows the chosen tab's fragment and hides the others in one transaction, and recolours the
	 * labels. Reselecting the current tab only notifies onRefreshObservable with the index. Empty
	 * slots are first refilled from fragments the manager still holds under the tag "main_tab_" +
	 * i, for example after the activity is recreated, so the same tab is not added twice.
	 */
	private void selectTab(int index) {
		if (index == mCurrentIndex) {
			onRefreshObservable.notifyObservers(index);
			return;
		}
		for (int i = 0; i < mFragments.length; i++) {
			if (mFragments[i] == null) {
				mFragments[i] = getSupportFragmentManager().findFragmentByTag("main_tab_" + i);
			}
		}
		// The first time tab 2 is selected, a new InvestmentFinancingFragment is added under the
		// tag main_tab_2 in its own transaction and then shown by the next one.
		if (mFragments[index] == null) {
			mFragments[index] = newTabFragment(index);
			// An index with no fragment leaves the shown tab and mCurrentIndex unchanged.
			if (mFragments[index] == null) {
				return;
			}
			// commitAllowingStateLoss lets the change go through even after state was saved, at
			// the cost of losing it if the activity is later restored.
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fl_main_tab_content, mFragments[index], "main_tab_" + index).commitAllowingStateLoss();
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// Label colours are set for every tab, including tabs whose fragment does not exist yet.
		for (int i = 0; i < mFragments.length; i++) {
			if (mFragments[i] != null) {
				if (i == index) {
					ft.show(mFragments[i]);
				} else {
					ft.hide(mFragments[i]);
				}
			}
			((TextView) findViewById(TAB_IDS[i])).setTextColor(getResources().getColor(
					i == index ? R.color.main_tab_selected : R.color.color_a6a6a6));
		}
		ft.commitAllowingStateLoss();
		// Updated only after the commit, so the early return above keeps the old index.
		mCurrentIndex = index;
	}

	/** 打开或关闭左侧菜单 */
	public void toggleMenu() {
		// The menu is a ListView switched between VISIBLE and GONE, with no drawer or animation.
		lv_left_menu.setVisibility(lv_left_menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/** 标题栏右侧按钮的弹出菜单：发表动态、添加好友 */
	public void showRightListMenu(View anchor) {
		final ListPopupWindow menu = new ListPopupWindow(this);
		menu.setAnchorView(anchor);
		// 140 dp converted to pixels for this screen's density.
		menu.setWidth(CMDensityUtil.dip2px(this, 140));
		menu.setModal(true);
		menu.setAdapter(new ArrayAdapter<String>(this, R.layout.item_pop_list, R.id.tv_item_pop_list,
				new String[] { "发表动态", "添加好友" }));
		menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Dismissed first, so the popup is gone before the next screen or dialog opens.
				menu.dismiss();
				if (position == 0) {
					startActivity(new Intent(MainTabActivity.this, TimelinePublishActivity.class));
				} else {
					CMDialogUtil.showInputDialog(MainTabActivity.this, "添加好友", "请输入对方的昵称",
							new CMDialogUtil.InputDialogListener() {
								@Override
								public void inputDialogListenerClick(View v, String inputString) {
									if (CMTextUtils.isEmpty(inputString)) {
										ToastUtil.show("请输入对方的昵称");
									} else {
										// Kept in mProgressDialog so that onResponseResult can
										// close it when the search answers.
										mProgressDialog = ProgressDialog.show(MainTabActivity.this, null, "正在查找…", true, true);
										// The answer is handled in onResponseResult, matched by
										// NET_EASEMOB_SEARCH_FIND_NEW_FRIEND_ACTION_ID.
										DaoControler.getInstance(MainTabActivity.this).getEasemobSearchFindNewFriends("", inputString);
									}
								}
							}, null, true, true);
				}
			}
		});
		menu.show();
	}

	/** 查找到的新朋友，点"添加"加为环信好友后同步联系人 */
	private void showNewFriends(List<BaseInfo> users) {
		FindNewFriendListAdapter adapter = new FindNewFriendListAdapter();
		adapter.refreshAll(users);
		final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("查找结果").setAdapter(adapter, null)
				.setNegativeButton("关闭", null).show();
		adapter.setClickListener(new FindNewFriendListAdapter.AddClick() {
			@Override
			public void click(final EasemobSearchImuserListInfo info, View v) {
				// Only taps on the row's indicator view add the contact; every other click passed
				// here is ignored.
				if (v.getId() != R.id.indicator) {
					return;
				}
				dialog.dismiss();
				// addContact and the contact reload run on a plain thread, off the main thread;
				// the toasts are posted back with runOnUiThread because they touch the UI.
				new Thread(new Runnable() {
					public void run() {
						try {
							EMContactManager.getInstance().addContact(info.easemobUserId, "请求加你为好友");
							// Reached only if addContact returned without throwing, so the contact
							// list is reloaded only after a successful add.
							ContactListControler.getInstance().getEasemobImuserList();
							runOnUiThread(new Runnable() {
								public void run() {
									ToastUtil.show("已添加" + info.username + "为好友");
								}
							});
						} catch (final EaseMobException e) {
							runOnUiThread(new Runnable() {
								public void run() {
									ToastUtil.show("添加好友失败：" + e.getMessage());
								}
							});
						}
					}
				}).start();
			}
		});
	}

	@Override
	protected void onClickView(View v) {
		// Matches the clicked view against every tab id, closing the left menu before switching
		// tabs.
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (v.getId() == TAB_IDS[i]) {
				lv_left_menu.setVisibility(View.GONE);
				selectTab(i);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The menu closes before any item acts. Positions are fixed in this switch, so reordering
		// the menu rows means updating it; any other position does nothing.
		toggleMenu();
		switch (position) {
		case 0:
			BaseApplication.getInstance().startActivity(MyCollectListActivity.class);
			break;
		case 1:
			startActivity(new Intent(this, MyReleaseFinancingActivity.class));
			break;
		case 2:
			BaseApplication.getInstance().startActivity(SettingActivity.class);
			break;
		case 3:
			CMShareDialog.showAlert(this, ShareContentUtil.getDefaultAppShareContentInfo(), null);
			break;
		case 4:
			BaseApplication.getInstance().startActivity(FeedBackActivity.class);
			break;
		case 5:
			BaseApplication.getInstance().startActivity(OrderListActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes an open left menu and is consumed; otherwise normal back handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && lv_left_menu.getVisibility() == View.VISIBLE) {
			toggleMenu();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void update(Observable observable, Object data) {
		// Only an AppUpdateResultInfo from onAppUpdate is handled here; other notifications are
		// ignored.
		if (observable == AppUpdateControler.onAppUpdate && data instanceof AppUpdateResultInfo) {
			// 自动检查只提示一次；之后“版本更新”页的检查由该页自己提示
			AppUpdateControler.onAppUpdate.deleteObserver(this);
			AppUpdateControler controler = AppUpdateControler.getInstance(AppUpdateControler.UpdateType.UPDATE_BY_AUTO);
			controler.showPromptDialog(this, (AppUpdateResultInfo) data,
					PersistTool.getBoolean(AppUpdateControler.IS_AUTO_CHECK_UPDATE_ON, true));
			// The adapter gets the new state and is redrawn, so the mark appears without reopening
			// the menu.
			mMenuAdapter.setHasNewVersion(controler.getIsHasNewVersion());
			mMenuAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		if (actionId == DaoControler.NET_EASEMOB_SEARCH_FIND_NEW_FRIEND_ACTION_ID) {
			// The progress dialog is closed for every outcome before the result is examined.
			CMDialogUtil.destoryDialog(mProgressDialog);
			mProgressDialog = null;
			// Checks run in order: no network, then an empty list, then an error in the first item
			// (anything but -1), and only then the result dialog. For example, one info with error
			// 0 shows its msg.
			if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			} else if (resultInfoList == null || resultInfoList.isEmpty()) {
				ToastUtil.show("没有找到该用户");
			} else if (resultInfoList.get(0).error != -1) {
				ToastUtil.show(resultInfoList.get(0).msg);
			} else {
				showNewFriends(resultInfoList);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Removed here as well, because update() removes it only after a result arrives; otherwise
		// this activity would stay registered on the static observable.
		AppUpdateControler.onAppUpdate.deleteObserver(this);
		super.onDestroy();
	}
}
