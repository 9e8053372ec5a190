/*
 * Holds one meeting entry as public Strings. The start and end dates stay as text, so ordering or
 * range checks need parsing first.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * GetMettingListFragment获取的数据
 */
public class MettingListInfo extends BaseInfo {
   public String meetingAddressCn;
   public String meetingEndDate;
   public String meetingId;
   public String meetingLogoUrl;
   public String meetingNameCn;
   public String meetingOrganizerCn;
   public String meetingStartDate;
   public String meetingWeb;
}
