// Stand-in for the Umeng push SDK's UMessage: a push message's fields that the app reads.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
	public int builder_id;
	public String title;
	public String text;
	public String ticker;
	public Map<String, String> extra;
}
