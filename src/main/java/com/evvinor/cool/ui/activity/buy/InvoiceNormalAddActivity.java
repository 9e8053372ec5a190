/*
 * Form for creating or editing a normal invoice, where only the invoice title (billName) is
 * entered. onCreate reads the edit flag, bill id and name from the intent before initView, which
 * uses them for the title and to prefill the field. The title bar's save button sends billSave
 * through DaoControler. Its reply (action 127) closes the progress dialog; on success it notifies
 * onInvoiceNormalAddActivityObservable with TAG_ON_INVOICE_NORMAL_ADD_SUCCESS and finishes, which
 * makes the invoice list reload.
 */
package com.evvinor.cool.ui.activity.buy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class InvoiceNormalAddActivity extends BaseActivity {

	public final static String TAG_ON_INVOICE_NORMAL_ADD_SUCCESS = "TAG_ON_INVOICE_NORMAL_ADD_SUCCESS";

	public static BaseObservable onInvoiceNormalAddActivityObservable = new BaseObservable();

	private EditText et_invoice;
	private TextView tv_person;
	private TextView tv_company;
	private ProgressDialog mProgressDialog;
	private boolean ifModify;
	/**
	 * Passed unchanged to billSave. In edit mode it carries the id of the bill being changed,
	 * taken from the "BId" extra.
	 */
	private String BId = "";

	private String billName;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key asks for confirmation, and the screen closes only if the user confirms in
		// the dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			CMDialogUtil.showDialog(InvoiceNormalAddActivity.this, "提示",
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
		// 127: bill saved
		if (actionId == 127) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			// Cleared so the field no longer refers to a dismissed dialog.
			mProgressDialog = null;
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// An error value of -1 marks a successful save; only then are observers
						// told and the form closed.
						if (resultBase.error == -1) {// 成功
							ToastUtil.show("保存成功");
							onInvoiceNormalAddActivityObservable
									.notifyObservers(TAG_ON_INVOICE_NORMAL_ADD_SUCCESS);
							finish();
						} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
							// 网络请求失败
							ToastUtil.show("网络异常，当前无可用网络。");
						}
					}
				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						// 网络请求失败
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object arg) {

	}

	private void saveInvoiceNormal() {
		String invoiceName = et_invoice.getText().toString();
		// An empty title sends nothing and shows no message. The type is fixed, and the six detail
		// fields used by the full form are passed as null.
		if (CMTextUtils.isNotEmpty(invoiceName)) {
			DaoControler.getInstance(this).billSave(BId, "普通发票", invoiceName,
					null, null, null, null, null, null);
			mProgressDialog = ProgressDialog.show(this, null, "正在保存 …", true,
					true);
		}
	}

	@Override
	protected void initView() {
		String title;
		if (ifModify) {
			title = "修改普通发票";
		} else {
			title = "新增普通发票 ";
		}
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView(title, R.drawable.top_left_black_arrows,
				R.drawable.text_save_button, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						 finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						saveInvoiceNormal();
					}
				});

		et_invoice = (EditText) findViewById(R.id.et_invoice);
		tv_person = (TextView) findViewById(R.id.tv_person);
		tv_company = (TextView) findViewById(R.id.tv_company);

		tv_person.setOnClickListener(this);
		tv_company.setOnClickListener(this);

		// When editing, the stored title is shown so the user can change it rather than retype it.
		if (ifModify && CMTextUtils.isNotEmpty(billName)) {
			et_invoice.setText(billName);
		}
	}

	@Override
	protected void onClickView(View v) {

		switch (v.getId()) {
		case R.id.tv_company:
			// The person and company buttons only swap the two backgrounds; saveInvoiceNormal does
			// not read which one is chosen.
			tv_company.setBackgroundResource(R.drawable.company_orange);
			tv_person.setBackgroundResource(R.drawable.person_grey);
			break;
		case R.id.tv_person:
			tv_person.setBackgroundResource(R.drawable.person_orange);
			tv_company.setBackgroundResource(R.drawable.company_grey);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invoice_normal_add);
		Intent intent = getIntent();
		if (intent != null) {
			ifModify = intent.getBooleanExtra("ifModify", false);
			BId = intent.getStringExtra("BId");
			billName = intent.getStringExtra("billName");
		}
		initView();
	}
}
