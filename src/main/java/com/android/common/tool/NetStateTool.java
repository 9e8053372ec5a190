/*
 * Answers two connectivity questions from the active network that the system ConnectivityManager
 * reports, reached through CMApplication's context. Each call queries the system again, and
 * nothing is cached.
 */
package com.android.common.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.common.CMApplication;

public class NetStateTool {

    /**
     * 判断当前网络是否为wifi
     */
    public static boolean currentNetIsWifi() {
        boolean isWifi = false;
        ConnectivityManager cm = (ConnectivityManager) CMApplication.getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // With no active network this is null, and the null check turns that case into false.
        NetworkInfo networkINfo = cm.getActiveNetworkInfo();
        if (networkINfo != null && networkINfo.getType() == ConnectivityManager.TYPE_WIFI) {
            isWifi = true;
        }
        return isWifi;
    }

    /**
     * 检查当前环境网络是否可用
     */
    public static boolean checkCurrentNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) CMApplication.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network counts as usable only when an active one exists and reports isAvailable. A
            // missing manager or missing info both yield false.
            if (networkInfo == null || !networkInfo.isAvailable()) {
                return false;
            }
        }
        return true;
    }

}
