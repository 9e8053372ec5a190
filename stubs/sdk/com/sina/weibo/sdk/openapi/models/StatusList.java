// Stand-in for the Sina Weibo SDK's StatusList: a page of posts ("statuses", "total_number"), parsed from its
// JSON.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StatusList {
	public List<Status> statusList = new ArrayList<Status>();
	public int total_number;

	/** Returns null when the string is not a JSON object. */
	public static StatusList parse(String json) {
		try {
			JSONObject object = new JSONObject(json);
			StatusList list = new StatusList();
			list.total_number = object.optInt("total_number");
			JSONArray statuses = object.optJSONArray("statuses");
			for (int i = 0; statuses != null && i < statuses.length(); i++) {
				Status status = Status.parse(String.valueOf(statuses.opt(i)));
				if (status != null) {
					list.statusList.add(status);
				}
			}
			return list;
		} catch (JSONException e) {
			return null;
		}
	}
}
