/*
 * Builds ShareContentInfo objects for sharing. Every builder fills the same fields: a title and
 * link, the share_content_text string as both default text and description, the
 * share_content_image drawable as the picture, and Sina Weibo as the platform. The builders differ
 * only in where the title and link come from: a ShareInfo passed from page script, explicit
 * arguments, or app string resources.
 */
package com.evvinor.cool.util;

import android.content.res.Resources;

import com.android.common.info.ShareContentInfo;
import com.android.common.util.CMLog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.info.ShareInfo;

public class ShareContentUtil {

    private final static String TAG = "ShareContentUtil";

    /**
     * 根据shareinfo【从js中获得的】获得用于分享的shareContentInfo
     */
    public static ShareContentInfo getShareContentFromJSShareInfo(ShareInfo shareInfo) {
        // String concatenation copes with a null shareInfo here, but the field reads below need it
        // to be non-null.
        CMLog.i(TAG, "getShareContentFromJSShareInfo shareInfo=" + shareInfo);
        // The text is loaded from resources on each call, so it follows the current locale.
        String defaultText = BaseApplication.getInstance().getResources().getString(R.string.share_content_text);
        ShareContentInfo shareInfoC = new ShareContentInfo();
        // title and linkUrl are copied from the ShareInfo, and linkUrl becomes actionUrl.
        shareInfoC.title = shareInfo.title;
        shareInfoC.actionUrl = shareInfo.linkUrl;
        shareInfoC.defaultText = defaultText;
        shareInfoC.description = defaultText;
        // picRe holds a drawable resource id, not an image URL.
        shareInfoC.picRe = R.drawable.share_content_image;
        shareInfoC.platform = ShareContentInfo.SharePlatform.SINA_WEIBO;
        return shareInfoC;
    }


    /**
     * 由参数获得对应的shareInfo对象
     */
    public static ShareContentInfo getShareContentInfo(String title, String linkUrl, String content, String iconUrl, int iconResource, String
            platform) {
        String defaultText = BaseApplication.getInstance().getResources().getString(R.string.share_content_text);
        ShareContentInfo shareInfoC = new ShareContentInfo();
        // Gives the same result as getNewsShareContentInfo and getInvestShareContentInfo for the
        // same arguments; title and linkUrl go into title and actionUrl.
        shareInfoC.title = title;
        shareInfoC.actionUrl = linkUrl;
        shareInfoC.defaultText = defaultText;
        shareInfoC.description = defaultText;
        shareInfoC.picRe = R.drawable.share_content_image;
        shareInfoC.platform = ShareContentInfo.SharePlatform.SINA_WEIBO;
        return shareInfoC;
    }

    /**
     * 由参数获得对应的shareInfo对象
     */
    public static ShareContentInfo getNewsShareContentInfo(String title, String linkUrl, String content, String iconUrl, int iconResource, String
            platform) {
        // Filled exactly as in getShareContentInfo, field for field.
        String defaultText = BaseApplication.getInstance().getResources().getString(R.string.share_content_text);
        ShareContentInfo shareInfoC = new ShareContentInfo();
        shareInfoC.title = title;
        shareInfoC.actionUrl = linkUrl;
        shareInfoC.defaultText = defaultText;
        shareInfoC.description = defaultText;
        shareInfoC.picRe = R.drawable.share_content_image;
        shareInfoC.platform = ShareContentInfo.SharePlatform.SINA_WEIBO;
        return shareInfoC;
    }


    /**
     * 由参数获得对应的shareInfo对象
     */
    public static ShareContentInfo getInvestShareContentInfo(String title, String linkUrl, String content, String iconUrl, int iconResource,
                                                             String platform) {
        // Same fields and values as getShareContentInfo, so investment shares match the generic
        // builder.
        String defaultText = BaseApplication.getInstance().getResources().getString(R.string.share_content_text);
        ShareContentInfo shareInfoC = new ShareContentInfo();
        shareInfoC.title = title;
        shareInfoC.actionUrl = linkUrl;
        shareInfoC.defaultText = defaultText;
        shareInfoC.description = defaultText;
        shareInfoC.picRe = R.drawable.share_content_image;
        shareInfoC.platform = ShareContentInfo.SharePlatform.SINA_WEIBO;
        return shareInfoC;
    }
    
    /**
     * 获得app的默认shareInfo对象
     */
    public static ShareContentInfo getDefaultAppShareContentInfo() {
        // Takes the title, link and text all from string resources, so the result changes only
        // with the app's resources and locale.
        Resources r = BaseApplication.getInstance().getResources();
        String defaultText = r.getString(R.string.share_content_text);
        ShareContentInfo shareInfo = new ShareContentInfo();
        shareInfo.title = r.getString(R.string.share_content_title);
        shareInfo.actionUrl = r.getString(R.string.share_content_url);
        shareInfo.defaultText = defaultText;
        shareInfo.description = defaultText;
        shareInfo.picRe = R.drawable.share_content_image;
        shareInfo.platform = ShareContentInfo.SharePlatform.SINA_WEIBO;
        return shareInfo;
    }


}
