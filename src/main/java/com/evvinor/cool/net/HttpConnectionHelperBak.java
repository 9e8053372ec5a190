/*
 * Sends HTTP requests through HttpURLConnection: a form POST that returns the response body, a GET
 * download into a file, a content-length probe, a multipart file upload, and a raw form post that
 * may go through a mobile proxy. Most methods store the caller's listener in the static mListener
 * and report through onRequestHttpResult. Success is status 1 and failure is status 5 with a
 * Chinese message. The POST path in requestByte2 sends the session cookie from CookieUtil, then
 * reads Set-Cookie for JSESSIONID and quickLogonKey. It keeps the session in mCurrentSession and
 * persists it, and saves the key through LoginDao. Listener, proxy, action id and flag are static,
 * so the last value set is what every later call sees.
 */
package com.evvinor.cool.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMAppPhoneInformation;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.util.BaseHelper;
import com.evvinor.cool.util.CookieUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

/**
 * Static HTTP helpers. Every request method reports through one shared static listener, which
 * each call that takes a listener sets to its own.
 */
public class HttpConnectionHelperBak {
    private final static String TAG = "HttpConnectionHelper";

    private static final boolean mIsAddStatistics = true;

    private final static String UTF8_ENCODER = "utf-8";

    private static final int BUFFER_SIZE = 1024;

    /**
     * Connect timeout in milliseconds: 60 * 1000 = 60000, one minute. Used by downFile,
     * getFileLength and requestByte2; SendAndWaitResponse sets its own 30-second values.
     */
    private static final int CONNECT_TIMEOUT = 60 * 1000;

    /**
     * Read timeout in milliseconds: 120 * 1000 = 120000, two minutes, for the same three methods.
     */
    private static final int READ_TIMEOUT = 120 * 1000;

    /**
     * Key under which requestByte2 persists the bare session id (the text after '=') through
     * PersistTool; code reading it back must use this same string value.
     */
    public static final String USER_LOGIN_TOKEN_JSESSION_ID_PERSIST_NAME = "USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME";

    /**
     * Session cookie read from CookieUtil before each upload or POST. requestByte2 replaces it
     * with "JSESSIONID=<id>;" when a response carries a new session id.
     */
    private static String mCurrentSession;

    /**
     * Result callback. actionId and otherFlag echo the caller's values. status 1 carries the body,
     * the length for getFileLength, or an empty string for downFile; status 5 carries an error
     * message.
     */
    public interface HttpConnectionHelperListener {
        void onRequestHttpResult(int actionId, String result, int status, int otherFlag);
    }

    private static HttpConnectionHelperListener mListener;

    /**
     * Updated by requestByte2 only when actionId > 0 and otherFlag >= 0, so the listener-less
     * request2, which passes -1 for both, leaves earlier values in place. Callbacks use each
     * method's own parameters rather than these fields.
     */
    private static int mOtherFlag, mActionId;

    /**
     * Set by detectProxy when a mobile default proxy host exists. Nothing resets it to null, so
     * once set it keeps applying to later SendAndWaitResponse calls.
     */
    private static Proxy mProxy = null;

