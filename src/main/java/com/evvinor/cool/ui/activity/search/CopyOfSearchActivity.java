/*
 * Runs a search screen that combines a query box with autocomplete, a left-hand category list, up
 * to three dictionary filter dropdowns, and a panel of hot keywords and paged local search
 * history. onCreate loads the categories from the local database and picks the starting one from
 * the intent. It then calls findView before initView, because initView uses views that findView
 * looks up, and then loads the filters, sends a search, requests hot keywords and reads history
 * page 0. Server replies come back through onResponseResult and are routed by action id: 80 fills
 * the result list, 120 rebuilds the hot keywords and 121 fills the autocomplete popup. mKey,
 * mSelectedInfo0 to mSelectedInfo3 and isHotKeySearch are shared by the listeners and decide what
 * getData sends.
 */
package com.evvinor.cool.ui.activity.search;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMViewUtil;
import com.android.common.util.CMTextUtils;
import com.android.common.util.CMViewUtil;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.controller.DatabaseControler;
import com.evvinor.cool.db.SearchHistoryDao;
import com.evvinor.cool.info.DicSearchListInfo;
import com.evvinor.cool.info.SearchHistoryListInfo;
import com.evvinor.cool.info.SearchKeysInfo;
import com.evvinor.cool.info.SearchMatchInfo;
import com.evvinor.cool.info.SearchResultInfo;
import com.evvinor.cool.ui.activity.DetailActivity;
import com.evvinor.cool.ui.activity.InvestFinancingDetailsActivity;
import com.evvinor.cool.ui.activity.ReportDetailsActivity;
import com.evvinor.cool.ui.activity.ReportPayDetailsActivity;
import com.evvinor.cool.ui.activity.news.NewsListDetailActivity;
import com.evvinor.cool.ui.adapter.DicSearchListAdapter;
import com.evvinor.cool.ui.adapter.FindOrgAdapter;
import com.evvinor.cool.ui.adapter.SearchAllResultListAdapter;
import com.evvinor.cool.ui.adapter.SearchHistoryListAdapter;
import com.evvinor.cool.ui.adapter.SearchMatchAdapter;
import com.evvinor.cool.ui.adapter.SearchResultListAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.FlowLayout;
import com.evvinor.cool.ui.view.xlistview.XListView;
import com.evvinor.cool.util.KeyBoardUtil;
import com.evvinor.cool.util.ScreenSizeUtil;
import com.evvinor.cool.util.SoftKeyboardUtil;
import com.evvinor.cool.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Acts as the XListView listener, so pull-to-refresh and load-more on the history list call
 * onRefresh and onLoadMore here.
 */
