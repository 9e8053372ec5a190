/*
 * Lets the user pick how to pay one order and then starts that payment. onCreate reads the order
 * number and amount from the intent and registers with the WeiXin and LianLian controllers'
 * observables. It then builds the views and asks DaoControler which of the channels in
 * mSupportChannel are allowed. The channel result arrives in onResponseResult and fills the
 * adapter. A row tap toggles mGetAllowPayChannelInfo, and the pay button dispatches on the prefix
 * of that channel type. Coupon results come back through onResponseResult and the two controllers
 * report through update; on either path, success finishes the screen.
 */
package com.evvinor.cool.ui.activity.buy;

import android.app.ProgressDialog;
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
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.controller.PayLianLianControler;
import com.evvinor.cool.controller.PayWeiXinControler;
import com.evvinor.cool.info.GetAllowPayChannelInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.adapter.CommonAdapter;
import com.evvinor.cool.ui.adapter.PayChannelListAdapter;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

//支付——支付渠道
public class PayChannelListActivity extends BaseActivity {

    public static final String TAG_ON_PAY_COUPON_SUCCESS = "TAG_ON_PAY_COUPON_SUCCESS";
    public static final String TAG_ON_PAY_CHANNEL_SELECT_SUCCESS = "TAG_ON_PAY_CHANNEL_SELECT_SUCCESS";
    /**
     * Static, so one instance is shared by every copy of this screen. ReportBuyActivity observes
     * it and finishes when TAG_ON_PAY_COUPON_SUCCESS arrives, so a coupon payment made here also
     * closes the purchase screen.
     */
    public static BaseObservable onPayChannelListActivity = new BaseObservable();

    private LayoutInflater mLayoutInflater;
    private View layout_main;
    private View layout_no_data;
    private TextView tv_pay;
    private TextView tv_tel;
    private TextView tv_money;
    private ListView lv_channel;


    /**
     * Comma-separated channel types sent with the channel request. The pay button matches the
     * chosen type only by the prefix wx, lianlian or coupon, so a new entry here needs a matching
     * branch in onClickView.
     */
    private String mSupportChannel = "wx_pay,lianlian_pay,coupon_pay";
    PayChannelListAdapter mAdapter;
    /**
     * The selected channel, or null when none is chosen. Only the row click listener sets or
     * clears it, and the pay button reads it.
     */
    GetAllowPayChannelInfo mGetAllowPayChannelInfo = null;

