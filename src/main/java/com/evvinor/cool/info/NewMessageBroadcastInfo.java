/*
 * Holds a message id and a username as public Strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 新消息广播Activity获取的数据
 */
public class NewMessageBroadcastInfo extends BaseInfo {
  public String msgId;
  public String username;
}
