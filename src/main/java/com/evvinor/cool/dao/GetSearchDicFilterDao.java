/*
 * Fetches dictionary filter entries synchronously. getParams supplies an empty map, which is
 * passed with the fixed address in loginUrl to HttpConnectionHelper.request2, and the result text
 * is parsed into BaseInfo items.
 */
package com.evvinor.cool.dao;

import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.net.HttpConnectionHelper;
import com.evvinor.cool.net.NetReponseResultParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetSearchDicFilterDao {
	private final static String TAG = GetSearchDicFilterDao.class
			.getSimpleName();

	static String loginUrl = "http://app.platform.example/APP_BACK/search/dicfilter";

	/**
	 * Runs the request on the calling thread and returns whatever the parser returns.
	 */
	public static List<BaseInfo> getDataListSync() {

		String result = HttpConnectionHelper.request2(loginUrl, "", getParams());
		List<BaseInfo> loginInfo = NetReponseResultParser.getInstance().parseDicSearchListInfo(result);
		
		return loginInfo;
	}

	public static Map<String, String> getParams() {
		Map<String, String> jsonMap = new HashMap<String, String>();
		return jsonMap;
	}
}
