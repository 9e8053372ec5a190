/*
 * Lists the user's saved addresses, lets them pick one, and offers edit and delete through a
 * long-press menu. onCreate subscribes to AddressAddActivity's observable and requests the list.
 * Replies arrive in onResponseResult, where action 133 refills the adapter and action 132 removes
 * the pending row. Picking a row, deleting the selected address or editing it is announced on
 * onAddressListActivityObservable, so another screen can update its address display. A save in
 * AddressAddActivity triggers a reload, and the id of the row last opened for editing decides
 * whether the refreshed entry is sent again.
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
import com.evvinor.cool.info.ShoppingListInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.adapter.AddressListAdapter;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class AddressListActivity extends BaseActivity {

  public static final String TAG_ON_ADDRESS_SELECT_SUCCESS = "TAG_ON_ADDRESS_SELECT_SUCCESS";

  private TextView tv_address_add;

  private TextView tv_invoice_add_normal;
  private TextView tv_invoice_add_pro;

  AddressListAdapter mAdapter;

  /**
   * Static channel for selection results: it carries a ShoppingListInfo when a row is picked or
   * the selected row was edited, and null when the selected address is deleted.
   */
  public static BaseObservable onAddressListActivityObservable = new BaseObservable();

  private ListView lv_address;

  private LayoutInflater mLayoutInflater;

  /**
   * Row index of the pending delete, kept so the delete reply handler knows which row to remove.
   */
  private int mDeleteIndex;

  /**
   * Id the caller passed as its current choice; it is null when the intent has no adid extra.
   */
  private String mSelectedAdId = "";

  /**
   * Id of the row last sent to the editor, compared with mSelectedAdId after each reload.
   */
  private String modifyAdId = "";

  /**
   * Set only when the row being deleted is the selected one, and cleared once the null
   * notification has gone out.
   */
  private boolean isNotityDelete = false;

  @Override
  public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
    if (actionId == 133) {
      CMDialogUtil.destoryDialog(mProgressDialog);
      if (requestResultCode == RESULT_CODE_OK && resultInfoList.size() > 0) {
        BaseInfo resultBase = resultInfoList.get(0);
        if (resultBase != null) {
          // On a successful reload the selected id is handed to the adapter, the list is refilled,
          // and the edited entry is sent again if it was the selected one.
          if (resultBase.error == -1) {
            mAdapter.setSelectedId(mSelectedAdId);
            mAdapter.refreshAll(resultInfoList);
            notifyIfSelectedItemChanged(resultInfoList);
          } else {
            Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
          }
        }
      }
    } else if (actionId == 132) {
      CMDialogUtil.destoryDialog(mProgressDialog);
      if (requestResultCode == RESULT_CODE_OK && resultInfoList.size() > 0) {
        BaseInfo resultBase = resultInfoList.get(0);
        if (resultBase != null) {
          if (resultBase.error == -1) {
            // Removes by the index stored in deleteItem, so the list must not change between the
            // request and this reply.
            mAdapter.removeAtIndex(mDeleteIndex);
            if (isNotityDelete) {
              onAddressListActivityObservable.notifyObservers(null);
              isNotityDelete = false;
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
    // Both tags lead to the same reload; in the modify case, the action 133 reply then feeds
    // notifyIfSelectedItemChanged.
    if (data instanceof String && observable == AddressAddActivity.onAddressAddActivityObservable) {
      String tagStr = (String) data;
      if (tagStr.equals(AddressAddActivity.TAG_ON_ADDRESS_ADD_SUCCESS)) {
        // 增加地址成功后重新刷新
        DaoControler.getInstance(this).shoppingPlist();
      } else if (tagStr.equals(AddressAddActivity.TAG_ON_ADDRESS_MODIFY_SUCCESS)) {
        // 如果可以编辑成功，发送消息，更新订单的地址显示
        DaoControler.getInstance(this).shoppingPlist();
      }
    }
  }

  /**
   * Negative indexes and rows without an adId are ignored. Otherwise the index is stored for the
   * reply, and the selected-row flag is set before the request goes out.
   */
  private void deleteItem(int index) {
    if (index >= 0) {
      ShoppingListInfo info = (ShoppingListInfo) mAdapter.getItem(index);
      String adId = info.adId;
      if (!CMTextUtils.isEmpty(adId)) {
        mDeleteIndex = index;
        // Compared in this direction so that a null mSelectedAdId never matches.
        if (adId.equals(mSelectedAdId)) {
          isNotityDelete = true;
        }
        DaoControler.getInstance(this).shoppingDelete(adId);
      }
    }
  }

  /**
   * Passes every field of the row to the editor in edit mode, and stores its id so the later
   * reload can tell whether the selected address changed.
   */
  private void gotoEdit(int index) {
    ShoppingListInfo info = (ShoppingListInfo) mAdapter.getItem(index);
    Intent intent = new Intent(this, AddressAddActivity.class);
    intent.putExtra("ifModify", true);
    intent.putExtra("adId", info.adId);
    intent.putExtra("surname", info.surname);
    intent.putExtra("address", info.address);
    intent.putExtra("tel", info.tel);
    intent.putExtra("email", info.email);
    intent.putExtra("zip", info.zip);
    modifyAdId = info.adId;
    startActivity(intent);
  }

  private void notifyIfSelectedItemChanged(List<BaseInfo> resultInfoList) {
    // Nothing is sent if mSelectedAdId is null or the edited id is not the selected one.
    if (mSelectedAdId != null && mSelectedAdId.equals(modifyAdId)) {
      // Sends the refreshed entry whose id matches the edited one and stops at the first match,
      // skipping null rows. Example: with mSelectedAdId 7 and modifyAdId 7, the reloaded entry 7
      // is sent; if row 5 was edited instead, nothing is sent.
      for (BaseInfo tmpInfo : resultInfoList) {
        if (tmpInfo != null) {
          ShoppingListInfo info = (ShoppingListInfo) tmpInfo;
          if (info.adId.equals(modifyAdId)) {
            onAddressListActivityObservable.notifyObservers(info);
            return;
          }
        }
      }
    }
  }

  private void showDeleteDialog(final int index) {
    CMDialogUtil.showDialog(this, "提示", "确认删除吗?", new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        deleteItem(index);
      }
    }, null, true);
  }

  /**
   * The first listener opens a delete confirmation and the second opens the editor, both for the
   * same row.
   */
  private void showHandleDialog(final int index) {
    CMDialogUtil.showDialog(this, "提示", "您想进行什么操作呢？", new View.OnClickListener() {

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
    titleView.initSubView("地址管理 ", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        finish();
      }
    }, new View.OnClickListener() {

      @Override
      public void onClick(View v) {

      }
    });

    tv_address_add = (TextView) findViewById(R.id.tv_address_add);
    tv_address_add.setOnClickListener(this);

    mAdapter = new AddressListAdapter();

    lv_address = (ListView) findViewById(R.id.lv_address);
    lv_address.setAdapter(mAdapter);
    // Returning true consumes the long press, so the normal item click does not also fire.
    lv_address.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        showHandleDialog(pos);
        return true;
      }
    });
    lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The screen closes even when the row yields no info; in that case nothing is sent.
        ShoppingListInfo tmpinfo = (ShoppingListInfo) mAdapter.getItem(position);
        if (tmpinfo != null) {
          onAddressListActivityObservable.notifyObservers(tmpinfo);
        }
        AddressListActivity.this.finish();
      }
    });

  }

  @Override
  protected void onClickView(View v) {
    // Routes clicks by view id; in initView only the add-address text view is wired to this
    // handler.
    switch (v.getId()) {
      case R.id.tv_invoice_add_normal:
        BaseApplication.getInstance().startActivity(InvoiceNormalAddActivity.class);
        break;
      case R.id.tv_invoice_add_pro:
        BaseApplication.getInstance().startActivity(InvoiceProAddActivity.class);
        break;
      case R.id.tv_address_add:
        BaseApplication.getInstance().startActivity(AddressAddActivity.class);
        break;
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
    setContentView(R.layout.activity_address_list);
    // Subscribed before the first load so that saves made in the editor reach this screen;
    // onDestroy removes the subscription.
    AddressAddActivity.onAddressAddActivityObservable.addObserver(this);
    Intent intent = getIntent();
    if (intent != null) {
      // The key here is lowercase adid, unlike the adId extra sent to the editor.
      mSelectedAdId = intent.getStringExtra("adid");
    }
    initView();
    DaoControler.getInstance(this).shoppingPlist();
  }

  @Override
  protected void onDestroy() {
    AddressAddActivity.onAddressAddActivityObservable.deleteObserver(this);
    super.onDestroy();
  }

}
