/*
 * Lets the user type a financing search. Every text change is sent to the suggestion adapter's
 * filter. Tapping a suggestion puts its text in the field and clicks the search button, so both
 * paths end in onClick. A search-button click saves the text to a comma-joined history in
 * SharedPreferences, newest first and without duplicates, and reloads the adapter's history. Every
 * click on the search button or a suggestion view then opens the result screen with the trimmed
 * field text.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.SearchAutoData;
import com.evvinor.cool.ui.adapter.SearchAutoAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

/**
 * 投融资搜索
 */

public class InvestmentFinancingSearchActivity extends BaseActivity {
	private EditText mAutoEdit;
	private ListView mAutoListView;
	private SearchAutoAdapter mSearchAutoAdapter;
	private TextView mSearchButtoon;
	private String searchContent;
	private TextView auto_add;
	protected String TAG = getClass().getSimpleName();

	private boolean isLoading;

	private int mCurPage = 0;

	/**
	 * Used both as the SharedPreferences file name and as the key of the single history string
	 * inside it.
	 */
	public static final String SEARCH_HISTORY = "search_history"; // 存放SP文件名

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investment_financing_search);
		initView();
	}

	@Override
	protected void initView() {
		// 搜索联想列表
		mSearchAutoAdapter = new SearchAutoAdapter(this, -1, this);
		mAutoListView = (ListView) findViewById(R.id.auto_listview);
		mAutoListView.setAdapter(mSearchAutoAdapter);
		auto_add = (TextView) findViewById(R.id.auto_add);
		mAutoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {

				SearchAutoData data = (SearchAutoData) mSearchAutoAdapter.getItem(position);
				mAutoEdit.setText(data.getContent());
				// Runs the same path as a tap on the search button: the history is saved and the
				// result screen opens.
				mSearchButtoon.performClick();
			}
		});
		// 点击搜索按钮
		mSearchButtoon = (TextView) findViewById(R.id.iv_main_tab_title_right);
		mSearchButtoon.setOnClickListener(this);
		mAutoEdit = (EditText) findViewById(R.id.tv_main_tab_title_middle);
		mAutoEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable editable) {
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

				// Filters the suggestions on every change, including deletions.
				mSearchAutoAdapter.performFiltering(arg0);
			}
		});
		searchContent = mAutoEdit.getText().toString().trim();

		// 左边返回箭头
		findViewById(R.id.iv_main_tab_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InvestmentFinancingSearchActivity.this.finish();
			}
		});
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		// Only this action id is handled; success shows a fixed toast and a failure shows the
		// server's msg.
		if (actionId == 49) {
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							Toast.makeText(CMApplication.getApplicationContext(), "获取事件成功", Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}

				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {

	}

	/**
	 * 点击立即搜索，临时存在本地
	 */

	private void saveSearchHistory() {
		String text = mAutoEdit.getText().toString().trim();
		// Empty or blank input is not stored, although the result screen still opens with it.
		if (text.length() >= 1) { // 不保存空数据
			SharedPreferences sp = getSharedPreferences(SEARCH_HISTORY, MODE_PRIVATE);
			// split drops trailing empty strings, so a stored "b,a," becomes ["b","a"].
			String[] tmpHistory = (sp.getString(SEARCH_HISTORY, "")).split(",");
			ArrayList<String> history = new ArrayList<String>(Arrays.asList(tmpHistory));
			int i;
			if (history.size() > 0) {
				// Removes the first earlier copy and puts the text at the front; for example,
				// saving "a" over ["b","a"] gives ["a","b"], stored as "a,b,".
				for (i = 0; i < history.size(); i++) {
					if (text.equals(history.get(i))) {
						history.remove(i);
						break;
					}
				}
				history.add(0, text);
			}

			// 把数组重新组装起来
			if (history.size() > 0) {
				StringBuilder sb = new StringBuilder();
				for (i = 0; i < history.size(); i++) {
					sb.append(history.get(i) + ",");
				}
				// commit writes synchronously, so the adapter's initSearchHistory, called right
				// after, reads the new list.
				sp.edit().putString(SEARCH_HISTORY, sb.toString()).commit();
			} else {
				sp.edit().putString(SEARCH_HISTORY, text + ",").commit();
			}
		}

	}

	/**
	 * Clicks on this screen are handled by the onClick override below.
	 */
	@Override
	protected void onClickView(View v) {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_main_tab_title_right) {
			saveSearchHistory(); // 立即搜索后保存入库
			// History is reloaded after saving so that the suggestions include the new entry.
			mSearchAutoAdapter.initSearchHistory();
		} else {

			// A tapped suggestion view fills the field from its tag; the history is not saved on
			// this path.
			SearchAutoData data = (SearchAutoData) v.getTag();
			mAutoEdit.setText(data.getContent());
		}
		// 保存融资搜索结果供跳转使用
		String searchResult = mAutoEdit.getText().toString().trim();

		// The trimmed field text is sent as "searchResult", even when it is empty.
		Intent intent = new Intent(CMApplication.getApplicationContext(), InvestmentFinancingSearchResultActivity.class);
		intent.putExtra("searchResult", searchResult);
		startActivity(intent);
	}
}
