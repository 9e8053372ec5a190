/*
 * Holds one experience entry as strings: id, duty, start and end time, subject, content and
 * contact id.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class UpdateGetExperienceInfo extends BaseInfo{
	public String ehId;
	public String dutyName;
	public String startTime;
	public String endTime;
	public String subject;
	public String content;
	public String clientcontactid;
}
