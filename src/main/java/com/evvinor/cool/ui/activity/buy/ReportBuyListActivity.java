/*
 * Shows the same activity_buy_report layout as the detail screen. initView finds each view and
 * sets this activity as click listener on all of them, and only the back arrow acts, closing the
 * screen. Unlike the detail screen, it never registers with an observable. update and
 * onResponseResult both have empty bodies.
 */
package com.evvinor.cool.ui.activity.buy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;

import java.util.List;
import java.util.Observable;

public class ReportBuyListActivity extends BaseActivity {
	private ImageView iv_back;
	private TextView tv_report_title, tv_report_message, tv_invoice, tv_receiver, tv_address, tv_email, tv_postcode,
			tv_add_address, tv_price, tv_buy;
	private View layout_invoice, layout_add_address;

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {

	}

	@Override
	protected void initView() {
		// Views are looked up by id in the layout set in onCreate, so initView has to follow
		// setContentView. A null result from a missing id would make its setOnClickListener call
		// throw.
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_report_title = (TextView) findViewById(R.id.tv_report_title);
		tv_report_message = (TextView) findViewById(R.id.tv_report_message);
		layout_invoice = findViewById(R.id.layout_invoice);
		tv_invoice = (TextView) findViewById(R.id.tv_invoice);
		layout_add_address = findViewById(R.id.layout_add_address);
		tv_receiver = (TextView) findViewById(R.id.tv_receiver);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_email = (TextView) findViewById(R.id.tv_email);
		tv_postcode = (TextView) findViewById(R.id.tv_postcode);
		tv_add_address = (TextView) findViewById(R.id.tv_add_address);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_buy = (TextView) findViewById(R.id.tv_buy);

		iv_back.setOnClickListener(this);
		tv_report_title.setOnClickListener(this);
		tv_report_message.setOnClickListener(this);
		layout_invoice.setOnClickListener(this);
		tv_invoice.setOnClickListener(this);
		layout_add_address.setOnClickListener(this);
		tv_receiver.setOnClickListener(this);
		tv_address.setOnClickListener(this);
		tv_email.setOnClickListener(this);
		tv_postcode.setOnClickListener(this);
		tv_add_address.setOnClickListener(this);
		tv_price.setOnClickListener(this);
		tv_buy.setOnClickListener(this);
	}

	@Override
	protected void onClickView(View v) {
		// All thirteen registered views reach this switch, but only iv_back matches, which
		// finishes the activity. The rest do nothing.
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_report);
		initView();
	}

	@Override
	public void update(Observable observable, Object data) {

	}

}
