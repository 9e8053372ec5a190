/*
 * Manages delivery addresses from a checkout opened for report 3001. An address is added, then the
 * form refuses a missing phone, and an edit is reached by long press. Deleting the address the
 * checkout showed leaves the checkout with none, so buying asks for one. An address is then picked
 * and kept after reopening the list. A second checkout is opened offline and then given the
 * network back, to check that picking and buying still work there.
 */
package com.evvinor.cool.purchases;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.ui.activity.buy.ReportBuyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 1: the delivery addresses of the checkout – add, edit, delete the row chosen, pick one, also on a checkout opened offline. */
@Config(qualifiers = "h1000dp")
public class AddressTest extends AppTestBase {
	@Test
	public void addEditDeleteAndPickAnAddress() {
		login();
		d.launch(new Intent(RuntimeEnvironment.getApplication(), ReportBuyActivity.class).putExtra("reportId", "3001"));
		// The checkout starts with the user's first address, 王明.
		assertOn("ReportBuyActivity", "收货人: 王明   13800138000", "地址: 北京市朝阳区建国路88号");
		d.tap("layout_add_address_click");
		assertOn("AddressListActivity", "0: 收货人: 王明", "1: 收货人: 李娜");

		d.tap("tv_address_add");
		d.type("et_name", "张三");
		d.tap("iv_main_tab_title_right");
		assertOn("AddressAddActivity", "新增地址", "toast: 请输入联系电话");
		d.type("et_phone", "13700137000");
		d.type("et_email", "zhang@example.com");
		d.type("et_address", "北京市海淀区中关村大街1号");
		d.type("et_post_code", "100080");
		d.tap("iv_main_tab_title_right");
		// The new address is appended as row 2 after the two existing ones.
		assertOn("AddressListActivity", "2: 收货人: 张三    13700137000 | 邮编: 100080 | 地址: 北京市海淀区中关村大街1号");

		// A long press opens the row's dialog, whose two buttons are edit and delete.
		d.longItem("lv_address", 2);
		d.tap("dialog_cancel_button"); // 编辑
		assertOn("AddressAddActivity", "修改地址", "张三", "zhang@example.com");
		d.type("et_post_code", "100081");
		d.tap("iv_main_tab_title_right");
		// The edit changes only the postcode; row 0 keeps its own.
		assertOn("AddressListActivity", "0: 收货人: 王明    13800138000 | 邮编: 100022", "2: 收货人: 张三    13700137000 | 邮编: 100081");

		// The address shown at the checkout is deleted: the checkout has none any more.
		d.longItem("lv_address", 0);
		d.tap("dialog_ok_button"); // 删除
		assertOn("AddressListActivity", "确认删除吗?");
		d.tap("dialog_ok_button");
		String list = assertOn("AddressListActivity", "0: 收货人: 李娜", "1: 收货人: 张三");
		assertFalse(list, list.contains("王明"));
		d.back();
		assertOn("ReportBuyActivity", "+ 添加收货地址");
		d.tap("tv_buy");
		// With no address, buying is refused.
		assertOn("ReportBuyActivity", "toast: 请选择地址");

		d.tap("layout_add_address_click");
		// Row 1 is now 张三, as row 0 (王明) was deleted.
		d.item("lv_address", 1);
		assertOn("ReportBuyActivity", "收货人: 张三   13700137000", "邮箱: zhang@example.com", "邮编: 100081");
		// Opening the list again and leaving it keeps the address picked.
		d.tap("layout_add_address_click");
		d.back();
		assertOn("ReportBuyActivity", "收货人: 张三   13700137000");

		// Another checkout opened offline, then the network is back: an address picked, 购买 keeps the screen.
		d.back();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so that the network can be given back after the offline launch.
		NetworkInfo net = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		d.launch(new Intent(RuntimeEnvironment.getApplication(), ReportBuyActivity.class).putExtra("reportId", "3001"));
		// The network returns only after the checkout has started its load without it.
		shadowOf(cm).setActiveNetworkInfo(net);
		d.tap("layout_add_address_click");
		d.item("lv_address", 0);
		d.tap("tv_buy");
		// Buying with the picked address keeps the checkout screen, with 李娜 shown.
		assertOn("ReportBuyActivity", "收货人: 李娜");
	}
}
