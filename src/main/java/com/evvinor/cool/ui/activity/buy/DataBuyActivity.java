/*
 * Shows the purchase details for one data report, places an order for it, and hands payment over
 * to PayChannelListActivity. onCreate normalises the report type, subscribes to three payment
 * observables, builds the views and asks for the report details. Action 154 fills mDataReportInfo
 * and the labels, and the buy button checks an email before it requests an order. Action 155
 * carries the order number, which goes to the payment screen together with the price from the
 * details reply. A success tag from any of the three payment sources finishes this screen, and
 * onDestroy unsubscribes and clears the cached data.
 */
package com.evvinor.cool.ui.activity.buy;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMRegFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.controller.PayLianLianControler;
import com.evvinor.cool.controller.PayWeiXinControler;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.DataReportInfo;
import com.evvinor.cool.info.ReportPayDetailsInfo;
import com.evvinor.cool.info.ReportPayOrderInfo;

import java.util.List;
import java.util.Observable;

public class DataBuyActivity extends BaseActivity {

  TextView tv_main_tab_title_middle;
  TextView tv_content;
  ReportPayDetailsInfo mInfo;
  ReportPayOrderInfo mReportPayOrderInfo;

  private ImageView iv_back;

  private TextView tv_report_title;

  private TextView tv_name_text;

  private View layout_add_address;

  private View layout_add_address_click;

  private TextView tv_receiver;

  private TextView tv_address;

  private TextView tv_email;

  private TextView tv_postcode;

  private TextView tv_add_address;

  private TextView tv_price;

  private TextView tv_buy;

  private TextView tv_phone;

  TextView tv_price_old;

  EditText et_mail;

  TextView tv_price_text;

  /**
   * Details from the action 154 reply; initData copies their title and price into subTitle and
   * subMoney.
   */
  private DataReportInfo mDataReportInfo;

  private String dataId;

  private String dataType;

  private ProgressDialog mProgressDialog;

  /**
   * subMoney stays null until the details reply arrives, and the order reply opens payment only
   * when subMoney is non-empty.
   */
  private String subMoney;
  private String subTitle;

