/*
 * Shows one order's details. onCreate reads the order number and amount from the launching intent,
 * builds the views, and asks DaoControler for the detail; the reply arrives in onResponseResult. A
 * successful detail reply is stored in mOrderDetailInfo, and setView fills each row or shows and
 * hides it according to the order status, the product type and the invoice fields. Cancel asks for
 * confirmation and then sends a close request. When the close succeeds, the activity notifies
 * onOrderDetailActivityObservable with TAG_ON_ORDER_DETAIL_SUCCESS and finishes, which lets a
 * listening list screen reload. Pay hands the intent's order number and amount on to
 * PayChannelListActivity.
 */
package com.evvinor.cool.ui.activity.buy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.OrderDetailInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 订单详细页
 *
 */
public class OrderDetailActivity extends BaseActivity{
	/**
	 * Null until a successful detail reply arrives, and setView does nothing while it is null.
	 */
	private OrderDetailInfo mOrderDetailInfo = null;
	
	private TextView tv_oder_title, tv_oder_no, tv_oder_time, tv_oder_price, tv_reciver_name, tv_reciver_tel, tv_reciver_mail, tv_pay_mode,
			tv_reciver_address, tv_invoice_type, tv_invoice_head, tv_invoice_company_name;
	private TextView tv_cancle, tv_pay,tv_order_status;
	private ImageView iv_tel;
	private View layout_bottom_view, layout_invoice, layout_pay_mode;
	/**
	 * Both are read from the intent extras in onCreate and passed unchanged to the cancel request
	 * and to the pay screen. They stay null if the extras are absent.
	 */
	private String mOrderNo, mMoney;
	private TextView tv_reciver_zip;
	TextView tv_memo_title;
	private TextView tv_invoice_register_address;// 注册地址
	private TextView tv_invoice_register_tel; // 注册电话
	private TextView tv_invoice_tax_no;		//纳税人识别码
	private TextView tv_invoice_bank;   //开户银行
	private TextView tv_invoice_bank_card;  //开户账号

	/**
	 * Sent through onOrderDetailActivityObservable after a successful cancel here.
	 * OrderListActivity.update compares the notification data with this value before it reloads.
	 */
	public static final String TAG_ON_ORDER_DETAIL_SUCCESS="TAG_ON_ORDER_DETAIL_SUCCESS";
	/**
	 * Static, so it outlives any single instance, and its observers receive the cancel notice from
	 * whichever OrderDetailActivity sends it.
	 */
	public static BaseObservable onOrderDetailActivityObservable = new BaseObservable();

	
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		if (actionId == 141) {//订单详情查询
			// The dialog is dismissed before the result code is checked, so it also closes on
			// failed or empty replies.
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (requestResultCode == RESULT_CODE_OK) {
				// Only the first entry is read. An empty list or a null first entry leaves the
				// screen unchanged and shows no message.
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						// An error value of -1 means success here. Any other value shows the
						// server's msg as a toast.
						if (resultBase.error == -1) {
							mOrderDetailInfo = (OrderDetailInfo) resultBase;
							setView();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}else if(actionId == 140){//取消订单
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
							// Observers are notified before finish() so a listening list can
							// reload as this screen closes. The toast uses the application
							// context, so it is not tied to this activity being finished.
							onOrderDetailActivityObservable.notifyObservers(TAG_ON_ORDER_DETAIL_SUCCESS);
							finish();
						} else {
							Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			}
		}
	}

	/**
	 * Empty, so any notification that reaches this activity is ignored.
	 */
	@Override
	public void update(Observable observable, Object data) {

	}

	/**
	 * 取消订单
	 * 
	 * @param orderNo
	 */ 
	private void cancelAOrder(String orderNo) {
		// Sends the close request with no confirmation. The reply comes back to onResponseResult
		// under the cancel action id.
		DaoControler.getInstance(this).orderClose(orderNo);
	}

