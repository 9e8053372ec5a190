/*
 * Lets the user search organizations by name. Pressing Enter in the search field hides the
 * keyboard, stores the trimmed text and calls getData, which asks DaoControler.getOrgList for
 * matches and reveals the select row. Replies for action 11 with an OK code close mProgressDialog.
 * When the first result's error is -1, the adapter's list is replaced with the whole result list;
 * otherwise that result's message is shown. Tapping the select text publishes the raw field text
 * through the static onFindOrgNoObservable and closes the screen, so other classes receive it by
 * observing that shared object.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.FindSecondOrgInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.adapter.FindSearchOrgAdapter;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 查找机构
 */
public class FindSearchOrgActivity extends BaseActivity {
	/**
	 * Uses the runtime class's simple name, so a subclass logs under its own name.
	 */
	protected String TAG = getClass().getSimpleName();
	private ListView mListView;
	/**
	 * Static, so one instance is shared by every FindSearchOrgActivity and by any class that
	 * references it, and it outlives each activity.
	 */
	public static BaseObservable onFindOrgObservable = new BaseObservable();
	public static BaseObservable onFindOrgNoObservable = new BaseObservable();
	/**
	 * Set only when Enter is pressed, and null until then; getData sends it as the search text.
	 */
	private String search_content;
	private EditText et_search_text;
	private FindSearchOrgAdapter mAdapter;
	private int mCurPage = 0;
	private boolean isLoading;
	private FindSecondOrgInfo orgInfo;
	private TextView tv_search_select;
	private RelativeLayout rl_select;

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int action,
			int resultCode, int arg) {
		CMLog.i(TAG, "onResponseResult resultCode=" + resultCode);
		if (action == 11 && resultCode == RESULT_CODE_OK) {
			// mProgressDialog is the dialog created by showDialog; it is closed on the OK path
			// before the list is touched.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						// The whole list goes to the adapter, so the first element serves both as
						// the status carrier and as a row.
						mAdapter.refreshAll(resultInfoList);
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
		} else if (action == 11 && resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
			ToastUtil.show("网络异常，当前无可用网络。");
		}

	}

	private void setViewData() {

	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("查找机构", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						finish();
					}
				}, null);
		et_search_text = (EditText) findViewById(R.id.et_search_text);
		rl_select = (RelativeLayout) findViewById(R.id.rl_select);
		tv_search_select = (TextView) findViewById(R.id.tv_search_select);
		et_search_text.setOnClickListener(this);
		et_search_text.setOnClickListener(this);
		// Handled by its own listener because onClickView in this class has an empty body.
		tv_search_select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onFindOrgNoObservable.notifyObservers(et_search_text.getText()
						.toString());
				FindSearchOrgActivity.this.finish();
			}
		});
		et_search_text.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				switch (keyCode) {
				case KeyEvent.KEYCODE_ENTER:
					// 先隐藏键盘
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// The keyboard is hidden only when the input method is active and the focused
					// view has a window token, which avoids dereferencing null.
					if (imm.isActive() && getCurrentFocus() != null) {
						if (getCurrentFocus().getWindowToken() != null) {
							imm.hideSoftInputFromWindow(getCurrentFocus()
									.getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
						}
					}
					CMLog.i("公司名：" + search_content);
					// The stored query is trimmed, unlike the text published from the select row.
					search_content = et_search_text.getText().toString().trim();
					FindSearchOrgActivity.this.getData();
					break;
				}
				// Returning false leaves the key unconsumed, so the EditText still handles Enter
				// itself.
				return false;
			}
		});
		mListView = (ListView) findViewById(R.id.lv_add_company_listview);
		mAdapter = new FindSearchOrgAdapter();
		mListView.setAdapter(mAdapter);
	}

	public void getData() {
		// Only search_content varies between calls; the other arguments are constants.
		DaoControler.getInstance(this).getOrgList(
				0, -3, "",
				search_content, 0, "");
		// The select row is shown as soon as the request is sent, before any reply arrives.
		rl_select.setVisibility(View.VISIBLE);
	}

	public void showDialog() {
		// Indeterminate and cancelable, so the user can dismiss it with Back before a reply
		// arrives.
		mProgressDialog = ProgressDialog.show(FindSearchOrgActivity.this,
				null, "正在查找…", true, true);
	}

	/**
	 * The empty body does not call super, so results delivered to this activity are dropped.
	 */
	@Override
	protected void onActivityResult(int requestCode, int arg1, Intent arg2) {
	}

	@Override
	protected void onClickView(View arg0) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initView looks up its views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_financing_find_company);
		initView();
	}
}
