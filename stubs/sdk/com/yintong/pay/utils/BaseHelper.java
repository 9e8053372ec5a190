// Stand-in for the LianLian pay SDK's BaseHelper: the signing string of an order and JSON parsing.
package com.yintong.pay.utils;

import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

public class BaseHelper {
	/** "key=value&..." of the order's non-empty fields but the signature, sorted by key. */
	public static String sortParam(PayOrder order) {
		Map<String, String> params = new TreeMap<String, String>();
		params.put("busi_partner", order.busi_partner);
		params.put("no_order", order.no_order);
		params.put("dt_order", order.dt_order);
		params.put("name_goods", order.name_goods);
		params.put("notify_url", order.notify_url);
		params.put("sign_type", order.sign_type);
		params.put("valid_order", order.valid_order);
		params.put("flag_modify", order.flag_modify);
		params.put("risk_item", order.risk_item);
		params.put("oid_partner", order.oid_partner);
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (!TextUtils.isEmpty(param.getValue())) {
				sb.append(sb.length() > 0 ? "&" : "").append(param.getKey()).append('=').append(param.getValue());
			}
		}
		return sb.toString();
	}

	/** An empty JSONObject when the string is not a JSON object. */
	public static JSONObject string2JSON(String str) {
		try {
			return new JSONObject(str);
		} catch (Exception e) {
			return new JSONObject();
		}
	}
}
