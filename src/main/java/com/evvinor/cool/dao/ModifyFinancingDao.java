/*
 * Turns the fields of an edited financing request into a string parameter map. Each argument
 * becomes one key with the same name as its parameter.
 */
package com.evvinor.cool.dao;

import java.util.HashMap;
import java.util.Map;

public class ModifyFinancingDao {
	public static Map<String, String> getParams(int needBp, int needFa,
			String epNeedCompanyName,String epEmployeeAmount, String epWebsite,
			int epNeedIndustry, String epNeedProjectName, String epNeedDesc,
			int epNeedRound, String epNeedMoney, String epNeedStake,
			int epNeedType, String epNeedUseFunds, String epNeedContact,
			String epNeedContactWay, String itjuziCompanyId,
			String qccCompanyId, String epNeedLightSpot, int epNeedCurrency,
			int epNeedCompanyDistrict, String epNeedId, String epNeedLogo,
			String epNeedTag) {
		Map<String, String> jsonMap =  new HashMap<String, String>();
		// Integer arguments become decimal strings through string concatenation, so epNeedRound 3
		// becomes "3". String arguments go in unchanged, so a null argument leaves its key mapped
		// to null rather than absent.
		jsonMap.put("needBp", needBp+"");
		jsonMap.put("needFa", needFa+"");
		jsonMap.put("epNeedCompanyName", epNeedCompanyName);
		jsonMap.put("epEmployeeAmount", epEmployeeAmount);
		jsonMap.put("epWebsite", epWebsite);
		jsonMap.put("epNeedIndustry", epNeedIndustry+"");
		jsonMap.put("epNeedProjectName", epNeedProjectName);
		jsonMap.put("epNeedDesc", epNeedDesc);
		jsonMap.put("epNeedRound", epNeedRound+"");
		jsonMap.put("epNeedMoney", epNeedMoney);
		jsonMap.put("epNeedStake", epNeedStake);
		jsonMap.put("epNeedType", epNeedType+"");
		jsonMap.put("epNeedUseFunds", epNeedUseFunds);
		jsonMap.put("epNeedContact", epNeedContact);
		jsonMap.put("epNeedContactWay", epNeedContactWay);
		jsonMap.put("itjuziCompanyId", itjuziCompanyId);
		jsonMap.put("qccCompanyId", qccCompanyId);
		jsonMap.put("epNeedLightSpot", epNeedLightSpot);
		jsonMap.put("epNeedCurrency", epNeedCurrency+"");
		jsonMap.put("epNeedCompanyDistrict", epNeedCompanyDistrict+"");
		// epNeedId is the only key this map has that ReleaseFinancingDao's map lacks; every other
		// key matches, so a field added to one map has to be added to the other by hand.
		jsonMap.put("epNeedId", epNeedId);
		jsonMap.put("epNeedLogo", epNeedLogo);
		jsonMap.put("epNeedTag", epNeedTag);
		return jsonMap;
	}
}
