/*
 * Holds an entry's id, title, type and date as strings. A nested Data object is created up front,
 * so data is never null on a new instance.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class AddFinancingFindCPListInfo extends BaseInfo {

	public String id;
	public String title;
	public String type;
	public String date;
	public Data data = new Data();

	public class Data {
		public String operName;
		public String total;
		public String base;
		public String companyStatus;
		public String industry;
		public String proviceName;
	}

}
