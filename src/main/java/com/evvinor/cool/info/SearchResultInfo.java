/*
 * Holds one search hit's fields as strings; opername and operName are two distinct fields, since
 * Java names are case-sensitive.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class SearchResultInfo extends BaseInfo{
	public String id;
	public String title;
	public String date;
	public String type;
	public String opername;
	public String operName;
	public String entityType;
	public String stockname;
	public String companyStatus;
	public String reportType;
	public String stocktype;
}
