/*
 * Holds one verification record: company and duty details, uploaded file name and path, status,
 * and verification description and time.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class GetAutonymAuthenticationInfo extends BaseInfo{
	public String companyId;
	public String companyName;
	public String dutyName;
	public String fileName;
	public String filePath;
	public String relationFiles;
	public String sourceType;
	/**
	 * An int, so an absent status reads as 0.
	 */
	public int status;
	public String userName;
	public String verifyDesc;
	public String verifyTime;
	
}
