// Stand-in for the WeChat SDK's WXImageObject: a shared image file (data holder).
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
	private String imagePath;

	public void setImagePath(String path) {
		imagePath = path;
	}
}