public class CopyOfSearchActivity extends BaseActivity implements
		XListView.IXListViewListener {

	/**
	 * Intent extra read in onCreate. It gives the starting query, which findView puts into the
	 * search box.
	 */
	public static final String ACTION_NAME_SEARCH_KEY = "ACTION_NAME_SEARCH_KEY";

	/**
	 * Lets only one history page load run at a time; onRefresh and onLoadMore set it and
	 * getSearchHistoryList clears it on every path.
	 */
	private boolean isLoading; // 分页显示搜索历史

	private View headViewSearchHotKey;

	private LayoutInflater mLayoutInflater;
	private TextView tv_no_data;
	private ImageView iv_main_tab_title_left;
	private TextView iv_main_tab_title_right;

	private TextView tv_find_org_select1, tv_find_org_select2, tv_find_org_select3, tv_sperate_line_vertical;
	private View ll_find_tag, v_main_tab_title_line;
	private EditText tv_main_tab_title_middle;
	/**
	 * Created when the field is set up, but it reads mParentList only when the list asks for rows,
	 * and mParentList is first set in onCreate before the adapter is attached in initView.
	 */
	private LeftListAdapter leftAdapter = new LeftListAdapter();

	private ListView lv_activity_search;
	private View layout_activity_search;
	private XListView xlistview_search_hot_keys;
	private SearchMatchAdapter mSearchMatchAdapter;
	private ListPopupWindow mMatchPopupWindow;

	private SearchResultListAdapter mSearchAdapter;
	private SearchAllResultListAdapter mSearchAllAdapter;
	private DicSearchListAdapter mAdapterDic1, mAdapterDic2, mAdapterDic3;
	private FillListPopupWindow mListPopupWindow1, mListPopupWindow2, mListPopupWindow3;

	private FlowLayout flow_layout_hot_keys;
	private ListView lv_parent_left;
	private FindOrgAdapter mAdapter;
	private int mCurPage = 0;
	/**
	 * Page index sent to getSearchKeys. It starts at 0 in onCreate and only the change button
	 * raises it.
	 */
	private int mCurPageHotSearchKeys = 0;
	/**
	 * Page index passed to SearchHistoryDao. onRefresh resets it to 0 and onLoadMore adds one
	 * before loading.
	 */
	private int mCurPageSearchHistory = 0;
	private DicSearchListInfo mSelectedInfo1;
	private DicSearchListInfo mSelectedInfo2;
	private DicSearchListInfo mSelectedInfo3;
	/**
	 * Starts as an empty placeholder and onCreate replaces it with an mParentList entry; when its
	 * dicIdParent equals "all", the combined-results adapter is used everywhere a choice is made.
	 */
	private DicSearchListInfo mSelectedInfo0 = new DicSearchListInfo();
	/**
	 * Mirrors the search box on each edit, so getData(null) searches whatever is typed; when
	 * empty, getData sends nothing.
	 */
	private String mKey = "";
	private boolean mIsAll = true;
	private View mEmptyView;
	private boolean mIsChanged;
	private ErrorStateView mErrorView = null;
	/**
	 * Index into mParentList of the highlighted category; LeftListAdapter paints that row white
	 * and the others grey.
	 */
	private int mSelectedItemIndext = 0;
	protected boolean isChange = false;
	/**
	 * Total count from the last hot-keyword reply. The change button compares it with the page
	 * index times 10.
	 */
	private int mTotalSearchKey = 0;
	/**
	 * mChildCheckList holds the filter groups of the current category; mChildList0, mChildList1
	 * and mChildList2 hold the options shown in the first, second and third dropdown.
	 */
	List<DicSearchListInfo> mChildCheckList, mParentList, mChildList0, mChildList1, mChildList2;

	List<SearchHistoryListInfo> mSearchHistoryList = new ArrayList<SearchHistoryListInfo>();
	SearchHistoryListAdapter mSearchHistoryListAdapter = new SearchHistoryListAdapter();
	/**
	 * Allows at most one autocomplete request at a time. Text changes made while one is pending
	 * send no request.
	 */
	private boolean isLoadingSearchMatch = false;
	/**
	 * Set to true around code that calls setText on the search box, so that afterTextChanged does
	 * not ask for autocomplete on text the user did not type.
	 */
	boolean isHotKeySearch = false;

	/**
	 * -1 until the keyboard observer reports anything, then the keyboard height while it is shown
	 * and 0 once it is hidden.
	 */
	private int mSoftKeyboardHeight = -1;
	
	@Override
	public void update(Observable observable, Object data) {

	}

	/**
	 * Every handled action first dismisses the progress dialog. A reply counts as success when its
	 * first element has error == -1; any other error shows that element's msg in a toast. A
	 * no-connection code only shows a toast, and other result codes do nothing more.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		if (actionId == 80) {
			destroyDialog();
			if (resultCode == RESULT_CODE_OK) {

				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) { // no error
							// The adapter filled here must match the one lv_activity_search holds,
							// which findView and the category click both choose with this same
							// "all" test.
							if (mSelectedInfo0.dicIdParent.equals("all")) {
								mSearchAllAdapter.refreshAll(resultInfoList);
							} else {
								mSearchAdapter.refreshAll(resultInfoList);
							}
							tv_no_data.setVisibility(View.GONE);
							// The hot-keyword and history panel stays visible only while the query
							// is empty and is hidden once a query has run.
							if (CMTextUtils.isEmpty(mKey)) {
								xlistview_search_hot_keys.setVisibility(View.VISIBLE);
							} else {
								xlistview_search_hot_keys.setVisibility(View.GONE);
							}
						} else {
							// On a server error the no-data label appears only if the active
							// adapter was already empty, and then both result adapters are
							// cleared.
							if (mSelectedInfo0.dicIdParent.equals("all")) {
								if (mSearchAllAdapter.getCount() < 1) {
									tv_no_data.setVisibility(View.VISIBLE);
								}
							} else {
								if (mSearchAdapter.getCount() < 1) {
									tv_no_data.setVisibility(View.VISIBLE);
								}
							}
							if (mSelectedInfo0.dicIdParent.equals("all")) {
								mSearchAllAdapter.clearAll();
								mSearchAdapter.clearAll();
							} else {
								mSearchAllAdapter.clearAll();
								mSearchAdapter.clearAll();
							}
							Toast toast = Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG);
							toast.show();
						}
					}
				} else {
					// An OK reply with an empty list shows the no-data label, a toast and empty
					// result lists.
					if (CMTextUtils.isEmpty(mKey)) {
						xlistview_search_hot_keys.setVisibility(View.VISIBLE);
					} else {
						xlistview_search_hot_keys.setVisibility(View.GONE);
					}
					tv_no_data.setVisibility(View.VISIBLE);
					ToastUtil.show("无数据");
					if (mSelectedInfo0.dicIdParent.equals("all")) {
						mSearchAllAdapter.clearAll();
						mSearchAdapter.clearAll();
					} else {
						mSearchAllAdapter.clearAll();
						mSearchAdapter.clearAll();
					}
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 120) {
			destroyDialog();
			if (resultCode == RESULT_CODE_OK) {

				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) { // no error
							// Stored for the change button, which stops paging once page times 10
							// is greater than this total.
							mTotalSearchKey = resultBase.total;
							refreshFlowLayoutKeys(resultInfoList);
						} else {
							Toast toast = Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG);
							toast.show();
						}
					}
				} else {
					ToastUtil.show("热门搜索无更多数据");
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 121) {
			destroyDialog();
			// Cleared before the result is checked, so a failed or empty reply still lets the next
			// text change send a request.
			isLoadingSearchMatch = false;
			if (resultCode == RESULT_CODE_OK) {

				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) { // no error

							// Suggestions are dropped if the activity is finishing or the user has
							// cleared the box while the request was pending.
							if (!isFinishing()) {
								if (CMTextUtils.isNotEmpty(mKey)) {
									mSearchMatchAdapter.refreshAll(resultInfoList);
									// The height is worked out only when the popup first opens;
									// later replies just replace the rows of an open popup.
									if (!mMatchPopupWindow.isShowing()) {
										mMatchPopupWindow.setHeight(getPopupWindowHeight());
										mMatchPopupWindow.show();
									}
								}
							}

						} else {
							Toast toast = Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG);
							toast.show();
						}
					}
				} else {
					// An empty suggestion list closes the popup rather than showing an empty one.
					closeMatchPopupWindow();
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The dropdown offsets depend on where the separator was laid out. Positions are known
		// once the window has focus, so they are worked out again on each focus change.
		setPoplistLeftOffset();
	}

	private void closeKeyboard() {
		KeyBoardUtil.hideKeyBoard(this);
	}

	private void closeMatchPopupWindow() {
		if (mMatchPopupWindow.isShowing()) {
			mMatchPopupWindow.dismiss();
		}
	}

	/**
	 * Setting the field to null lets getData and getHotSearchKeys open a new dialog next time,
	 * since both check it for null.
	 */
	private void destroyDialog() {
		CMDialogUtil.destoryDialog(mProgressDialog);
		mProgressDialog = null;
	}

	/**
	 * Adapter choice reads mSelectedInfo0, so onCreate must set it first. setText on the query
	 * fires afterTextChanged; during onCreate isHotKeySearch is true, so no autocomplete request
	 * goes out.
	 */
	private void findView() {
		tv_sperate_line_vertical = (TextView) findViewById(R.id.tv_sperate_line_vertical);
		ll_find_tag = findViewById(R.id.ll_find_tag);
		layout_activity_search = findViewById(R.id.layout_activity_search);
		iv_main_tab_title_left = (ImageView) layout_activity_search.findViewById(R.id.iv_main_tab_title_left);
		iv_main_tab_title_right = (TextView) layout_activity_search.findViewById(R.id.iv_main_tab_title_right);

		v_main_tab_title_line = findViewById(R.id.v_main_tab_title_line);
		tv_main_tab_title_middle = (EditText) layout_activity_search.findViewById(R.id.tv_main_tab_title_middle);
		tv_main_tab_title_middle.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				CMLog.i(TAG, TAG + "    onTextChanged");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				CMLog.i(TAG, TAG + "    beforeTextChanged");
			}

			@Override
			public void afterTextChanged(Editable s) {
				CMLog.i(TAG, TAG + "    afterTextChanged");
				String inputStr = s.toString();
				// Saving the text here is what lets the enter key, the search button and the
				// filter popups search the current text through getData(null).
				mKey = inputStr;
				if (CMTextUtils.isNotEmpty(inputStr)) {
					if (!isHotKeySearch) {
						getSearchMatch(inputStr);
					}
				} else {
					closeMatchPopupWindow();
					xlistview_search_hot_keys.setVisibility(View.VISIBLE);
				}
			}
		});
		tv_main_tab_title_middle.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					getData(null);
				}
				// Returning false leaves the key event unconsumed, so the EditText still handles
				// it as usual.
				return false;
			}
		});
		iv_main_tab_title_left.setOnClickListener(this);
		iv_main_tab_title_right.setOnClickListener(this);

		tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
		tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
		tv_find_org_select3 = (TextView) findViewById(R.id.tv_find_org_select3);

		lv_parent_left = (ListView) findViewById(R.id.lv_parent_left);
		lv_activity_search = (ListView) findViewById(R.id.lv_activity_search);
		mSearchAdapter = new SearchResultListAdapter();
		mSearchAllAdapter = new SearchAllResultListAdapter();
		if (mSelectedInfo0.dicIdParent.equals("all")) {
			lv_activity_search.setAdapter(mSearchAllAdapter);
		} else {
			lv_activity_search.setAdapter(mSearchAdapter);
		}
		if (mKey != null) {
			tv_main_tab_title_middle.setText(mKey);
		}
	}

	/**
	 * Closes the keyboard and suggestions, then takes key as the new mKey when it is given. A
	 * non-empty mKey is saved to history with if_show "1", the list scrolls to the top, a dialog
	 * opens if none is showing, and the request carries the category and any chosen filters.
	 */
	private void getData(String key) {
		closeKeyboard();
		closeMatchPopupWindow();
		if (key != null) {
			mKey = key;
		}
		if (!CMTextUtils.isEmpty(mKey)) {
			SearchHistoryListInfo info = new SearchHistoryListInfo();
			info.search_key = mKey;
			info.if_show = "1";
			SearchHistoryDao.getInstance().saveSearchHistory(info);
			lv_activity_search.setSelection(0);
			if (mProgressDialog == null) {
				mProgressDialog = ProgressDialog.show(CopyOfSearchActivity.this, null, "正在搜索…", true, true);
			}
			// Filters are sent in order: the second is sent only if the first is chosen.
			// mSelectedInfo3 is sent whenever it is chosen.
			String dicId3 = mSelectedInfo3 == null ? "" : mSelectedInfo3.dicId;
			if (mSelectedInfo1 == null) {
				DaoControler.getInstance(this).getSearchResult(mSelectedInfo0.dicIdParent, "", "", dicId3, mKey);
			} else if (mSelectedInfo2 == null) {
				DaoControler.getInstance(this).getSearchResult(mSelectedInfo0.dicIdParent, mSelectedInfo1.dicId, "", dicId3, mKey);
			} else {
				DaoControler.getInstance(this).getSearchResult(mSelectedInfo0.dicIdParent, mSelectedInfo1.dicId, mSelectedInfo2.dicId, dicId3, mKey);
			}

		}
	}

	/**
	 * Reads the filter groups of the category. With 1, 2 or 3 groups, that many dropdown labels
	 * appear and each group's options are loaded. Example: 2 groups show labels one and two, and
	 * each list gets a leading "all" item. With 3 groups no such item is added. With more than 3
	 * only the bar is shown, and with none every filter is cleared.
	 */
	private void getDicDataFromDB(DicSearchListInfo dicParent) {
		mChildCheckList = DatabaseControler.getInstance().getChildDicList(dicParent.dicIdParent);
		if (mChildCheckList.size() > 0) {
			int size = mChildCheckList.size();
			if (size > 0) {
				ll_find_tag.setVisibility(View.VISIBLE);
			}
			if (size == 1) {
				tv_find_org_select1.setVisibility(View.VISIBLE);
				tv_find_org_select2.setVisibility(View.GONE);
				tv_find_org_select3.setVisibility(View.GONE);

				DicSearchListInfo dic0 = mChildCheckList.get(0);
				mChildList0 = DatabaseControler.getInstance().getDBDicSearchList(dic0.dicIdParent, dic0.placeHolder);
				if (mChildList0.size() > 0) {
					// The added item copies the first option's placeholder, so the label set below
					// shows the same placeholder either way.
					mChildList0.add(0, getDicSearchAllItem(mChildList0.get(0)));
				}
			}

			if (size == 2) {
				tv_find_org_select1.setVisibility(View.VISIBLE);
				tv_find_org_select2.setVisibility(View.VISIBLE);
				tv_find_org_select3.setVisibility(View.GONE);

				DicSearchListInfo dic0 = mChildCheckList.get(0);
				mChildList0 = DatabaseControler.getInstance().getDBDicSearchList(dic0.dicIdParent, dic0.placeHolder);
				if (mChildList0.size() > 0) {
					mChildList0.add(0, getDicSearchAllItem(mChildList0.get(0)));
				}

				DicSearchListInfo dic1 = mChildCheckList.get(1);
				mChildList1 = DatabaseControler.getInstance().getDBDicSearchList(dic1.dicIdParent, dic1.placeHolder);
				if (mChildList1.size() > 0) {
					mChildList1.add(0, getDicSearchAllItem(mChildList1.get(0)));
				}
			}
			if (size == 3) {
				tv_find_org_select1.setVisibility(View.VISIBLE);
				tv_find_org_select2.setVisibility(View.VISIBLE);
				tv_find_org_select3.setVisibility(View.VISIBLE);

				DicSearchListInfo dic0 = mChildCheckList.get(0);
				mChildList0 = DatabaseControler.getInstance().getDBDicSearchList(dic0.dicIdParent, dic0.placeHolder);

				DicSearchListInfo dic1 = mChildCheckList.get(1);
				mChildList1 = DatabaseControler.getInstance().getDBDicSearchList(dic1.dicIdParent, dic1.placeHolder);

				DicSearchListInfo dic2 = mChildCheckList.get(2);
				mChildList2 = DatabaseControler.getInstance().getDBDicSearchList(dic2.dicIdParent, dic2.placeHolder);
			}
			// The null checks cover lists a category never loaded and adapters that are not built
			// yet; in onCreate this runs after initView, so the adapters exist.
			if (mChildList0 != null && mAdapterDic1 != null) {
				mAdapterDic1.refreshAll(mChildList0);
			}
			if (mChildList1 != null && mAdapterDic2 != null) {
				mAdapterDic2.refreshAll(mChildList1);
			}
			if (mChildList2 != null && mAdapterDic3 != null) {
				mAdapterDic3.refreshAll(mChildList2);
			}

			// Each label shows the placeholder of its list's first entry, passed through
			// StringFormatUtil.replaceArrow.
			if (mChildList0 != null && mChildList0.size() > 0) {
				tv_find_org_select1.setText(StringFormatUtil.replaceArrow(mChildList0.get(0).placeHolder));
			}

			if (mChildList1 != null && mChildList1.size() > 0) {
				tv_find_org_select2.setText(StringFormatUtil.replaceArrow(mChildList1.get(0).placeHolder));
			}

			if (mChildList2 != null && mChildList2.size() > 0) {
				tv_find_org_select3.setText(StringFormatUtil.replaceArrow(mChildList2.get(0).placeHolder));
			}
		} else {
			ll_find_tag.setVisibility(View.GONE);
			tv_find_org_select1.setVisibility(View.GONE);
			tv_find_org_select2.setVisibility(View.GONE);
			tv_find_org_select3.setVisibility(View.GONE);

			// With no filter groups the chosen filters go back to null, so getData sends empty
			// filter ids.
			mSelectedInfo1 = null;
			mSelectedInfo2 = null;
			mSelectedInfo3 = null;

			if (mChildList0 != null && mChildList0.size() >= 1) {
				mChildList0.clear();
				if (mChildList1 != null) {
					mChildList1.clear();
				}
				mAdapterDic1.clearAll();
				mAdapterDic2.clearAll();
				if (mChildList2 != null && mChildList2.size() >= 1) {
					mChildList2.clear();
					mAdapterDic3.clearAll();
				}
			}
		}

	}

	/**
	 * Builds the leading "all" entry with dicId "0". Picking it stores this entry as the chosen
	 * filter, so "0" is what getData sends for that slot.
	 */
	private DicSearchListInfo getDicSearchAllItem(DicSearchListInfo infoParam) {
		DicSearchListInfo info = new DicSearchListInfo();
		info.dicId = "0";
		info.dicNameCn = "全部 ↓";
		info.placeHolder = infoParam.placeHolder;
		info.dicIdParent = infoParam.dicIdParent;
		info.dicNameCnParent = infoParam.dicNameCnParent;
		return info;
	}

	/**
	 * Requests the hot-keyword page in mCurPageHotSearchKeys and opens the progress dialog if none
	 * is open; the reply arrives as action 120.
	 */
	private void getHotSearchKeys() {
		DaoControler.getInstance(this).getSearchKeys(mCurPageHotSearchKeys);
		if (mProgressDialog == null) {
			mProgressDialog = ProgressDialog.show(CopyOfSearchActivity.this, null, "正在搜索…", true, true);
		}
	}

	/**
	 * Height from the anchor line down to the screen bottom, less the keyboard when it is shown,
	 * plus the status bar. Example: screen 1920, anchor y 300, keyboard 800 and status bar 60 give
	 * 1920 - 300 - 800 + 60 = 880. The starting -1 is skipped by the > 0 check.
	 */
	private int getPopupWindowHeight() {
		int screenHeight = CMViewUtil.getDisplayHeight();
		int statusBarHeight = ScreenSizeUtil.getStatusBarHeight(this);
		int[] location = CMViewUtil.getViewAbsoluteXY(v_main_tab_title_line);
		int anchorHeight = location[1];
		int height = screenHeight - anchorHeight;
		if (mSoftKeyboardHeight > 0) {
			height -= mSoftKeyboardHeight;
		}
		height += statusBarHeight;
		return height;
	}

	/**
	 * Reads one page straight from SearchHistoryDao. A page of fewer than 10 rows marks the footer
	 * as having no more data. Page 0 replaces the rows and later pages are appended; example: page
	 * 2 with 4 rows appends them and marks the end. An empty page just marks the end.
	 */
	private void getSearchHistoryList() {
		mSearchHistoryList = SearchHistoryDao.getInstance().getSearchHistoryList(mCurPageSearchHistory);

		if (mSearchHistoryList.size() >= 1) { // 有加载到分页
			if (mSearchHistoryList.size() < 10) {
				// 设置已经全部加载完毕
				xlistview_search_hot_keys.setFooterStateNoData();
			}
			List<BaseInfo> tmpList = new ArrayList<BaseInfo>();
			for (SearchHistoryListInfo tmpInfo : mSearchHistoryList) {

				BaseInfo info =  tmpInfo;
				tmpList.add(info);
			}
			if (mCurPageSearchHistory == 0) { // 是第一页，刷新页面
				mSearchHistoryListAdapter.refreshAll(tmpList);
			} else { // 不是第一页，加在后面

				mSearchHistoryListAdapter.addResultListAtLast(tmpList);

			}
			// Every exit stops the XListView refresh and load-more states and clears isLoading, so
			// the next pull can load again.
			onLoadOver();
			isLoading = false;
			return;
		}
		onLoadOver();
		xlistview_search_hot_keys.setFooterStateNoData(); // 无数据
		isLoading = false;
	}

	/**
	 * Drops the call while a request is pending; the 121 reply clears the flag.
	 */
	private void getSearchMatch(String key) {
		if (!isLoadingSearchMatch) {
			DaoControler.getInstance(this).getSearchMatching(key);
			isLoadingSearchMatch = true;
		}
	}

	/**
	 * Takes the first category whose dicIdParent equals type. If none match, mSelectedItemIndext
	 * keeps its value, which onCreate sets to 0.
	 */
	private void getSelectedItemIndex(String type) {
		for (int i = 0; i < mParentList.size(); i++) {
			DicSearchListInfo info = mParentList.get(i);
			if (info.dicIdParent.equals(type)) {
				mSelectedItemIndext = i;
				break;
			}
		}
	}

	private void onLoadOver() {
		xlistview_search_hot_keys.stopRefresh();
		xlistview_search_hot_keys.stopLoadMore();
		xlistview_search_hot_keys.setRefreshTime("刚刚");
	}

	/**
	 * Pull-to-refresh goes back to page 0, so getSearchHistoryList replaces the whole list.
	 */
	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			mCurPageSearchHistory = 0;
			getSearchHistoryList();
		}
	}

	/**
	 * The page number goes up before loading, so the new rows are appended.
	 */
	@Override
	public void onLoadMore() {
		if (!isLoading) {
			isLoading = true;
			mCurPageSearchHistory++;
			getSearchHistoryList();
		}
	}

	/**
	 * Removes the old keyword views and adds a new TextView for each item, cast to SearchKeysInfo.
	 * Clicking one fills the box with isHotKeySearch set, so no autocomplete request is sent, and
	 * then searches that keyword.
	 */
	private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {

		flow_layout_hot_keys.removeAllViews();

		for (BaseInfo tmpInfo : resultInfoList) {
			SearchKeysInfo info = (SearchKeysInfo) tmpInfo;

			final String key = info.key;
			TextView tv = new TextView(CopyOfSearchActivity.this);
			tv.setText(key);
			tv.setTextSize(16);
			tv.setSingleLine();
			tv.setEllipsize(TextUtils.TruncateAt.END);
			tv.setTextColor(Color.parseColor("#2976f5"));
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// setMargins takes pixels: no margin on the left, 8 above and below, and 60 on the
			// right to space the keywords.
			p.setMargins(0, 8, 60, 8);
			tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					isHotKeySearch = true;
					tv_main_tab_title_middle.setText(key);
					isHotKeySearch = false;
					getData(key);
				}
			});
			flow_layout_hot_keys.addView(tv, p);
		}
		lv_activity_search.postInvalidate();
	}

	/**
	 * The x offset is the separator's left edge plus its width. Example: a separator at x 200 that
	 * is 2 wide gives 202, so all three dropdowns start just right of it.
	 */
	private void setPoplistLeftOffset() {
		int x = CMViewUtil.getViewAbsoluteXY(tv_sperate_line_vertical)[0] + tv_sperate_line_vertical.getWidth();
		mListPopupWindow1.setHorizontalOffsets(x);
		mListPopupWindow2.setHorizontalOffsets(x);
		mListPopupWindow3.setHorizontalOffsets(x);
	}

	/**
	 * Relies on findView having set the filter labels, v_main_tab_title_line and
	 * lv_activity_search. It builds the autocomplete and filter popups, then wires the category
	 * list, result clicks and the history header.
	 */
	@Override
	protected void initView() {
		tv_no_data = (TextView) findViewById(R.id.tv_no_data);

		tv_find_org_select1.setOnClickListener(this);
		tv_find_org_select2.setOnClickListener(this);
		tv_find_org_select3.setOnClickListener(this);

		mAdapterDic1 = new DicSearchListAdapter();
		mAdapterDic2 = new DicSearchListAdapter();
		mAdapterDic3 = new DicSearchListAdapter();

		mSearchMatchAdapter = new SearchMatchAdapter();
		mMatchPopupWindow = new ListPopupWindow(this);
		mMatchPopupWindow.setBackgroundDrawable(CMApplication.getApplicationContext().getResources().getDrawable(R.drawable.bg_menu_normal));
		mMatchPopupWindow.setAdapter(mSearchMatchAdapter);
		mMatchPopupWindow.setAnchorView(v_main_tab_title_line);
		mMatchPopupWindow.setVerticalOffset(1);

		// INPUT_METHOD_NEEDED keeps the keyboard in use while suggestions show, so typing can go
		// on.
		mMatchPopupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
		mMatchPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		mMatchPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
				SearchMatchInfo info = (SearchMatchInfo) mSearchMatchAdapter.getItem(position);
				String searchStr = info.key;
				// The flag stops setText from starting another autocomplete request before getData
				// searches the chosen suggestion.
				isHotKeySearch = true;
				tv_main_tab_title_middle.setText(searchStr);
				isHotKeySearch = false;
				getData(searchStr);
			}
		});

		mListPopupWindow1 = new FillListPopupWindow(this);
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_find_org_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicSearchListInfo info = mAdapterDic1.getItem(position);

				// The choice is stored before getData so the new request already carries it; then
				// the label is updated, the popup closed and the row marked.
				mSelectedInfo1 = info;

				getData(null);

				tv_find_org_select1.setText(StringFormatUtil.replaceArrow(mSelectedInfo1.dicNameCn));
				mListPopupWindow1.dismiss();
				mAdapterDic1.setIndexSelected(position);
			}
		});

		mListPopupWindow2 = new FillListPopupWindow(this);
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_find_org_select2);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicSearchListInfo info = mAdapterDic2.getItem(position);

				mSelectedInfo2 = info;
				getData(null);

				tv_find_org_select2.setText(StringFormatUtil.replaceArrow(mSelectedInfo2.dicNameCn));
				mListPopupWindow2.dismiss();
				mAdapterDic2.setIndexSelected(position);
			}
		});

		mListPopupWindow3 = new FillListPopupWindow(this);
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setAnchorView(tv_find_org_select3);
		mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				DicSearchListInfo info = mAdapterDic3.getItem(position);

				mSelectedInfo3 = info;
				getData(null);

				tv_find_org_select3.setText(StringFormatUtil.replaceArrow(mSelectedInfo3.dicNameCn));
				mListPopupWindow3.dismiss();
				mAdapterDic3.setIndexSelected(position);
			}
		});

		lv_parent_left.setAdapter(leftAdapter);

		lv_parent_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mSelectedItemIndext = position;
				leftAdapter.refresh();

				// 如果和原大类不同，上方三个筛选条件重置为空，并清空搜索结果
				isChange = !mSelectedInfo0.dicIdParent.equals(mParentList.get(position).dicIdParent);
				CMLog.i(TAG, "isChange=" + isChange);
				mSelectedInfo0 = mParentList.get(position);
				if (isChange) {
					mSelectedInfo1 = null;
					mSelectedInfo2 = null;
					mSelectedInfo3 = null;
				}
				if (isChange && mSelectedInfo0.dicIdParent.equals("all")) {
					mSearchAllAdapter.clearAll();
					mSearchAdapter.clearAll();
					lv_activity_search.setAdapter(mSearchAllAdapter);
				} else if (isChange) {
					mSearchAllAdapter.clearAll();
					mSearchAdapter.clearAll();
					lv_activity_search.setAdapter(mSearchAdapter);
				}
				// Filters for the new category are loaded before getData, so a category with no
				// filter groups has its choices cleared before the request.
				getDicDataFromDB(mParentList.get(position));
				// 请求获取数据
				getData(null);
				// Position 0 brings the hot-keyword panel back even when a query exists.
				if (position == 0) {
					xlistview_search_hot_keys.setVisibility(View.VISIBLE);
				}
			}
		});
		lv_parent_left.setSelection(mSelectedItemIndext);

		lv_activity_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SearchResultInfo info;
				// Rows whose type is "title" do nothing. Other rows open a screen chosen by type
				// and, for reports, by entityType; a report whose entityType is neither value also
				// does nothing.
				if (mSelectedInfo0.dicIdParent.equals("all")) {
					info = (SearchResultInfo) mSearchAllAdapter.getItem(position);
				} else {
					info = (SearchResultInfo) mSearchAdapter.getItem(position);
				}
				if (!info.type.equals("title")) {
					if (info.type.equals("epneed")) {
						Intent resultIntent = new Intent();
						resultIntent.putExtra("epNeedId", info.id);
						resultIntent.setClass(CopyOfSearchActivity.this, InvestFinancingDetailsActivity.class);
						startActivity(resultIntent);
					} else if (info.type.equals("report")) {
						if (info.entityType.equals("freeReport")) {
							Intent resultIntent = new Intent();
							resultIntent.putExtra("reportId", info.id);
							resultIntent.setClass(CopyOfSearchActivity.this, ReportDetailsActivity.class);
							startActivity(resultIntent);
						} else if (info.entityType.equals("paymentReport")) {
							Intent resultIntent = new Intent();
							resultIntent.putExtra("reportId", info.id);
							resultIntent.setClass(CopyOfSearchActivity.this, ReportPayDetailsActivity.class);
							startActivity(resultIntent);
						}
					} else if (info.type.equals("news")) {
						Intent resultIntent = new Intent();
						// News ids must be numeric text, since Integer.parseInt throws
						// NumberFormatException otherwise.
						resultIntent.putExtra("INTENT_ACTION_KEY_NEWS_ID", Integer.parseInt(info.id));
						resultIntent.setClass(CopyOfSearchActivity.this, NewsListDetailActivity.class);
						startActivity(resultIntent);
					} else {
						// Any other type goes to DetailActivity, with the type taken from
						// StringFormatUtil.getSearchDetailType.
						String type = StringFormatUtil.getSearchDetailType(info.entityType);
						String ID = info.id;
						CMLog.i(TAG, "lv_activity_search OnItemClick type=" + type + " id=" + ID);
						Intent resultIntent = new Intent();
						resultIntent.putExtra("ACTION_NAME_TYPE", type);
						resultIntent.putExtra("ACTION_NAME_EVENT_ID", ID);
						resultIntent.setClass(CopyOfSearchActivity.this, DetailActivity.class);
						startActivity(resultIntent);
					}
				}
			}
		});

		// When present, this extra replaces the text set in findView. Because isHotKeySearch is
		// true during onCreate, afterTextChanged only updates mKey, and the first getData searches
		// this text.
		String searchContent = getIntent().getStringExtra("searchContent");
		if (searchContent != null) {
			tv_main_tab_title_middle.setText(searchContent);
		}
		CMLog.i("-------搜索:" + searchContent);

		mLayoutInflater = LayoutInflater.from(this);
		xlistview_search_hot_keys = (XListView) findViewById(R.id.xlistview_search_hot_keys);
		// Load-more on the history list calls onLoadMore and pull-to-refresh calls onRefresh, both
		// on this activity.
		xlistview_search_hot_keys.setPullLoadEnable(true);
		xlistview_search_hot_keys.setXListViewListener(this);
		headViewSearchHotKey = mLayoutInflater.inflate(R.layout.activity_search_hot_keys_head, null);
		// The header holds the hot-keyword flow layout and the change and clear buttons, whose
		// clicks go to onClickView.
		xlistview_search_hot_keys.addHeaderView(headViewSearchHotKey);
		xlistview_search_hot_keys.setAdapter(mSearchHistoryListAdapter);

		flow_layout_hot_keys = (FlowLayout) headViewSearchHotKey.findViewById(R.id.flow_layout_hot_keys);
		headViewSearchHotKey.findViewById(R.id.tv_change).setOnClickListener(this);
		headViewSearchHotKey.findViewById(R.id.iv_change).setOnClickListener(this);
		headViewSearchHotKey.findViewById(R.id.tv_trash).setOnClickListener(this);
		headViewSearchHotKey.findViewById(R.id.iv_trash).setOnClickListener(this);
		mSearchHistoryListAdapter.setItemClickListener(new SearchHistoryListAdapter.ItemClickListener() {

			@Override
			public void itemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo info) {
				final SearchHistoryListInfo searchInfo = (SearchHistoryListInfo) info;
				switch (view.getId()) {
				case R.id.iv_delete_search_history:
					// 删除该条搜索历史，仅把if_show=0即可
					SearchHistoryListInfo infoS = new SearchHistoryListInfo();
					infoS.search_key = searchInfo.search_key;
					infoS.if_show = "0";
					infoS.id = searchInfo.id;
					SearchHistoryDao.getInstance().deleteSearchHistory(infoS);
					mSearchHistoryListAdapter.removeAtIndex(position);
					break;

				default:
					// 填充到输入框并直接搜索
					isHotKeySearch = true;
					tv_main_tab_title_middle.setText(searchInfo.search_key);
					isHotKeySearch = false;
					getData(searchInfo.search_key);
					break;
				}
			}
		});

		mEmptyView = mLayoutInflater.inflate(R.layout.empty_layout, null);
	}

	/**
	 * Clears both the store and the adapter, but only when the user confirms.
	 */
	private void showClearAllSearchHistoryDialog() {
		CMDialogUtil.showDialog(this, "提示", "确定要清空？", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchHistoryDao.getInstance().clearSearchHistoryAll();
				mSearchHistoryListAdapter.clearAll();
			}
		}, null, true);
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.tv_find_org_select1:
			// Each filter label opens its popup or closes it if it is already open.
			if (!mListPopupWindow1.isShowing()) {
				mListPopupWindow1.show();
			} else {
				mListPopupWindow1.dismiss();
			}
			break;
		case R.id.tv_find_org_select2:
			if (!mListPopupWindow2.isShowing()) {
				mListPopupWindow2.show();
			} else {
				mListPopupWindow2.dismiss();
			}
			break;
		case R.id.tv_find_org_select3:
			if (!mListPopupWindow3.isShowing()) {
				mListPopupWindow3.show();
			} else {
				mListPopupWindow3.dismiss();
			}
			break;
		case R.id.iv_main_tab_title_left:
			finish();
			break;
		case R.id.iv_main_tab_title_right:
			getData(null);
			break;
		case R.id.tv_change:
		case R.id.iv_change:
			// Example with a total of 25: pages 0, 1 and 2 pass (25 >= 0, 10, 20) and move on to
			// pages 1, 2 and 3; at page 3, 25 >= 30 fails and the no-more toast shows.
			if (mTotalSearchKey >= mCurPageHotSearchKeys * 10) {
				mCurPageHotSearchKeys++;
				getHotSearchKeys();
			} else {
				ToastUtil.show("没有更多热门词");
			}

			break;
		case R.id.tv_trash:
		case R.id.iv_trash:
			showClearAllSearchHistoryDialog();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);

		// Stays true for all of setup so that setText calls in findView and initView never start
		// autocomplete; it is set back to false at the end.
		isHotKeySearch = true;
		String typePage = "";
		Intent intent = getIntent();
		if (intent != null) {
			typePage = intent.getStringExtra("ACTION_NAME");
			mKey = intent.getStringExtra(ACTION_NAME_SEARCH_KEY);
		}
		// The category list must have at least one entry, since the next line reads element 0.
		mParentList = DatabaseControler.getInstance().getDBDicSearchList(null, null);

		mSelectedInfo0 = mParentList.get(0);
		mSelectedItemIndext = 0;
		// With no category extra, the first category is used.
		if (!CMTextUtils.isEmpty(typePage)) {
			getSelectedItemIndex(typePage);
			mSelectedInfo0 = mParentList.get(mSelectedItemIndext);
		}

		findView();

		initView();

		// 加载该行业对应的分类选择
		getDicDataFromDB(mParentList.get(mSelectedItemIndext));

		// Searches the starting text, if any, with the starting category and filters.
		getData(null);

		mCurPageHotSearchKeys = 0;
		getHotSearchKeys();

		mCurPageSearchHistory = 0;
		getSearchHistoryList();

		// Keeps mSoftKeyboardHeight current so getPopupWindowHeight can fit the suggestions above
		// the keyboard.
		SoftKeyboardUtil.observeSoftKeyboard(this, new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {

			@Override
			public void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible) {
				if (visible) {
					mSoftKeyboardHeight = softKeyboardHeight;
				} else {
					mSoftKeyboardHeight = 0;
				}
				CMLog.i(TAG, "onSoftKeyBoardChange visible=" + visible + "  mSoftKeyboardHeight=" + mSoftKeyboardHeight);
			}
		});
		isHotKeySearch = false;
	}

	/**
	 * Shows mParentList as the category column and reads mSelectedItemIndext for the highlight.
	 * getView inflates a new row on each call without reusing convertView, and refresh only calls
	 * notifyDataSetChanged after a new selection.
	 */
	class LeftListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mParentList.size();
		}

		@Override
		public Object getItem(int position) {
			return mParentList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = getLayoutInflater().inflate(R.layout.item_search_left_list, null);
			TextView tv_item_pop_list = (TextView) view.findViewById(R.id.tv_item_pop_list);
			DicSearchListInfo info = mParentList.get(position);
			tv_item_pop_list.setText(StringFormatUtil.removeLastTri(info.dicNameCnParent));
			if (position == mSelectedItemIndext) {
				view.setBackgroundColor(Color.parseColor("#ffffff"));
			} else {
				view.setBackgroundColor(Color.parseColor("#eeeeee"));
			}
			return view;
		}

		public void refresh() {
			notifyDataSetChanged();
		}

	}

}
