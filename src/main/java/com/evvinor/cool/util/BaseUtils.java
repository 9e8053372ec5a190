/*
 * A lazily created shared helper that reads TD_CHANNEL_ID from the app's manifest meta-data,
 * through either the application instance or a given Activity. It also loads strings through the
 * application's resources.
 */
package com.evvinor.cool.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.android.common.util.CMLog;
import com.evvinor.cool.base.BaseApplication;

public class BaseUtils {

    private final static String TAG = "BaseUtils";
    private static BaseUtils mBaseUtils = null;

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static BaseUtils getInstance() {
        if (mBaseUtils == null) {
            mBaseUtils = new BaseUtils();
        }
        return mBaseUtils;
    }

    /**
     * 获取渠道定制id
     */
    public String getChanelId() {
        // This default is returned only when the package lookup throws NameNotFoundException;
        // otherwise the result is whatever the meta-data holds, which is null if the key is
        // absent.
        String TD_CHANNEL_ID = "td_channel_id";
        try {
            ApplicationInfo appInfo = BaseApplication.getInstance().getPackageManager().getApplicationInfo(BaseApplication
                    .getInstance().getPackageName(), PackageManager.GET_META_DATA);
            TD_CHANNEL_ID = appInfo.metaData.getString("TD_CHANNEL_ID");
            CMLog.d(TAG, "td_channel_id=" + TD_CHANNEL_ID);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return TD_CHANNEL_ID;
    }

    /**
     * 获取渠道定制id
     */
    public String getChanelId(Activity context) {
        // Same lookup as the no-argument version, but it uses the Activity's PackageManager and
        // package name.
        String TD_CHANNEL_ID = "td_channel_id";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            TD_CHANNEL_ID = appInfo.metaData.getString("TD_CHANNEL_ID");
            CMLog.d(TAG, "td_channel_id=" + TD_CHANNEL_ID);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return TD_CHANNEL_ID;
    }

    /**
     * 根据资源id通过application获取到的resource来获取Sting
     */
    public String getResourceString(int id) {
        return BaseApplication.getInstance().getResources().getString(id);
    }


}
