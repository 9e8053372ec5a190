// Stand-in for the Sina Weibo SDK's ErrorInfo: a Weibo error body ("error", "error_code"), parsed from its JSON.
package com.sina.weibo.sdk.openapi.models;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorInfo {
	public String error;
	public String error_code;

	/** Returns null when the string is not a JSON object. */
	public static ErrorInfo parse(String json) {
		try {
			JSONObject object = new JSONObject(json);
			ErrorInfo info = new ErrorInfo();
			info.error = object.optString("error");
			info.error_code = object.optString("error_code");
			return info;
		} catch (JSONException e) {
			return null;
		}
	}

	@Override
	public String toString() {
		return error + "（错误码 " + error_code + "）";
	}
}
