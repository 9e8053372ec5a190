/*
 * Lists the user's orders ten per page in an XListView. onCreate requests page 0, pull-to-refresh
 * reloads page 0, and load-more requests the next page while mTotal shows that more remain.
 * Replies arrive in onResponseResult by action id. A list reply replaces or appends adapter rows
 * and updates the error view and footer, a cancel reply reloads page 0, and a delete reply removes
 * the remembered row locally. mOrderCancelIndex carries the tapped position from the item click to
 * the delete reply, and a cancel made on the detail screen reaches update and also reloads page 0.
 */
package com.evvinor.cool.ui.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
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
import com.evvinor.cool.info.OrderListInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.adapter.CommonAdapter;
import com.evvinor.cool.ui.adapter.OrderListAdapter;
import com.evvinor.cool.ui.view.ErrorStateView;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.xlistview.XListView;

import java.util.List;
import java.util.Observable;

/**
 * 购买记录
 * 
 */
public class OrderListActivity extends BaseActivity implements XListView.IXListViewListener {
	public static final String TAG_ON_ADDRESS_SELECT_SUCCESS="TAG_ON_ADDRESS_SELECT_SUCCESS";
	public static BaseObservable onOrderListActivityObservable = new BaseObservable();
	private XListView mXListView;
	/**
	 * Zero-based page most recently requested. It is rolled back by one when a request for a later
	 * page fails.
	 */
	private int mCurPage = 0;// 当前请求的页码
	/**
	 * Total order count from the last successful list reply. It is compared with (mCurPage + 1) *
	 * 10 to decide whether more pages exist.
	 */
	private int mTotal = 0;

	private OrderListAdapter mAdapter;
	/**
	 * Set only by onRefresh and onLoadMore and cleared on every list reply. Requests sent from
	 * onCreate, the cancel reply or update do not set it.
	 */
	private boolean isLoading;
	private ErrorStateView mErrorView = null;
	private LayoutInflater mLayoutInflater;
	/**
	 * Adapter position of the last tapped cancel or delete button. The delete reply removes that
	 * row, so the list must not change between the tap and the reply.
	 */
	private int mOrderCancelIndex;

	private TextView tv_invoice_add_normal, tv_invoice_add_pro;

	@Override
	public void onLoadMore() {
		CMLog.i(TAG, "onLoadMore mTotal=" + mTotal);
		if (!isLoading) {
			// With mTotal 25 and mCurPage 1, 25 <= 20 is false, so page 2 is requested. With
			// mCurPage 2, 25 <= 30 is true, so the footer shows that no more data remains.
			if (mTotal <= (mCurPage + 1) * 10) {// 总个数不大于已加载个数 则提示没有更多了
				ToastUtil.show("已加载全部");
				mXListView.setFooterStateNoData();
			} else {
				isLoading = true;
				// The page is incremented before the request so the reply appends rows; a failed
				// reply undoes the increment.
				mCurPage++;
				DaoControler.getInstance(this).getOrderList(mCurPage);
			}
		}
	}