  @Override
  public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
    if (actionId == 154) {
      if (requestResultCode == RESULT_CODE_OK && resultInfoList != null && resultInfoList.size() > 0) {
        BaseInfo resultBase = resultInfoList.get(0);
        if (resultBase != null) {
          // Error -1 stores the details and redraws the screen; error 1 and any other code both
          // show the server message, through different toast helpers.
          if (resultBase.error == -1) {
            mDataReportInfo = (DataReportInfo) resultBase;
            initData();
          } else if (resultBase.error == 1) {
            ToastUtil.show(resultBase.msg);
          } else {
            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
          }
        } else {
          if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
            ToastUtil.show("网络异常，当前无可用网络");
          }
        }
      }
    } else if (actionId == 155) {
      // The dialog shown by the buy button is dismissed and its reference cleared before the
      // result is checked, so it closes on failure too.
      CMDialogUtil.destoryDialog(mProgressDialog);
      mProgressDialog = null;
      if (requestResultCode == RESULT_CODE_OK && resultInfoList.size() > 0) {
        BaseInfo resultBase = resultInfoList.get(0);
        if (resultBase != null) {
          if (resultBase.error == -1) {
            mReportPayOrderInfo = (ReportPayOrderInfo) resultBase;
            // Both an order number and a price are needed. For example, if buy is pressed before
            // the details reply arrives, subMoney is null and no payment screen opens.
            if (CMTextUtils.isNotEmpty(mReportPayOrderInfo.orderNo) && CMTextUtils.isNotEmpty(subMoney)) {
              Intent intent = new Intent();
              intent.setClass(this, PayChannelListActivity.class);
              intent.putExtra("orderNo", mReportPayOrderInfo.orderNo);
              intent.putExtra("money", subMoney);
              startActivity(intent);
            }
          } else {
            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
          }
        }
      }
    }
  }

  @Override
  public void update(Observable observable, Object data) {
    // Each observable is matched to its own success tag; any other tag or source is ignored.
    if (data instanceof String && observable == PayWeiXinControler.onPayWeiXinControlerObservable) {
      String tagStr = (String) data;
      if (tagStr.equals("TAG_ON_PAY_WEIXIN_PAY_CHECK_SUCCESS")) {
        this.finish();
      }
    } else if (data instanceof String && observable == PayLianLianControler.onPayLianLianControlerObservable) {
      String tagStr = (String) data;
      if (tagStr.equals("TAG_ON_PAY_LIANLIAN_PAY_CHECK_SUCCESS")) {
        this.finish();
      }
    } else if (data instanceof String && observable == PayChannelListActivity.onPayChannelListActivity) {
      String tagStr = (String) data;
      if (tagStr.equals("TAG_ON_PAY_COUPON_SUCCESS")) {
        this.finish();
      }
    }
  }

  private void initData() {
    if (mDataReportInfo != null) {
      subTitle = mDataReportInfo.title;
      subMoney = mDataReportInfo.money;
      tv_report_title.setText(subTitle);
      // Example: a money_lb of L and a money of 99 give L:￥99元; the old-price line is built the
      // same way from its own label and value.
      tv_price.setText(new StringBuilder().append(mDataReportInfo.money_lb).append(":￥").append(subMoney).append("元")
          .toString());
      tv_price_old.setText(new StringBuilder().append(mDataReportInfo.money_old_lb).append(":￥")
          .append(mDataReportInfo.money_old).append("元").toString());
      // context_desc is rendered as HTML, so tags in it become formatting.
      tv_content.setText(Html.fromHtml(mDataReportInfo.context_desc));
    }
  };

  private void telHotline() {
    String inputStr = "4000000000";
    // ACTION_CALL dials at once instead of opening the dialer, and it needs the call permission.
    Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + inputStr));
    startActivity(phoneIntent);
  }

  @Override
  protected void initView() {

    et_mail = (EditText) findViewById(R.id.et_mail);
    et_mail.setText(CurrentUserLoginData.getInstance().getPurchaseDataEmail());

    tv_price_text = (TextView) findViewById(R.id.tv_price_text);
    tv_main_tab_title_middle = (TextView) findViewById(R.id.tv_main_tab_title_middle);
    tv_content = (TextView) findViewById(R.id.tv_content);

    iv_back = (ImageView) findViewById(R.id.iv_back);

    tv_report_title = (TextView) findViewById(R.id.tv_report_title);

    tv_name_text = (TextView) findViewById(R.id.tv_name_text);

    layout_add_address = findViewById(R.id.layout_add_address);

    layout_add_address_click = findViewById(R.id.layout_add_address_click);

    tv_receiver = (TextView) findViewById(R.id.tv_receiver);

    tv_address = (TextView) findViewById(R.id.tv_address);

    tv_email = (TextView) findViewById(R.id.tv_email);

    tv_postcode = (TextView) findViewById(R.id.tv_postcode);

    tv_add_address = (TextView) findViewById(R.id.tv_add_address);

    tv_price = (TextView) findViewById(R.id.tv_price);

    tv_buy = (TextView) findViewById(R.id.tv_buy);

    tv_phone = (TextView) findViewById(R.id.tv_phone);

    tv_price_old = (TextView) findViewById(R.id.tv_price_old);
    tv_price_old.getPaint().setAntiAlias(true);//抗锯齿
    // The strike-through marks the old price.
    tv_price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

    iv_back.setOnClickListener(this);
    tv_report_title.setOnClickListener(this);
    layout_add_address_click.setOnClickListener(this);
    tv_buy.setOnClickListener(this);
    // dataType must already be normalised to org or person here; both values get the same title.
    if (dataType.equals("org")) {
      tv_main_tab_title_middle.setText("数据报告");
    } else if (dataType.equals("person")) {
      tv_main_tab_title_middle.setText("数据报告");
    }

  }

  @Override
  protected void onClickView(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_buy:
        // The email is trimmed only after the emptiness check and is then validated; a valid one
        // is saved so that initView prefills it next time.
        String mail = et_mail.getText().toString();
        if (CMTextUtils.isNotEmpty(mail)) {
          mail = mail.trim();
          if (CMRegFormat.isValidMail(mail)) {
            CurrentUserLoginData.getInstance().savePurchaseDataEmail(mail);
            DaoControler.getInstance(this).orderPayDataOrder(dataId, dataType, null, null, null, mail);
            // This progress dialog is closed in the action 155 branch of onResponseResult.
            mProgressDialog = ProgressDialog.show(this, null, "正在提交 …", true, true);
          } else {
            ToastUtil.showShortTime("请输入合法邮箱");
          }
        } else {
          ToastUtil.showShortTime("请输入邮箱");
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dataId = getIntent().getStringExtra("dataId");
    dataType = getIntent().getStringExtra("dataType");
    // The intent must carry dataType; the long type names are mapped to org or person, and any
    // other value is kept as given.
    if (dataType.equals("ACTION_NAME_TYPE_ORG")) {
      dataType = "org";
    } else if (dataType.equals("ACTION_NAME_TYPE_PERSON")) {
      dataType = "person";
    }
    setContentView(R.layout.activity_buy_data);
    // These static observables keep this activity registered until onDestroy removes it.
    PayWeiXinControler.onPayWeiXinControlerObservable.addObserver(this);
    PayLianLianControler.onPayLianLianControlerObservable.addObserver(this);
    PayChannelListActivity.onPayChannelListActivity.addObserver(this);
    initView();
    // Details are requested only after initView, because initData writes into the views that
    // initView looks up.
    DaoControler.getInstance(this).getDataReportGetPreInfo(dataId, dataType);
  }

  @Override
  protected void onDestroy() {
    // Unsubscribes from the same three observables onCreate joined, then drops the cached report
    // data.
    PayWeiXinControler.onPayWeiXinControlerObservable.deleteObserver(this);
    PayLianLianControler.onPayLianLianControlerObservable.deleteObserver(this);
    PayChannelListActivity.onPayChannelListActivity.deleteObserver(this);
    super.onDestroy();
    mDataReportInfo = null;
    subTitle = null;
    subMoney = null;
    dataType = null;
    mInfo = null;
  }

}
