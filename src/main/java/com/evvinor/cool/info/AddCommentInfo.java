/*
 * Holds one comment's fields as public strings. The nested UdUser and ReplyUser objects and the
 * supports list are all created up front, so none of them is null on a new instance.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

public class AddCommentInfo extends BaseInfo {

	public String udId;
	public UdUser udUser = new UdUser();
	public String eventId;
	public String eventType;
	public ReplyUser replyUser = new ReplyUser();
	public String udState;
	public String udContent;
	public String udCreatetime;
	public List<Supports> supports = new ArrayList<Supports>();

	public class UdUser {
		public String username;
		public String clientcontactid;
	}

	public class ReplyUser {
		public String username;
		public String clientcontactid;
	}

	/**
	 * Supports declares no fields, so its list elements carry no data of their own.
	 */
	public class Supports {

	}
}
