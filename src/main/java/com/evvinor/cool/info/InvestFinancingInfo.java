/*
 * Holds one financing need as shown in a list: scalar fields plus six inner objects for district,
 * round, industry, publisher, currency and support, each created with the outer instance. Unlike
 * FinancingDetailInfo, its inner classes are not Serializable, and type and description are plain
 * Strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

import java.util.List;

/**
 * 投融资PagerFragment获取的数据
 */
public class InvestFinancingInfo extends BaseInfo {
	public String easemobUserId;
	public EpNeedCompanyDistrict epNeedCompanyDistrict = new EpNeedCompanyDistrict();
	/**
	 * Non-static, so an instance needs an enclosing InvestFinancingInfo, which the initialiser
	 * above provides.
	 */
	public class EpNeedCompanyDistrict
	{
		public String dicNameCn;
		public String dicNameEn;
		public String dicPathNameCn;
		public String dicPathNameEn;
	}
	public String epNeedCompanyName;
	public String epNeedContact;
	public String epNeedContactId;
	public String epNeedContactWay;
	public String epNeedDate;
	public String epNeedId;
	public String epNeedLightSpot;
	public String epNeedLogo;
	public String epNeedMoneyMax;
	public String epNeedMoneyMin;
	public String epNeedProjectName;
	public String epNeedSourceCn;
	public String epNeedStakeMax;
	public String epNeedStakeMin;
	public int epNeedStatus;
	public String epNeedType;
	/**
	 * A String here, whereas FinancingDetailInfo holds the stake maximum and the Us bounds as
	 * ints, so values copied between the two classes need parsing.
	 */
	public String epNeedUsMax;
	public String epNeedUsMin;
	public String epNeedUseFunds;
	
	public EpNeedRound epNeedRound = new EpNeedRound();
	public class EpNeedRound
	{
		public String dicNameCn;
		public String dicNameEn;
		public String dicPathNameCn;
		public String dicPathNameEn;
	}
	
	public EpNeedIndustry epNeedIndustry = new EpNeedIndustry();
	public class EpNeedIndustry
	{
		
		public String dicNameCn;
		public String dicNameEn;
		public String dicPathNameCn;
		public String dicPathNameEn;
	}
	public EpNeedPublisher epNeedPublisher = new EpNeedPublisher();
	public class EpNeedPublisher
	{
		public String clientcontactid;
		public String companyname;
		public String dutyname;
		public String username;
	}
	public EpNeedCurrency epNeedCurrency = new EpNeedCurrency();
	public class EpNeedCurrency
	{
		public String dicNameCn;
		public String dicNameEn;
		public String dicPathNameCn;
		public String dicPathNameEn;
	}
	public Support support = new Support();
	public class Support
	{
		public String epEmployeeAmount;
		public String epNeedId;
		
		public String epWebsite;
		public String itjuziCompanyId;
		public int needBp;
		public int needFa;
		public String qccCompanyId;
		public String supportId;
		public String verifyDesc;
	}
	public String epDesc;
	/**
	 * Not initialised, so it is null until assigned.
	 */
	public List<String> tags;
}
