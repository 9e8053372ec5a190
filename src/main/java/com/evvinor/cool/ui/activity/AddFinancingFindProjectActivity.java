/*
 * Project-search screen that mirrors the company search, but its query goes to
 * DaoControler.getFindCompany with a different source key. Enter in the search box hides the
 * keyboard, stores the trimmed text and calls getData, which sends the query and shows the
 * not-found row. Replies tagged as action 44 go to onResponseResult, which dismisses the progress
 * dialog and then either refreshes the adapter, toasts the server message, or reports no network.
 * The not-found row publishes the typed text through the static onFindProjectNoObservable before
 * closing.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.evvinor.cool.ui.adapter.AddFinancingFindProjectAdapter;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class AddFinancingFindProjectActivity extends BaseActivity {

	protected String TAG = getClass().getSimpleName();

	/**
	 * Static, so subscribers outlive any one instance of this activity.
	 */
	public static BaseObservable onFindProjectObservable = new BaseObservable();// 发布已找到的项目的观察者对象
	/**
	 * Its notify argument is the raw, untrimmed text of the search box.
	 */
	public static BaseObservable onFindProjectNoObservable = new BaseObservable();// 发布项目没找到的点击选择的观察者对象
	private EditText et_search_text;
	private ListView lv_add_project_listview;
	private RelativeLayout rl_select;
	private TextView tv_search_select;

	private AddFinancingFindProjectAdapter mAdapter;
	private int mCurPage = 0;
	/**
	 * Null until the first Enter press. getData sends whatever value was stored last.
	 */
	private String search_content;// 输入的查找内容，作为查找的条件

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_financing_find_project);

		initView();
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);

		// Same handling as the company search: only action 44 with code 1 or 2 is processed, and that
		// is the only place the dialog is dismissed.
		if (actionId == 44
				&& (requestResultCode == RESULT_CODE_OK || requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR)) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			// On success, the first element's error field decides: -1 replaces the adapter
			// contents with the whole list, and any other value toasts that element's msg. A null
			// or empty list changes nothing visible apart from the dismissed dialog.
			if (requestResultCode == RESULT_CODE_OK && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						mAdapter.refreshAll(resultInfoList);
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
				return;
			}
		}
	}
	public void getData() {
		// Uses the same DaoControler call as the company search, with only the first argument
		// differing. The not-found row becomes visible before any reply arrives.
		DaoControler.getInstance(this).getFindCompany("itjuzi", search_content);
		rl_select.setVisibility(View.VISIBLE);
	}

	/**
	 * 请稍等显示查找框
	 */
	public void showDialog() {
		// Spinner cancelable with Back. Only here is mProgressDialog assigned for onResponseResult
		// to dismiss.
		mProgressDialog = ProgressDialog.show(this, null, "正在查找…", true, true);
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("查找项目", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, null);
		et_search_text = (EditText) findViewById(R.id.et_search_project_text);
		rl_select = (RelativeLayout) findViewById(R.id.rl_select);
		tv_search_select = (TextView) findViewById(R.id.tv_search_select);
		lv_add_project_listview = (ListView) findViewById(R.id.lv_add_project_listview);
		// The adapter is attached before the listeners are set, so a reply cannot reach mAdapter
		// while it is still null.
		mAdapter = new AddFinancingFindProjectAdapter();
		lv_add_project_listview.setAdapter(mAdapter);
		et_search_text.setOnClickListener(this);
		tv_search_select.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Observers run synchronously inside notifyObservers, before finish closes the
				// screen.
				onFindProjectNoObservable.notifyObservers(et_search_text.getText()
						.toString());
				finish();
			}
		});
		et_search_text.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// Skips hiding the keyboard when nothing has focus, which avoids a null
					// dereference.
					if (imm.isActive()
							&& getCurrentFocus() != null
							&& getCurrentFocus().getWindowToken() != null) {
						imm.hideSoftInputFromWindow(getCurrentFocus()
										.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
					}

					CMLog.i("公司名：" + search_content);
					// Trimming turns " Acme " into "Acme", and a box of only spaces into "".
					search_content = et_search_text.getText().toString().trim();
					getData();
				}
				// The key event is not consumed, so the EditText's own Enter handling still runs.
				return false;
			}

		});
	}

	@Override
	protected void onClickView(View v) {
		// No ids are matched, so clicks routed here from the search box do nothing.
		switch (v.getId()) {

		}
	}

	@Override
	public void update(Observable observable, Object data) {

	}
}
