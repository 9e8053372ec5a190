/*
 * Holds one order's details: order fields, billing details, bank and taxpayer data, and contact
 * and shipping data. Every field is a String, including totalFee and needBill, so amounts and
 * flags arrive unparsed.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 某个订单详细Activity获取的数据
 */
public class OrderDetailInfo extends BaseInfo {
  public String bankAccount;
  public String bankName;
  public String billAddress;
  public String billForm;
  public String billName;
  public String billTel;
  public String billType;
  public String email;
  public String needBill;
  public String orderBody;
  public String orderCreateTime;
  public String orderNo;
  public String orderStatus;
  public String payType;
  public String productType;
  public String shoppingAddress;
  public String surname;
  public String taxpayerNumber;
  public String tel;
  public String totalFee;
  public String zip;
}
