package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/*
 * 机构数据对应类
 */
public class SPListInfo extends BaseInfo {
	public String encodeSpId; // 机构ID
	public String spNameCn; // 中文名
	public String spShortnameCn; // 中文简称
	public String spOncenameCn; // 中文曾用名
	public String spNameEn; // 英文名
	public String spShortnameEn; // 英文简称
	public String spOncenameEn; // 英文曾用名
	public String spRegistrationAddress; // 注册地名称
	public String spSetupDate; // 成立日期
	/**
	 * Status stays a string code; only the values listed above are documented.
	 */
	public String spDisplayStatus; // 经营状态，1:正常，2:已解散 3:已迁出 4:存续
	public String spLogo;
	public String spWeb; // 网址
	public String spNoteName; // 机构备注信息

	/**
	 * Created eagerly, so callers can read its fields without a null check on the holder.
	 */
	public SpCapitalType spCapitalType = new SpCapitalType();
	/**
	 * An inner (non-static) class, so each instance is tied to its enclosing SPListInfo.
	 */
	public class SpCapitalType {

		public String dicId;// 资本形式ID

		public String dicNameCn;// 资本形式中文

		public String dicNameEn;// 资本形式英文

		public String dicPathNameCn;// 资本形式中文

		public String dicPathNameEn;// 资本形式英文

		/**
		 * The tiers one, two, three and all are kept as raw strings with no meaning enforced here.
		 */
		public String one;
		public String two;
		public String three;
		public String all;

	}

	// 注册地
	public SpRegistrationPlace spRegistrationPlace = new SpRegistrationPlace();
	public class SpRegistrationPlace {

		public String dicId;// ID

		public String dicNameCn;// 中文

		public String dicNameEn;// 英文

		public String dicPathNameCn;// 中文

		public String dicPathNameEn;// 英文

		public String one;
		public String two;
		public String three;
		public String all;

	}
}
