/*
 * Holds invoice details in ten string fields: BId, the billing name, address, phone and type, the
 * taxpayer number, the approval file and its URL, and the bank name and account.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 
 * <br>
 * Function: 开票信息<br>
 * 
 * 
 */
public class BillListInfo extends BaseInfo {

	public String BId;
	public String billName;
	public String billAddress;
	public String billTel;
	public String billType;
	public String taxpayerIndentltyNumber;
	public String taxpayerApprovalFileUrl;
	public String taxpayerApprovalFile;
	public String bankName;
	public String bankAccount;
	
	

	
}
