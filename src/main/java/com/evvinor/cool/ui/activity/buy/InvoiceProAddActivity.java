/*
 * Collects six fields for a special VAT invoice, prefilled from the intent in modify mode, and
 * sends them through billSave. The reply for action 127 closes the dialog; on success it notifies
 * observers and finishes. onCreate reads the mode, bill id, type and approval file before
 * initView, because initView uses ifModify for the title and the prefill.
 */
package com.evvinor.cool.ui.activity.buy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 新增或修改增值税专用发票：单位名称、纳税人识别号、注册地址、注册电话、开户银行、银行账户。
 * 保存成功后通过onInvoiceProAddActivityObservable通知发票列表刷新。
 */
public class InvoiceProAddActivity extends BaseActivity {

	/**
	 * The argument passed to observers after a successful save.
	 */
	public final static String TAG_ON_INVOICE_PRO_ADD_SUCCESS = "TAG_ON_INVOICE_PRO_ADD_SUCCESS";

	/**
	 * Static, so it is shared by every instance and outlives this screen.
	 */
	public static BaseObservable onInvoiceProAddActivityObservable = new BaseObservable();

	/**
	 * The bill type used when the intent supplies none.
	 */
	private static final String BILL_TYPE_PRO = "增值税专用发票";

	private static final String[] FIELD_NAMES = { "单位名称", "纳税人识别号", "注册地址", "注册电话",
			"开户银行", "银行账户" };

	/**
	 * 与FIELD_NAMES一一对应：billName, taxpayerIndentltyNumber, billAddress, billTel, bankName,
	 * bankAccount
	 */
	private EditText[] mFields;

	/**
	 * Set from the "ifModify" extra; it chooses the title and whether the fields are prefilled.
	 */
	private boolean ifModify;
	/**
	 * 新增时为空；修改时取"BId"
	 */
	private String BId = "";
	/**
	 * May be null until onCreate falls back to BILL_TYPE_PRO.
	 */
	private String billType;
	/**
	 * Set only in modify mode; in add mode null is passed to billSave.
	 */
	private String taxpayerApprovalFile;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back asks for confirmation, and only the dialog's confirm button finishes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CMDialogUtil.showDialog(InvoiceProAddActivity.this, "提示",
					"确定要退出编辑吗？", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					}, null, true);
		}
		return false;
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		// 127: 发票保存
		if (actionId == 127) {
			// Every reply to 127 closes the dialog, and the field is cleared so a later dismissal
			// finds nothing to close.
			CMDialogUtil.destoryDialog(mProgressDialog);
			mProgressDialog = null;
			if (requestResultCode == RESULT_CODE_OK) {
				// An OK reply with an empty list shows nothing and leaves the screen open.
				if (resultInfoList != null && resultInfoList.size() > 0
						&& resultInfoList.get(0) != null) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase.error == -1) {// 成功
						ToastUtil.show("保存成功");
						// Observers receive the tag string, which tells them a save succeeded.
						onInvoiceProAddActivityObservable
								.notifyObservers(TAG_ON_INVOICE_PRO_ADD_SUCCESS);
						finish();
					} else {
						ToastUtil.show(resultBase.msg);
					}
				}
			} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				// 网络请求失败
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	@Override
	public void update(Observable observable, Object arg) {

	}

	private void saveInvoicePro() {
		// Values are read trimmed in FIELD_NAMES order. The first empty one stops the save with a
		// prompt naming it; for example, a blank 注册电话 gives "请填写注册电话".
		String[] values = new String[mFields.length];
		for (int i = 0; i < mFields.length; i++) {
			values[i] = mFields[i].getText().toString().trim();
			if (CMTextUtils.isEmpty(values[i])) {
				ToastUtil.show("请填写" + FIELD_NAMES[i]);
				return;
			}
		}
		// The values go out in the order 0, 2, 3, 1, then the approval file, then 4 and 5; this
		// order has to match billSave's parameters.
		DaoControler.getInstance(this).billSave(BId, billType, values[0], values[2],
				values[3], values[1], taxpayerApprovalFile, values[4], values[5]);
		// The dialog is cancelable, and any reply to 127 closes it whether or not the save worked.
		mProgressDialog = ProgressDialog.show(this, null, "正在保存 …", true, true);
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView(ifModify ? "修改增值税专用发票" : "新增增值税专用发票",
				R.drawable.top_left_black_arrows, R.drawable.text_save_button,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						saveInvoicePro();
					}
				});
		mFields = new EditText[] { (EditText) findViewById(R.id.et_bill_name),
				(EditText) findViewById(R.id.et_taxpayer_number),
				(EditText) findViewById(R.id.et_bill_address),
				(EditText) findViewById(R.id.et_bill_tel),
				(EditText) findViewById(R.id.et_bank_name),
				(EditText) findViewById(R.id.et_bank_account) };
		// The prefill keys follow mFields order; a missing or empty extra leaves that field blank.
		if (ifModify) {
			Intent intent = getIntent();
			String[] keys = { "billName", "taxpayerIndentltyNumber", "billAddress", "billTel",
					"bankName", "bankAccount" };
			for (int i = 0; i < keys.length; i++) {
				String value = intent.getStringExtra(keys[i]);
				if (CMTextUtils.isNotEmpty(value)) {
					mFields[i].setText(value);
				}
			}
		}
	}

	/**
	 * Field clicks do not come here; saving goes through the title bar.
	 */
	@Override
	protected void onClickView(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_pro_add);
		Intent intent = getIntent();
		// Without an intent, the screen stays in add mode.
		if (intent != null) {
			ifModify = intent.getBooleanExtra("ifModify", false);
			if (ifModify) {
				BId = intent.getStringExtra("BId");
				billType = intent.getStringExtra("billType");
				// 修改时保留原有的一般纳税人资格证明文件
				taxpayerApprovalFile = intent.getStringExtra("taxpayerApprovalFile");
			}
		}
		// This also covers modify mode when the intent has no "billType".
		if (CMTextUtils.isEmpty(billType)) {
			billType = BILL_TYPE_PRO;
		}
		// initView runs only after the mode is known, because it reads ifModify.
		initView();
	}
}
