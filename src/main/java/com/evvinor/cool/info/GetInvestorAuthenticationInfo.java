/*
 * Holds one investor verification record with organisation, file, status and verification fields,
 * mostly as Strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

//投资人认证
public class GetInvestorAuthenticationInfo extends BaseInfo{
	/**
	 * Both ints here, this one and status, default to 0 when unset.
	 */
	public int certType;
	public String introduction;
	public String orgName;
	public String fileName;
	public String filePath;
	public String relationFiles;
	public String sourceType;
	public int status;
	public String userName;
	public String verifyDesc;
	public String verifyTime;
	public String dutyName;
	public String encodeOrgId;
}
