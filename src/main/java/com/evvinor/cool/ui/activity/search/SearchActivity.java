/*
 * Runs a keyword search screen: typing in the title field requests matches (action 121) for a
 * drop-down, and Enter, the right title button, a match, a hot key or a history row all end in
 * getData, which saves the key to local history and requests results (action 80). Replies arrive
 * in onResponseResult by action id, with 120 carrying hot keys. The chosen parent category decides
 * the result adapter and which child filters show; changing it clears the filters and searches
 * again. findView must run before initView, and isHotKeySearch is held true while code sets the
 * text, so no match request fires.
 */
package com.evvinor.cool.ui.activity.search;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import android.widget.PopupWindow;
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

public class SearchActivity extends BaseActivity implements XListView.IXListViewListener{

    /**
     * Feeds both the left category list and the sort drop-down, so both show the same mParentList
     * rows.
     */
    private LeftListAdapter leftAdapter = new LeftListAdapter();
    /**
     * Sort drop-down built in initView and shown under archView by the sort button.
     */
    private PopupWindow mPopupWindow;
    View archView;
    private View layout_activity_search;
    private FindOrgAdapter mAdapter;
    private ListView lv_activity_search;
    private EditText tv_main_tab_title_middle;
    private View v_main_tab_title_line;
    private ImageView iv_main_tab_title_left;
    private TextView iv_main_tab_title_right;
    /**
     * Page counters are zero-based; the hot-key and history counters are the ones the paging code
     * moves.
     */
    private int mCurPage=0;//默认页面
    /**
     * Advanced by the change button while mTotalSearchKey says another block of 10 keys exists.
     */
    private int  mCurPageHotSearchKeys=0;//热门搜索默认页面,
    /**
     * Reset to 0 on refresh and incremented on load-more; page 0 replaces the history list, later
     * pages append.
     */
    private int mCurPageSearchHistory=0;//搜索历史默认页面,
    private ListView lv_parent_left;
    private TextView iv_search_sort;
    /**
     * Currently selected parent category; its dicIdParent goes first in every result request, and
     * the value "all" selects the combined result adapter.
     */
    private DicSearchListInfo mSelectedInfo0= new DicSearchListInfo();;
    /**
     * Selected child filter for the first filter button; null means no filter and is sent as an
     * empty string.
     */
    private DicSearchListInfo mSelectedInfo1;
    private DicSearchListInfo mSelectedInfo2;
    private DicSearchListInfo mSelectedInfo3;
    /**
     * Mirrors the title field text via the TextWatcher, and is overwritten by getData when a key
     * is passed in.
     */
    private String mKey="";
    private boolean mIsAll=true;
    private ErrorStateView mErrorView = null;
    private DicSearchListAdapter  mAdapterDic1,mAdapterDic2,mAdapterDic3;
    private TextView tv_find_org_select1,tv_find_org_select2,tv_find_org_select3;
    private FillListPopupWindow mListPopupWindow1,mListPopupWindow2,mListPopupWindow3;
    private SearchResultListAdapter mSearchAdapter;
    private SearchAllResultListAdapter mSearchAllAdapter;
    private SearchMatchAdapter mSearchMatchAdapter;
    private ListPopupWindow mMatchPopupWindow;
    /**
     * Position of the selected parent category in mParentList.
     */
    private int mSelectedItemIndext = 0 ;
    /**
     * Parent categories read from the local dictionary table in onCreate; every category lookup
     * indexes into this list.
     */
    List<DicSearchListInfo> mParentList;
    List<DicSearchListInfo> mChildList0,mChildList1,mChildList2;
    /**
     * Child dictionary descriptors for the current parent; its size (1, 2 or 3) decides how many
     * filter buttons are shown.
     */
    List<DicSearchListInfo> mChildCheckList;
    /**
     * True when the last category click picked a different parent than before, which triggers
     * clearing filters and swapping adapters.
     */
    protected boolean isChange =false;
    public static final String ACTION_NAME_SEARCH_KEY = "ACTION_NAME_SEARCH_KEY";
    private FlowLayout flow_layout_hot_keys;
    private View headViewSearchHotKey;
    private ImageView iv_no_data;
    private View ll_find_tag;
    private TextView tv_sperate_line_vertical;
    private TextView tv_no_data;
    /**
     * Total hot-key count from the last action 120 reply, compared against page size 10 when
     * paging.
     */
    private int mTotalSearchKey=0;
    /**
     * Holds the hot-key header and the search history rows; shown when there is no key and no
     * preset sort.
     */
    private XListView xlistview_search_hot_keys;
    List<SearchHistoryListInfo> mSearchHistoryList=new ArrayList<SearchHistoryListInfo>();
    SearchHistoryListAdapter mSearchHistoryListAdapter=new SearchHistoryListAdapter();
    /**
     * Guard so overlapping refresh or load-more gestures do not start a second history read.
     */
    private boolean isLoading;
    private View mEmptyView; 
    private boolean mIsChanged;
    private LayoutInflater mLayoutInflater;
    /**
     * True while a match request (action 121) is in flight; further keystrokes send nothing until
     * the reply clears it.
     */
    private boolean isLoadingSearchMatch=false;
    /**
     * Category name passed in the "sort" extra; when set, hot keys, history and match requests are
     * all skipped.
     */
    private String mSort;
    /**
     * Set true around programmatic setText calls so the TextWatcher, which runs synchronously,
     * does not start a match request.
     */
    boolean isHotKeySearch=false;
    /**
     * -1 until the keyboard observer reports; treated as 0 when sizing the match popup.
     */
    private int mSoftKeyboardHeight = -1;
    @Override
    public void onLoadMore() {
        // The history read below is synchronous and clears isLoading before returning, so this
        // guard only blocks re-entry during that call.
        if (!isLoading) {
            isLoading = true;
            mCurPageSearchHistory++;
            getSearchHistoryList();
        }
    }