    /**
     * Downloads url with paras as a query string into savePath/name. It reports status 1 with an
     * empty result once the body is fully written, and status 5 on a 500, 404 or IOException.
     */
    public static void downFile(String url, String getPost, Map<String, String> paras, String savePath, String name,
            HttpConnectionHelperListener listner, int actionId, int otherFlag) {
        // Stored first so the error branches and the catch below can reach the listener.
        mListener = listner;

        StringBuilder para = new StringBuilder();
        // With null paras the query part stays empty.
        if (paras != null) {
            for (String key : paras.keySet()) {
                if (para.length() > 0) {
                    para.append("&");
                }
                para.append(key + "=" + encodeParam(paras.get(key)));
            }
        }

        // The "?" is always appended, so with null or empty paras the URL ends in a bare "?". Values
        // are URL-encoded. For example, {a=1, b=2} gives url?a=1&b=2,
        // and the order follows the map's iteration order.
        String absoluteUrl = url + "?" + para.toString();

        CMLog.d(TAG, "url=" + absoluteUrl + "  savePath=" + savePath + " saveName=" + name);

        InputStream inputStream = null;
        HttpURLConnection httpConn = null;
        FileOutputStream fos = null;
        File file = null;

        try {
            URL uRL = new URL(absoluteUrl);

            httpConn = (HttpURLConnection) uRL.openConnection();

            httpConn.setRequestMethod("GET");

            httpConn.setDoInput(true);

            httpConn.setReadTimeout(READ_TIMEOUT);
            httpConn.setConnectTimeout(CONNECT_TIMEOUT);
            httpConn.setRequestProperty("connection", "keep-alive");
            httpConn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/536.3 (KHTML, like Gecko) Chrome/19.0.1068.1 Safari/536.3");

            // 设置自动处理重定向（默认为true）
            httpConn.setInstanceFollowRedirects(false);

            httpConn.connect();

            int responseCode = httpConn.getResponseCode();

            CMLog.d(TAG, "responseCode=" + responseCode);

            // With redirects switched off, a 301 or 302 arrives here. Its Location is only logged,
            // and the code then goes on to read that response's body as the file.
            if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                String location = httpConn.getHeaderField("location");
                CMLog.d(TAG, "location=" + location);
            }
            // A 500 or 404 is reported to the listener as a failure.
            if (responseCode == 500) {
                httpConn.disconnect();
                if (mListener != null) {
                    mListener.onRequestHttpResult(actionId, "服务器地址错误！", 5, otherFlag);
                }
                return;
            } else if (responseCode == 404) {
                httpConn.disconnect();
                if (mListener != null) {
                    mListener.onRequestHttpResult(actionId, "服务器连接错误！", 5, otherFlag);
                }
                return;
            } else if (responseCode == 200) {
                CMLog.d(TAG, "服务器连接成功");
            }

            // connect() on an already connected HttpURLConnection is ignored, so this just leads
            // into reading the stream.
            httpConn.connect();

            inputStream = httpConn.getInputStream();

            file = new File(savePath, name);

            // The directory is created before the FileOutputStream opens. mkdirs' result is not
            // checked, so a failure surfaces as an IOException from the stream and is reported as
            // the generic network error.
            File pathFile = new File(savePath);

            if (!pathFile.exists()) {
                pathFile.mkdirs();
            }

            fos = new FileOutputStream(file);

            byte[] buffer = new byte[BUFFER_SIZE];

            // Copies up to 1024 bytes per pass until read returns -1, flushing the file after
            // every chunk.
            while (true) {
                int len = inputStream.read(buffer);

                if (len == -1) {
                    break;
                }

                fos.write(buffer, 0, len);

                fos.flush();
            }
            fos.close();
            inputStream.close();
            httpConn.disconnect();
            // The success callback comes only after the file and connection are closed, so the
            // listener sees a complete file.
            if (mListener != null) {
                mListener.onRequestHttpResult(actionId, "", 1, otherFlag);
            } else {
                CMLog.e(TAG, "mListener is null");
            }

        } catch (IOException e) {
            e.printStackTrace();
            CMLog.e(TAG, "http helper error=" + e.toString());
            if (mListener != null) {
                mListener.onRequestHttpResult(actionId, "网络未知错误", 5, otherFlag);
            }
        }
    }

    /**
     * Opens a GET on url exactly as given, without a query string, and reports Content-Length as a
     * decimal string without reading the body.
     */
    public static void getFileLength(String url, String getPost, Map<String, String> paras, String savePath,
            String fileName, HttpConnectionHelperListener listner, int actionId, int otherFlag) {
        CMLog.d(TAG, "url=" + url);

        mListener = listner;

        String absoluteUrl = url;

        HttpURLConnection httpConn = null;
        try {
            URL uRL = new URL(absoluteUrl);

            httpConn = (HttpURLConnection) uRL.openConnection();

            httpConn.setRequestMethod("GET");

            httpConn.setDoInput(true);

            httpConn.setReadTimeout(READ_TIMEOUT);
            httpConn.setConnectTimeout(CONNECT_TIMEOUT);
            httpConn.setRequestProperty("connection", "keep-alive");
            httpConn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/536.3 (KHTML, like Gecko) Chrome/19.0.1068.1 Safari/536.3");

            // 设置自动处理重定向（默认为true）
            httpConn.setInstanceFollowRedirects(false);

            httpConn.connect();

            // getContentLength returns -1 when the length is unknown. Any value not above 0 is
            // reported as status 5; for example 2048 is reported as "2048" with status 1.
            long length = httpConn.getContentLength();

            String result = length + "";

            // Disconnects before the callback, because only the header was needed.
            httpConn.disconnect();

            if (mListener != null) {
                if (length > 0) {
                    mListener.onRequestHttpResult(actionId, result, 1, otherFlag);
                } else {
                    mListener.onRequestHttpResult(actionId, "文件大小获取失败", 5, otherFlag);
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onRequestHttpResult(actionId, "网络未知错误", 5, otherFlag);
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onRequestHttpResult(actionId, "网络未知错误", 5, otherFlag);
            }
        }

    }

    /**
     * Listener-less POST that returns the body decoded as UTF-8, or null when requestByte2 fails.
     * mListener keeps whatever an earlier call set, so that listener, if non-null, still gets
     * callbacks, with actionId -1 and otherFlag -1.
     */
    public static String request2(String url, String getPost, Map<String, String> paras) {
        CMLog.e(TAG, "request 1");

        byte[] result = requestByte2(url, getPost, paras, -1, -1);

        CMLog.e(TAG, "request 2");

        String res = null;
        if (result != null) {
            try {
                // UTF-8 is always supported on Java, so this decoding does not fail in practice; a
                // failure would leave res null.
                res = new String(result, UTF8_ENCODER);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            CMLog.e(TAG, "byte[] result is null");
        }

        return res;

    }

    /**
     * Installs listner first, so the caller gets the body both as the return value and, through
     * requestByte2, as a status 1 callback, or status 5 on error.
     */
    public static String request2(String url, String getPost, Map<String, String> paras,
            HttpConnectionHelperListener listner, int actionId, int otherFlag) {
        mListener = listner;
        byte[] result = requestByte2(url, getPost, paras, actionId, otherFlag);

        CMLog.e(TAG, "request 2");

        String res = null;
        if (result != null) {
            try {
                res = new String(result, UTF8_ENCODER);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            CMLog.e(TAG, "byte[] result is null");
        }

        return res;
    }

    /**
     * Posts strReqData as a UTF-8 form body to strUrl, through the mobile proxy when one is found.
     * It returns the response text produced by BaseHelper.convertStreamToString, or null on
     * IOException. It uses neither the listener nor the session cookie.
     */
    public static String SendAndWaitResponse(String strReqData, String strUrl) {
        CMLog.d(TAG, "连连 strReqData=" + strReqData + " strUrl=" + strUrl);

        // Must run before openConnection so the proxy decision applies to this connection.
        detectProxy();

        String strResponse = null;
        HttpURLConnection httpConnect = null;

        try {
            // Apache StringEntity holds the request text as UTF-8 bytes; writeTo later copies
            // those bytes to the connection's output stream.
            StringEntity p_entity = new StringEntity(strReqData, "utf-8");
            URL url = new URL(strUrl);
            if (mProxy != null)
                httpConnect = (HttpURLConnection) url.openConnection(mProxy);
            else
                httpConnect = (HttpURLConnection) url.openConnection();

            httpConnect.setConnectTimeout(30 * 1000);

            httpConnect.setReadTimeout(30 * 1000);

            // No request method is set; with doOutput enabled, HttpURLConnection sends the body as
            // a POST.
            httpConnect.setDoOutput(true);

            httpConnect.addRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=utf-8");

            httpConnect.connect();

            OutputStream os = httpConnect.getOutputStream();

            p_entity.writeTo(os);

            os.flush();

            // getInputStream throws for status 400 and above, which lands in the catch and makes
            // the method return null.
            InputStream content = httpConnect.getInputStream();
            strResponse = BaseHelper.convertStreamToString(content);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so the connection is released whenever it was
            // opened.
            if (httpConnect != null) {
                httpConnect.disconnect();
            }
        }

        return strResponse;
    }

    /**
     * @param uploadUrl
     *            上传路径参数
     * @param filePath
     *            需要上传的文件路径
     * @param fileName
     *            需要上传的文件名
     * @param fileType
     *            需要上传的文件类型
     * @param listner
     *            监听
     * @param actionId
     *            动作id
     * @param otherFlag
     *            其他参数
     */
    public static void uploadFile(String uploadUrl, String getPost, Map<String, String> paras, String filePath,
            String fileName, int fileType, HttpConnectionHelperListener listner, int actionId, int otherFlag) {
        mListener = listner;
        try {
            String end = "\r\n";
            String twoHyphens = "--";
            // Multipart boundary. Each part opens with "--" + boundary + CRLF, and the body closes
            // with "--" + boundary + "--" + CRLF, matching the Content-Type header set below.
            String boundary = "---------------pedataisfantasticforvcpe";

            HttpURLConnection httpURLConnection = null;

            DataOutputStream dos = null;

            URL url = new URL(uploadUrl);

            httpURLConnection = (HttpURLConnection) url.openConnection();

            // 设置输入和输出流
            httpURLConnection.setDoInput(true);

            httpURLConnection.setDoOutput(true);

            httpURLConnection.setUseCaches(false);

            httpURLConnection.setRequestMethod("POST");

            httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
            httpURLConnection.setRequestProperty("Charset", "UTF-8");

            mCurrentSession = CookieUtil.getSessionToken();
            if (mCurrentSession != null) {
                // The session string is sent as-is whenever CookieUtil returns a non-null value.
                httpURLConnection.setRequestProperty("Cookie", mCurrentSession);
            }

            httpURLConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            // 文件不存在就...
            File file = new File(filePath);

            // With a listener set, a missing path or a directory ends the upload with status 5
            // before any part is written.
            if (!file.exists() || !file.isFile()) {
                CMLog.e(TAG, "savePath,file = " + filePath + "不存在！");
                if (mListener != null) {
                    mListener.onRequestHttpResult(actionId, "文件不存在", 5, otherFlag);
                    return;
                }
            }
            // 往服务器端写内容 也就是发起http请求需要带的参数
            dos = new DataOutputStream(httpURLConnection.getOutputStream());
            dos.writeBytes(twoHyphens + boundary + end);
            // The filename is the text after the last "/"; for example "/sdcard/a/b.jpg" gives
            // "b.jpg", and a path with no "/" gives the whole path because lastIndexOf returns -1.
            dos.writeBytes("Content-Disposition:form-data;name=\"FileName\";filename=\""
                    + filePath.substring(filePath.lastIndexOf("/") + 1) + "\"" + end);
            dos.writeBytes("Content-Type:application/octet-stream" + end + end);

            // Streams the file into the request in 8192-byte chunks, so large files are never held
            // in memory whole.
            FileInputStream fis = new FileInputStream(filePath);

            byte[] buffer = new byte[8192];

            int count = 0;

            while ((count = fis.read(buffer)) != -1) {
                dos.write(buffer, 0, count);
            }

            fis.close();

            dos.flush();

            String endTemp = end;

            // CRLF ends the file part. The FileType part follows with fileType as decimal text (3
            // gives "3\r\n"), then the closing boundary.
            dos.writeBytes(endTemp);
            dos.writeBytes(twoHyphens + boundary + end);
            dos.writeBytes("Content-Disposition:form-data;name=\"FileType\"" + end + end);
            dos.writeBytes(fileType + end);
            dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
            dos.flush();

            // getResponseCode() completes the upload and reads the status. Any 500 or 404 then
            // is reported to the listener as a failure.
            int responseCode = httpURLConnection.getResponseCode();
            CMLog.d(TAG, "responseCode=" + responseCode);
            if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
                    || responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
                String location = httpURLConnection.getHeaderField("location");
                CMLog.d(TAG, "location=" + location);
            }
            if (responseCode == 500) {
                dos.close();
                httpURLConnection.disconnect();
                if (mListener != null) {
                    mListener.onRequestHttpResult(actionId, "服务器地址错误！", 5, otherFlag);
                }
                return;
            } else if (responseCode == 404) {
                dos.close();
                httpURLConnection.disconnect();
                if (mListener != null) {
                    mListener.onRequestHttpResult(actionId, "服务器连接错误！", 5, otherFlag);
                }
                return;
            } else if (responseCode == 200) {
                CMLog.d(TAG, "服务器连接成功");
            }

            InputStream pageStream = httpURLConnection.getInputStream();

            // readStream returns null if reading fails; that case is only logged below, with no
            // callback.
            byte[] result = readStream(pageStream);

            pageStream.close();

            dos.close();

            httpURLConnection.disconnect();

            if (result != null && mListener != null) {
                try {
                    String strResult = new String(result, "utf-8");
                    CMLog.d(TAG, "strResult=" + strResult);
                    mListener.onRequestHttpResult(actionId, strResult, 1, otherFlag);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                CMLog.e(TAG, "byte[] result is null");
            }

        } catch (IOException e) {
            e.printStackTrace();
            CMLog.e(TAG, "http helper error=" + e.toString());
            if (mListener != null) {
                mListener.onRequestHttpResult(actionId, "网络未知错误", 5, otherFlag);
            }
        }
    }

    /**
     * Only on an available mobile connection does it read the system default proxy host and port,
     * and it builds an HTTP Proxy only when a host is present.
     */
    private static void detectProxy() {
        // Uses the application instance as Context, so it needs BaseApplication to be initialised
        // before any SendAndWaitResponse call.
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(
                Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();

        if (ni != null && ni.isAvailable() && ni.getType() == ConnectivityManager.TYPE_MOBILE) {
            String proxyHost = android.net.Proxy.getDefaultHost();

            int port = android.net.Proxy.getDefaultPort();

            if (proxyHost != null) {
                InetSocketAddress sa = new InetSocketAddress(proxyHost, port);

                mProxy = new Proxy(Proxy.Type.HTTP, sa);
            }
        }
    }

    /**
     * Reads inStream to the end through a BufferedInputStream in 1024-byte chunks and returns the
     * collected bytes, closing inStream on success. An IOException mid-read returns null. The lock
     * is on the class because the method is static.
     */
    private static synchronized byte[] readStream(InputStream inStream) {
        byte[] bytes = null;

        BufferedInputStream buffer = new BufferedInputStream(inStream);

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        byte[] temp = new byte[BUFFER_SIZE];

        int len = -1;

        try {
            while ((len = buffer.read(temp)) != -1) {
                outStream.write(temp, 0, len);
            }
            outStream.flush();
            bytes = outStream.toByteArray();
            outStream.close();

            inStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * URL-encodes a value as UTF-8; for example "a b&c" becomes "a+b%26c". String.valueOf turns a
     * null value into the text "null". If encoding fails, the raw value is used.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), UTF8_ENCODER);
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * POSTs paras as a form body to url with the stored session cookie. It collects cookies from
     * the response, reports through mListener, and returns the raw body, or null on IOException.
     */
    private static byte[] requestByte2(String url, String getPost, Map<String, String> paras, int actionId, int otherFlag) {
        if (actionId > 0) {
            mActionId = actionId;
        }

        if (otherFlag >= 0) {
            mOtherFlag = otherFlag;
        }

        StringBuilder para = new StringBuilder();
        // When paras is non-null, the caller's map is changed: platversion (from
        // CMAppPhoneInformation.getMyAppVersionCode()) and platform=android are added, replacing
        // any values already under those keys.
        if (paras != null) {
            String platversion = "" + CMAppPhoneInformation.getInstance().getMyAppVersionCode();
            paras.put("platversion", platversion);
            paras.put("platform", "android");

            for (String key : paras.keySet()) {
                if (para.length() > 0) {
                    para.append("&");
                }
                para.append(key + "=" + encodeParam(paras.get(key)));
            }
        }

        HttpURLConnection httpConn = null;

        try {

            // The URL is used as given; the parameters travel in the body, not the query string.
            String absoluteUrl = url;

            CMLog.d(TAG, "absoluteUrl=" + absoluteUrl);

            URL uRL = new URL(absoluteUrl);

            httpConn = (HttpURLConnection) uRL.openConnection();

            httpConn.setRequestProperty("content-type", "application/x-www-form-urlencoded;charset=utf-8");

            httpConn.setRequestMethod("POST");

            httpConn.setDoInput(true);
            httpConn.setDoOutput(true);

            httpConn.setReadTimeout(READ_TIMEOUT);
            httpConn.setConnectTimeout(CONNECT_TIMEOUT);
            httpConn.setRequestProperty("connection", "keep-alive");
            httpConn.setRequestProperty("Charsert", "UTF-8");
            httpConn.setRequestProperty("User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/536.3 (KHTML, like Gecko) Chrome/19.0.1068.1 Safari/536.3");

            mCurrentSession = CookieUtil.getSessionToken();

            // Only a non-empty session is sent, so no Cookie header goes out before the first
            // login.
            if (!CMTextUtils.isEmpty(mCurrentSession))
                httpConn.setRequestProperty("Cookie", mCurrentSession);

            CMLog.d(TAG, "absoluteUrl=" + absoluteUrl + " set Cookie mCurrentSession");

            // getOutputStream opens the connection, so every request property must be set above
            // this line; setting one afterwards would throw.
            OutputStream outStream = httpConn.getOutputStream();

            // Any non-null getPost writes the same form body. With null, the body is empty but the
            // request is still a POST.
            if (getPost != null) {
                String postParams = para.toString();
                outStream.write(postParams.getBytes(UTF8_ENCODER));
            }
            outStream.flush();

            // Sends the request and reads the status line; the response headers are available from
            // here on.
            int responseCode = httpConn.getResponseCode();

            String cookieValue = "";
            Map<String, List<String>> headers = httpConn.getHeaderFields();

            boolean isHasSetCookie = headers.containsKey("Set-Cookie");

            // 从Set-Cookie中提取quickLogonKey和JSESSIONID
            if (headers != null && isHasSetCookie) {
                List<String> setcookies = headers.get("Set-Cookie");
                // Splits each Set-Cookie value on ';', strips quotes, and keeps tokens beginning
                // with quickLogonKey or JSESSIONID, each followed by ';'. For example
                // "JSESSIONID=ab12; Path=/" adds "JSESSIONID=ab12;". Tokens keep the space after
                // ';', so a name later in the header does not match. A value without any ';' is
                // skipped.
                for (int i = 0; i < setcookies.size(); i++) {
                    String iStr = setcookies.get(i);
                    if (!CMTextUtils.isEmpty(iStr) && iStr.contains(";")) {
                        String[] tokens = iStr.split(";");
                        for (int j = 0; j < tokens.length; j++) {
                            String t = tokens[j];
                            t = t.replace("\"", "");
                            if (t.startsWith("quickLogonKey")) {
                                cookieValue = cookieValue + t + ";";
                            } else if (t.startsWith("JSESSIONID")) {
                                cookieValue = cookieValue + t + ";";
                            }
                        }
                    }
                }
            }

            CMLog.e(TAG, "save formatted Set-Cookie");

            if (!CMTextUtils.isEmpty(cookieValue)) {
                // 保存服务器返回的cookie
                String sessionId = "";
                // Takes the text after the first '=' of each kept token; for example
                // "JSESSIONID=ab12" gives "ab12". If several JSESSIONID tokens arrive, the last
                // one wins. Each non-empty quickLogonKey is passed to LoginDao.saveToken.
                String[] array = cookieValue.split(";");
                for (int i = 0; i < array.length; i++) {
                    String tmp = array[i];
                    CMLog.i(TAG, "cookieValue slipt");
                    if (!CMTextUtils.isEmpty(tmp) && tmp.startsWith("JSESSIONID")) {
                        sessionId = tmp.substring(tmp.indexOf("=") + 1);

                    } else if (!CMTextUtils.isEmpty(tmp) && tmp.startsWith("quickLogonKey")) {
                        String quickLogonKey = tmp.substring(tmp.indexOf("=") + 1);
                        if (!CMTextUtils.isEmpty(quickLogonKey))
                            LoginDao.saveToken(quickLogonKey);
                    }
                }
                CMLog.d(TAG, "sessionId received");

                // Only a non-empty id replaces mCurrentSession, for example with
                // "JSESSIONID=ab12;", and is persisted, so a response without a session keeps the
                // old one.
                if (!CMTextUtils.isEmpty(sessionId)) {
                    mCurrentSession = "JSESSIONID=" + sessionId + ";";
                    PersistTool.saveString(USER_LOGIN_TOKEN_JSESSION_ID_PERSIST_NAME, sessionId);
                }
            }

            // A 500 or 404 triggers a status 5 callback here. Other codes, including redirects,
            // get no callback at this point.
            if (responseCode == 500) {
                CMLog.e(TAG, "absoluteUrl=" + absoluteUrl);
                if (mListener != null) {
                    mListener.onRequestHttpResult(actionId, "服务器地址错误！", 5, otherFlag);
                }
            } else if (responseCode == 404) {
                CMLog.e(TAG, "absoluteUrl=" + absoluteUrl);
                if (mListener != null) {
                    mListener.onRequestHttpResult(actionId, "服务器连接错误！", 5, otherFlag);
                }
            } else if (responseCode == 200) {
                CMLog.d(TAG, "服务器连接成功");
            }

            InputStream pageStream = httpConn.getInputStream();

            byte[] result = readStream(pageStream);

            pageStream.close();

            httpConn.disconnect();

            // On success the listener receives the body decoded as UTF-8 with status 1; the same
            // bytes are also returned below for request2 to decode.
            if (result != null && mListener != null) {
                try {
                    String strResult = new String(result, "utf-8");
                    CMLog.d(TAG, "strResult=" + strResult);
                    mListener.onRequestHttpResult(actionId, strResult, 1, otherFlag);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                CMLog.e(TAG, "byte[] result is null");
            }

            return result;

        } catch (IOException e) {
            e.printStackTrace();
            CMLog.e(TAG, " error=" + e.toString());

            if (mListener != null) {
                mListener.onRequestHttpResult(actionId, "网络未知错误", 5, otherFlag);
            }
        }

        return null;

    }
}
