/*
 * Builds the bill save parameters from the nine passed values, each stored under a key named after
 * its parameter.
 */
package com.evvinor.cool.dao;

import com.android.common.util.CMTextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 保存发票信息（修改或者是下单的时候输入发票信息）
 * @return
 */
public class BillSaveDao {
	public static Map<String,String> getParams(String BId,String billType,
			String billName,String billAddress,String billTel,String taxpayerIndentltyNumber
			,String taxpayerApprovalFile,String bankName,String bankAccount){
		Map<String,String> jsonMap = new HashMap<String,String>();
		// Only the next put depends on this check. A null or empty BId leaves the key out
		// entirely, while every other field is stored even when null or empty.
		if(CMTextUtils.isNotEmpty(BId))
		jsonMap.put("BId", BId);
		jsonMap.put("billType", billType);
		jsonMap.put("billName", billName);
		jsonMap.put("billAddress", billAddress);
		jsonMap.put("billTel", billTel);
		jsonMap.put("taxpayerIndentltyNumber", taxpayerIndentltyNumber);
		jsonMap.put("taxpayerApprovalFile", taxpayerApprovalFile);
		jsonMap.put("bankName", bankName);
		jsonMap.put("bankAccount", bankAccount);
		return jsonMap;
	}
}
