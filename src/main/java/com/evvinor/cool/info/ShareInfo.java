/*
 * Holds a title, short share text and page link; toString joins all three on one line that ends
 * with a space.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class ShareInfo extends BaseInfo {
	public String title;
	public String barcode;// 分享的短信息
	public String linkUrl;// 分享页面的地址

	@Override
	public String toString() {
		return "ShareInfo: title=" + title + ", barcode=" + barcode
				+ ", linkUrl=" + linkUrl + " ";
	}
}
