/*
 * Manages invoice titles from a checkout opened for report 3001. Row 0 of the invoice list is
 * always the "no invoice" option. Ordinary titles are added with a name only, while VAT titles
 * need more fields, the taxpayer number among them. A long press edits or deletes a row. Picking a
 * row fills the checkout's invoice lines, and picking row 0 clears them.
 */
package com.evvinor.cool.purchases;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.evvinor.cool.AppTestBase;
import com.evvinor.cool.ui.activity.buy.ReportBuyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 2: the invoice titles of the checkout – ordinary and VAT titles added, edited, deleted, picked. */
@Config(qualifiers = "h1000dp")
public class InvoiceTest extends AppTestBase {
	@Test
	public void addEditDeleteAndPickInvoiceTitles() {
		login();
		d.launch(new Intent(RuntimeEnvironment.getApplication(), ReportBuyActivity.class).putExtra("reportId", "3001"));
		assertOn("ReportBuyActivity", "tv_invoice TextView: 不需要发票");
		d.tap("layout_invoice");
		// Row 0 is the "no invoice" choice, then the user's one ordinary title.
		assertOn("InvoiceListActivity", "0: 不需要开发票", "1: 北京示例投资咨询有限公司 | 普通发票");

		d.tap("tv_invoice_add_normal");
		d.type("et_invoice", "示例科技有限公司");
		d.tap("iv_main_tab_title_right");
		// A new ordinary title is appended after the existing one.
		assertOn("InvoiceListActivity", "toast: 保存成功", "1: 北京示例投资咨询有限公司", "2: 示例科技有限公司 | 普通发票");

		d.tap("tv_invoice_add_pro");
		assertOn("InvoiceProAddActivity", "新增增值税专用发票");
		d.type("et_bill_name", "上海示例数据有限公司");
		d.tap("iv_main_tab_title_right");
		// Name alone is not enough; the taxpayer number is checked next.
		assertOn("InvoiceProAddActivity", "toast: 请填写纳税人识别号");
		d.type("et_taxpayer_number", "91310000000000000X");
		d.type("et_bill_address", "上海市徐汇区示例路8号");
		d.type("et_bill_tel", "021-55550100");
		d.type("et_bank_name", "中国银行上海分行");
		d.type("et_bank_account", "4000000000000000");
		d.tap("iv_main_tab_title_right");
		assertOn("InvoiceListActivity", "toast: 保存成功", "2: 示例科技有限公司", "3: 上海示例数据有限公司 | 增值税专用发票");

		d.longItem("lv_invoice", 3);
		d.tap("dialog_cancel_button"); // 编辑
		assertOn("InvoiceProAddActivity", "修改增值税专用发票", "上海示例数据有限公司", "91310000000000000X", "021-55550100", "中国银行上海分行");
		d.type("et_bank_name", "招商银行上海分行");
		d.tap("iv_main_tab_title_right");
		// An edited title keeps its row.
		assertOn("InvoiceListActivity", "3: 上海示例数据有限公司 | 增值税专用发票");
		d.longItem("lv_invoice", 3);
		d.tap("dialog_cancel_button");
		// Reopening the edit shows the saved bank name, so the edit reached the stored title.
		assertOn("InvoiceProAddActivity", "招商银行上海分行");
		d.back();
		d.tap("dialog_ok_button"); // 退出编辑

		d.longItem("lv_invoice", 2);
		// The ordinary title opens its own edit screen; back and confirm leave it unchanged.
		d.tap("dialog_cancel_button");
		assertOn("InvoiceNormalAddActivity", "修改普通发票", "示例科技有限公司");
		d.back();
		d.tap("dialog_ok_button");

		d.longItem("lv_invoice", 1);
		d.tap("dialog_ok_button"); // 删除
		// The second ok confirms the delete question.
		d.tap("dialog_ok_button");
		String list = assertOn("InvoiceListActivity", "0: 不需要开发票", "1: 示例科技有限公司", "2: 上海示例数据有限公司");
		assertFalse(list, list.contains("北京示例投资咨询有限公司"));

		// Picking the VAT title fills the checkout's invoice header and type.
		d.item("lv_invoice", 2);
		assertOn("ReportBuyActivity", "发票抬头: 上海示例数据有限公司", "tv_invoice TextView: 增值税专用发票");
		d.tap("layout_invoice");
		// Row 0 removes the invoice header from the checkout.
		d.item("lv_invoice", 0);
		String checkout = assertOn("ReportBuyActivity", "tv_invoice TextView: 不需要发票");
		assertFalse(checkout, checkout.contains("发票抬头"));
	}
}
