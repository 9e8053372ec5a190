// Stand-in for the LianLian pay SDK's PayOrder: the order parameters to sign and pay (plain bean).
package com.yintong.pay.utils;

public class PayOrder {
	String busi_partner, no_order, dt_order, name_goods, notify_url, sign_type, valid_order, flag_modify,
			risk_item, oid_partner, sign;

	public void setBusi_partner(String value) {
		busi_partner = value;
	}

	public void setNo_order(String value) {
		no_order = value;
	}

	public void setDt_order(String value) {
		dt_order = value;
	}

	public void setName_goods(String value) {
		name_goods = value;
	}

	public void setNotify_url(String value) {
		notify_url = value;
	}

	public void setSign_type(String value) {
		sign_type = value;
	}

	public void setValid_order(String value) {
		valid_order = value;
	}

	public void setFlag_modify(String value) {
		flag_modify = value;
	}

	public void setRisk_item(String value) {
		risk_item = value;
	}

	public void setOid_partner(String value) {
		oid_partner = value;
	}

	public void setSign(String value) {
		sign = value;
	}
}
