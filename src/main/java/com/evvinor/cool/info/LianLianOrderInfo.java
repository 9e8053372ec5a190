/*
 * Holds the fields of one payment order, each with a plain getter and setter except jsonObject.
 * The fields are also public, so the accessors and direct field access read and write the same
 * state. Nothing here validates or converts a value.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

import org.json.JSONObject;

/**
 * 连连支付订单Activity获取的数据
 */
public class LianLianOrderInfo extends BaseInfo {

   // 商户用户唯一编号
   public String user_id;
   // 商家业务类型
   public String busi_partner;
   /**
    * Held by reference with no accessor, so changes made through another reference to the same
    * JSONObject are visible here.
    */
   public JSONObject jsonObject;
   // 连连的商户编号
   public String oid_partner;
   // 日期
   public String dt_order;
   // 订单号
   public String no_order;
   // 异步通知地址
   public String notify_url;
   // app 服务项目名称
   public String name_goods;
   // 订单金额
   public String money_order;

   //风险控制参数
   public String risk_item;

   public String sign_type;

   /**
    * Stored exactly as given. Nothing here computes it or checks it against sign_type or the other
    * fields.
    */
   public String sign;

   public String getUser_id() {
      return user_id;
   }

   /**
    * Like every setter here, a bare assignment with no checks, so null and empty values are
    * accepted.
    */
   public void setUser_id(String user_id) {
      this.user_id = user_id;
   }

   public String getOid_partner() {
      return oid_partner;
   }

   public void setOid_partner(String oid_partner) {
      this.oid_partner = oid_partner;
   }

   public String getDt_order() {
      return dt_order;
   }

   public void setDt_order(String dt_order) {
      this.dt_order = dt_order;
   }

   public String getNo_order() {
      return no_order;
   }

   public void setNo_order(String no_order) {
      this.no_order = no_order;
   }

   public String getMoney_order() {
      return money_order;
   }

   /**
    * Accepts any String, with no numeric check or rounding of the amount.
    */
   public void setMoney_order(String money_order) {
      this.money_order = money_order;
   }

   public String getNotify_url() {
      return notify_url;
   }

   public void setNotify_url(String notify_url) {
      this.notify_url = notify_url;
   }

   public String getName_goods() {
      return name_goods;
   }

   public void setName_goods(String name_goods) {
      this.name_goods = name_goods;
   }

   public String getRisk_item() {
      return risk_item;
   }

   public void setRisk_item(String risk_item) {
      this.risk_item = risk_item;
   }

   public String getBusi_partner() {
      return busi_partner;
   }

   public void setBusi_partner(String busi_partner) {
      this.busi_partner = busi_partner;
   }

   public String getSign_type() {
      return sign_type;
   }

   public void setSign_type(String sign_type) {
      this.sign_type = sign_type;
   }

   public String getSign() {
      return sign;
   }

   public void setSign(String sign) {
      this.sign = sign;
   }
}
