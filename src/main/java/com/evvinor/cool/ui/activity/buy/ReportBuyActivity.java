/*
 * Shows one report's purchase details and collects the address and invoice needed to order it.
 * onCreate registers with five static observables, then requests the address list and, when
 * reportId is set, the report details; results arrive in onResponseResult by action id. Address
 * and invoice choices come back from their list screens through update, are held in
 * mShoppingListInfo and mBillListInfo, and are drawn by setAddressView and setInvoiceView. The buy
 * button submits the order, and its result opens PayChannelListActivity. A success tag from either
 * payment controller, or from the channel screen's coupon payment, finishes this screen.
 */
package com.evvinor.cool.ui.activity.buy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.controller.PayLianLianControler;
import com.evvinor.cool.controller.PayWeiXinControler;
import com.evvinor.cool.info.BillListInfo;
import com.evvinor.cool.info.ReportPayDetailsInfo;
import com.evvinor.cool.info.ReportPayOrderInfo;
import com.evvinor.cool.info.ShoppingListInfo;

import java.util.List;
import java.util.Observable;

//报告购买
public class ReportBuyActivity extends BaseActivity {
    private ProgressDialog mProgressDialog;
    ReportPayDetailsInfo mInfo;
    ReportPayOrderInfo mReportPayOrderInfo;

    private ImageView iv_back;
    private TextView tv_report_title, tv_report_message, tv_name_text, tv_invoice_head, tv_invoice, tv_receiver, tv_address, tv_add_address, tv_email, tv_postcode, tv_price, tv_buy;

    private View layout_invoice, layout_add_address_click;
    private View layout_add_address;
    private String reportId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An empty reportId skips the details request. mInfo then stays null, so the order result
        // never opens the channel screen.
        reportId = getIntent().getStringExtra("reportId");
        setContentView(R.layout.activity_buy_report);

        // Five static observables hold this activity: invoice and address choices from the list
        // screens, plus both payment controllers and the channel screen's coupon payment, so a
        // payment completed on the channel screen also closes this one.
        InvoiceListActivity.onInvoiceListActivityObservable.addObserver(this);
        AddressListActivity.onAddressListActivityObservable.addObserver(this);

        PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);
        PayChannelListActivity.onPayChannelListActivity.addObserver(this);

        // initView runs before any request so the views exist when results arrive.
        initView();
        // The address list is requested each time the screen is created, and the 133 branch below
        // reads its first entry.
        DaoControler.getInstance(this).shoppingPlist();
        if (CMTextUtils.isNotEmpty(reportId))
            DaoControler.getInstance(this).getReporPayDetails(reportId);
    }

    @Override
    protected void onDestroy() {
        // Each addObserver in onCreate has a matching deleteObserver here. The observables are
        // static and would otherwise keep holding this closed activity.
        InvoiceListActivity.onInvoiceListActivityObservable.deleteObserver(this);
        AddressListActivity.onAddressListActivityObservable.deleteObserver(this);
        PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);
        PayChannelListActivity.onPayChannelListActivity.deleteObserver(this);
        super.onDestroy();
    }


    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        // Address list result; the error code of the first entry decides success.
        if (actionId == 133) {
            CMDialogUtil.destoryDialog(mProgressDialog);
            if (requestResultCode == RESULT_CODE_OK) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            // The first entry becomes the current address while none is picked;
                            // a later list (the address screen's own loads) keeps the one picked.
                            if (mShoppingListInfo == null)
                                mShoppingListInfo = (ShoppingListInfo) resultBase;
                            setAddressView();
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

        } else if (actionId == 125) {
            // Report details result. On success it stores mInfo and fills in the title, price and
            // notice.
            if (requestResultCode == RESULT_CODE_OK) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            mInfo = (ReportPayDetailsInfo) resultBase;
                            initData();
                        } else {
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }

        } else if (actionId == 135) {
            // Order submission result. The spinner shown by the buy button is dismissed and
            // dropped whether or not the order succeeded.
            CMDialogUtil.destoryDialog(mProgressDialog);
            mProgressDialog = null;
            if (requestResultCode == RESULT_CODE_OK) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            mReportPayOrderInfo = (ReportPayOrderInfo) resultBase;
                            // The channel screen opens only when both an order number and a price
                            // are present. For example, orderNo A1 with priceCny 9.90 arrives
                            // there as orderNo and money, and its amount line reads ¥9.90元.
                            if (CMTextUtils.isNotEmpty(mReportPayOrderInfo.orderNo) && mInfo != null && CMTextUtils.isNotEmpty(mInfo.priceCny)) {
                                Intent intent = new Intent();
                                intent.setClass(this, PayChannelListActivity.class);
                                intent.putExtra("orderNo", mReportPayOrderInfo.orderNo);
                                intent.putExtra("money", mInfo.priceCny);

                                // This screen is not finished here. It stays beneath the channel
                                // screen and closes later through update when a payment succeeds.
                                startActivity(intent);
                            }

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
        // The invoice and address screens pass the chosen item, or null to mean none, and the view
        // is redrawn in both cases.
        if (observable == InvoiceListActivity.onInvoiceListActivityObservable) {
            if (data == null) {
                mBillListInfo = null;
            } else {
                mBillListInfo = (BillListInfo) data;
            }
            setInvoiceView();

        } else if (observable == AddressListActivity.onAddressListActivityObservable) {
            if (data == null) {
                mShoppingListInfo = null;
            } else if (data != null) {
                mShoppingListInfo = (ShoppingListInfo) data;
            }

            setAddressView();
        }

        // This is a separate if chain that compares the observable itself, so invoice and address
        // notifications never reach the payment checks.
        if (data instanceof String && observable == PayWeiXinControler.onPayWeiXinControlerObservable) {
            String tag = (String) data;
            if (tag.equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
                finish();
            }
        } else if (data instanceof String && observable == PayLianLianControler.onPayLianLianControlerObservable) {
            String tag = (String) data;
            if (tag.equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
                finish();
            }

        } else if (PayChannelListActivity.TAG_ON_PAY_COUPON_SUCCESS.equals(data)
                && observable == PayChannelListActivity.onPayChannelListActivity) {
            finish();
        }
    }

    private void initData() {

        // The title and price are always set. The notice below is set only when repVer is
        // non-empty; otherwise tv_report_message keeps its layout text.
        tv_report_title.setText(mInfo.repName);

        tv_price.setText("￥" + mInfo.priceCny + "元");

        if (CMTextUtils.isNotEmpty(mInfo.repVer)) {
            String str1A = "购买须知:您即将购买示例应用《" + mInfo.repName + "》";
            String str1B = mInfo.repVer;
            String str1C = "， 交易完成后我们将在两个工作日内发送至您填写的邮箱地址。\n";
            String str2 = "如有疑问，请拨打客服热线:";
            String str3 = "400-555-0100";
            String str4 = "\n本报告最终解释权归示例公司所有";


            String wholeStr = str1A + str1B + str1C + str2 + str3 + str4;

            SpannableString spannableString = new SpannableString(wholeStr);
            // Span bounds come from indexOf on the joined string. With repVer V2, start equals the
            // length of str1A and end is two more.
            int start = wholeStr.indexOf(str1B);
            int end = start + str1B.length();

            // The hotline span covers str3 in the same way, from its first index for its length.
            int start2 = wholeStr.indexOf(str3);
            int end2 = start2 + str3.length();

            spannableString.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The number is drawn in blue without the default underline, and a tap calls
            // telHotline.
            spannableString.setSpan(new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#2796f5"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    telHotline();
                }

            }, start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tv_report_message.setText(spannableString);
            // LinkMovementMethod is what lets the TextView pass taps to the ClickableSpan; without
            // it the number only looks like a link.
            tv_report_message.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * null means no invoice is wanted. update sets it, and setInvoiceView and the buy button read
     * it.
     */
    BillListInfo mBillListInfo = null;
    /**
     * null means no address has been picked yet, and the buy button refuses to submit while it
     * stays null.
     */
    ShoppingListInfo mShoppingListInfo = null;

    private void setAddressView() {
        // With no address, the details block is hidden and the add-address prompt is shown
        // instead.
        if (mShoppingListInfo == null) {
            layout_add_address.setVisibility(View.GONE);
            tv_add_address.setVisibility(View.VISIBLE);

        } else {
            layout_add_address.setVisibility(View.VISIBLE);
            tv_add_address.setVisibility(View.GONE);

            tv_receiver.setText("收货人: " + mShoppingListInfo.surname + "   " + mShoppingListInfo.tel);
            tv_email.setText("邮箱: " + mShoppingListInfo.email);
            tv_address.setText("地址: " + mShoppingListInfo.address);
            tv_postcode.setText("邮编: " + mShoppingListInfo.zip);
        }
    }

    private void setInvoiceView() {
        // With no invoice, the heading line is hidden. Otherwise the heading shows billName and
        // the second line shows billType.
        if (mBillListInfo == null) {
            tv_invoice_head.setVisibility(View.GONE);
            tv_invoice.setText("不需要发票");
        } else {
            tv_invoice_head.setVisibility(View.VISIBLE);
            tv_invoice_head.setText("发票抬头: " + mBillListInfo.billName);

            tv_invoice.setText(mBillListInfo.billType);
        }
    }

    /**
     * 拨打客服电话
     */
    private void telHotline() {
        // ACTION_CALL places the call at once instead of opening the dialer, and Android allows
        // that only with the CALL_PHONE permission.
        String inputStr = "4005550100";
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + inputStr));
        startActivity(phoneIntent);

    }

    @Override
    protected void initView() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_report_title = (TextView) findViewById(R.id.tv_report_title);
        tv_report_message = (TextView) findViewById(R.id.tv_report_message);

        layout_invoice = findViewById(R.id.layout_invoice);
        tv_name_text = (TextView) findViewById(R.id.tv_name_text);
        tv_invoice_head = (TextView) findViewById(R.id.tv_invoice_head);
        tv_invoice = (TextView) findViewById(R.id.tv_invoice);
        layout_add_address = findViewById(R.id.layout_add_address);
        layout_add_address_click = findViewById(R.id.layout_add_address_click);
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
        layout_add_address_click.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        // Draws the empty address and invoice state before any data arrives, since both fields
        // start as null.
        setAddressView();
        setInvoiceView();
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_buy:
                // An address is required, but the invoice is optional.
                if (mShoppingListInfo == null) {
                    ToastUtil.show("请选择地址");
                } else {
                    if (mBillListInfo == null) {
                        // Without an invoice, the flag is 0 and no bill id is sent; with one, the
                        // flag is 1 and BId is sent. The order-result branch dismisses the
                        // cancelable spinner.
                        DaoControler.getInstance(this).payReportOrder(reportId, "0", null, mShoppingListInfo.adId);
                    } else {
                        DaoControler.getInstance(this).payReportOrder(reportId, "1", mBillListInfo.BId, mShoppingListInfo.adId);
                    }
                    mProgressDialog = ProgressDialog.show(this, null, "正在提交 …", true, true);
                }
                break;

            case R.id.layout_add_address_click:
                if (mShoppingListInfo == null) {
                    // The list screen reports its choice back through its static observable into
                    // update, not as an activity result. The current id, or an empty string, is
                    // passed under adid.
                    BaseApplication.getInstance().startActivity(AddressListActivity.class, "adid", "");
                } else {
                    BaseApplication.getInstance().startActivity(AddressListActivity.class, "adid", mShoppingListInfo.adId);
                }
                break;

            case R.id.layout_invoice:
                if (mBillListInfo == null) {
                    // The invoice choice comes back the same way through update. The current BId,
                    // or an empty string, is passed under bid.
                    BaseApplication.getInstance().startActivity(InvoiceListActivity.class, "bid", "");
                } else {
                    BaseApplication.getInstance().startActivity(InvoiceListActivity.class, "bid", mBillListInfo.BId);
                }
                break;

            default:
                break;
        }
    }

}
