/*
 * Lets the user enter a new delivery address or edit an existing one, and submits it through
 * DaoControler.shoppingSave. onCreate reads the edit flag, the id and the current values from the
 * intent, then initView builds the title bar and, in edit mode, copies those values into the
 * fields. The save button runs saveAddress, which checks name, phone and email before it sends the
 * request. When the reply for action 131 has error -1, a success tag goes out on the static
 * observable and the screen closes.
 */
package com.evvinor.cool.ui.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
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

public class AddressAddActivity extends BaseActivity {

  public static final String TAG_ON_ADDRESS_ADD_SUCCESS = "TAG_ON_ADDRESS_ADD_SUCCESS";

  public static final String TAG_ON_ADDRESS_MODIFY_SUCCESS = "TAG_ON_ADDRESS_MODIFY_SUCCESS";

  /**
   * Static, so listeners such as the address list can subscribe before this screen exists; it only
   * ever carries the two tags declared above.
   */
  public static BaseObservable onAddressAddActivityObservable = new BaseObservable();

  /**
   * Set from the intent; it picks the title, whether the fields are prefilled and which success
   * tag is sent.
   */
  private boolean ifModify = false;
  /**
   * When the intent has no adId extra, this becomes null instead of keeping the empty default.
   */
  private String adId = "";

  private EditText et_name;
  private EditText et_phone;
  private EditText et_email;
  private EditText et_address;
  private EditText et_post_code;

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    // The back key asks for confirmation first; only the dialog's confirm listener finishes the
    // screen.
    if (keyCode == KeyEvent.KEYCODE_BACK) {

      CMDialogUtil.showDialog(this, "提示", "确定要退出编辑吗？", new View.OnClickListener() {

        @Override
        public void onClick(View v) {

          AddressAddActivity.this.finish();
        }
      }, null, true);
    }
    return false;
  }

  @Override
  public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
    if (actionId == 131) {
      CMDialogUtil.destoryDialog(mProgressDialog);
      // Error -1 counts as success; any other error shows the server message and leaves the form
      // open so the user can correct it.
      if (requestResultCode == RESULT_CODE_OK && resultInfoList.size() > 0) {
        BaseInfo resultBase = resultInfoList.get(0);
        if (resultBase != null) {
          if (resultBase.error == -1) {
            if (ifModify) {
              onAddressAddActivityObservable.notifyObservers(TAG_ON_ADDRESS_MODIFY_SUCCESS);
            } else {
              onAddressAddActivityObservable.notifyObservers(TAG_ON_ADDRESS_ADD_SUCCESS);
            }
            finish();
          } else {
            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
          }
        }
      }
    }
  }

  @Override
  public void update(Observable observable, Object data) {
  }

  /**
   * Values from the intent, used only to prefill the form in edit mode; saveAddress reads the
   * EditTexts instead.
   */
  private String surname;
  private String tel;
  private String email;
  private String address;
  private String zip;

  private void saveAddress() {
    String surname = et_name.getText().toString();
    String tel = et_phone.getText().toString();
    String email = et_email.getText().toString();
    String address = et_address.getText().toString();
    String zip = et_post_code.getText().toString();
    // Name, phone and email are required, checked in that order, and only the first missing one is
    // reported; address and zip may be empty.
    if (CMTextUtils.isEmpty(surname)) {
      ToastUtil.show("请输入姓名");
    } else if (CMTextUtils.isEmpty(tel)) {
      ToastUtil.show("请输入联系电话");
    } else if (CMTextUtils.isEmpty(email)) {
      ToastUtil.show("请输入联系邮箱");
    } else {
      // The stored adId is sent along with the typed fields, and the reply is handled in
      // onResponseResult.
      DaoControler.getInstance(this).shoppingSave(adId, surname, tel, email, address, zip);
    }
  }

  /**
   * Must run after initView has looked up the EditTexts, or the setText calls would hit null
   * fields.
   */
  private void setModifyView() {
    if (ifModify) {
      et_name.setText(surname);
      et_phone.setText(tel);
      et_email.setText(email);
      et_post_code.setText(zip);
      et_address.setText(address);
    }
  }

  @Override
  protected void initView() {
    String title;
    if (ifModify) {
      title = "修改地址";
    } else {
      title = "新增地址";
    }
    TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
    titleView.initSubView(title, R.drawable.top_left_black_arrows, R.drawable.text_save_button,
        new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            finish();
          }
        }, new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            saveAddress();
          }
        });
    et_name = (EditText) findViewById(R.id.et_name);

    et_phone = (EditText) findViewById(R.id.et_phone);

    et_email = (EditText) findViewById(R.id.et_email);

    et_address = (EditText) findViewById(R.id.et_address);

    et_post_code = (EditText) findViewById(R.id.et_post_code);

    setModifyView();
  }

  @Override
  protected void onClickView(View v) {
    switch (v.getId()) {

      default:
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_add);
    Intent intent = getIntent();
    if (intent != null) {
      // These extras are read before initView because both the title and the prefill depend on
      // them.
      ifModify = intent.getBooleanExtra("ifModify", false);
      adId = intent.getStringExtra("adId");
      surname = intent.getStringExtra("surname");
      tel = intent.getStringExtra("tel");
      email = intent.getStringExtra("email");
      zip = intent.getStringExtra("zip");
      address = intent.getStringExtra("address");
    }
    initView();
  }

}
