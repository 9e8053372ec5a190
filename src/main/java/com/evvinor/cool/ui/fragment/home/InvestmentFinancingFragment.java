/*
 * Shows a pull-to-refresh, paged list of investment and financing entries that the user can narrow
 * with three dropdown filters filled from dictionary lists. onCreateView builds the view once. It
 * asks DaoControler for the three dictionaries and, if the list is empty, for the first page.
 * Every answer comes back through onResponseResult, which routes it by action id to the dropdown
 * adapters, the list adapter or a toast. onRefresh, onLoadMore and getInvestFinancingData share
 * the page index and the three selected DicListInfo values to build each list request, ten items
 * per page, and the fragment observes MainTabActivity.onRefreshObservable between onCreateView and
 * onDestroyView.
 */
package com.evvinor.cool.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.InvestFinancingInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.activity.AddFinancingActivity;
import com.evvinor.cool.ui.activity.InvestFinancingDetailsActivity;
import com.evvinor.cool.ui.activity.search.SearchActivity;
import com.evvinor.cool.ui.adapter.CommonAdapter.ItemClickListener;
import com.evvinor.cool.ui.adapter.DicListAdapter;
import com.evvinor.cool.ui.adapter.InvestFinancingAdapter;
import com.evvinor.cool.ui.main.MainTabActivity;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.FillListPopupWindow;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;
import com.evvinor.cool.ui.view.xlistview.XListView.IXListViewListener;
import com.evvinor.cool.util.MaskUtils;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * @desc 投融资
 */
