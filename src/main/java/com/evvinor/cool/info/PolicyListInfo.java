/*
 * Holds one policy entry with content, keywords, names and publisher in Cn and En forms. Ids,
 * industry, page counts, status and type are ints that read 0 when unset, while dates stay
 * Strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 政策法规获取的数据
 */
public class PolicyListInfo extends BaseInfo {
	public String policyContentCn;
	public String policyContentEn;
	 public String policyFileCn;
	public int policyId;
	public int policyIndustry;
	 public String policyKeywordCn;
	 public String policyKeywordEn;
	 public String policyNameCn;
	 public String policyNameEn;
	public int policyPagesCn;
	public int policyPagesEn;
	 public String policyPublishDate;
	 public String policyPublisherCn;
	 public String policyPublisherEn;
	public int policyPublisherId;
	public int policyStatus;
	public int policyType;
	 public String policyUpdatetime;
}
