/*
 * Holds the content of one share request: platform, texts, link, a thumbnail resource id and extra
 * values. As a Parcelable it can travel inside an Intent extra. writeToParcel and CREATOR must
 * keep the same field order and types.
 */
package com.android.common.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareContentInfo implements Parcelable {
	public enum SharePlatform {
		NO_SET_PLATFORM, SINA_WEIBO, WEICHAT_TIME_LINE, WEICHAT_FRIEND_SESSION
	}

	/**
	 * Defaults to NO_SET_PLATFORM, which the share tools reject with an exception, so callers must
	 * pick a platform before sending.
	 */
	public SharePlatform platform = SharePlatform.NO_SET_PLATFORM;
	public String title;
	public String description;
	public String actionUrl;
	public String defaultText;
	/**
	 * Android drawable resource id that the share tools decode into the thumbnail image.
	 */
	public int picRe;
	public int flag1;
	public int flag2;
	public String other;
	// 分享平台名称
	public String platformName;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The enum is stored by ordinal, so reordering or inserting SharePlatform constants
		// changes what previously written values read back as.
		parcel.writeInt(platform.ordinal());
		parcel.writeString(title);
		parcel.writeString(description);
		parcel.writeString(actionUrl);
		parcel.writeString(defaultText);
		parcel.writeInt(picRe);
		parcel.writeInt(flag1);
		parcel.writeInt(flag2);
		parcel.writeString(other);
		parcel.writeString(platformName);
	}

	public static final Parcelable.Creator<ShareContentInfo> CREATOR = new Creator<ShareContentInfo>() {
		public ShareContentInfo createFromParcel(Parcel source) {
			ShareContentInfo info = new ShareContentInfo();
			// The ordinal is used as an array index, so any value outside 0..3 throws
			// ArrayIndexOutOfBoundsException.
			info.platform = SharePlatform.values()[source.readInt()];
			info.title = source.readString();
			info.description = source.readString();
			info.actionUrl = source.readString();
			info.defaultText = source.readString();
			info.picRe = source.readInt();
			info.flag1 = source.readInt();
			info.flag2 = source.readInt();
			info.other = source.readString();
			info.platformName = source.readString();
			return info;
		}

		public ShareContentInfo[] newArray(int size) {
			return new ShareContentInfo[size];
		}
	};
}