public class InvestmentFinancingFragment extends Fragment implements
		OnClickListener, RequestResultListener, Observer,
		IXListViewListener {

	public static BaseObservable onCollectOK = new BaseObservable();

	public static String ON_COLLECT_OK_TAG="ON_COLLECT_OK_TAG";
	protected String TAG = getClass().getSimpleName();
	/**
	 * Set in onAttach, so the host must be a MainTabActivity or that cast fails; used for the menu
	 * toggle, the mask and posting work to the UI thread.
	 */
	private MainTabActivity parentAcitivity;
	/**
	 * Inflated once and kept across view recreations, so the widgets and adapters built in
	 * initView survive when the fragment's view is destroyed and created again.
	 */
	private View mainView;
	private Button bt_invest_finacing_index;
	private TextView tv_invest_fincaning_select1,
			tv_invest_fincaning_select2,	tv_invest_fincaning_select3;
	private XListView mXListView;
	private ErrorStateView mErrorView;

	private FillListPopupWindow mListPopupWindow1,mListPopupWindow2,mListPopupWindow3;

	private InvestFinancingAdapter mAdapter;
	private DicListAdapter mAdapterDic1,mAdapterDic2,mAdapterDic3;
	/**
	 * Zero-based page index of the latest list request; each page holds 10 items.
	 */
	private int mCurPage = 0;

	/**
	 * Current choice of each dropdown, whose dicId values go into list requests; they are fresh
	 * DicListInfo objects until the user picks an item.
	 */
	private DicListInfo mSelectedInfo1=new DicListInfo(),
			mSelectedInfo2=new DicListInfo(),
			mSelectedInfo3=new DicListInfo();
	/**
	 * Total count read from the first item of the latest non-empty list answer; onLoadMore
	 * compares it with the pages already loaded.
	 */
	private int mTotal = 0;
	/**
	 * Set when a filter pick sends a new request, so the next list answer replaces all rows and
	 * scrolls to the top; cleared once that happens.
	 */
	private boolean mIsChanged;
	/**
	 * Keeps onRefresh and onLoadMore from starting a second request; cleared whenever a list
	 * answer (action 32) arrives.
	 */
	private boolean isLoading;
	/**
	 * True until the first filter change; while true, list requests pass -2 instead of the third
	 * filter's dicId.
	 */
	private boolean mIsAll=true;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		parentAcitivity = (MainTabActivity) activity;
	}
	@Override
	public void onClick(View v) {
		// Each dropdown label toggles its own popup: a tap shows it when hidden and dismisses it
		// when showing.
		switch (v.getId()) {
			case R.id.bt_invest_finacing_index:
				BaseApplication.getInstance().startActivity(
						SearchActivity.class, "ACTION_NAME",
						"epneed");
				break;
			case R.id.tv_invest_fincaning_select1:
				if (!mListPopupWindow1.isShowing()) {
					mListPopupWindow1.show();
				} else {
					mListPopupWindow1.dismiss();
				}
					break;
			case R.id.tv_invest_fincaning_select2:
				if (!mListPopupWindow2.isShowing()) {
					mListPopupWindow2.show();
				} else {
					mListPopupWindow2.dismiss();
				}
				break;
			case R.id.tv_invest_fincaning_select3:
				if (!mListPopupWindow3.isShowing()) {
					mListPopupWindow3.show();
				} else {
					mListPopupWindow3.dismiss();
				}
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// First creation inflates and wires the view; later calls reuse it and detach it from its
		// old parent, since Android refuses to add a view that already has one.
		if (mainView == null) {
			mainView = inflater.inflate(
					R.layout.fragment_investment_financing, null);
			initView();
		} else {
			ViewGroup p = (ViewGroup) mainView.getParent();
			if (p != null) {
				p.removeView(mainView);
			}
		}
		// Registered on every onCreateView, and removed in onDestroyView.
		MainTabActivity.onRefreshObservable.addObserver(this);

		// Shows the overlay image for this screen only while the current user data says it has not
		// been shown yet.
		if(!CurrentUserLoginData.getInstance().getIsShowedMaskInvestFinancing()){
			MaskUtils.showMask(parentAcitivity,R.drawable.mask_invest_financing_img);
		}

		// The three dropdown dictionaries are requested on every view creation, even when the view
		// is reused.
		DaoControler.getInstance(this).getDicList(4, 2);

		DaoControler.getInstance(this).getDicList(7, 1);

		DaoControler.getInstance(this).getDicList(16, 1);

		// The first page is requested only when the adapter is empty, so a reused view keeps its
		// loaded rows; like the unfiltered requests, it passes -2 for the third filter.
		if(mAdapter.getCount() < 1){
			DaoControler.getInstance(this)
					.getInvestFinancingList(0, "",
							mSelectedInfo1.dicId,
							mSelectedInfo2.dicId,
							-2,
							mCurPage, 10, "")
			;
		}
		return mainView;
	}

	@Override
	public void onDestroyView() {
		// Pairs with the addObserver in onCreateView so notifications stop reaching this fragment
		// once its view is gone.
		MainTabActivity.onRefreshObservable.deleteObserver(this);
		super.onDestroyView();
	}

	@Override
	public void onLoadMore() {
		if(!isLoading){
			// Stops once the loaded pages cover mTotal: with mTotal 25 at page 1, 25 <= 20 is
			// false so page 2 is requested; at page 2, 25 <= 30 ends loading.
			if (mTotal <= (mCurPage + 1) * 10) {
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page advances before the answer arrives, so onResponseResult sees a non-zero
				// page and appends instead of replacing.
				mCurPage++;
				// mIsAll only chooses between sending -2 and the third filter's dicId; the rest of
				// the request is the same.
				if (mIsAll) {
					DaoControler.getInstance(this)
							.getInvestFinancingList(mCurPage,
									"", mSelectedInfo1.dicId,
									mSelectedInfo2.dicId, -2, mCurPage, 10,"");
				} else {
					DaoControler.getInstance(this)
							.getInvestFinancingList(mCurPage,
									"", mSelectedInfo1.dicId,
									mSelectedInfo2.dicId, mSelectedInfo3.dicId, mCurPage, 10,"");
				}
			}
		}
	}

	@Override
	public void onRefresh() {
		if(!isLoading){
			isLoading = true;
			// Going back to page 0 makes the answer replace the rows instead of appending to them.
			mCurPage = 0;
			if (mIsAll) {
				DaoControler.getInstance(this)
						.getInvestFinancingList(0,
								"", mSelectedInfo1.dicId,
								mSelectedInfo2.dicId,
								-2, 0, 10, "");
			} else {
				DaoControler.getInstance(this)
						.getInvestFinancingList(0,
								"", mSelectedInfo1.dicId,
								mSelectedInfo2.dicId,
								mSelectedInfo3.dicId, 0, 10, "");
			}
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int action_id,
			int resultCode, int retCode) {

		// Dictionary answers: action ids 18, 13 and 15 fill dropdowns 1, 2 and 3 through
		// addDicResult.
		if (action_id == 18
				|| action_id == 13
				|| action_id == 15) {
			// dic-----------
			if (resultCode == RESULT_CODE_OK) {
				// Only a non-empty answer whose first item has error -1 fills the adapter;
				// otherwise that item's msg is shown as a toast.
				if (resultInfoList.size() > 0) {
					BaseInfo baseInfo = resultInfoList.get(0);
					if (baseInfo != null) {
						if (baseInfo.error == -1) {
							addDicResult(action_id, resultInfoList);
						}else{
							Toast.makeText(CMApplication.getApplicationContext(),baseInfo.msg, Toast.LENGTH_LONG).show();
						}
					}else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		}else if (action_id == 32) {
			// Cleared and the list indicators stopped for every list answer, whatever its result,
			// so refresh and load-more can run again.
			isLoading = false;
			onLoadOver();
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR,null);
					BaseInfo baseInfo = resultInfoList.get(0);
					mTotal = baseInfo.total;
					if (baseInfo != null) {
						if (baseInfo.error == -1) {
							// A filter change replaces all rows and scrolls to the top; otherwise
							// page 0 replaces the rows and later pages are added at the end.
							if (mIsChanged) {
								mAdapter.refreshAll(resultInfoList);
								mXListView.smoothScrollToPosition(0);
								mIsChanged = false;
							} else {
								if (mIsChanged == false) {
									if (mCurPage == 0) {
										mAdapter.refreshAll(resultInfoList);
									} else {
										mAdapter.addResultListAtLast(resultInfoList);
									}
								}
							}
						} else {
							Toast.makeText(
									CMApplication
											.getApplicationContext(),baseInfo.msg, Toast.LENGTH_LONG)
									.show();
						}
					}
				} else {
					// An empty answer clears all rows, shows the no-data state and marks the
					// footer as having nothing more.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				}
			}else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				// With no network the rows are cleared and the no-data state is shown.
				mAdapter.clearAll();
				mXListView.setFooterStateNoData();
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA,null);
			}

		}
		// For action 65, the first item's msg is shown as a short toast whether or not its error
		// is -1.
		if (action_id == 65) {
			if (resultCode == RESULT_CODE_OK) {
				BaseInfo baseInfo = resultInfoList.get(0);
				if (baseInfo != null) {

					if (baseInfo.error == -1) {
						AddCollectInfo info = (AddCollectInfo) baseInfo;
						Toast.makeText(
								CMApplication
										.getApplicationContext(), info.msg,
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								CMApplication
										.getApplicationContext(), baseInfo.msg,
								Toast.LENGTH_SHORT).show();
					}
				} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络");
				}
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		CMLog.i("-----onres000");
	}

	@Override
	public void update(Observable observable, Object em) {
		// Only Integer notifications from MainTabActivity.onRefreshObservable count; any value
		// other than 3 scrolls the list to the top, posted through runOnUiThread so the list is
		// touched on the UI thread.
		if (em instanceof Integer && observable == MainTabActivity.onRefreshObservable) {
			int current = (Integer) em;
			if(current != 3)
				parentAcitivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mXListView.smoothScrollToPosition(0);
					}
				});
		}
	}

	/**
	 * 加入收藏夹
	 * @param code
	 */
	private void addCollect(String code){
		// Sends the item's code together with the category label "融资需求".
		DaoControler.getInstance(this).addCollect(code,"融资需求");
	}

	private CollectListInfo collectInfo;
	private String eId,myCollects;
	private int i,stateInfo;

	/**
	 * 数据字典
	 * @param resultInfoList
	 */

	private void addDicResult(int actionId, List<BaseInfo> resultInfoList) {
		// Ids 18, 13 and 15 map to dropdowns 1, 2 and 3; any other id is ignored.
		if (actionId == 18) {
			mAdapterDic1.refreshAll(resultInfoList);
		}else if (actionId == 13) {
			mAdapterDic2.refreshAll(resultInfoList);
		}else if (actionId == 15) {
			mAdapterDic3.refreshAll(resultInfoList);
		}
	}

	private void getInvestFinancingData(){
		// Runs before the chosen item's label is rewritten, so each label still shows the previous
		// choice (its name and " ▼"). If all three labels show the current selections, no request
		// is sent and mIsChanged stays unchanged.
		if (isShown(tv_invest_fincaning_select1, mSelectedInfo1)
				&& isShown(tv_invest_fincaning_select2, mSelectedInfo2)
				&& isShown(tv_invest_fincaning_select3, mSelectedInfo3)) {
			ToastUtil.show("没有修改条件");
			return;
		} else {
			// A real change goes back to page 0 and turns mIsAll off for good, so later refreshes
			// and pages also send the third filter's dicId.
			mIsChanged = true;
			mIsAll = false;
			mCurPage = 0;
			DaoControler.getInstance(this)
					.getInvestFinancingList(mCurPage, "", mSelectedInfo1.dicId,
							mSelectedInfo2.dicId, mSelectedInfo3.dicId, 0, 10, "");
		}
	}

	/** Whether the label shows this selection; a filter never chosen still shows its own label. */
	private boolean isShown(TextView label, DicListInfo info) {
		return info.dicNameCn == null || label.getText().toString().equals(info.dicNameCn + " ▼");
	}
	private int clickFlag =1;

	private void initView() {
		TitleBarView titleView=(TitleBarView)mainView.findViewById(R.id.titleBarView);
		// The left title button toggles the host's menu and the right one opens
		// AddFinancingActivity.
		titleView.initSubView("创业项目", R.drawable.new_data_left_black, R.drawable.just_invest_black,
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (parentAcitivity != null) {
							parentAcitivity.toggleMenu();
						}
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View v) {
						BaseApplication.getInstance().startActivity(AddFinancingActivity.class);
					}
				});
		tv_invest_fincaning_select1 = (TextView) mainView
				.findViewById(R.id.tv_invest_fincaning_select1);
		tv_invest_fincaning_select2 = (TextView) mainView
				.findViewById(R.id.tv_invest_fincaning_select2);
		tv_invest_fincaning_select3 = (TextView) mainView
				.findViewById(R.id.tv_invest_fincaning_select3);

		bt_invest_finacing_index = (Button) mainView
				.findViewById(R.id.bt_invest_finacing_index);
		tv_invest_fincaning_select1.setOnClickListener(this);
		tv_invest_fincaning_select2.setOnClickListener(this);
		tv_invest_fincaning_select3.setOnClickListener(this);
		bt_invest_finacing_index.setOnClickListener(this);


		// Adapters are created once per inflated view, which lets onCreateView check
		// mAdapter.getCount() on both first creation and reuse.
		mAdapter = new InvestFinancingAdapter();
		mAdapterDic1 = new DicListAdapter();
		mAdapterDic2 = new DicListAdapter();
		mAdapterDic3 = new DicListAdapter();
		mXListView = (XListView) mainView.findViewById(R.id.lv_invest_fincaning_listview);

		mXListView.setAdapter(mAdapter);
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		// A tap on the collect icon (view id iv_collect) calls addCollect with the item's
		// epNeedId; any other tap opens InvestFinancingDetailsActivity with that epNeedId as an
		// extra.
		mAdapter.setItemClickListener(new ItemClickListener() {

			@Override
			public void itemClick(AdapterView<?> parent, View view,
					int position, long id, BaseInfo info) {
				switch (view.getId()) {
				case R.id.iv_collect:
					InvestFinancingInfo infoI = (InvestFinancingInfo) info;
					// 收藏
					addCollect(infoI.epNeedId);
					break;
				default:
					InvestFinancingInfo infoDi = (InvestFinancingInfo) info;
					Intent intent=new Intent(CMApplication.getApplicationContext(), InvestFinancingDetailsActivity.class);
					intent.putExtra("epNeedId",infoDi.epNeedId);
					startActivity(intent);
					break;
				}

			}
		});
		
		/*********************** 列表弹框***************************/
		// select----1-----
		mListPopupWindow1 = new FillListPopupWindow(getActivity());
		mListPopupWindow1.setAdapter(mAdapterDic1);
		mListPopupWindow1.setAnchorView(tv_invest_fincaning_select1);
		mListPopupWindow1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DicListInfo dInfo = (DicListInfo) mAdapterDic1.getItem(position);
				mSelectedInfo1 = dInfo;
				getInvestFinancingData();
				// Written only after getInvestFinancingData; setting it first would make the new
				// choice match its label, so every pick would look unchanged and send no request.
				tv_invest_fincaning_select1.setText(mSelectedInfo1.dicNameCn + " ▼");
				mListPopupWindow1.dismiss();
			}
		});
		// select----2------
		mListPopupWindow2 = new FillListPopupWindow(getActivity());
		mListPopupWindow2.setAdapter(mAdapterDic2);
		mListPopupWindow2.setAnchorView(tv_invest_fincaning_select2);
		mListPopupWindow2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DicListInfo dInfo = (DicListInfo) mAdapterDic2.getItem(position);
				mSelectedInfo2 = dInfo;
				getInvestFinancingData();
				tv_invest_fincaning_select2.setText(mSelectedInfo2.dicNameCn + " ▼");
				mListPopupWindow2.dismiss();
			}
		});
		mListPopupWindow3 = new FillListPopupWindow(getActivity());
		mListPopupWindow3.setAdapter(mAdapterDic3);
		mListPopupWindow3.setAnchorView(tv_invest_fincaning_select3);
		mListPopupWindow3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DicListInfo dInfo = (DicListInfo) mAdapterDic3.getItem(position);
				mSelectedInfo3 = dInfo;
				getInvestFinancingData();
				tv_invest_fincaning_select3.setText(mSelectedInfo3.dicNameCn + " ▼");
				mListPopupWindow3.dismiss();
			}
		});
		/**************************差错页面 *********************************************/
		mErrorView=(ErrorStateView)mainView.findViewById(R.id.error_view_id);
		// The retry action shows the loading state and calls onRefresh, which does nothing while
		// isLoading is true.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,null);
				onRefresh();
			}
		});
		// Starts in the loading state; the first list answer switches it to the list or to the
		// no-data view.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING,"努力加载中");
	}

	private void onLoadOver() {
		// Both indicators are stopped because pull-to-refresh and load-more answers take the same
		// path.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
		mXListView.setRefreshTime("刚刚");
		CMLog.d(TAG, "onLoadOver()");
	}

}
