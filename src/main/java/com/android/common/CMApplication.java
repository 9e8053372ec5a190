/*
 * Keeps one static reference to the host Application so other code can reach it without a Context,
 * and installs the process-wide uncaught-exception handler. onCreate must be called first. Until
 * then, getApplicationContext logs an error and returns null.
 */
package com.android.common;

import android.app.Application;
import android.util.Log;

import com.android.common.exception.CMUncaughtExceptionHandler;
import com.android.common.util.CMAppPhoneInformation;

/**
 * 这里记录Application的实现实例
 */
public class CMApplication {

    private static CMApplication mAppApplication = null;
    private static Application mApplication = null;
    private static String TAG = CMApplication.class.getSimpleName();
    private static String AppTAG = null;

    /**
     * Returns null, after logging an error, when onCreate has not run yet.
     */
    public static Application getApplicationContext(){
        if (mApplication == null){
            Log.e(TAG, "CMApplication is not onCreate");
        }
        return mApplication;
    }

    /**
     * Only the first call builds the instance. Later calls return that same instance and ignore
     * their argument, so the first Application passed in stays stored.
     */
    public static CMApplication onCreate(Application application){
        if (mAppApplication == null){
            mAppApplication = new CMApplication(application);
        }

        return mAppApplication;
    }


    private CMApplication(Application application){
        this.mApplication = application;
        // For an Application class com.x.MyApp this gives "MyApp". That tag is then handed to the
        // crash handler.
        AppTAG  = application.getClass().getSimpleName();
    }


    public void setUncaughtExceptionSaveTpSDcardUpload(boolean isSave, boolean isUpload, CMAppCrashListener crashCallBack){
        String pkgName = CMAppPhoneInformation.getInstance().getMyAppName();
        // Replaces the default handler for every thread that has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(new CMUncaughtExceptionHandler(AppTAG, pkgName, isSave, isUpload, crashCallBack));
    }




    public interface CMAppCrashListener{
        public abstract void onMyAppCrash(String content, int resId);
    }

}
