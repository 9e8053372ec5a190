/*
 * Builds login cookies from the saved JSESSIONID value and the token from LoginDao.getMyToken().
 * They are either joined into one header-style string or written into the WebView cookie store for
 * a URL.
 */
package com.evvinor.cool.util;

import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.android.common.CMApplication;
import com.android.common.tool.PersistTool;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.dao.LoginDao;

/**
 * cookie工具，有关cookie的内容，都在这个类中进行
 * <p>
 * 目前是：
 * 获取cookie: sessionToken() (根据是否登录，以及登录的身份充实cookie)
 */
public class CookieUtil {
    private static String TAG = "CookieUtil";

    public static String getSessionToken() {
        String session = PersistTool.getString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", "");
        String token = LoginDao.getMyToken();
        String sessionToken = "";
        // Each part is added only when it is non-empty, so session S and token T give
        // "JSESSIONID=S;quickLogonKey=T;", and having neither gives an empty string.
        if (!CMTextUtils.isEmpty(session)) {
            sessionToken += "JSESSIONID=" + session + ";";
        }
        if (!CMTextUtils.isEmpty(token)) {
            sessionToken +=  "quickLogonKey" + "=" + token + ";";
        }
        CMLog.e(TAG, "\n\n=============访问数据使用====================getSession&&Token\n\n");
        return sessionToken.trim();
    }

    /**
     * 同步cookie到webview中 CookieSyncManager.getInstance().sync();必须调用
     */
    public static boolean synCookies(String url) {
        String session = PersistTool.getString("USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME", "");
        String token = LoginDao.getMyToken();
        String session_cookie = "";
        String token_cookie = "";
        // Returns false only when both values are empty; if just one is set, the other is still
        // written with an empty value.
        if (TextUtils.isEmpty(session) && TextUtils.isEmpty(token)) {
            return false;
        } else {
            session_cookie = "JSESSIONID=" + session;
            token_cookie =  "quickLogonKey" + "=" + token;
            // 为url设置cookie
            CookieSyncManager.createInstance(CMApplication.getApplicationContext());
            CookieManager cookiemanager = CookieManager.getInstance();
            cookiemanager.setAcceptCookie(true);
            cookiemanager.setCookie(url, session_cookie.trim());
            cookiemanager.setCookie(url, token_cookie.trim());
            CookieSyncManager.getInstance().sync();
            return true;
        }
    }
}
