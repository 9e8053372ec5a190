/*
 * Shows the user's saved invoice (bill) records in a list and lets them pick, edit, delete or add
 * one. onCreate reads the currently selected bill id, builds the list and requests the records
 * through DaoControler. The results arrive in onResponseResult, which fills the adapter. Picking a
 * row, deleting the selected bill, or reloading after the selected bill was edited each publish to
 * the static onInvoiceListActivityObservable, passing a BillListInfo or null. The activity also
 * observes both add screens' observables and reloads the list whenever either reports a save.
 */
package com.evvinor.cool.ui.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.BillListInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.adapter.InvoiceListAdapter;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class InvoiceListActivity extends BaseActivity {

	public final static String TAG_ON_INVOICE_SELECT_SUCCESS = "TAG_ON_INVOICE_SELECT_SUCCESS";

	/**
	 * Static, so other screens can subscribe without holding a reference to this activity. It
	 * carries the chosen BillListInfo, or null when the selection should be cleared.
	 */
	public static BaseObservable onInvoiceListActivityObservable = new BaseObservable();

	InvoiceListAdapter mAdapter;
	private LayoutInflater mLayoutInflater;
	private ListView lv_invoice;

	/**
	 * Id of the bill that was selected before this screen opened, taken from the "bid" extra. It
	 * is compared against bills that are deleted or edited.
	 */
	private String mSelectedBId;

	private TextView tv_invoice_add_normal;
	private TextView tv_invoice_add_pro;
	private View mFooterView;
	private BillListInfo mBillListInfo;
	/**
	 * Adapter index of the item whose delete request is in flight. It is set in deleteItem and
	 * used when action 128 succeeds.
	 */
	private int mDeleteIndex;
	private boolean isNotityDelete;

	/**
	 * Id of the bill last opened for editing, so the next reload can tell whether the selected
	 * bill's data changed.
	 */
	private String modifyBId;

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {

		// 129: bill list loaded
		if (actionId == 129) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == RESULT_CODE_OK) {
				mAdapter.refreshAll(resultInfoList);
				// Runs after refreshAll so that observers get the freshly loaded copy of an edited
				// bill.
				notifyIfSelectedItemChanged(resultInfoList);
			}
		// 128: bill deleted
		} else if (actionId == 128) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// An error value of -1 marks success; any other value shows the server
						// message and leaves the list unchanged.
						if (resultBase.error == -1) {// 成功
							mAdapter.removeAtIndex(mDeleteIndex);
							// Observers are told the selection is gone only when the deleted bill
							// was the selected one. The flag is then reset so later deletes do not
							// repeat the notice.
							if (isNotityDelete) {
								onInvoiceListActivityObservable
										.notifyObservers(null);
								isNotityDelete = false;
							}
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object object) {
		// Either add screen sends a String tag after a successful save. The reply to billPlist
		// comes back as action 129 and refreshes the list.
		if (object instanceof String
				&& observable == InvoiceNormalAddActivity.onInvoiceNormalAddActivityObservable) {
			String tag = (String) object;
			DaoControler.getInstance(this).billPlist();
		}
		if (object instanceof String
				&& observable == InvoiceProAddActivity.onInvoiceProAddActivityObservable) {
			String tag = (String) object;
			DaoControler.getInstance(this).billPlist();
		}
	}

	private void deleteItem(int index) {
		if (index >= 0) {
			// List positions run one ahead of adapter indexes; for example, a long press on
			// position 3 deletes adapter item 2.
			BillListInfo info = (BillListInfo) mAdapter.getItem(index - 1);
			String BId = info.BId;
			if (!CMTextUtils.isEmpty(BId)) {
				// Remembered so the response for action 128 knows which item to remove.
				mDeleteIndex = index - 1;
				if (BId.equals(mSelectedBId)) {
					isNotityDelete = true;
				}
				DaoControler.getInstance(this).billDelete(BId);
			}
		}
	}

	private void gotoEdit(int index) {
		BillListInfo info = (BillListInfo) mAdapter.getItem(index - 1);
		if (info != null) {
			// Bills whose type starts with "普通" go to the single-field form with just the name.
			// Any other type goes to the full form with all tax and bank details.
			boolean isNormalInvoice = info.billType.startsWith("普通");
			Intent intent;
			if (isNormalInvoice) {
				intent = new Intent(InvoiceListActivity.this,
						InvoiceNormalAddActivity.class);
				intent.putExtra("ifModify", true);
				intent.putExtra("BId", info.BId);
				intent.putExtra("billName", info.billName);
				modifyBId = info.BId;
				startActivity(intent);
			} else {
				intent = new Intent(InvoiceListActivity.this,
						InvoiceProAddActivity.class);
				intent.putExtra("ifModify", true);
				intent.putExtra("BId", info.BId);
				intent.putExtra("billName", info.billName);
				intent.putExtra("billAddress", info.billAddress);
				intent.putExtra("billTel", info.billTel);
				intent.putExtra("taxpayerIndentltyNumber",
						info.taxpayerIndentltyNumber);
				intent.putExtra("bankName", info.bankName);
				intent.putExtra("bankAccount", info.bankAccount);
				intent.putExtra("billType", info.billType);
				intent.putExtra("taxpayerApprovalFile",
						info.taxpayerApprovalFile);
				intent.putExtra("taxpayerApprovalFileUrl",
						info.taxpayerApprovalFileUrl);
				modifyBId = info.BId;
				startActivity(intent);
			}
		}
	}

	private void notifyIfSelectedItemChanged(List<BaseInfo> resultInfoList) {
		// Only an edit of the currently selected bill needs to be pushed. The loop casts every
		// non-null result to BillListInfo.
		if (mSelectedBId != null && mSelectedBId.equals(modifyBId)) {
			for (BaseInfo tmpInfo : resultInfoList) {
				if (tmpInfo != null) {
					BillListInfo info = (BillListInfo) tmpInfo;
					if (info.BId.equals(modifyBId)) {
						onInvoiceListActivityObservable.notifyObservers(info);
						break;
					}
				}
			}
		}
	}

	private void showDeleteDialog(final int index) {
		CMDialogUtil.showDialog(InvoiceListActivity.this, "提示", "确定要删除吗？",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						deleteItem(index);
					}
				}, null, true);
	}

	/**
	 * The first listener acts as the delete action and asks for a second confirmation; the second
	 * listener opens the editor.
	 */
	private void showHandleDialog(final int index) {
		CMDialogUtil.showDialog(InvoiceListActivity.this, "提示", "您想进行什么操作呢？",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showDeleteDialog(index);
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						gotoEdit(index);
					}
				}, true, "编辑", "删除");
	}

	@Override
	protected void initView() {
		mLayoutInflater = LayoutInflater.from(this);
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("发票 ", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}
				});

		mAdapter = new InvoiceListAdapter();
		lv_invoice = (ListView) findViewById(R.id.lv_invoice);
		lv_invoice.setAdapter(mAdapter);
		lv_invoice
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long id) {
						// Position 0 is not a bill row, so a long press there is not consumed and
						// opens no dialog.
						if (position <= 0) {
							return false;
						}

						showHandleDialog(position);
						return true;
					}
				});

		// 添加Footer
		mFooterView = mLayoutInflater.inflate(R.layout.footer_invoice_list,
				null);
		tv_invoice_add_normal = (TextView) mFooterView
				.findViewById(R.id.tv_invoice_add_normal);
		tv_invoice_add_pro = (TextView) mFooterView
				.findViewById(R.id.tv_invoice_add_pro);
		tv_invoice_add_normal.setOnClickListener(this);
		tv_invoice_add_pro.setOnClickListener(this);
		// Prevents a second footer from being added if initView runs again on the same list.
		if (lv_invoice.getFooterViewsCount() == 0) {
			lv_invoice.addFooterView(mFooterView);
		}

		lv_invoice.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A tap on position 0 publishes null, meaning no invoice. In every case the screen
				// closes after the choice.
				if (position == 0) {
					onInvoiceListActivityObservable.notifyObservers(null);
				} else {
					mBillListInfo = (BillListInfo) mAdapter
							.getItem(position - 1);
					if (mBillListInfo != null) {
						onInvoiceListActivityObservable
								.notifyObservers(mBillListInfo);
					}
				}

				InvoiceListActivity.this.finish();
			}

		});
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_invoice_add_normal:

			BaseApplication.getInstance().startActivity(
					InvoiceNormalAddActivity.class);
			break;
		case R.id.tv_invoice_add_pro:

			BaseApplication.getInstance().startActivity(
					InvoiceProAddActivity.class);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_list);
		// 监听
		InvoiceNormalAddActivity.onInvoiceNormalAddActivityObservable
				.addObserver(this);
		InvoiceProAddActivity.onInvoiceProAddActivityObservable
				.addObserver(this);

		Intent intent = getIntent();
		if (intent != null) {
			mSelectedBId = intent.getStringExtra("bid");
		}

		initView();
		DaoControler.getInstance(this).billPlist();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		InvoiceNormalAddActivity.onInvoiceNormalAddActivityObservable
				.deleteObserver(this);
		InvoiceProAddActivity.onInvoiceProAddActivityObservable
				.deleteObserver(this);
		super.onDestroy();
	}
}
