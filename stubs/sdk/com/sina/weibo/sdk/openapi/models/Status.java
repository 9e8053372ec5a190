// Stand-in for the Sina Weibo SDK's Status: one post, parsed from its JSON.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Status {
	public String text;

	/** Returns null when the string is not a JSON object. */
	public static Status parse(String json) {
		try {
			Status status = new Status();
			status.text = new JSONObject(json).optString("text");
			return status;
		} catch (JSONException e) {
			return null;
		}
	}
}
