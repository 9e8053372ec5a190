/*
 * Holds one project entry in public fields. All are Strings except the boolean isAttention, the
 * int tId and the list tags, which starts null.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

import java.util.List;

/**
 * 寻找项目pagerFragment获取的数据
 */
public class FindProjectInfo  extends BaseInfo {
	
    public String base;
    public String beginDate;
    public String companyIntroduction;
    public String industry;
    public String intakeStatus;
    /**
     * Defaults to false when never set.
     */
    public boolean isAttention;
    public String itjzTag;
    public String milestone;
    public String name;
    public String product;
    public String productLink;
    public String qkIndustry;
    public String qkTag;
    public String shortName;
    public String stage;
    public String subIndustry;
    public List<String> tags;
    public String titleDesc;
    public String web;
    public int tId;
    
}
