/*
 * Holds one team member: descInfo, position, id, personNameCn and personNameEn, and photo, all as
 * Strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 机构F获取的数据
 */
public class OrgManageListInfo extends BaseInfo {
	 public String descInfo;
	 public String personCareerPositionCn;
	 public String personId;
	 public String personNameCn;
	 public String personNameEn;
	 public String personPhoto;
}
