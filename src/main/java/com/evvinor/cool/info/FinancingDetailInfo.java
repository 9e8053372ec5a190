/*
 * Holds the details of one financing need: scalar fields for names, contacts, amounts and status,
 * plus eight inner objects for district, publisher, type, round, currency, industry, description
 * and support data. Each inner object is created together with the outer instance, so reading its
 * fields does not hit null unless a caller later assigns null. The outer class and each inner
 * class implement Serializable. Because the inner classes are non-static, each inner instance
 * keeps a hidden reference to its enclosing object, and that reference is serialized with it.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the computed
 * one, and copies serialized before the change fail to load.
 */
public class FinancingDetailInfo extends BaseInfo implements Serializable {
	public String easemobUserId;
	public EpNeedCompanyDistrict epNeedCompanyDistrict = new EpNeedCompanyDistrict();
	/**
	 * Non-static, so it can only be created through an existing outer instance, as the field
	 * initialiser above does.
	 */
	public class EpNeedCompanyDistrict implements Serializable
	{
		public int dicId;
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
	public String epNeedMoneyMax;
	public String epNeedMoneyMin;
	public String epNeedProjectName;
	public String epNeedSourceCn;
	/**
	 * An int, unlike epNeedStakeMin, so an absent value reads as 0 and cannot be told apart from a
	 * real zero.
	 */
	public int epNeedStakeMax;
	public String epNeedStakeMin;
	public int epNeedStatus;
	public int epNeedUsMax;
	public int epNeedUsMin;
	public String epNeedUseFunds;
	
	
	public EpNeedPublisher epNeedPublisher = new EpNeedPublisher();
	public class EpNeedPublisher implements Serializable
	{
		public String clientcontactid;
		public String companyname;
		public String dutyname;
		public String username;
	}
	public EpNeedType epNeedType = new EpNeedType();
	public class EpNeedType implements Serializable
	{
		public int dicId;
		public String dicNameCn;
		public String dicNameEn;
		public String dicPathNameCn;
		public String dicPathNameEn;
	}
	public EpNeedRound epNeedRound = new EpNeedRound();
	public class EpNeedRound implements Serializable
	{
		public int dicId;
		public String dicNameCn;
		public String dicNameEn;
		public String dicPathNameCn;
		public String dicPathNameEn;
	}
	public EpNeedCurrency epNeedCurrency = new EpNeedCurrency();
	public class EpNeedCurrency implements Serializable
	{
		public int dicId;
		public String dicNameCn;
		public String dicNameEn;
		public String dicPathNameCn;
		public String dicPathNameEn;
	}
	public EpNeedIndustry epNeedIndustry = new EpNeedIndustry();
	public class EpNeedIndustry implements Serializable
	{
		public int dicId;
		public String dicNameCn;
		public String dicNameEn;
		public String dicPathNameCn;
		public String dicPathNameEn;
	}
	public EpDesc epDesc = new EpDesc();
	public class EpDesc implements Serializable
	{
		public int descType;
		public String descCn;
		public String descEn;
	}
	public Support support = new Support();
	public class Support implements Serializable
	{
		public String epEmployeeAmount;
		public String epNeedId;
		public String epNeedLogo;
		/**
		 * Not initialised, so it stays null until assigned; check it before iterating.
		 */
		public List<BaseInfo> epNeedTag;
		public String epWebsite;
		public String itjuziCompanyId;
		public int needBp;
		public int needFa;
		public String qccCompanyId;
		public String supportId;
		public String verifyDesc;
	}
	
	public int encodeEventId;
}
