/*
 * Shows a paged list of investment organizations that the user can narrow with three drop-down
 * filters. Two filters are filled from server dictionaries, and the third offers fixed sort
 * orders. onCreate requests both dictionaries and the first page. Every server reply arrives in
 * onResponseResult, which routes it by action id to the filter adapters, to the organization list,
 * or to a toast for the favourite request. Pull-to-refresh, load-more and filter changes all send
 * a list request and share mCurPage, isLoading, mIsChanged and mIsAll to decide whether a reply
 * replaces or extends the list. Tapping a row opens a detail screen, and the row's collect icon
 * sends an add-favourite request.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.FindSecondOrgInfo;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.adapter.CommonAdapter;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.FindOrgAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 找机构
 */
public class FindOrgnizationActivity extends BaseActivity implements XListView.IXListViewListener {
	private XListView mXListView;
	private FindOrgAdapter mAdapter;
	private DicListAdapter mAdapterDic1;
	private DicListAdapter mAdapterDic2;
	private DicListAdapter mAdapterDic3;
	/**
	 * Set when refresh or load-more sends a list request and cleared when the list reply (action
	 * 11) arrives, so pulls made in between send nothing.
	 */
	private boolean isLoading;

	/**
	 * Zero-based page index of the last list request; a reply for page 0 replaces the list, and
	 * any higher page is appended.
	 */
	private int mCurPage = 0;

	private FillListPopupWindow mListPopupWindow1;
	private FillListPopupWindow mListPopupWindow2;
	private FillListPopupWindow mListPopupWindow3;
	private TextView tv_find_org_select1, tv_find_org_select2, tv_find_org_select3;
	/**
	 * Current choices of the three filters: the first two supply dicId values and the third
	 * supplies the sort key for list requests.
	 */
	private DicListInfo mSelectedInfo1 = new DicListInfo();
	private DicListInfo mSelectedInfo2 = new DicListInfo();
	private DicListInfo mSelectedInfo3 = new DicListInfo();
	/**
	 * Set by a filter change so the next list reply replaces the list; that reply clears it again.
	 */
	private boolean mIsChanged;
	/**
	 * Stays true until the first filter change; while true, refresh and load-more send -1 instead
	 * of the second filter's dicId.
	 */
	private boolean mIsAll = true;
	/**
	 * Total record count reported by the first item of the last list reply, used by onLoadMore to
	 * decide when paging ends.
	 */
	private int mTotal = 0;

	private ErrorStateView mErrorView = null;

	/**
	 * Empty: this screen reacts only to onResponseResult callbacks.
	 */
	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
	  // Actions 18, 20 and 21 are dictionary replies; an error value of -1 on the first item marks
	  // success, and any other value shows the server message.
	  if(actionId == 18 ||actionId == 20||actionId == 21 ){
      if(resultCode == RESULT_CODE_OK &&resultInfoList.size()>0){
        BaseInfo resultBase = resultInfoList.get(0);
        if(resultBase!=null){
          if(resultBase.error== -1){
            addDicResult(actionId, resultInfoList);
          }else{
            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
          }
        }else {
          if(resultCode== RESULT_CODE_NET_NO_CONNECTED_ERROR){
        	  ToastUtil.show("网络异常，当前无可用网络。");
          }
        }
      }
    }else if(actionId== 11){
      // The flag and the list spinners are reset before the result code is checked, so a failed
      // request still lets the user pull again.
      isLoading=false;
      onLoadOver();
      if(resultCode== RESULT_CODE_OK){
        if(resultInfoList.size()>0){
        	mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
          BaseInfo resultBase = resultInfoList.get(0);
          // The total comes from the first item only, before its error value is checked.
          mTotal = resultBase.total;
          if(resultBase.error == -1){
            // A filter change also resets mCurPage to 0, so both branches replace the list here;
            // clearing the flag lets later load-more pages append.
            if(mIsChanged){
              mAdapter.refreshAll(resultInfoList);
              mIsChanged =false;
            }else if(!mIsChanged){
              if(mCurPage==0){
                mAdapter.refreshAll(resultInfoList);
              }else{
                mAdapter.addResultListAtLast(resultInfoList);
              }
            }
          }else{
            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
          }
        }else{
        	// An OK reply with no items means nothing matched: the list is emptied, and the footer
        	// and error view switch to the no-data state.
        	mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
        	mAdapter.clearAll();
        	mXListView.setFooterStateNoData();
        }
      }else if(resultCode== RESULT_CODE_NET_NO_CONNECTED_ERROR){
        // Without a network the list is emptied and shown as no data rather than keeping the old
        // rows.
        mAdapter.clearAll();
        mXListView.setFooterStateNoData();
        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
      }
    }else if(actionId== 65){
      // Action 65 is the add-favourite reply; success and failure both toast the server's message,
      // with the success item read as AddCollectInfo.
      if(resultCode== RESULT_CODE_OK){
        BaseInfo resultBase = resultInfoList.get(0);
        if(resultBase!=null){
        if(resultBase.error== -1){
          AddCollectInfo info =(AddCollectInfo)resultBase;
          Toast.makeText(CMApplication.getApplicationContext(), info.msg, Toast.LENGTH_LONG).show();
        }else{
          Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
        }
          
        }else{
        	if(resultCode== RESULT_CODE_NET_NO_CONNECTED_ERROR){
        		ToastUtil.show("网络异常，当前无可用网络");
           
          }
        
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_find_second);
    initView();
    // The two dictionary replies fill the first two filters; the third filter's options are built
    // locally in init3rdTagAdapter.
    DaoControler.getInstance(this).getDicList(4, 2);
    DaoControler.getInstance(this).getDicList(2, 1);
    // Initial load: page 0 with -1 for the second filter, the value the code uses for "all".
    DaoControler.getInstance(this).getOrgList(0, -1,0,"", 0, "","");
  }

  /**
   * Builds the third filter's two fixed options; each carries the server sort key in sort and its
   * label in dicNameCn, which the popup shows.
   */
  private void init3rdTagAdapter() {
    List<BaseInfo> list = new ArrayList<BaseInfo>();
    for(int i =0;i<2;i++){
      DicListInfo info =new DicListInfo();
      if(i==0){
        info.sort ="invest_count";
        info.dicNameCn="按投资案例数";
      }else if(i==1){
        info.sort ="event_date";
        info.dicNameCn="按投资时间";
      }
      list.add(info);
    }
    mAdapterDic3.refreshAll(list);
  }

  private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
    if(actionId== 18){
      mAdapterDic1.refreshAll(resultInfoList);
      // The first popup's list view is set up only once its dictionary items have arrived.
      mListPopupWindow1.initListView();
    }else if(actionId == 20){
      mAdapterDic2.refreshAll(resultInfoList);
    }
  }

