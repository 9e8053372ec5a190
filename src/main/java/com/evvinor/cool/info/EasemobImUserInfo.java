/*
 * Profile of one IM user. It holds basic identity strings, then three groups told apart by the
 * suffixes Employs, Investment and RealName, each with its own status or time fields. A dynTotal
 * count is kept as a string.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class EasemobImUserInfo extends BaseInfo {

	public String userId;
	public String username;
	public String portrait;
	public String easemobUserId;
	public String companyname;
	public String dutyname;
	public String dutyNameRealName;
    public String companyNameRealName;
	/**
	 * Defaults to false when nothing sets it.
	 */
	public boolean hasEmploys = false;
    public String subjectEmploys;
    public String startTimeEmploys;
    public String endTimeEmploys;
    public String contentEmploys;
    public String dutyNameEmploys;
    public String certTypeInvestment;
    public String introductionInvestment;
    public String orgNameInvestment;
    public String statusInvestment;
    public String verifyTimeInvestment;
    public String dutyNameInvestment;
    public String userNameInvestment;
    public String statusRealName;
    public String verifyTimeRealName;
    public String userNameRealName;
    public String dynTotal;

}
