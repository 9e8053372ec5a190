package com.evvinor.cool.dao;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;

import java.util.HashMap;
import java.util.Map;

public class ReportListDao {
    private static final String TAG = "ReportListDao";
    
	/**
	 * page is sent unchanged, while start is multiplied by ten regardless of limit. With myCollects the
	 * limit sent is the number of ids (the caller's limit only picks the action id), so every listed report
	 * comes back.
	 */
	public static Map<String, String> getParams(String _listQueryStr, int page, int start, int limit, String myCollects) {
		CMLog.i("ReportListDao", "ReportListDao  getParams myCollects="+myCollects);
		Map<String, String> jsonMap = new HashMap<String, String>();
		jsonMap.put("_listQueryStr", _listQueryStr);
		jsonMap.put("page", page + "");
		jsonMap.put("start", (start * 10) + "");
		jsonMap.put("limit", (CMTextUtils.isEmpty(myCollects) ? limit : myCollects.split(",").length) + "");
		jsonMap.put("myCollects", myCollects);
		return jsonMap;
	}
}