  @Override
  protected void initView() {
    tv_find_org_select1 = (TextView) findViewById(R.id.tv_find_org_select1);
    tv_find_org_select2 = (TextView) findViewById(R.id.tv_find_org_select2);
    tv_find_org_select3 = (TextView) findViewById(R.id.tv_find_org_select3);
    tv_find_org_select1.setOnClickListener(this);
    tv_find_org_select2.setOnClickListener(this);
    tv_find_org_select3.setOnClickListener(this);
    TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
    titleView.initSubView("投资机构", R.drawable.title_bar_back_img, R.drawable.search_icon, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        FindOrgnizationActivity.this.finish();
      }
    }, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(FindOrgnizationActivity.this, SearchActivity.class);
        intent.putExtra("ACTION_NAME", "org");
        intent.putExtra("sort", "机构");
        FindOrgnizationActivity.this.startActivity(intent);
      }
    });
    mAdapter = new FindOrgAdapter();
    mAdapterDic1 = new DicListAdapter();
    mAdapterDic2 = new DicListAdapter();
    mAdapterDic3 = new DicListAdapter();
    // Must run after mAdapterDic3 is created on the line above, since it fills that adapter.
    init3rdTagAdapter();
    mXListView = (XListView) this.findViewById(R.id.lv_find_second_listview);
    mXListView.setAdapter(mAdapter);
    mXListView.setPullLoadEnable(true);// 设置是否启用上拉加载
    mXListView.setXListViewListener(this);// 设置刷新，加载更多，置顶
    mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {
      @Override
      public void itemClick(AdapterView<?> parent, View view, int position, long id, BaseInfo info) {
        // The collect icon inside a row sends an add-favourite request for that organization; a
        // tap anywhere else opens the detail screen with the orgId.
        switch(view.getId()){
        case R.id.iv_collect:
          FindSecondOrgInfo findOtgInfo = (FindSecondOrgInfo) info;
          addCollect(findOtgInfo.orgId);
          break;
        default:
          FindSecondOrgInfo findSecondInfo = (FindSecondOrgInfo) info;
          String orgId = findSecondInfo.orgId;
          CMLog.i(TAG, "\n orgId=" + orgId);
          Intent intent = new Intent();
          intent.setClass(FindOrgnizationActivity.this, DetailActivity.class);
          intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_ORG");
          // eventId 借用一下，换成其他主键
          intent.putExtra("ACTION_NAME_EVENT_ID", orgId);
          intent.putExtra("ACTION_NAME_TYPE_TITLE", "机构详情");
          FindOrgnizationActivity.this.startActivity(intent);
          break;
        }
      }
    });
    mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
    // The retry button shows the loading state and reloads page 0 through onRefresh.
    mErrorView.initErrorView( mXListView, new View.OnClickListener() {
      @Override
      public void onClick(View arg0) {
        mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
        onRefresh();
      }
    });
    // Starts in the loading state; the first list reply switches it to data or no-data.
    mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
    mListPopupWindow1 = new FillListPopupWindow(this);
    mListPopupWindow1.setAdapter(mAdapterDic1);
    mListPopupWindow1.setAnchorView(tv_find_org_select1);
    mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      	// Each popup stores the picked item, requests filtered data, then updates its label with a
      	// ▼ marker; because getOrgData runs first, it compares the old label text with the new
      	// choice.
      	DicListInfo info = (DicListInfo) mAdapterDic1.getItem(position);
        mSelectedInfo1 = info;
        getOrgData();
        tv_find_org_select1.setText(mSelectedInfo1.dicNameCn + "▼");
        mListPopupWindow1.dismiss();
      }
    });
    mListPopupWindow2 = new FillListPopupWindow(this);
    mListPopupWindow2.setAdapter(mAdapterDic2);
    mListPopupWindow2.setAnchorView(tv_find_org_select2);
    mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      	DicListInfo info = (DicListInfo) mAdapterDic2.getItem(position);
        mSelectedInfo2 = info;
        getOrgData();
        tv_find_org_select2.setText(mSelectedInfo2.dicNameCn + "▼");
        mListPopupWindow2.dismiss();
      }
    });
    mListPopupWindow3 = new FillListPopupWindow(this);
    mListPopupWindow3.setAdapter(mAdapterDic3);
    mListPopupWindow3.setAnchorView(tv_find_org_select3);
    mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      	DicListInfo info = (DicListInfo) mAdapterDic3.getItem(position);
        mSelectedInfo3 = info;
        getOrgData();
        tv_find_org_select3.setText(mSelectedInfo3.dicNameCn + "▼");
        mListPopupWindow3.dismiss();
      }
    });
  }

  @Override
  protected void onClickView(View view) {
    // Each filter label toggles its own popup: it shows the popup if hidden and dismisses it if
    // shown.
    switch(view.getId()){
    case R.id.tv_find_org_select1:
      if(!mListPopupWindow1.isShowing()){
        mListPopupWindow1.show();
      }else{
        mListPopupWindow1.dismiss();
      }
      break;
    case R.id.tv_find_org_select2:
      if(!mListPopupWindow2.isShowing()){
        mListPopupWindow2.show();
      }else{
        mListPopupWindow2.dismiss();
      }
      break;
    case R.id.tv_find_org_select3:
      if(!mListPopupWindow3.isShowing()){
        mListPopupWindow3.show();
      }else{
        mListPopupWindow3.dismiss();
      }
      break;
    default:
      break;
    }
  }

  private void getOrgData() {
    // If all three labels already equal the chosen names, nothing is requested and a "no change"
    // toast is shown instead.
    if(tv_find_org_select1.getText().equals(mSelectedInfo1.dicNameCn) && tv_find_org_select2.getText().equals(mSelectedInfo2.dicNameCn)
        && tv_find_org_select3.getText().equals(mSelectedInfo3.dicNameCn)){
      ToastUtil.show("没有修改条件");
    }else{
      // Otherwise loading restarts from page 0, and mIsAll is dropped so later refresh and
      // load-more requests send the second filter's dicId; this path does not set isLoading.
      mIsChanged = true;
      mIsAll = false;
      mCurPage = 0;
      //id = -1标识全部
        DaoControler.getInstance(FindOrgnizationActivity.this).getOrgList(mCurPage, mSelectedInfo2.dicId, 0,"",mSelectedInfo1.dicId,"",mSelectedInfo3.sort);
      
    }
  }

  /**
   * 增加收藏
   * 
   * @param id
   */
  private void addCollect(String id) {
    DaoControler.getInstance(this).addCollect(id, "机构");
  }

  @Override
  public void onRefresh() {
    // Ignored while a list request is in flight; otherwise page 0 is reloaded with the current
    // filters, and the second filter is sent as -1 until a filter has been changed.
    if(!isLoading){
      isLoading = true;
      mCurPage = 0;
      if(mIsAll){
          DaoControler.getInstance(FindOrgnizationActivity.this).getOrgList(0, -1, mSelectedInfo3.sort,"", mSelectedInfo1.dicId, "");
      }else{
          DaoControler.getInstance(FindOrgnizationActivity.this).getOrgList(0, mSelectedInfo2.dicId, mSelectedInfo3.sort,"", mSelectedInfo1.dicId, "");
      }
    }
  }

  @Override
  public void onLoadMore() {
    CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
    if(!isLoading){
      // 每页 10 条
      if(mTotal <= (mCurPage + 1) * 10){
        ToastUtil.show("已加载全部");
        mXListView.setFooterStateNoData();
      }else{
        isLoading = true;
        // The page index is advanced before the request, so the reply sees mCurPage above 0 and is
        // appended.
        mCurPage += 1;
        if(mIsAll){
            DaoControler.getInstance(FindOrgnizationActivity.this).getOrgList(mCurPage, -1,mSelectedInfo3.sort, "", mSelectedInfo1.dicId, "");
        }else{
            DaoControler.getInstance(FindOrgnizationActivity.this).getOrgList(mCurPage, mSelectedInfo2.dicId, mSelectedInfo3.sort,"", mSelectedInfo1.dicId, "");
        }
      }
    }
  }

  /**
   * Called for every list reply; it stops both the refresh and load-more indicators, and after a
   * page-0 load it scrolls back to the top.
   */
  private void onLoadOver() {
    mXListView.stopRefresh();
    mXListView.stopLoadMore();
    CMLog.d(TAG, "onLoadOver()");
    if(mCurPage == 0){
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          mXListView.smoothScrollToPosition(0);
        }
      });
    }
  }
}