	@Override
	public void onRefresh() {
		if (!isLoading) {
			isLoading = true;
			// Resetting to page 0 makes the reply replace every row instead of appending.
			mCurPage = 0;
			DaoControler.getInstance(this).getOrderList(mCurPage);
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		if (actionId == 136) {//订单列表
			// The busy flag and both pull spinners are cleared for every list reply, whether it
			// succeeded or failed.
			isLoading = false;
			onLoadOver();
			CMDialogUtil.destoryDialog(mProgressDialog);
			// A failed later page decrements mCurPage so the next load-more retries that same
			// page. Page 0 is never taken below zero.
			if (requestResultCode != RESULT_CODE_OK && mCurPage > 0) {
				mCurPage--;
			}
			if (requestResultCode == RESULT_CODE_OK) {

				if (resultInfoList.size() > 0) {
					// A non-empty reply hides the error view, even when its first entry turns out
					// to carry an error.
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_ERROR, null);
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							// total is read only from the first entry. Page 0 replaces the rows,
							// and any higher page appends to them.
							mTotal = resultBase.total;
							if (mCurPage == 0) {
								mAdapter.refreshAll(resultInfoList);
							} else {
								mAdapter.addResultListAtLast(resultInfoList);
							}
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				} else {
					// An empty reply shows the no-data view only when mTotal is still 0. Otherwise
					// the existing rows stay and only the footer changes.
					if (mTotal == 0) {
						mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
						mAdapter.clearAll();
						mXListView.setFooterStateNoData();
					} else {
						mXListView.setFooterStateNoData();
					}
				}
			} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				// With no connection the same mTotal rule applies. Other failure codes change
				// nothing beyond the page rollback above.
				if (mTotal == 0) {
					mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_NO_DATA, null);
					mAdapter.clearAll();
					mXListView.setFooterStateNoData();
				} else {
					mXListView.setFooterStateNoData();
				}
			}
		}else if(actionId == 140){//取消订单
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							ToastUtil.show("取消订单成功");
							// Reloads page 0, which replaces the list.
							DaoControler.getInstance(this).getOrderList(mCurPage = 0);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}else if(actionId == 143){//删除订单
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							ToastUtil.show("删除订单成功");
							// The row is removed locally instead of reloading, using the index
							// stored when delete was tapped.
							mAdapter.removeAtIndex(mOrderCancelIndex);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Only the detail screen's cancel message triggers a reload of page 0. Other observables
		// and other data are ignored.
		if(data instanceof String){
			if (observable == OrderDetailActivity.onOrderDetailActivityObservable) {
				if(((String)data).equals(OrderDetailActivity.TAG_ON_ORDER_DETAIL_SUCCESS)){
					DaoControler.getInstance(this).getOrderList(mCurPage = 0);
				}
			}
		}
	}

	private void cancelAOrder(String orderNo) {
		// Sends the close request immediately, and the reply is handled in the cancel branch of
		// onResponseResult.
		DaoControler.getInstance(this).orderClose(orderNo);
	}

	/**
	 * 取消订单
	 * 
	 * @param orderNo
	 */
	private void cancelOrder(final String orderNo) {
		CMDialogUtil.showDialog(this, "提示", "确定要取消吗？", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancelAOrder(orderNo);
			}
		}, null, true);
	}

	private void deleteOrder(final String orderNo) {
		CMDialogUtil.showDialog(this, "提示", "确定要删除吗？", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A confirmed delete goes straight to DaoControler, and the reply is handled in
				// the delete branch.
				DaoControler.getInstance(OrderListActivity.this).orderDelete(orderNo);
			}
		}, null, true);
	}

	/** 加载结束后停止刷新和加载更多 */
	private void onLoadOver() {
		// Called on every list reply, so whichever pull action started the request is ended.
		mXListView.stopRefresh();
		mXListView.stopLoadMore();
	}
	
	@Override
	protected void initView() {
		mLayoutInflater = LayoutInflater.from(this);
		
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("购买记录",
				R.drawable.top_left_black_arrows,
				0,
				new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						finish();
					}
				},new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
					}
				});
		
		mAdapter = new OrderListAdapter();
		mXListView = (XListView) findViewById(R.id.lv_order);
		// Load-more is enabled from the start, and the list-reply handling sets the footer to no
		// data when nothing more remains.
		mXListView.setPullLoadEnable(true);
		mXListView.setXListViewListener(this);
		mXListView.setAdapter(mAdapter);

		// One listener serves the whole row, and view.getId() tells which child was tapped. Any
		// other id opens the detail screen with the row's order number and amount.
		mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {

			@Override
			public void itemClick(AdapterView<?> AdapterVie, View view, int position, long id, BaseInfo info) {
				OrderListInfo tmpInfo = (OrderListInfo) info;
				switch (view.getId()) {
				case R.id.tv_cancle:
					mOrderCancelIndex = position;
					cancelOrder(tmpInfo.orderNo);
					break;
				case R.id.tv_pay:
					String orderNo = tmpInfo.orderNo;
					String money = tmpInfo.totalFee;
					Intent intent = new Intent();
					intent.setClass(OrderListActivity.this, PayChannelListActivity.class);
					intent.putExtra("orderNo", orderNo);
					intent.putExtra("money", money);
					startActivity(intent);
					break;
				case R.id.iv_delete:
					mOrderCancelIndex = position;
					deleteOrder(tmpInfo.orderNo);
					break;
				default:
					String orderNo1 = tmpInfo.orderNo;
					String money1 = tmpInfo.totalFee;
					Intent intent1 = new Intent();
					intent1.setClass(OrderListActivity.this, OrderDetailActivity.class);
					intent1.putExtra("orderNo", orderNo1);
					intent1.putExtra("money", money1);
					startActivity(intent1);
					break;
				}
			}

		});

		mErrorView = (ErrorStateView) findViewById(R.id.error_view_id);
		// Retry from the error view shows the loading state and reuses onRefresh, so a retry is
		// ignored while a refresh or load-more is already running.
		mErrorView.initErrorView(mXListView, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, null);
				onRefresh();
			}
		});
		// Starts in the loading state until the first list reply hides it or switches it to no
		// data.
		mErrorView.refreshState(ErrorStateView.ErrorType.ERROR_TYPE_LOADING, "努力加载中");
	}
	
	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_list);
		initView();
		// This first request bypasses onRefresh, so isLoading stays false while it is in flight.
		DaoControler.getInstance(this).getOrderList(0);
	}
}
