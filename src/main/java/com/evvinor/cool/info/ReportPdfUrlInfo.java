/*
 * Holds one string, the address a PDF can be downloaded from.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class ReportPdfUrlInfo extends BaseInfo {
	// PDF下载的地址
	public String downloadURL;
}