    /**
     * Created by the pay button; the result callbacks and controller tags dismiss it.
     */
    private ProgressDialog mProgressDialog;
    private String mOrderNo;
    private String mMoney;

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
        // Channel list result. The error code of the first entry decides whether the list, the
        // contact text or the no-data layout is shown.
        if (actionId == 137) {
            CMDialogUtil.destoryDialog(mProgressDialog);
            // When the request code is not OK, the dialog is dismissed and both layouts stay as
            // initView left them, with the main layout visible.
            if (requestResultCode == RESULT_CODE_OK) {
                if (resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        // An error of -1 marks success, and the whole list goes to the adapter as
                        // rows, not only the first entry.
                        if (resultBase.error == -1) {
                            layout_main.setVisibility(View.VISIBLE);
                            layout_no_data.setVisibility(View.GONE);
                            mAdapter.refreshAll(resultInfoList);
                        } else if (resultBase.error == -2) {
                            // the platform supports no payment channel; info carries the contact text
                            GetAllowPayChannelInfo tmpInfo = (GetAllowPayChannelInfo) resultBase;
                            layout_main.setVisibility(View.GONE);
                            layout_no_data.setVisibility(View.VISIBLE);

                            tv_tel.setText(tmpInfo.info);

                        } else {
                            // Any other error code shows the server's message and falls back to
                            // the no-data layout.
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();

                            layout_main.setVisibility(View.GONE);
                            layout_no_data.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A successful but empty list is treated the same as having no channel at all.
                    layout_main.setVisibility(View.GONE);
                    layout_no_data.setVisibility(View.VISIBLE);
                }
            }

        } else if (actionId == 161) {
            // Result of the coupon payment started by couponPay.
            CMDialogUtil.destoryDialog(mProgressDialog);
            if (requestResultCode == RESULT_CODE_OK) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    BaseInfo resultBase = resultInfoList.get(0);
                    if (resultBase != null) {
                        if (resultBase.error == -1) {
                            CMDialogUtil.destoryDialog(mProgressDialog);
                            mProgressDialog = null;
                            ToastUtil.show("支付成功");

                            // The tag is sent before finish. ReportBuyActivity's update matches it
                            // with equals and finishes as well.
                            onPayChannelListActivity.notifyObservers(TAG_ON_PAY_COUPON_SUCCESS);
                            finish();
                        } else {
                            // When the coupon payment fails, the message is shown and the screen
                            // stays open with the selection unchanged.
                            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Any String tag from a controller dismisses the dialog. Only the success tag closes the
        // screen; the failed tag leaves it open.
        if (observable == PayWeiXinControler.onPayWeiXinControlerObservable) {
            if (data instanceof String) {
                CMDialogUtil.destoryDialog(mProgressDialog);
                mProgressDialog = null;
                String tag = (String) data;
                if (tag.equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
                    finish();
                } else if (tag.equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_FAILED")) {

                }
            }
        } else if (observable == PayLianLianControler.onPayLianLianControlerObservable) {
            // Same handling for the LianLian controller, using its own tag strings.
            if (data instanceof String) {
                CMDialogUtil.destoryDialog(mProgressDialog);
                mProgressDialog = null;
                String tag = (String) data;
                if (tag.equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
                    finish();
                } else if (tag.equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_FAILED")) {

                }
            }
        }
    }


    private void couponPay() {
        // Starts the coupon payment for this order. Its result comes back through the 161 branch
        // of onResponseResult, which announces coupon success.
        DaoControler.getInstance(this).couponPay(mOrderNo);
    }

    @Override
    protected void initView() {
        mLayoutInflater = LayoutInflater.from(this);

        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        // The left arrow's listener closes the screen.
        titleView.initSubView("支付订单", R.drawable.top_left_black_arrows, 0,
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


        layout_main = findViewById(R.id.layout_main);
        layout_no_data = findViewById(R.id.layout_no_data);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_tel = (TextView) findViewById(R.id.tv_tel);
        tv_money = (TextView) findViewById(R.id.tv_money);

        tv_pay.setOnClickListener(this);

        lv_channel = (ListView) findViewById(R.id.lv_channel);
        mAdapter = new PayChannelListAdapter();

        /*点击某个支付渠道后的监听*/
        mAdapter.setItemClickListener(new CommonAdapter.ItemClickListener() {

            @Override
            public void itemClick(AdapterView<?> parent, View view, int position,
                                  long id, BaseInfo info) {
                if (info != null) {
                    GetAllowPayChannelInfo tmpInfo = (GetAllowPayChannelInfo) info;
                    // A tap on the row whose channelType equals the current selection clears it;
                    // any other row replaces it. For example, with wx_pay selected, tapping wx_pay
                    // again sets null, and tapping coupon_pay after that selects it and shows
                    // 0.00.
                    if (mGetAllowPayChannelInfo != null) {
                        if (mGetAllowPayChannelInfo.channelType.equals(tmpInfo.channelType)) {
                            mGetAllowPayChannelInfo = null;
                        } else {
                            mGetAllowPayChannelInfo = tmpInfo;
                        }
                    } else {
                        mGetAllowPayChannelInfo = tmpInfo;
                    }
                    // When the selection is cleared, the amount text keeps its last value. A
                    // coupon channel shows 0.00 and any other channel shows mMoney.
                    if (mGetAllowPayChannelInfo != null) {
                        if (!mGetAllowPayChannelInfo.channelType.startsWith("coupon")) {
                            tv_money.setText("支付金额:¥" + mMoney + "元");
                        } else {
                            tv_money.setText("支付金额:¥" + "0.00" + "元");
                        }
                    }
                }

            }
        });
        lv_channel.setAdapter(mAdapter);

        // onCreate reads mMoney from the intent before calling initView, so it is already set
        // here. A missing extra is joined into the text as null.
        tv_money.setText("支付金额:¥" + mMoney + "元");

        // The main layout starts out visible until the channel result decides otherwise.
        layout_main.setVisibility(View.VISIBLE);
        layout_no_data.setVisibility(View.GONE);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_pay:
                // Each branch sends its request first and then shows a cancelable spinner. The two
                // controllers' tags dismiss it in update, and the coupon result dismisses it in
                // onResponseResult.
                if (mGetAllowPayChannelInfo != null && mGetAllowPayChannelInfo.channelType.startsWith("wx")) {
                    PayWeiXinControler.getInstance().getWeiXinPayParams(mOrderNo);
                    mProgressDialog = ProgressDialog.show(this, null, "正在使用微信支付 …", true, true);
                } else if (mGetAllowPayChannelInfo != null && mGetAllowPayChannelInfo.channelType.startsWith("lianlian")) {
                    // The LianLian controller is given this activity before the request is made.
                    PayLianLianControler.getInstance().setActivity(this);
                    PayLianLianControler.getInstance().getLianLianPayParams(mOrderNo);
                    mProgressDialog = ProgressDialog.show(this, null, "正在使用连连支付 …", true, true);
                } else if (mGetAllowPayChannelInfo != null && mGetAllowPayChannelInfo.channelType.startsWith("coupon")) {
                    couponPay();
                    mProgressDialog = ProgressDialog.show(this, null, "正在使用优惠券支付 …", true, true);
                }

                // Only a null selection shows the prompt. A selected type that matches none of the
                // three prefixes does nothing.
                if (mGetAllowPayChannelInfo == null) {
                    ToastUtil.show("请选择支付渠道");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_channel_list);
        // Registering with both controllers before any request is sent means no result tag is
        // missed. These observables are static, so each instance removes itself in onDestroy.
        PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);

        // A null intent leaves both the order number and the amount null, and both still flow into
        // the channel request and the amount text.
        Intent intent = getIntent();
        if (intent != null) {
            mOrderNo = intent.getStringExtra("orderNo");
            mMoney = intent.getStringExtra("money");
        }

        // initView must run first, because it creates mAdapter and the layouts that the channel
        // result writes to.
        initView();
        DaoControler.getInstance(this).getAllowPayChannel(mOrderNo, mSupportChannel);
    }

    @Override
    protected void onDestroy() {
        // Removing this instance from both static observables stops a closed screen from receiving
        // later tags and from being kept referenced by them.
        PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
        PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);
        super.onDestroy();
    }
}