	/**
	 * 取消订单
	 * 
	 * @param orderNo
	 */
	private void cancelOrder(final String orderNo) {
		// Only the confirm listener sends the request. The second listener is null, so that button
		// sends nothing.
		CMDialogUtil.showDialog(this, "提示", "确定要取消吗？", new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cancelAOrder(orderNo);
			}
		}, null, true);
	}

	private void setView() {
		if (null != mOrderDetailInfo) {
			// productType chooses the delivery note: the paid-report type gets the two-working-day
			// message and any other non-empty type gets the ten-minute one. An empty type leaves
			// the layout's own text.
			String orderType = mOrderDetailInfo.productType;
			if(CMTextUtils.isNotEmpty(orderType)){
				if(orderType.equals("付费报告")){
					tv_memo_title.setText("报告将于2个工作日内发送，请您注意查收邮箱!");
				}else{
					tv_memo_title.setText("报告将于支付后10分钟内发送，请您注意查收邮箱!");
				}
			}
			
			// orderStatus must not be null, because equals is called on it. Only the unpaid status
			// shows the bottom bar with cancel and pay.
			if (mOrderDetailInfo.orderStatus.equals("未支付")) {
				layout_bottom_view.setVisibility(View.VISIBLE);
			} else {
				layout_bottom_view.setVisibility(View.GONE);
			}

			// The payment method row appears only for the paid and awaiting-shipment statuses. For
			// example, payType "微信" is shown as "微信支付".
			if (mOrderDetailInfo.orderStatus.equals("已支付") || mOrderDetailInfo.orderStatus.equals("待发货")) {
				layout_pay_mode.setVisibility(View.VISIBLE);
				tv_pay_mode.setText(mOrderDetailInfo.payType+"支付");
			} else {
				layout_pay_mode.setVisibility(View.GONE);
			}

			tv_oder_title.setText(mOrderDetailInfo.orderBody);
			tv_oder_no.setText("订单号: " + mOrderDetailInfo.orderNo);
			tv_oder_time.setText("订单时间: " + mOrderDetailInfo.orderCreateTime);
			// totalFee is shown exactly as received, with the yuan suffix appended; for example,
			// "99.00" becomes "订单价格: 99.00元".
			tv_oder_price.setText("订单价格: " + mOrderDetailInfo.totalFee+"元");
			tv_order_status.setText(mOrderDetailInfo.orderStatus);
			// 收货人
			if (CMTextUtils.isEmpty(mOrderDetailInfo.surname)) {
				// An empty field hides its row instead of leaving it blank. Phone, email, address
				// and zip below follow the same pattern, and each row toggles on its own.
				tv_reciver_name.setVisibility(View.GONE);
			} else {
				tv_reciver_name.setVisibility(View.VISIBLE);
				tv_reciver_name.setText("姓名: " + mOrderDetailInfo.surname);
			}

			// 联系电话
			if (CMTextUtils.isEmpty(mOrderDetailInfo.tel)) {
				tv_reciver_tel.setVisibility(View.GONE);
			} else {
				tv_reciver_tel.setVisibility(View.VISIBLE);
				tv_reciver_tel.setText("联系电话: " + mOrderDetailInfo.tel);
			}

			// 联系邮箱
			if (CMTextUtils.isEmpty(mOrderDetailInfo.email)) {
				tv_reciver_mail.setVisibility(View.GONE);
			} else {
				tv_reciver_mail.setVisibility(View.VISIBLE);
				tv_reciver_mail.setText("联系邮箱: " + mOrderDetailInfo.email);
			}

			// 详细地址
			if (CMTextUtils.isEmpty(mOrderDetailInfo.shoppingAddress)) {
				tv_reciver_address.setVisibility(View.GONE);
			} else {
				tv_reciver_address.setVisibility(View.VISIBLE);
				tv_reciver_address.setText("详细地址: " + mOrderDetailInfo.shoppingAddress);
			}

			// 邮政编码
			if (CMTextUtils.isEmpty(mOrderDetailInfo.zip)) {
				tv_reciver_zip.setVisibility(View.GONE);
			} else {
				tv_reciver_zip.setVisibility(View.VISIBLE);
				tv_reciver_zip.setText("邮政编码 : " + mOrderDetailInfo.zip);
			}

			// needBill must be exactly "1" for the invoice block to show. A null, empty or any
			// other value hides the whole block.
			if (CMTextUtils.isNotEmpty(mOrderDetailInfo.needBill) && mOrderDetailInfo.needBill.equals("1")) {
				layout_invoice.setVisibility(View.VISIBLE);
				// A billType that starts with the ordinary-invoice prefix hides the five tax and
				// bank rows. Any other non-empty type, and also an empty one, shows those rows
				// filled from the bill fields.
				if(CMTextUtils.isNotEmpty(mOrderDetailInfo.billType)&&mOrderDetailInfo.billType.startsWith("普通")){
					tv_invoice_register_address.setVisibility(View.GONE); // 注册地址														
					tv_invoice_register_tel.setVisibility(View.GONE); // 注册电话
					tv_invoice_tax_no.setVisibility(View.GONE);		//纳税人识别码
					tv_invoice_bank.setVisibility(View.GONE);   //开户银行
					tv_invoice_bank_card.setVisibility(View.GONE);  //开户账号
				}else{
					tv_invoice_register_address.setVisibility(View.VISIBLE); // 注册地址														
					tv_invoice_register_tel.setVisibility(View.VISIBLE); // 注册电话
					tv_invoice_tax_no.setVisibility(View.VISIBLE);		//纳税人识别码
					tv_invoice_bank.setVisibility(View.VISIBLE);   //开户银行
					tv_invoice_bank_card.setVisibility(View.VISIBLE);  //开户账号
					tv_invoice_register_address.setText("注册地址: "+mOrderDetailInfo.billAddress);
					tv_invoice_register_tel.setText("注册电话: "+mOrderDetailInfo.billTel);
					tv_invoice_tax_no.setText("纳税人识别码 : "+mOrderDetailInfo.taxpayerNumber);
					tv_invoice_bank.setText("开户银行 : "+mOrderDetailInfo.bankName);
					tv_invoice_bank_card.setText("开户账号 : "+mOrderDetailInfo.bankAccount);
				}
			
				// These three rows are set for every invoice type, whichever branch ran above.
				tv_invoice_type.setText(mOrderDetailInfo.billType);
				tv_invoice_head.setText("发票抬头: "+mOrderDetailInfo.billName);
				tv_invoice_company_name.setText("公司名称: "+mOrderDetailInfo.billName);
			} else {
				layout_invoice.setVisibility(View.GONE);
			}

		}
	}

	@Override
	protected void initView() {
		// The left title button finishes the activity, and the right button's listener does
		// nothing.
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("购买详情",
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
		
		tv_memo_title = (TextView)findViewById(R.id.tv_memo_title);
		
		layout_pay_mode = findViewById(R.id.layout_pay_mode);

		layout_bottom_view = findViewById(R.id.layout_bottom_view);
		tv_oder_title = (TextView) findViewById(R.id.tv_oder_title);
		tv_oder_no = (TextView) findViewById(R.id.tv_oder_no);//订单号
		tv_oder_price = (TextView) findViewById(R.id.tv_oder_price);
		tv_oder_time = (TextView) findViewById(R.id.tv_oder_time);
		
		tv_order_status = (TextView) findViewById(R.id.tv_order_status);
		tv_reciver_zip = (TextView) findViewById(R.id.tv_reciver_zip);
		iv_tel = (ImageView) findViewById(R.id.iv_tel);
		tv_pay_mode = (TextView) findViewById(R.id.tv_pay_mode);
		tv_reciver_name = (TextView) findViewById(R.id.tv_reciver_name);
		tv_reciver_tel = (TextView) findViewById(R.id.tv_reciver_tel);
		tv_reciver_mail = (TextView) findViewById(R.id.tv_reciver_mail);
		tv_reciver_address = (TextView) findViewById(R.id.tv_reciver_address);

		layout_invoice = findViewById(R.id.layout_invoice);
		tv_invoice_type = (TextView) findViewById(R.id.tv_invoice_type);
		tv_invoice_head = (TextView) findViewById(R.id.tv_invoice_head);
		tv_invoice_company_name = (TextView) findViewById(R.id.tv_invoice_company_name);
		
		tv_invoice_register_address = (TextView) findViewById(R.id.tv_invoice_register_address); // 注册地址
		tv_invoice_register_tel = (TextView) findViewById(R.id.tv_invoice_register_tel); // 注册电话
		tv_invoice_tax_no = (TextView) findViewById(R.id.tv_invoice_tax_no);		//纳税人识别码
		tv_invoice_bank = (TextView) findViewById(R.id.tv_invoice_bank);   //开户银行
		tv_invoice_bank_card = (TextView) findViewById(R.id.tv_invoice_bank_card);  //开户账号

		tv_cancle = (TextView) findViewById(R.id.tv_cancle);
		tv_pay = (TextView) findViewById(R.id.tv_pay);

		// Passing this sends these clicks to the activity's own listener, and onClickView below
		// switches on their ids.
		iv_tel.setOnClickListener(this);
		tv_cancle.setOnClickListener(this);
		tv_pay.setOnClickListener(this);
	}
	
	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_tel:
			String number = "861000000000";
			// ACTION_CALL places the call directly instead of opening the dialer, and Android
			// requires the CALL_PHONE permission for it.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
			startActivity(intent);
			break;
		case R.id.tv_cancle:
			// Uses the order number from the intent rather than the one in mOrderDetailInfo.
			cancelOrder(mOrderNo);
			break;
		case R.id.tv_pay:
			Intent intent1 = new Intent();
			// Pay forwards the same orderNo and money extras that this screen was started with.
			intent1.setClass(OrderDetailActivity.this, PayChannelListActivity.class);
			intent1.putExtra("orderNo", mOrderNo);
			intent1.putExtra("money", mMoney);
			startActivity(intent1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		// initView must run before the detail request, because setView writes into the views that
		// initView looks up.
		Intent intent = getIntent();
		if (intent != null) {
			mOrderNo = intent.getStringExtra("orderNo");
			mMoney = intent.getStringExtra("money");
		}
		initView();
		// mOrderNo is passed through as is, even when the intent lacked it.
		DaoControler.getInstance(this).orderDetail(mOrderNo);
	}

}
