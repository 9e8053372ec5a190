/*
 * Lets the user search for a company by name and pick the result or a not-found option. Pressing
 * Enter in the search box hides the keyboard, stores the trimmed text in search_content and calls
 * getData. getData sends it through DaoControler with the key "ep" and reveals the not-found row.
 * Replies tagged with action 44 arrive in onResponseResult, which dismisses the progress dialog
 * and either fills the list adapter or toasts the server message. Tapping the not-found row
 * publishes the raw typed text through the static onFindCompanyNoObservable, then closes the
 * screen.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.adapter.AddFinancingFindCompanyAdapter;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class AddFinancingFindCompanyActivity extends BaseActivity {

	protected String TAG = getClass().getSimpleName();

	/**
	 * Static, so observers can register before this screen exists and stay registered across
	 * instances.
	 */
	public static BaseObservable onFindCompanyObservable = new BaseObservable();// 发布已找到的公司的观察者对象
	/**
	 * Receives the untrimmed search-box text as the notify argument when the user taps the
	 * not-found row.
	 */
	public static BaseObservable onFindCompanyNoObservable = new BaseObservable();// 发布公司没找到的点击选择的观察者对象

	private EditText et_search_text;
	private ListView mListView;
	private RelativeLayout rl_select;
	private TextView tv_search_select;

	private AddFinancingFindCompanyAdapter mAdapter;
	private int mCurPage = 0;
	private boolean isLoading;
	/**
	 * Null until the first Enter press. It is overwritten on each Enter and read by getData.
	 */
	private String search_content;// 输入的公司名字，作为查找公司的条件

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_financing_find_company);

		initView();
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		// Only results for action 44 with result code 1 or 2 are handled; any other code leaves the
		// progress dialog up.
		if (actionId == 44
				&& requestResultCode == RESULT_CODE_OK) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			// Only the first element's error and msg decide the outcome. When error is -1, the
			// whole list, first element included, replaces the adapter contents. A null or empty
			// list leaves the previous results on screen with no message.
			if (resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						mAdapter.refreshAll(resultInfoList);
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
		} else if (actionId == 44 && requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			ToastUtil.show("网络异常，当前无可用网络。");
			return;
		}
	}

	/**
	 * The query is whatever search_content held at the last Enter, so an empty box sends "". The
	 * not-found row is shown immediately, without waiting for any result.
	 */
	public void getData() {
		DaoControler.getInstance(this).getFindCompany("ep", search_content);
		rl_select.setVisibility(View.VISIBLE);
	}

	/**
	 * 请稍等显示查找框
	 */
	public void showDialog() {
		// Indeterminate spinner, cancelable with Back; showDialog is the only place in this class
		// that assigns mProgressDialog for onResponseResult to dismiss.
		mProgressDialog = ProgressDialog.show(this, null, "正在查找…", true, true);
	}

	@Override
	protected void onActivityResult(int requestCode, int arg1, Intent arg2) {

	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("查找公司", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);
		et_search_text = (EditText) findViewById(R.id.et_search_text);
		rl_select = (RelativeLayout) findViewById(R.id.rl_select);
		tv_search_select = (TextView) findViewById(R.id.tv_search_select);
		et_search_text.setOnClickListener(this);
		et_search_text.setOnClickListener(this);
		tv_search_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Observable.notifyObservers calls each observer's update synchronously, so
				// observers have the text before finish runs.
				onFindCompanyNoObservable.notifyObservers(et_search_text.getText()
						.toString());
				finish();
			}
		});

		et_search_text.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// Guards against no focused view or no window token, either of which would
					// make the getWindowToken call throw.
					if (imm.isActive()
							&& getCurrentFocus() != null
							&& getCurrentFocus().getWindowToken() != null) {
						imm.hideSoftInputFromWindow(getCurrentFocus()
								.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					}

					CMLog.i("公司名：" + search_content);
					// Trims the input, so " Acme " is sent as "Acme" and an all-space entry
					// becomes "".
					search_content = et_search_text.getText().toString()
							.trim();
					getData();
				}
				// Returning false leaves the key unconsumed, so the EditText still applies its own
				// handling of Enter.
				return false;
			}

		});

		mListView = (ListView) findViewById(R.id.lv_add_company_listview);

		// Starts empty; rows appear only when onResponseResult calls refreshAll.
		mAdapter = new AddFinancingFindCompanyAdapter();
		mListView.setAdapter(mAdapter);


	}

	@Override
	protected void onClickView(View v) {
		// No cases are handled, so the search-box clicks routed here have no effect.
		switch (v.getId()) {
		}
	}

	@Override
	public void update(Observable observable, Object data) {

	}
}
