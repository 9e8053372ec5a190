/*
 * Holds one investor entry as public Strings: identifiers, names, address, photo, investment range
 * bounds and update details.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 获取投资人列表页面Fragment获取的数据
 */
public class InvestorListInfo extends BaseInfo {
  public String encodePersonId;
  public String personAddressCn;
  public String personAddressEn;
  public String personDisplayStatus;
  /**
   * The range bound is kept as text, so comparing it with the maximum needs parsing first.
   */
  public String personInvestMoneyMax;
  public String personInvestMoneyMin;
  public String personNameCn;
  public String personNameEn;
  public String personPhoto;
  public String personSex;
  public String personUpdatetime;
  public String personUpdator;
  public String personZipcode;
  
}