    @Override
    public void onRefresh() {
        if (!isLoading) {
            isLoading = true;
            // Page 0 makes getSearchHistoryList replace the list instead of appending.
            mCurPageSearchHistory = 0;
            getSearchHistoryList();
        }
    } 
    /**
     * Inflates a fresh row for every position without reusing convertView, and shows each parent
     * name through removeLastTri.
     */
    class LeftListAdapter extends BaseAdapter {

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = getLayoutInflater().inflate(R.layout.item_search_left_list, null);
            TextView tv_item_pop_list = (TextView) view.findViewById(R.id.tv_item_pop_list);
            DicSearchListInfo info=mParentList.get(position);
            tv_item_pop_list.setText(StringFormatUtil.removeLastTri(info.dicNameCnParent));
            return view;
        }

        @Override
        public int getCount() {
            // Reads mParentList directly, so it must be loaded before this adapter is attached in
            // initView.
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

        /**
         * Called after mSelectedItemIndext changes so rows redraw.
         */
        public void refresh() {
            this.notifyDataSetChanged();
        }

    }
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
            int resultCode,int other) {
        // Action 80 is the result list requested by getData; the dialog shown there is dismissed
        // first on every reply.
        if(actionId==80){
            //搜索结果
            destroyDialog();
            if (resultCode == RESULT_CODE_OK) {
            	if(resultInfoList.size()>0){
            		BaseInfo resultBase =resultInfoList.get(0);
            		if(resultBase != null) {
            			// An error value of -1 in the first element is what the code treats as
            			// success; any other value carries a message in msg.
            			if (resultBase.error ==  -1) {
            				// Fills whichever adapter is attached to the result list: the combined
            				// one for the "all" category, the plain one otherwise.
            				if(mSelectedInfo0.dicIdParent.equals("all")){
            					mSearchAllAdapter.refreshAll(resultInfoList);
            				}else{
            					mSearchAdapter.refreshAll(resultInfoList);
            				}
            				setNoDataView(false);
            				// The hot-key and history panel is shown only while the key is empty,
            				// so results are not covered.
            				if(CMTextUtils.isEmpty(mKey)){
    							xlistview_search_hot_keys.setVisibility(View.VISIBLE);	
    						}else{
    							xlistview_search_hot_keys.setVisibility(View.GONE);
    						}
            			} else {
            				if(mSelectedInfo0.dicIdParent.equals("all")){
            					// The no-data view appears only if the visible adapter was already
            					// empty; the adapters are then cleared below either way.
            					if(mSearchAllAdapter.getCount()<1){
            						setNoDataView(true);
            					}
                			}else{
                				if(mSearchAdapter.getCount()<1){
									tv_no_data.setVisibility(View.VISIBLE);
                					setNoDataView(true);
                				}
            				}
            				// Both adapters are emptied whatever the category, so no stale rows
            				// remain after a failed search.
            				if(mSelectedInfo0.dicIdParent.equals("all")){
            					mSearchAllAdapter.clearAll();
            					mSearchAdapter.clearAll();
            				}else{
            					mSearchAllAdapter.clearAll();
            					mSearchAdapter.clearAll();
            				}
            				Toast.makeText(
            						CMApplication.getApplicationContext(),
            						resultBase.msg, Toast.LENGTH_LONG)
            						.show();
            				
            			} 
            		}else{
            			if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
            				ToastUtil.show("网络异常，当前无可用网络。");
            			}
            		}
            	}else{
            		
            		//设置数据为空
            		if(CMTextUtils.isEmpty(mKey)){
						xlistview_search_hot_keys.setVisibility(View.VISIBLE);	
					}else{
						xlistview_search_hot_keys.setVisibility(View.GONE);
					}
            		setNoDataView(true);
            		ToastUtil.show("无数据");
            		if(mSelectedInfo0.dicIdParent.equals("all")){
            			mSearchAllAdapter.clearAll();
        				mSearchAdapter.clearAll();
        			}else{
        				mSearchAllAdapter.clearAll();
        				mSearchAdapter.clearAll();
        			}
            		
            	}
            } else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
            	ToastUtil.show("网络异常，当前无可用网络。");
            }
        }else if(actionId==120){
        	destroyDialog();
             // 热门搜索
            if (resultCode == RESULT_CODE_OK) {
            	if(resultInfoList.size()>0){
            		BaseInfo resultBase =resultInfoList.get(0);
            		if(resultBase != null) {
            			if (resultBase.error ==  -1) {
            				// total counts all hot keys on the server and drives the change
            				// button's paging check.
            				mTotalSearchKey=resultBase.total;
            				refreshFlowLayoutKeys(resultInfoList);
            			} else {
            				Toast.makeText(
            						CMApplication.getApplicationContext(),
            						resultBase.msg, Toast.LENGTH_LONG)
            						.show();
            				
            			}
            		}else{
            			if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
            				ToastUtil.show("网络异常，当前无可用网络。");
            			}
            		}
            	}else{
            		ToastUtil.show("热门搜索无更多数据");
            	}
            } else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
            	ToastUtil.show("网络异常，当前无可用网络。");
            }
        } else if (actionId == 121
				) {
        	//自动匹配搜索
			 destroyDialog();
			 // Cleared first so the next keystroke can request matches again even if this reply is
			 // an error.
			 isLoadingSearchMatch=false;
	        if (resultCode == RESULT_CODE_OK) {
	        	if(resultInfoList.size()>0){
	        		BaseInfo resultBase =resultInfoList.get(0);
	        		if(resultBase != null) {
	        			if (resultBase.error ==  -1) {
	        				// The popup is shown only if the activity is still alive and the field
	        				// still holds text, since the user may have cleared it while the
	        				// request was running.
	        				if(!isFinishing()){
	        					if(CMTextUtils.isNotEmpty(mKey)){
	        						mSearchMatchAdapter.refreshAll(resultInfoList);
			        				if(!mMatchPopupWindow.isShowing()){
			        					// Height is recomputed before each show so it accounts for
			        					// the current keyboard height.
			        					mMatchPopupWindow.setHeight(getPopupWindowHeight());
			        					mMatchPopupWindow.show();							
			        				} 
	        					}
	        				} 
	        			} else {
	        				Toast.makeText(
	        						CMApplication.getApplicationContext(),
	        						resultBase.msg, Toast.LENGTH_LONG)
	        						.show();
	        				
	        			}
	        		}else{
	        			if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
	        				ToastUtil.show("网络异常，当前无可用网络。");
	        			}
	        		}
	        	}else{
	        		// An empty match list hides any popup left from an earlier key.
	        		closeMatchPopupWindow();
	        	}
	        }
		}
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    private void closeKeyboard() {
        KeyBoardUtil.hideKeyBoard(this);
    }

    private void closeMatchPopupWindow() {
        if(mMatchPopupWindow.isShowing()){
            mMatchPopupWindow.dismiss();
        }
    }

    /**
     * Nulling the field lets getData create a new progress dialog on the next search.
     */
    private void destroyDialog() {
        CMDialogUtil.destoryDialog(mProgressDialog);
        mProgressDialog = null;
    }

    private void findView() {
        iv_search_sort = (TextView) findViewById(R.id.iv_search_sort);
        iv_search_sort.setOnClickListener(this);
        tv_sperate_line_vertical = (TextView) findViewById(R.id.tv_sperate_line_vertical);
        ll_find_tag = findViewById(R.id.ll_find_tag);
        layout_activity_search = findViewById(R.id.layout_activity_search);
        iv_main_tab_title_left = (ImageView) layout_activity_search
                .findViewById(R.id.iv_main_tab_title_left);
        iv_main_tab_title_right = (TextView) layout_activity_search
                .findViewById(R.id.iv_main_tab_title_right);
        v_main_tab_title_line = findViewById(R.id.v_main_tab_title_line);
        tv_main_tab_title_middle = (EditText) layout_activity_search
                .findViewById(R.id.tv_main_tab_title_middle);
        // Every text change, from typing or from setText, passes through afterTextChanged, which
        // updates mKey.
        tv_main_tab_title_middle.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				 CMLog.i(TAG, TAG + "    onTextChanged");
				 
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				 CMLog.i(TAG, TAG + "    beforeTextChanged");
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				 CMLog.i(TAG, TAG + "    afterTextChanged");
				 String inputStr=s.toString();
				 mKey=inputStr;
				 // A non-empty key asks for matches unless the change came from code or a preset
				 // sort is active.
				 if(CMTextUtils.isNotEmpty(inputStr)){
					 //自动匹配搜索
					 if(!isHotKeySearch){
						 getSearchMatch(inputStr);
					 }
				 }else{
					 // Clearing the field hides the match popup and brings back the hot-key panel
					 // when no sort was passed in.
					 closeMatchPopupWindow();
					 //显示热门搜索
					 
					 if(CMTextUtils.isEmpty(mSort)){
						xlistview_search_hot_keys.setVisibility(View.VISIBLE);	 	 
					 }
				 }
			}
		});
        tv_main_tab_title_middle.setOnKeyListener(new View.OnKeyListener() {
            
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns false so the field still handles the key itself after the search starts.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                	getData(null);
                }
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
        // The result adapters are created here because initView and onCreate attach them to the
        // list.
        mSearchAdapter = new SearchResultListAdapter();
        mSearchAllAdapter = new SearchAllResultListAdapter();

    }

    /**
     * Runs a result search: a non-null key replaces mKey, and an empty mKey does nothing beyond
     * closing the keyboard and match popup.
     */
    private void getData(String key) {
        closeKeyboard();
        closeMatchPopupWindow();
        if(key!=null){
        	mKey=key;
        }
        if(!CMTextUtils.isEmpty(mKey)){
        	SearchHistoryListInfo info=new SearchHistoryListInfo();
        	info.search_key=mKey;
        	// if_show "1" marks a visible history entry; deleting a history row saves "0" instead.
        	info.if_show="1";
        	SearchHistoryDao.getInstance().saveSearchHistory(info);
        	// Jumps to the top so new results are not shown scrolled to an old position.
        	lv_activity_search.setSelection(0);
        	// A dialog is made only if none exists; it is cancelable, and destroyDialog clears it
        	// when any reply comes in.
        	if(mProgressDialog==null){
        		mProgressDialog = ProgressDialog.show(this, null, "正在搜索…", true,
        				true);
        	}
        	// The server call takes the parent id plus up to three child filter ids, with "" meaning
        	// no filter.
        	String dicId3 = mSelectedInfo3 == null ? "" : mSelectedInfo3.dicId;
        	// Four cases cover filters 1 and 2 being null or set; e.g. only filter 1 chosen sends
        	// (parent, filter1 id, "", filter3 id or "", key). Choosing the prepended "all" row
        	// sends its dicId "0", not "".
        	if (mSelectedInfo1==null&&mSelectedInfo2==null) {
        		DaoControler.getInstance(this).getSearchResult(
        				mSelectedInfo0.dicIdParent, "", "", dicId3, mKey);
        	} else if (mSelectedInfo2==null) {
        		DaoControler.getInstance(this).getSearchResult(
        				mSelectedInfo0.dicIdParent, mSelectedInfo1.dicId,
        				"", dicId3, mKey);
        	} else if(mSelectedInfo1==null){
        		DaoControler.getInstance(this).getSearchResult(
        				mSelectedInfo0.dicIdParent, "",
        				mSelectedInfo2.dicId, dicId3, mKey);
        	}else{
        		DaoControler.getInstance(this).getSearchResult(
        				mSelectedInfo0.dicIdParent,
        				mSelectedInfo1.dicId,
        				mSelectedInfo2.dicId, dicId3, mKey);
        	}
        }
    }

    @Override
    protected void onClickView(View v) {
        // The three filter buttons and the sort button toggle their popups: a tap shows a hidden
        // one and hides a visible one.
        switch (v.getId()) {
        case R.id.tv_find_org_select1:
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
            // 返回
        	finish();
            break;
        case R.id.iv_main_tab_title_right:
            // 搜索
            getData(null);
            break;
        case R.id.tv_change:
        case R.id.iv_change:
            // 换一换
        	if(mTotalSearchKey>((mCurPageHotSearchKeys+1)*10)){
                mCurPageHotSearchKeys++;
                getHotSearchKeys();
        	}else{
        		ToastUtil.show("没有更多热门词");
        	}
            break;
        case R.id.tv_trash:
        case R.id.iv_trash:
        	//清空
        	showClearAllSearchHistoryDialog();
        break;
		case R.id.iv_search_sort:
			// 排序
			if (!mPopupWindow.isShowing()) {
				mPopupWindow.showAsDropDown(archView);
			} else {
				mPopupWindow.dismiss();
			}
			break;

		default:
			break;
        }

    }

    /**
     * Reads the parent's child dictionaries, shows one filter button per child for 1 to 3
     * children, loads each child's options and labels the buttons.
     */
    private void getDicDataFromDB(DicSearchListInfo dicParent) {
            mChildCheckList = DatabaseControler.getInstance().getChildDicList(
                    dicParent.dicIdParent);
            if (mChildCheckList.size() > 0) {
                int size = mChildCheckList.size();
                if(size>0){
                	ll_find_tag.setVisibility(View.VISIBLE);
                	
                }
                // For one or two children the option list gets a leading "all" row, so the button
                // label comes from that row's copied placeHolder.
                if (size == 1) {
                	 tv_find_org_select1.setVisibility(View.VISIBLE);
                     tv_find_org_select2.setVisibility(View.GONE);
                     tv_find_org_select3.setVisibility(View.GONE);
                     DicSearchListInfo dic0 = mChildCheckList.get(0);
                     mChildList0 = DatabaseControler
                     		.getInstance().getDBDicSearchList(dic0.dicIdParent,
                                     dic0.placeHolder);
                     if(mChildList0.size()>0){
                    	 mChildList0.add(
                                 0,
                                 getDicSearchAllItem(mChildList0
                                         .get(0)));
                     }
                   
                }
                if (size == 2) {
                	 tv_find_org_select1.setVisibility(View.VISIBLE);
                	tv_find_org_select2.setVisibility(View.VISIBLE);
                	tv_find_org_select3.setVisibility(View.GONE);
                	DicSearchListInfo dic0 = mChildCheckList.get(0);
					mChildList0 = DatabaseControler.getInstance().getDBDicSearchList(dic0.dicIdParent,dic0.placeHolder);
					if(mChildList0.size()>0){
						mChildList0.add(0,getDicSearchAllItem(mChildList0.get(0)));
					}
					
					DicSearchListInfo dic1 = mChildCheckList.get(1);
					mChildList1 = DatabaseControler.getInstance().getDBDicSearchList(dic1.dicIdParent,dic1.placeHolder);
					if(mChildList1.size()>0){
						mChildList1.add(0,getDicSearchAllItem(mChildList1.get(0)));
					}
                }
                // With three children no "all" row is prepended, so each button starts labeled
                // with the first real option's placeHolder.
                if (size == 3) {
                	 tv_find_org_select1.setVisibility(View.VISIBLE);
                     tv_find_org_select2.setVisibility(View.VISIBLE);
                     tv_find_org_select3.setVisibility(View.VISIBLE);
                     DicSearchListInfo dic0 = mChildCheckList.get(0);
                     mChildList0 = DatabaseControler
                     		.getInstance().getDBDicSearchList(dic0.dicIdParent,
                                     dic0.placeHolder);
                    
                     DicSearchListInfo dic1 = mChildCheckList.get(1);
                     mChildList1 = DatabaseControler
                     		.getInstance().getDBDicSearchList(dic1.dicIdParent,
                                     dic1.placeHolder);
                     DicSearchListInfo dic2 = mChildCheckList.get(2);
                     mChildList2 = DatabaseControler
                     		.getInstance().getDBDicSearchList(dic2.dicIdParent,
                                     dic2.placeHolder);
                }

                // The adapters are only refreshed when they exist, since initView creates them.
                if (mChildList0 != null && mAdapterDic1 != null) {
                    mAdapterDic1.refreshAll(mChildList0);
                }
                if (mChildList1 != null && mAdapterDic2 != null) {
                    mAdapterDic2.refreshAll(mChildList1);

                }
                if (mChildList2 != null && mAdapterDic3 != null) {
                    mAdapterDic3.refreshAll(mChildList2);
                }
                // Each button label is the placeHolder of the first row, passed through
                // replaceArrow.
                if (mChildList0 != null&&mChildList0.size()>0) {
                    tv_find_org_select1.setText(StringFormatUtil.replaceArrow(mChildList0.get(0).placeHolder));
                }
                if (mChildList1 != null&&mChildList1.size()>0) {
                	String tag=StringFormatUtil.replaceArrow(mChildList1.get(0).placeHolder);
                    tv_find_org_select2.setText(tag);
                }
                if (mChildList2 != null&&mChildList2.size()>0) {
                    tv_find_org_select3.setText(StringFormatUtil.replaceArrow(mChildList2.get(0).placeHolder));
                }
            } else {
            	// A parent with no children hides the filter bar and drops all three filter
            	// selections so the next request sends empty ids.
            	ll_find_tag.setVisibility(View.GONE);
                tv_find_org_select1.setVisibility(View.GONE);
                tv_find_org_select2.setVisibility(View.GONE);
                tv_find_org_select3.setVisibility(View.GONE);
                mSelectedInfo1=null;
                mSelectedInfo2=null;
                mSelectedInfo3=null;
                if(mChildList0!=null&&mChildList0.size()>=1) {
                	mChildList0.clear();
                	if(mChildList1!=null) {
                		mChildList1.clear();
                	}
                	mAdapterDic1.clearAll();
                	mAdapterDic2.clearAll();
                	if(mChildList2!=null&&mChildList2.size()>=1) {
                		mChildList2.clear();
                		mAdapterDic3.clearAll();
                	}
                }
            }
        
    }

    /**
     * Builds the synthetic "all" row with dicId "0", copying placeHolder and the parent fields
     * from the given row so it groups with the real options.
     */
    private DicSearchListInfo getDicSearchAllItem(DicSearchListInfo infoParam) {
        DicSearchListInfo info = new DicSearchListInfo();
        info.dicId = "0";
        info.dicNameCn = "全部 ↓";
        info.placeHolder =  infoParam.placeHolder;
        info.dicIdParent =  infoParam.dicIdParent;
        info.dicNameCnParent =  infoParam.dicNameCnParent;
        return info;
    }

	private void getHotSearchKeys(){
		//热门搜索
		if(!CMTextUtils.isNotEmpty(mSort)){
		    DaoControler.getInstance(this).getSearchKeys(mCurPageHotSearchKeys);
		}
	}
    /**
     * Height for the match popup, so it reaches from the title line to the top of the keyboard.
     */
    private int getPopupWindowHeight() {
    	//得到PopupWindow的高度
    	int height=0;
    	int screenHeight=CMViewUtil.getDisplayHeight();
    	int statusHeight=ScreenSizeUtil.getStatusBarHeight(this);
    	int[] coordinates=CMViewUtil.getViewAbsoluteXY(v_main_tab_title_line);
    	int softKeyboardHeight=(mSoftKeyboardHeight>0?mSoftKeyboardHeight:0);
    	// Worked example: screen 1920, anchor y 300, keyboard 800, status bar 60 gives 1920 - 300
    	// - 800 + 60 = 880; with the keyboard hidden the 800 term becomes 0.
    	height=screenHeight-coordinates[1]-softKeyboardHeight+statusHeight;
        return height;
    }
    private void getSearchHistoryList(){
    	//得到历史搜索
    	
    	 mSearchHistoryList=SearchHistoryDao.getInstance().getSearchHistoryList(mCurPageSearchHistory);
    	 // A page shorter than 10 rows is taken as the last one, so the footer stops offering
    	 // load-more.
    	 if(mSearchHistoryList.size()>=1){
    		 if(mSearchHistoryList.size()<10){
    			 xlistview_search_hot_keys.setFooterStateNoData();
    		 }
    		 // Copies the rows into a List<BaseInfo> because the adapter takes the base type and
    		 // Java generics are not covariant.
    		 List<BaseInfo> tmpList=new ArrayList<BaseInfo>();
    		 for(SearchHistoryListInfo tmpInfo:mSearchHistoryList){
    			 BaseInfo info=(BaseInfo) tmpInfo;
    			 tmpList.add(info);
    		 }
    		 if(mCurPageSearchHistory==0){
    	    		mSearchHistoryListAdapter.refreshAll(tmpList);
    	    	}else{
    	    		mSearchHistoryListAdapter.addResultListAtLast(tmpList);
    	    	}
    		 // Both branches stop the refresh and load spinners and clear isLoading so the next
    		 // gesture is accepted.
    		 onLoadOver();
    		 isLoading=false;
    	 }else{
    		 onLoadOver();
    		 xlistview_search_hot_keys.setFooterStateNoData();
    		 isLoading=false;
    	 }
    }

    /**
     * Sends one match request at a time; keys typed while one is pending are not requested, and
     * the next change after the reply asks again.
     */
    private void getSearchMatch(String key) {
        //搜索匹配
    	if(!CMTextUtils.isNotEmpty(mSort)){
    		if(!isLoadingSearchMatch){
            	DaoControler.getInstance(this).getSearchMatching(key);
            	isLoadingSearchMatch=true;
            }
    	}
    }

    /**
     * Matches a category by its display name minus its last two characters, e.g. "News ↓" becomes
     * "News"; returns the last match, or 0 if none.
     */
    private int getSelectedIndex(String keyChinese) {
    	// 获取选中的
    	int result = 0;
    	for(int i=0;i<mParentList.size();i++){
    		DicSearchListInfo info= mParentList.get(i);
    		if(CMTextUtils.isNotEmpty(info.dicNameCnParent)){
    			if(info.dicNameCnParent.substring(0, info.dicNameCnParent.length() - 2).equals(keyChinese)){
        			result = i;
        		}
    		}
    		
    	}
    	return result;
    }
    /**
     * Finds the first category whose id equals type and stores its index; returns 0 without
     * touching mSelectedItemIndext when none matches.
     */
    private int getSelectedIndexByEnglish(String type) {
    	//根据英文名
    	for(int i=0;i<mParentList.size();i++){
    		DicSearchListInfo info= mParentList.get(i);
    		if(info.dicIdParent.equals(type)){
    			mSelectedItemIndext=i;
    			return i;
    		}
    	}
    	return 0;
    	
    }
    /**
     * Like getSelectedIndexByEnglish but returns nothing; with no match mSelectedItemIndext keeps
     * its old value.
     */
    private void getSelectedItemIndex(String type) {
        //选中索引
    	for(int i=0;i<mParentList.size();i++){
    		DicSearchListInfo info= mParentList.get(i);
    		if(info.dicIdParent.equals(type)){
    			mSelectedItemIndext=i;
    			break;
    		}
    	}
    }
    /**
     * Switches to the category at position: compares ids before replacing mSelectedInfo0, drops
     * filters and swaps adapters on a change, reloads child filters and searches again.
     */
    private void handleSortClick(int position) {
        mSelectedItemIndext=position;
    	leftAdapter.refresh();
        // Must run before mSelectedInfo0 is replaced, since it compares the old category with the
        // new one.
        isChange = !mSelectedInfo0.dicIdParent.equals(mParentList.get(position).dicIdParent);
        CMLog.i(TAG, "isChange="+isChange);
        mSelectedInfo0 = mParentList.get(position);
        if(isChange){
    		mSelectedInfo1=null;
    		mSelectedInfo2=null;
    		mSelectedInfo3=null;
    	}
        if(isChange){
        	if(mSelectedInfo0.dicIdParent.equals("all")){
        		mSearchAllAdapter.clearAll();
        		mSearchAdapter.clearAll();
        		// The list switches adapter because "all" results use the combined adapter and
        		// other categories the plain one.
        		lv_activity_search.setAdapter(mSearchAllAdapter);
        	}else{
        		mSearchAllAdapter.clearAll();
        		mSearchAdapter.clearAll();
        		lv_activity_search.setAdapter(mSearchAdapter);
        	}
        }
        // The button shows the category name with its down arrow swapped for a solid triangle.
        iv_search_sort.setText(mSelectedInfo0.dicNameCnParent.replace("↓", "▼"));
		getDicDataFromDB(mParentList.get(position));
		getData(null);
		
		// Position 0 is treated as the default category, so the hot-key panel returns only if no
		// preset sort is active.
		if(position == 0 && CMTextUtils.isEmpty(mSort)){
			xlistview_search_hot_keys.setVisibility(View.VISIBLE);	
		}
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
		}
    }
    private void onLoadOver() {
        xlistview_search_hot_keys.stopRefresh();
        xlistview_search_hot_keys.stopLoadMore();
        xlistview_search_hot_keys.setRefreshTime("刚刚");
    }

    /**
     * Rebuilds the hot-key chips from the reply, one orange single-line TextView per key, each
     * running a search on tap.
     */
    private void refreshFlowLayoutKeys(List<BaseInfo> resultInfoList) {
        flow_layout_hot_keys.removeAllViews();
        for(BaseInfo tmpInfo:resultInfoList){
        	 final SearchKeysInfo info=(SearchKeysInfo) tmpInfo;
        	 final String key=info.key;
        	 TextView tv=new TextView(this);
        	 tv.setText(key);
        	 tv.setTextSize(16);
        	 tv.setSingleLine();    
        	 tv.setEllipsize(TextUtils.TruncateAt.END);
        	 tv.setBackgroundResource(R.drawable.rect_shape_bg_orange_line);
        	 tv.setTextColor(Color.parseColor("#f89211"));
        	 LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        	 // Margins and padding are raw pixels, while the text size of 16 is in sp.
        	 p.setMargins(0, 20, 40, 20);
        	 tv.setPadding(30, 8, 30, 8);
        	 tv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The flag is raised only around setText, since the TextWatcher runs during
					// that call; getData then searches the key directly.
					isHotKeySearch=true;
					tv_main_tab_title_middle.setText(key);
					isHotKeySearch=false;
					getData(key);
				}
			});
        	 flow_layout_hot_keys.addView(tv,p);
        }
        lv_activity_search.postInvalidate();
    }

    private void setNoDataView(boolean isShow) {
        if(!isShow){
            iv_no_data.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.GONE);
        }else{
            iv_no_data.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.VISIBLE);
            // The key is HTML-escaped so characters such as < in it show as text inside the
            // Html.fromHtml message rather than as markup.
            String keyHtml = mKey == null ? null : TextUtils.htmlEncode(mKey);
            tv_no_data.setText(Html.fromHtml("<font color='#777777'>很抱歉，没有找到“</font><font color='#007aff'>"+keyHtml+"</font><font color='#777777'>”相关结果<br></font><font color='#777777'>请修改或者尝试其它关键词</font>"));
        }
        
    }

    /**
     * Shifts all three filter popups to start at the right edge of the vertical separator; the
     * position and width are only valid after layout.
     */
    private void setPoplistLeftOffset(){
        int[] location = CMViewUtil.getViewAbsoluteXY(tv_sperate_line_vertical);
        int x=location[0]+tv_sperate_line_vertical.getWidth();
        mListPopupWindow1.setHorizontalOffsets(x);
        mListPopupWindow2.setHorizontalOffsets(x);
        mListPopupWindow3.setHorizontalOffsets(x);
    }
    private void showClearAllSearchHistoryDialog(){
		// 清空全部搜索历史
		CMDialogUtil.showDialog(this, "提示", "确定要清空？",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// On confirm, the database table and the visible list are both emptied.
						SearchHistoryDao.getInstance().clearSearchHistoryAll();
						mSearchHistoryListAdapter.clearAll();
					}
				}, null, true);
	}
    @Override
    protected void initView() {
    	iv_no_data = (ImageView) findViewById(R.id.iv_no_data);
        tv_no_data = (TextView)findViewById(R.id.tv_no_data);
        // These views are set in findView, which onCreate calls first.
        tv_find_org_select1.setOnClickListener(this);
        tv_find_org_select2.setOnClickListener(this);
        tv_find_org_select3.setOnClickListener(this);
        mAdapterDic1 = new DicSearchListAdapter();
        mAdapterDic2 = new DicSearchListAdapter();
        mAdapterDic3 = new DicSearchListAdapter();
        mSearchMatchAdapter=new SearchMatchAdapter();
        mMatchPopupWindow=new ListPopupWindow(this);
        mMatchPopupWindow.setBackgroundDrawable(CMApplication.getApplicationContext().getResources().getDrawable(R.drawable.bg_menu_normal));
        mMatchPopupWindow.setAdapter(mSearchMatchAdapter);
        mMatchPopupWindow.setAnchorView(v_main_tab_title_line);
        mMatchPopupWindow.setVerticalOffset(1);
        // INPUT_METHOD_NEEDED keeps the keyboard usable while the match list is open.
        mMatchPopupWindow.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
        mMatchPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mMatchPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				SearchMatchInfo info=(SearchMatchInfo) mSearchMatchAdapter.getItem(position);
				String searchStr=info.key;
				// Same guard as the hot-key chips: filling the field from a match must not start
				// another match request.
				isHotKeySearch=true;
				tv_main_tab_title_middle.setText(searchStr);
				isHotKeySearch=false;
				getData(searchStr);
				
			}
		});
        LayoutInflater inflater = LayoutInflater.from(this);
		View contentView = inflater.inflate(R.layout.group_list, null);
		ListView listView = (ListView) contentView.findViewById(R.id.lv_group);
		listView.setAdapter(leftAdapter);
		// 下拉单击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				handleSortClick(position);
				mPopupWindow.dismiss();
				
			}
			
		});
		// The sort drop-down is 80 by 400 density-independent units, converted to pixels by the
		// display density.
		mPopupWindow = new PopupWindow(contentView, (int)(80*CMViewUtil.getDisplayDensity()),
				(int)(400*CMViewUtil.getDisplayDensity()));
		// A background plus focus lets the popup be dismissed by touching outside it or pressing
		// back.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setFocusable(true);
		archView=findViewById(R.id.layout_search);
        mListPopupWindow1 = new FillListPopupWindow(this);
        mListPopupWindow1.setAdapter(mAdapterDic1);
        mListPopupWindow1.setAnchorView(tv_find_org_select1);
        mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // The selection is stored before getData so the new request carries it.
                DicSearchListInfo info = mAdapterDic1.getItem(position);
                mSelectedInfo1=info;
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
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                DicSearchListInfo info = mAdapterDic2.getItem(position);
                mSelectedInfo2=info;
                getData(null);
                String tag=StringFormatUtil.replaceArrow(mSelectedInfo2.dicNameCn);
                // The second button label is cut to five characters, e.g. "ABCDEFG" shows as
                // "ABCDE...↓".
                if(tag.length()>5){
                	tag=tag.substring(0, 5)+"...↓";
                }
                tv_find_org_select2.setText(tag);
                mListPopupWindow2.dismiss();
                mAdapterDic2.setIndexSelected(position);
            }
        });
        mListPopupWindow3 = new FillListPopupWindow(this);
        mListPopupWindow3.setAdapter(mAdapterDic3);
        mListPopupWindow3.setAnchorView(tv_find_org_select3);
        mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                DicSearchListInfo info = mAdapterDic3.getItem(position);
                mSelectedInfo3=info;
                getData(null);
                tv_find_org_select3.setText(StringFormatUtil.replaceArrow(mSelectedInfo3.dicNameCn));
                mListPopupWindow3.dismiss();
                mAdapterDic3.setIndexSelected(position);
            }
        });
        lv_parent_left.setAdapter(leftAdapter);
        // Repeats the category switch of handleSortClick for the left list, but leaves the sort
        // button label alone and shows the hot-key panel at position 0 whether or not a sort was
        // passed in.
        lv_parent_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> parent, View view,
                    int position, long id) {
            	mSelectedItemIndext=position;
            	leftAdapter.refresh();
            	isChange = !mSelectedInfo0.dicIdParent.equals(mParentList.get(position).dicIdParent);
            	CMLog.i(TAG, "isChange="+isChange);
                mSelectedInfo0 = mParentList.get(position);
                if(isChange){
            		mSelectedInfo1=null;
            		mSelectedInfo2=null;
            		mSelectedInfo3=null;
            	}
                if(isChange){
                	if(mSelectedInfo0.dicIdParent.equals("all")){
                		mSearchAllAdapter.clearAll();
                		mSearchAdapter.clearAll();
                		lv_activity_search.setAdapter(mSearchAllAdapter);
                	}else{
                		mSearchAllAdapter.clearAll();
                		mSearchAdapter.clearAll();
                		lv_activity_search.setAdapter(mSearchAdapter);
                	}
                }
                getDicDataFromDB(mParentList.get(position));
                getData(null);
                
                if(position == 0){
                	xlistview_search_hot_keys.setVisibility(View.VISIBLE);	
                }
            }
        });
        lv_parent_left.setSelection(mSelectedItemIndext);
        lv_activity_search.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				SearchResultInfo info;
				// Reads the row from whichever adapter is attached for the current category.
				if(mSelectedInfo0.dicIdParent.equals("all")){
					 info=(SearchResultInfo) mSearchAllAdapter.getItem(position);
				}else{
					info=(SearchResultInfo) mSearchAdapter.getItem(position);
				}
				// Title rows carry a category id; tapping one switches to that category unless the
				// id contains "suggest".
				if(info.type.equals("title")){
					String titleType=info.id;
					if(!titleType.contains("suggest")){
						int titleIndex=getSelectedIndexByEnglish(titleType);
						handleSortClick(titleIndex);
					}
					
				}else if(info.type.equals("epneed")){
					Intent resultIntent = new Intent();
					resultIntent.putExtra("epNeedId", info.id);
					resultIntent.setClass(SearchActivity.this, InvestFinancingDetailsActivity.class);
					startActivity(resultIntent);
				}else if(info.type.equals("report")){
					// Reports open a free or paid detail screen by entityType; other entity types
					// do nothing.
					if(info.entityType.equals("freeReport")){
						Intent resultIntent = new Intent();
						resultIntent.putExtra("reportId", info.id);
						resultIntent.setClass(SearchActivity.this, ReportDetailsActivity.class);
						startActivity(resultIntent);
					}else if(info.entityType.equals("paymentReport")){
						Intent resultIntent = new Intent();
						resultIntent.putExtra("reportId", info.id);
						resultIntent.setClass(SearchActivity.this, ReportPayDetailsActivity.class);
						startActivity(resultIntent);
					}
				}else if(info.type.equals("news")){
					Intent resultIntent = new Intent();
					// News ids must be numeric text, because Integer.parseInt throws on anything
					// else.
					resultIntent.putExtra("INTENT_ACTION_KEY_NEWS_ID", Integer.parseInt(info.id));
					resultIntent.setClass(SearchActivity.this, NewsListDetailActivity.class);
					startActivity(resultIntent);
				}else{
					// Every other type opens the generic detail screen with a type derived from
					// entityType.
					String type=StringFormatUtil.getSearchDetailType(info.entityType);
					String ID=info.id;
					CMLog.i(TAG, "lv_activity_search OnItemClick type="+type+" id="+ID);
					Intent resultIntent = new Intent();
					resultIntent.putExtra("ACTION_NAME_TYPE", type);
					resultIntent.putExtra("ACTION_NAME_EVENT_ID", ID);
					resultIntent.setClass(SearchActivity.this, DetailActivity.class);
					startActivity(resultIntent);
				}
				
				
			}
        	
        });
        Intent i = getIntent();
        String searchContent = i.getStringExtra("searchContent");
        // This setText happens while onCreate holds isHotKeySearch true, so it triggers no match
        // request.
        if(searchContent != null){
        	tv_main_tab_title_middle.setText(searchContent);
        }
        CMLog.i("-------搜索:"+searchContent);
        LayoutInflater mLayoutInflater=LayoutInflater.from(this);
        xlistview_search_hot_keys=(XListView) findViewById(R.id.xlistview_search_hot_keys);
        xlistview_search_hot_keys.setPullLoadEnable(true);
        xlistview_search_hot_keys.setXListViewListener(this);
        headViewSearchHotKey = mLayoutInflater.inflate(R.layout.activity_search_hot_keys_head, null);
        // The header holds the hot-key chips and the change and clear buttons, which share
        // onClickView.
        xlistview_search_hot_keys.addHeaderView(headViewSearchHotKey);
        xlistview_search_hot_keys.setAdapter(mSearchHistoryListAdapter);
        flow_layout_hot_keys = (FlowLayout)headViewSearchHotKey.findViewById(R.id.flow_layout_hot_keys);
        headViewSearchHotKey.findViewById(R.id.tv_change).setOnClickListener(this);
        headViewSearchHotKey.findViewById(R.id.iv_change).setOnClickListener(this);
        headViewSearchHotKey.findViewById(R.id.tv_trash).setOnClickListener(this);
        headViewSearchHotKey.findViewById(R.id.iv_trash).setOnClickListener(this);
        
        mSearchHistoryListAdapter.setItemClickListener(new SearchHistoryListAdapter.ItemClickListener() {
			
			@Override
			public void itemClick(AdapterView<?> parent, View view, int position,
					long id,BaseInfo info) {
				SearchHistoryListInfo searchInfo=(SearchHistoryListInfo) info;
				switch (view.getId()) {
				// The delete icon removes the entry from storage with if_show "0" and its id, then
				// drops the row from the list.
				case R.id.iv_delete_search_history:
					SearchHistoryListInfo infoS=new SearchHistoryListInfo();
					infoS.search_key=searchInfo.search_key;
					infoS.if_show="0";
					infoS.id=searchInfo.id;
					SearchHistoryDao.getInstance().deleteSearchHistory(infoS);
					mSearchHistoryListAdapter.removeAtIndex(position);
					break;
				default:
					// Any other tap on a history row fills the field without a match request and
					// searches that key.
					isHotKeySearch=true;
					tv_main_tab_title_middle.setText(searchInfo.search_key);
					isHotKeySearch=false;
					getData(searchInfo.search_key);
					break;
				}
			}
		}) ;
        
        mEmptyView = mLayoutInflater.inflate(R.layout.empty_layout, null);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // The category list is loaded first because the adapters, index lookups and
        // getDicDataFromDB all read mParentList.
        mParentList=DatabaseControler.getInstance().getDBDicSearchList(null, null);
        // Held true until the end of onCreate so text set from intent extras does not request
        // matches.
        isHotKeySearch=true;
        String type="";
        Intent intent = getIntent();
        if (intent != null) {
        	type=intent.getStringExtra("ACTION_NAME");
        	mKey=intent.getStringExtra(ACTION_NAME_SEARCH_KEY);
        	mSort=intent.getStringExtra("sort");//需要选中
        }
        findView();
        initView();
        // A "sort" extra picks the category by display name; an "ACTION_NAME" extra below then
        // overrides it by category id.
        if(CMTextUtils.isNotEmpty(mSort)){
        	mSelectedItemIndext=getSelectedIndex(mSort);
        	mSelectedInfo0 = mParentList.get(mSelectedItemIndext);
        	iv_search_sort.setText(mSelectedInfo0.dicNameCnParent.replace("↓", "▼"));
        }else{
        	mSelectedItemIndext=0;
        	mSelectedInfo0 = mParentList.get(mSelectedItemIndext);
        }
        
        if (!CMTextUtils.isEmpty(type)) {
            //传进来的类型，选中改变
        	getSelectedItemIndex(type);
        	mSelectedInfo0 = mParentList.get(mSelectedItemIndext);
        	iv_search_sort.setText(mSelectedInfo0.dicNameCnParent.replace("↓", "▼"));
        }
        // The attached adapter must match the category, as onResponseResult fills the adapter
        // chosen by the same test.
        if(mSelectedInfo0.dicIdParent.equals("all")){
			lv_activity_search.setAdapter(mSearchAllAdapter);
		}else{
			lv_activity_search.setAdapter(mSearchAdapter);
		}
        if(mKey != null){
        	tv_main_tab_title_middle.setText(mKey);
        }
        if(CMTextUtils.isNotEmpty(mSort)){
        	xlistview_search_hot_keys.setVisibility(View.GONE);	
        }else{
        	xlistview_search_hot_keys.setVisibility(View.VISIBLE);
        }
        getDicDataFromDB(mParentList.get(mSelectedItemIndext));
        // Searches at once only when a key came in with the intent; an empty key makes getData
        // return early.
        getData(null);
        //热门搜索
        mCurPageHotSearchKeys=0;
        // Hot keys and history are loaded only on the plain entry path, without a preset sort.
        if(CMTextUtils.isEmpty(mSort)){
        	getHotSearchKeys();
		}
        //历史搜索
        mCurPageSearchHistory=0;
        if(CMTextUtils.isEmpty(mSort)){
        	getSearchHistoryList();
		}
        
        SoftKeyboardUtil.observeSoftKeyboard(this, new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {
			
			@Override
			public void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible) {
				// The stored height feeds getPopupWindowHeight; 0 when the keyboard is hidden.
				if(visible){
					mSoftKeyboardHeight=softKeyboardHeight;
				}else{
					mSoftKeyboardHeight=0;
				}
				CMLog.i(TAG, "onSoftKeyBoardChange visible="+visible+"  mSoftKeyboardHeight="+mSoftKeyboardHeight);
				
			}
		});
        isHotKeySearch=false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs when the window gains or loses focus, by which point the separator has been laid
        // out and its position can be measured.
        setPoplistLeftOffset();
    }

}
