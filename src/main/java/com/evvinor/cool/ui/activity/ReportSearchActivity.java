/*
 * Lets the user type a report search, filters suggestion rows as the text changes, and on submit
 * opens ReportSearchResultActivity with the trimmed text as the "searchResult" extra. Before
 * opening it, the search button path records the query in a comma-separated history kept in
 * SharedPreferences. It then tells the adapter to reload that history, so the newest query is
 * listed first. Suggestion taps either fill the box and press the search button, or arrive in
 * onClick as views tagged with SearchAutoData.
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

public class ReportSearchActivity extends BaseActivity {
	protected String TAG = getClass().getSimpleName();
	private ListView mAutoListView;
	private SearchAutoAdapter mSearchAutoAdapter;
	private TextView auto_add;
	private EditText mAutoEdit;
	private TextView mSearchButtoon;
	/**
	 * Used both as the preferences file name and as the key inside it. The value is the entries
	 * joined with a trailing comma, e.g. "b,a,".
	 */
	public static final String SEARCH_HISTORY = "search_history";  //保存搜索历史key
	
	private int mCurPage = 0;
	private boolean isLoading;
	private String searchContent;
	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		// Responses for action 24 only produce a toast here; nothing on this screen is updated
		// from them.
		if(actionId == 24) {
			
			if (requestResultCode == RESULT_CODE_OK
					&& resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if(resultBase != null) {
					if(resultBase.error == -1) {
						Toast.makeText(CMApplication.getApplicationContext(), "获取事件成功",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else if(requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}

		}
	
	}

	@Override
	protected void onClickView(View v) {
	
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_main_tab_title_right) {
			saveSearchHistory();
			mSearchAutoAdapter.initSearchHistory();//刷新数据
		} else {
			SearchAutoData data = (SearchAutoData) v.getTag();
			mAutoEdit.setText(data.getContent());
		}
		
		// Read after the branch, so the tag's content rather than the old text is what gets
		// searched. It can be empty when the button is pressed on an empty box.
		String searchResult=mAutoEdit.getText().toString().trim();
		
		Intent intent =new Intent(CMApplication.getApplicationContext(), ReportSearchResultActivity.class);
		intent.putExtra("searchResult", searchResult);
		startActivity(intent);
		
		
	}
	
	/**
	 * 保存搜索历史到缓存
	 */
	private void saveSearchHistory() {
		// Blank or whitespace-only input is not saved.
		String text = mAutoEdit.getText().toString().trim();
		if (text.length() >= 1) {
			SharedPreferences sp = getSharedPreferences(ReportSearchActivity.SEARCH_HISTORY, MODE_PRIVATE);
			String tmpHistory = sp.getString(ReportSearchActivity.SEARCH_HISTORY, "");
			// split drops trailing empty strings, so "b,a," gives [b, a]. An empty stored value
			// gives one empty string, so the list is never empty here.
			String[] tmpHistoryArray = tmpHistory.split(",");
			ArrayList<String> historyList = new ArrayList<String>(Arrays.asList(tmpHistoryArray));
			int i = 0 ;
			if (historyList.size() > 0) {
				// Moves an existing entry to the front instead of duplicating it. Example: stored
				// "b,a," and text "a" gives [b], then [a, b], written back as "a,b,". Only the
				// first match is removed.
				for (i = 0; i < historyList.size(); i++) {
					if (text.equals(historyList.get(i))) {
						historyList.remove(i);
						break;
					}
				}
				historyList.add(0, text);
			}
			
			if (historyList.size() > 0) {
				StringBuilder sb = new StringBuilder();
				// Each entry is followed by a comma, including the last one; reading back relies
				// on split dropping that trailing empty piece.
				for (i = 0; i < historyList.size(); i++) {
					sb.append(historyList.get(i) + ",");
				}
				// commit writes synchronously before returning, which happens before onClick asks
				// the adapter to reload history.
				sp.edit().putString(ReportSearchActivity.SEARCH_HISTORY, sb.toString()).commit();
			} else {
				sp.edit().putString(ReportSearchActivity.SEARCH_HISTORY, text + ",").commit();
			}
			
		}
	}

	@Override
	protected void initView() {
		mSearchAutoAdapter = new SearchAutoAdapter(this, -1, this);
		mAutoListView = (ListView) findViewById(R.id.auto_listview);
		mAutoListView.setAdapter(mSearchAutoAdapter);
		auto_add = (TextView) findViewById(R.id.auto_add);
		mAutoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SearchAutoData data = (SearchAutoData) mSearchAutoAdapter.getItem(position);
				mAutoEdit.setText(data.getContent());
				// Routes through the search button's click path, so a suggestion tap saves history
				// just like a typed search. mSearchButtoon is assigned further down, which works
				// because this only runs on a later tap.
				mSearchButtoon.performClick();
			}
		});
		mSearchButtoon = (TextView) findViewById(R.id.iv_main_tab_title_right);
		mSearchButtoon.setOnClickListener(this);
		mAutoEdit = (EditText) findViewById(R.id.tv_main_tab_title_middle);
		mAutoEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Each keystroke, and each programmatic setText, re-filters the suggestion list.
				mSearchAutoAdapter.performFiltering(s);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		searchContent=mAutoEdit.getText().toString().trim();
		
		findViewById(R.id.iv_main_tab_title_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ReportSearchActivity.this.finish();
			}
		});
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_search);
		initView();
	}
	
}
