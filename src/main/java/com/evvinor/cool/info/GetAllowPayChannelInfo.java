/*
 * Describes one payment channel with a name, type, count and info text.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 获取支持的充值通道Activity获取的数据
 */
public class GetAllowPayChannelInfo extends BaseInfo {
   public String channelName;
   public String channelType;
   public int count;
   public String info;
   /**
    * Starts false for every new instance.
    */
   public boolean checked=false;
	
}
