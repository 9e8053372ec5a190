/*
 * Reports facts about the running app (name, package, version code and name) and the device
 * (brand, model, line-one number, device id, top running task's package) through a lazily created
 * singleton. The constructor copies the application from CMApplication into a static field and
 * throws if none is available yet, so getInstance must come after CMApplication is set up. App
 * name and package name are cached in static fields after the first non-empty lookup. Version
 * data, telephony values and the top task are queried again on every call. The brand, model,
 * device id and app-name getters throw RuntimeException instead of returning null.
 */
package com.android.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.common.CMApplication;

/**
 * 获取当前进程所在的话程序的版本名，版本号、包名、所在的手机的品牌和型号和IMEI（需要调用方调用android.permission.READ_PHONE_STATE权限）
 * getTopAppPackageName(),返回当前获取焦点的任务的包名。 (需要调用方有android.permission.GET_TASKS)
 */
public class CMAppPhoneInformation {
    /**
     * Tag passed to CMLog when the app-name lookup fails.
     */
    private static final String TAG = CMAppPhoneInformation.class.getSimpleName();
    private static CMAppPhoneInformation mCMAppPhoneInformation = null;

    private static Application mApplication;
    /**
     * Static caches filled on the first successful lookup and kept for the life of the process.
     */
    private static String mAppName = null;// App名称
    private static String mAppPackageName = null;// app包名

    /**
     * Creates the single instance on the first call without locking; later calls return the same
     * object.
     */
    public static CMAppPhoneInformation getInstance() {
        if (mCMAppPhoneInformation == null) {
            mCMAppPhoneInformation = new CMAppPhoneInformation();
        }
        return mCMAppPhoneInformation;
    }

    private CMAppPhoneInformation() {

        if (CMApplication.getApplicationContext() == null) {
            throw new RuntimeException("CMApplication is not onCreate");
        } else {
            mApplication = CMApplication.getApplicationContext();
        }

    }

    /**
     * 获取应用程序名称
     */
    public String getMyAppName() {
        // The label is looked up only while the cache is empty, so later calls reuse the first
        // result.
        if (TextUtils.isEmpty(mAppName)) {
            PackageManager packageManger = mApplication.getApplicationContext().getPackageManager();
            ApplicationInfo applicationinfo = null;
            try {
                applicationinfo = packageManger.getApplicationInfo(mApplication.getPackageName(), 0);
            } catch (final PackageManager.NameNotFoundException e) {
                CMLog.e(TAG, e.toString());
            }
            mAppName = applicationinfo.loadLabel(packageManger).toString();

            if (mAppName == null) {
                throw new RuntimeException("can not get the app name!");
            }
        }
        return mAppName;
    }

    /**
     * 获取应用的包名
     */
    public String getMyAppPackageName() {
        if (TextUtils.isEmpty(mAppPackageName)) {
            mAppPackageName = mApplication.getPackageName();
        }
        return mAppPackageName;
    }

    /**
     * 获取应用的版本号
     */
    public int getMyAppVersionCode() {

        // Stays 0, and is returned as 0, when the package cannot be found or the info is null.
        int versionCode = 0;
        final PackageManager packageManager = mApplication.getApplicationContext().getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(getMyAppPackageName(), 0);
            if (packageInfo != null) {
                versionCode = packageInfo.versionCode;
            }
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取应用的版本名
     */
    public String getMyAppVersionName() {

        // Stays null when the package lookup fails or returns no info.
        String versionName = null;
        final PackageManager packageManager = mApplication.getApplicationContext().getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(getMyAppPackageName(), 0);
            if (packageInfo != null)
                versionName = packageInfo.versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取手机号
     */
    public String getMyPhoneNumber() {
        String myPhoneNumber;
        final TelephonyManager tm = (TelephonyManager) mApplication.getSystemService(Context.TELEPHONY_SERVICE);
        // Returned as the telephony service gives it, with no null check, unlike the brand, model
        // and device id getters.
        myPhoneNumber = tm.getLine1Number();
        return myPhoneNumber;
    }

    /**
     * 获取手机品牌
     */
    public String getPhoneBrand() {
        String phoneBrand;
        // Reads Build.BRAND, the brand name.
        phoneBrand = Build.BRAND;
        if (phoneBrand != null) {
            return phoneBrand;
        } else {
            throw new RuntimeException("can not get the phone brand!");
        }

    }

    /**
     * 获取IMEI（IMEI一般不会为空，若为空，会抛出异常停止运行）
     */
    public String getPhoneIMEI() {
        String phoneIMEI = null;
        final TelephonyManager tm = (TelephonyManager) mApplication.getSystemService(Context.TELEPHONY_SERVICE);
        // A null id ends in an exception whose message joins getPhoneBrand and getPhoneModel with
        // a colon, so either of those can throw first if its own value is null.
        phoneIMEI = tm.getDeviceId();
        if (phoneIMEI != null) {
            return phoneIMEI;
        } else {
            throw new RuntimeException(getPhoneBrand() + ":" + getPhoneModel() + " can not get the phone IMEI!");
        }
    }

    /**
     * 获取手机型号
     */
    public String getPhoneModel() {
        String phoneModel = null;
        phoneModel = android.os.Build.MODEL;
        if (phoneModel != null) {
            return phoneModel;
        } else {
            throw new RuntimeException("can not get the phone model!");
        }

    }

    /**
     * 返回当前获取焦点的任务的包名
     */
    public String getTopAppPackageName() {
        final ActivityManager activityManager = (ActivityManager) mApplication.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one running task and reads the package name of that task's top
        // activity.
        return activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
    }
}
