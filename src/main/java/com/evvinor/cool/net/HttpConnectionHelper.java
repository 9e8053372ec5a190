/*
 * Sends the app's HTTP traffic through HttpURLConnection: form POSTs that add common device fields
 * and the session cookie, GET downloads saved to disk, a Content-Length probe, multipart file
 * uploads, and a raw POST that can go through the mobile proxy. Results reach callers through one
 * static listener with a state code: 1 carries the response body, 4 a timeout message, and 5 a
 * failure message. The listener, the session cookie, the proxy and the last action ids are static
 * fields shared by every call. requestByte2 reads Set-Cookie replies, saves quickLogonKey through
 * LoginDao and the JSESSIONID value through PersistTool, and keeps the cookie in mCurrentSession.
 */
package com.evvinor.cool.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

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
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;

@SuppressWarnings({ "deprecation", "unused" })
public class HttpConnectionHelper {
	private final static String TAG = "HttpConnectionHelper";
	// 80 seconds in milliseconds, used by the form POST, the download and the length probe;
	// uploadFile and SendAndWaitResponse set 30000 ms instead.
	private final static int CONNECT_TIMEOUT = 80 * 1000;
	private final static int READ_TIMEOUT = 120 * 1000;
	// Chunk size for the download copy loop and for readStream; uploadFile copies the file with
	// its own 8192-byte buffer.
	private static final int BUFFER_SIZE = 1024;
	private static final String UTF8_ENCODER = "utf-8";
	// Set only by detectProxy and never reset, so once a mobile proxy is found, later
	// SendAndWaitResponse calls keep using it.
	private static Proxy mProxy = null;
	// Shared by every method; the three-argument request2 does not set it, so its callbacks reach
	// whichever listener was stored last.
	private static HttpConnectionHelperListener mListener;
	private static final boolean mIsAddStatistics = true;
	// mActionId and mOtherFlag record the last positive actionId and the last non-negative
	// otherFlag; callbacks use the method parameters, not these fields.
	private static int mActionId;
	private static int mOtherFlag;
	// Cookie header value read from CookieUtil before each POST; after a reply carrying JSESSIONID
	// it becomes "JSESSIONID=<id>;".
	private static String mCurrentSession;

	// Preference key under which the bare session id, without "JSESSIONID=", is stored.
	public static final String USER_LOGIN_TOKEN_JSESSION_ID_PERSIST_NAME = "USER_LOGIN_TOKEN_JESSION_ID_PERSIST_NAME";

	/**
	 * The setting: the system property "cool.backend" (an address such as http://127.0.0.1:8077)
	 * replaces the scheme and host of every address the app opens; unset, addresses stay as given.
	 */
	private static URL toUrl(String url) throws MalformedURLException {
		String backend = System.getProperty("cool.backend");
		if (!CMTextUtils.isEmpty(backend) && url != null) {
			// The pattern matches the scheme, "://" and everything up to the first slash, so path
			// and query survive; an address with no scheme is left unchanged.
			url = url.replaceFirst("^[A-Za-z]+://[^/]+", backend);
		}
		// A null or malformed address throws MalformedURLException, which every caller handles as
		// an IOException.
		return new URL(url);
	}

	// state is 1 on success with the body (empty for downloads), 4 for HTTP 408, and 5 for errors
	// with a message text.
	public interface HttpConnectionHelperListener {
		void onRequestHttpResult(int actionId, String resultStr, int state,
				int otherFlag);
	}

	/**
	 * 与服务器进行数据交互并返回响应的数据
	 * 
	 * @param url
	 *            服务器地址
	 * @param request
	 *            请求
	 * @param params
	 *            参数
	 * @return 响应字符串
	 */
	public static String request2(String url, String request,
			Map<String, String> params) {
		CMLog.e(TAG, "request 1");
		// Passing -1 for both ids keeps the stored mActionId and mOtherFlag, and any callback then
		// receives -1 as actionId.
		byte[] result = requestByte2(url, request, params, -1, -1);
		CMLog.e(TAG, "request 2");
		String res = null;

		if (result != null) {
			try {
				// Returns null when requestByte2 failed with an IOException or the body could not
				// be decoded.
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
	 * 与服务器进行数据交互并返回响应的数据
	 * 
	 * @param url
	 *            服务器地址
	 * @param request
	 *            请求
	 * @param params
	 *            参数
	 * @param listner
	 *            请求处理的监听接口
	 * @param actionId
	 *            请求唯一标识，即请求类型
	 * @param otherFlag
	 *            请求标识
	 * @return 响应字符串
	 */
	public static String request2(String url, String request,
			Map<String, String> params, HttpConnectionHelperListener listner,
			int actionId, int otherFlag) {
		// The listener is kept in a static field and replaced by the listener passed to each
		// call, so callbacks go to the most recent caller.
		mListener = listner;

		byte[] result = requestByte2(url, request, params, actionId, otherFlag);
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

	// Builds the form body, POSTs it, captures session cookies, notifies the listener, and returns
	// the raw response bytes, or null on IOException.
	private static byte[] requestByte2(String url, String request,
			Map<String, String> params, int actionId, int otherFlag) {
		CMLog.d(TAG, "requestByte2 params=" + params);
		if (actionId > 0) {
			mActionId = actionId;
		}

		if (otherFlag >= 0) {
			mOtherFlag = otherFlag;
		}

		StringBuilder paras = new StringBuilder();

		// The common fields are put into the caller's map, so it must be mutable, and they
		// overwrite caller entries with the same keys; a null map sends no fields at all, not even
		// these.
		if (params != null) {
			/* 公共参数部分 start */
			String platversion = ""
					+ CMAppPhoneInformation.getInstance().getMyAppVersionCode();
			// Brand, three spaces, then model and IMEI joined with no separator, then three
			// trailing spaces.
			String device_info = ""
					+ CMAppPhoneInformation.getInstance().getPhoneBrand()
					+ "   "
					+ CMAppPhoneInformation.getInstance().getPhoneModel()
					+ CMAppPhoneInformation.getInstance().getPhoneIMEI()
					+ "   ";
			String push_device_token = BaseApplication.getInstance()
					.getPushDeviceToken();
			String packageName = BaseApplication.getInstance()
					.getPackageName();
			params.put("app_name", "cycool_app");
			params.put("app_id", packageName);
			params.put("platversion", platversion);
			params.put("platform", "android");
			params.put("device_info", device_info);
			params.put("push_device_token", push_device_token);
			/** 公共参数部分 end **/
			for (String key : params.keySet()) {
				// Pairs follow the map's key order; String.valueOf turns a null value into "null",
				// and only values are percent-encoded by Uri.encode, not keys.
				if (paras.length() > 0) {
					paras.append("&");
				}
				paras.append(key).append("=").append(Uri.encode(String.valueOf(params.get(key))));
			}
		}

		byte[] result;

		try {
			String absoluteUrl = url;
			CMLog.d(TAG, "absoluteUrl=" + absoluteUrl);
			HttpURLConnection httpConn;
			httpConn = (HttpURLConnection) toUrl(absoluteUrl).openConnection();

			httpConn.setRequestProperty("content-type",
					"application/x-www-form-urlencoded;charset=" + UTF8_ENCODER);
			httpConn.setRequestMethod("POST");
			httpConn.setDoInput(true);
			httpConn.setDoOutput(true);
			httpConn.setReadTimeout(READ_TIMEOUT);
			httpConn.setConnectTimeout(CONNECT_TIMEOUT);
			httpConn.setRequestProperty("connection", "keep-alive");
			httpConn.setRequestProperty("Charsert", "UTF-8");
			httpConn.setRequestProperty(
					"User-Agent",
					"Mozilla/5.0 (Windows NT 6.1) AppleWebKit/536.3 (KHTML, like Gecko) Chrome/19.0.1068.1 Safari/536.3");

			// Read fresh before each request; an empty or null token sends no Cookie header.
			mCurrentSession = CookieUtil.getSessionToken();

			if (!CMTextUtils.isEmpty(mCurrentSession)) {
				httpConn.setRequestProperty("Cookie", mCurrentSession);
			}

			CMLog.d(TAG, "absoluteUrl=" + absoluteUrl
					+ " set Cookie=" + !CMTextUtils.isEmpty(mCurrentSession));
			OutputStream outStream = httpConn.getOutputStream();
			// The body is written only when request is non-null, so a null request posts an empty
			// body even when params were given.
			if (request != null) {
				String postParams = paras.toString();
				outStream.write(postParams.getBytes(UTF8_ENCODER));
			}
			outStream.flush();
			// Sends the request and blocks until the status line arrives, within the connect and
			// read timeouts.
			int responseCode = httpConn.getResponseCode();
			// 对于不同的返回码进行不同的处理
			String cookieValue = "";
			Map<String, List<String>> headers = httpConn.getHeaderFields();
			boolean isHasSetCookie = headers.containsKey("Set-Cookie");

			// 将"set-cookie"类型的数据进行类型转换后使得数据格式化以正确的存储如"quickLogonKey=yyy"
			if (headers != null && isHasSetCookie) {

				List<String> setcookies = headers.get("Set-Cookie");
				for (int i = 0; i < setcookies.size(); i++) {
					String iStr = setcookies.get(i);
					if (!CMTextUtils.isEmpty(iStr) && iStr.contains(";")) {
						String[] tokens = iStr.split(";");

						for (int j = 0; j < tokens.length; j++) {
							String t = tokens[j];
							// 去除双引号部分
							t = t.replace("\"", "");
							// Tokens after the first usually start with a space, so they do not
							// match these prefixes.
							if (t.startsWith("quickLogonKey")) {
								cookieValue += t + ";";
							} else if (t.startsWith("JSESSIONID")) {
								cookieValue += t + ";";
							}
						}
					}

				}
			}

			CMLog.e(TAG, "save formatted Set-Cookie length=" + cookieValue.length());
			// 存储
			if (!CMTextUtils.isEmpty(cookieValue)) {
				String sessionId = "";

				String[] array = cookieValue.split(";");

				// The value is the text after the first "="; if several JSESSIONID entries arrive,
				// the last one wins, while each quickLogonKey found is saved in turn.
				for (int i = 0; i < array.length; i++) {
					String tmp = array[i];
					if (!CMTextUtils.isEmpty(tmp) && tmp.startsWith("JSESSIONID")) {
						sessionId = tmp.substring(tmp.indexOf("=") + 1);
					} else if (!CMTextUtils.isEmpty(tmp)
							&& tmp.startsWith("quickLogonKey")) {
						String quickLogonKey = tmp.substring(tmp.indexOf("=") + 1);
						if (!CMTextUtils.isEmpty(quickLogonKey)) {
							LoginDao.saveToken(quickLogonKey);
						}
					}
				}

				CMLog.d(TAG, "sessionId found=" + !CMTextUtils.isEmpty(sessionId));

				// Updates the in-memory cookie and persists the id, so the next request can send
				// the new session.
				if (!CMTextUtils.isEmpty(sessionId)) {
					mCurrentSession = "JSESSIONID=" + sessionId + ";";
					PersistTool.saveString(
							USER_LOGIN_TOKEN_JSESSION_ID_PERSIST_NAME,
							sessionId);
				}
			}
			// Status checks run after cookie handling, so cookies sent with an error response are
			// still stored.
			if (responseCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
				CMLog.e(TAG, "HTTP_CLIENT_TIMEOUT  absoluteUrl="
						+ absoluteUrl);
				if (mListener != null) {
					mListener.onRequestHttpResult(actionId, "链接超时！", 4,
							otherFlag);
				}
			} else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
				CMLog.e(TAG, "absoluteUrl=" + absoluteUrl);
				if (mListener != null) {
					mListener.onRequestHttpResult(actionId, "服务器地址错误！",
							5, otherFlag);
				}
			} else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
				CMLog.e(TAG, "absoluteUrl=" + absoluteUrl);
				if (mListener != null) {
					mListener.onRequestHttpResult(actionId, "服务器连接错误！",
							5, otherFlag);
				}
			} else if (responseCode == HttpURLConnection.HTTP_OK) {
				CMLog.d(TAG, "服务器连接成功");
			}
			// For 408, 500 and 404 getInputStream throws, so the listener first gets the specific
			// message and then the generic state-5 message from the catch block.
			InputStream pageStream = httpConn.getInputStream();
			result = readStream(pageStream);
			pageStream.close();
			httpConn.disconnect();
			// On success the body goes to the listener with state 1 and is also returned to the
			// caller.
			if (result != null && mListener != null) {
				try {
					String strResult = new String(result, UTF8_ENCODER);
					CMLog.d(TAG, "strResult=" + strResult);
					mListener.onRequestHttpResult(actionId, strResult,
							1, otherFlag);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else {
				CMLog.e(TAG, "byte[] result is null");
			}
		} catch (IOException e) {
			// Covers connection, write and read failures, including a malformed address from
			// toUrl; the method then returns null.
			e.printStackTrace();
			CMLog.e(TAG, " error=" + e.toString());
			if (mListener != null) {
				mListener.onRequestHttpResult(actionId, "网络未知错误",
						5, otherFlag);
			}
			result = null;
		}
		return result;
	}

	// Downloads with GET to savePath/saveName and reports success as state 1 with an empty string;
	// it returns nothing.
	public static void downFile(String url, String request,
			Map<String, String> params, String savePath,
			String saveName, HttpConnectionHelperListener listner,
			int actionId, int otherFlag) {
		mListener = listner;
		String absoluteUrl = url;
		StringBuilder paras = new StringBuilder();

		// With null params the address is used unchanged.
		if (params != null) {

			for (String key : params.keySet()) {
				if (paras.length() > 0) {
					paras.append("&");
				}
				paras.append(key).append("=").append(Uri.encode(String.valueOf(params.get(key))));
			}
			// GET parameters are appended, encoded, after "?", so the url must not already contain
			// a query string.
			absoluteUrl =url + "?" + paras.toString();
		}
		CMLog.d(TAG, "url=" + absoluteUrl + "  savePath=" + savePath
				+ " saveName=" + saveName);
		try {
			HttpURLConnection httpConn = (HttpURLConnection) toUrl(absoluteUrl).openConnection();
			httpConn.setRequestMethod("GET");
			httpConn.setDoInput(true);
			httpConn.setReadTimeout(READ_TIMEOUT);
			httpConn.setConnectTimeout(CONNECT_TIMEOUT);
			httpConn.setRequestProperty("connection", "keep-alive");
			httpConn.setRequestProperty(
					"User-Agent",
					"Mozilla/5.0 (Windows NT 6.1) AppleWebKit/536.3 (KHTML, like Gecko) Chrome/19.0.1068.1 Safari/536.3");
			// Redirects are not followed: a 301 or 302 is only logged and then reaches the generic
			// state-5 report below.
			httpConn.setInstanceFollowRedirects(false);
			httpConn.connect();
			int responseCode = httpConn.getResponseCode();
			CMLog.d(TAG, "responseCode=" + responseCode);
			if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
					|| responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
				String location = httpConn.getHeaderField("location");
				CMLog.d(TAG, "location=" + location);
			}
			// After a 408 the chain ends and the code below also runs, so the listener receives
			// state 4 and then state 5.
			if (responseCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
				if (mListener != null) {
					mListener.onRequestHttpResult(actionId, "链接超时！", 4,
							otherFlag);
				}
			} else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
				// Errors 500 and 404 throw RuntimeException, which the handler below reports to the
				// listener as a failure.
				throw new RuntimeException("服务器地址错误！");
			} else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new RuntimeException("服务器连接错误！");
			} else if (responseCode == HttpURLConnection.HTTP_OK) {
				CMLog.d(TAG, "服务器连接成功");
				httpConn.connect();
				InputStream inputStream = httpConn.getInputStream();
				// 文件下载
				File file = new File(savePath, saveName);
				File savePathDir = new File(savePath);
				if (!savePathDir.exists())
					savePathDir.mkdirs();
				FileOutputStream fos = new FileOutputStream(file);
				byte[] buffer = new byte[BUFFER_SIZE];
				int len = -1;
				// Copies in 1024-byte chunks and flushes each chunk to the file.
				while ((len = inputStream.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
					fos.flush();
				}
				fos.close();
				inputStream.close();
				httpConn.disconnect();
				if (mListener != null) {
					mListener.onRequestHttpResult(actionId, "", 1,
							otherFlag);
				} else {
					CMLog.e(TAG, "mListener is null");
				}
				// Returning here is the only way to skip the generic failure callback below.
				return;
			}
			// Reached for every status other than 200, 500 and 404, including 408 and redirects.
			if (mListener != null) {
				mListener.onRequestHttpResult(actionId, "网络未知错误",
						5, otherFlag);
			}

		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			CMLog.e(TAG, "http helper error=" + e.toString());
			if (mListener != null) {
				mListener.onRequestHttpResult(actionId, "网络未知错误",
						5, otherFlag);
			}
		}

	}

	// Sends GET to the address alone and reports its Content-Length; the body is never read.
	public static void getFileLength(String url, String request,
			Map<String, String> params, String savePath,
			String saveName, HttpConnectionHelperListener listner,
			int actionId, int otherFlag) {
		CMLog.d(TAG, "url=" + url);
		mListener = listner;
		String absoluteUrl = url;
		try {

			HttpURLConnection httpConn = (HttpURLConnection) toUrl(absoluteUrl).openConnection();
			httpConn.setRequestMethod("GET");
			httpConn.setDoInput(true);
			httpConn.setReadTimeout(READ_TIMEOUT);
			httpConn.setConnectTimeout(CONNECT_TIMEOUT);
			httpConn.setRequestProperty("connection", "keep-alive");
			httpConn.setRequestProperty(
					"User-Agent",
					"Mozilla/5.0 (Windows NT 6.1) AppleWebKit/536.3 (KHTML, like Gecko) Chrome/19.0.1068.1 Safari/536.3");
			httpConn.setInstanceFollowRedirects(false);
			httpConn.connect();
			// getContentLength gives -1 when the header is missing or unparsable. For example,
			// "Content-Length: 2048" is reported as "2048" with state 1, while 0 or -1 is reported
			// as state 5.
			long fileLength = httpConn.getContentLength();
			String result = new StringBuilder(String.valueOf(fileLength))
					.toString();
			httpConn.disconnect();
			if (mListener != null) {
				if (fileLength > 0) {

					mListener.onRequestHttpResult(actionId, result, 1,
							otherFlag);
				} else {
					mListener.onRequestHttpResult(actionId, "文件大小获取失败", 5,
							otherFlag);
				}
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
			if (mListener != null) {
				mListener.onRequestHttpResult(actionId, "网络未知错误",
						5, otherFlag);
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (mListener != null) {
				mListener.onRequestHttpResult(actionId, "网络未知错误",
						5, otherFlag);
			}
		}

	}

	/**
	 * 从输入流中获取字节数组
	 * 
	 * @param inStream
	 * @return 读取到的字节数组，读取失败时为 null
	 */
	private synchronized static byte[] readStream(InputStream inStream) {
		byte[] data = null;
		BufferedInputStream inBuff = new BufferedInputStream(inStream);
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();

		byte[] bytes = new byte[BUFFER_SIZE];
		int len = 0;
		try {
			while ((len = inBuff.read(bytes)) != -1) {
				outStream.write(bytes, 0, len);
			}
			outStream.flush();
			data = outStream.toByteArray();
			outStream.close();
			inStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return data;
	}

	// Posts multipart/form-data with two parts: the file bytes under "FileName", labelled
	// image/jpeg whatever the file is, then a "FileType" field holding fileType as decimal text.
	@SuppressWarnings("resource")
	public static void uploadFile(String uploadUrl, String request,
			Map<String, String> params, String filePath,
			String fileName, int fileType,
			HttpConnectionHelperListener listner, int actionId, int otherFlag) {
		mListener = listner;
		int fileCode = fileType;
		CMLog.i(TAG, "upload file path=" + filePath);
		try {
			String end = "\r\n";
			String twoHyphens = "--";
			String boundary = "---------------pedataisfantasticforvcpe";
			HttpURLConnection httpURLConnection = (HttpURLConnection) toUrl(
					uploadUrl).openConnection();
			httpURLConnection.setConnectTimeout(30000);
			httpURLConnection.setReadTimeout(30000);
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
			httpURLConnection.setRequestProperty("Charset", "UTF-8");

			mCurrentSession = CookieUtil.getSessionToken();

			// Only a null token is skipped here; an empty one still sets an empty Cookie header.
			if (mCurrentSession != null) {
				httpURLConnection.setRequestProperty("Cookie", mCurrentSession);
			}

			httpURLConnection.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=" + boundary);
			File file = new File(filePath);
			CMLog.i(TAG, "upload file size=" + file.length());

			// With a listener set, a missing path is reported and the method returns; without one
			// it continues, and FileInputStream throws FileNotFoundException, which the catch
			// block handles.
			if (!file.exists() || (file != null && !file.isFile())) {
				CMLog.e(TAG,
						"savePath,file = " + filePath + "不存在！");
				if (mListener != null) {
					mListener.onRequestHttpResult(actionId, "文件不存在", 5,
							otherFlag);
					return;
				}
			}
			DataOutputStream dos = new DataOutputStream(
					httpURLConnection.getOutputStream());
			// Each part opens with "--" plus the boundary and CRLF, its headers end with a blank
			// line, and the body ends with the boundary followed by "--".
			dos.writeBytes(twoHyphens + boundary + end);

			dos.writeBytes("Content-Disposition:form-data;name=\"FileName\";filename=\""
					+ filePath.substring(filePath.lastIndexOf("/") + 1) + "\""
					+ end);
			dos.writeBytes("Content-Type:image/jpeg" + end + end);
			FileInputStream fis = new FileInputStream(filePath);
			byte[] buffer = new byte[8192];
			int count = 0;
			while ((count = fis.read(buffer)) != -1) {
				dos.write(buffer, 0, count);
			}
			fis.close();

			dos.flush();
			dos.writeBytes(end);
			dos.writeBytes(twoHyphens + boundary + end);
			dos.writeBytes("Content-Disposition:form-data;name=\"FileType\""
					+ end + end);
			dos.writeBytes(fileCode + end);
			// The closing delimiter must be the last line of the body; parts written after it
			// would not belong to the form.
			dos.writeBytes(twoHyphens + boundary + twoHyphens + end);
			dos.flush();

			// Finishes sending the body and waits for the status.
			int responseCode = httpURLConnection.getResponseCode();
			CMLog.d(TAG, "responseCode=" + responseCode);
			if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
					|| responseCode == HttpURLConnection.HTTP_MOVED_TEMP) {
				String location = httpURLConnection.getHeaderField("location");
				CMLog.d(TAG, "location=" + location);
			}
			// Without a listener a 408 does not return, and getInputStream then throws into the
			// catch block.
			if (responseCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
				if (mListener != null) {
					mListener.onRequestHttpResult(actionId, "链接超时！", 4,
							otherFlag);
					return;
				}
			} else if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
				// 500 and 404 become RuntimeExceptions, which the catch block reports as state 5.
				throw new RuntimeException("服务器地址错误！");
			} else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new RuntimeException("服务器连接错误！");
			} else if (responseCode == HttpURLConnection.HTTP_OK) {
				CMLog.d(TAG, "服务器连接成功");
			}

			// Any other status of 400 or more also makes getInputStream throw, ending in the same
			// state-5 callback.
			InputStream pageStream = httpURLConnection.getInputStream();
			byte[] result = readStream(pageStream);
			pageStream.close();
			dos.close();
			httpURLConnection.disconnect();
			if (result != null && mListener != null) {
				try {
					String strResult = new String(result, UTF8_ENCODER);
					CMLog.d(TAG, "strResult=" + strResult);
					mListener.onRequestHttpResult(actionId, strResult, 1,
							otherFlag);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else {
				CMLog.e(TAG, "byte[] result is null");
			}
			return;

		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			CMLog.e(TAG, "http helper error=" + e.toString());
			if (mListener != null) {
				mListener.onRequestHttpResult(actionId, "网络未知错误",
						5, otherFlag);
			}
		}

	}

	// Builds an HTTP proxy from the system default proxy host and port, only when the active
	// network is available and of type 0, the mobile type.
	private static void detectProxy() {
		ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (null != ni && ni.isAvailable()) {
			int type = ni.getType();
			if (type == 0) {
				String proxyHost = android.net.Proxy.getDefaultHost();
				int port = android.net.Proxy.getDefaultPort();
				if (proxyHost != null) {
					InetSocketAddress sa = new InetSocketAddress(proxyHost,
							port);
					mProxy = new Proxy(Proxy.Type.HTTP, sa);
				}
			}
		}
	}

	// Posts strReqData as a UTF-8 form body, through mProxy when one was found, and returns the
	// response text, or null on IOException; it sends no cookie and calls no listener.
	public static String SendAndWaitResponse(String strReqData, String strUrl) {
		CMLog.d(TAG, "连连" + " strReqData=" + strReqData + " strUrl="
				+ strUrl);

		detectProxy();
		String strResponse = null;
		StringEntity p_entity = null;
		HttpURLConnection httpConnect = null;
		try {
			p_entity = new StringEntity(strReqData, "utf-8");
			URL url = toUrl(strUrl);

			if (mProxy != null) {
				httpConnect = (HttpURLConnection) url.openConnection(mProxy);
			} else {
				httpConnect = (HttpURLConnection) url.openConnection();
			}
			httpConnect.setConnectTimeout(30000);
			httpConnect.setReadTimeout(30000);
			// 设置是否输出
			httpConnect.setDoOutput(true);
			httpConnect.addRequestProperty("Content-type",
					"application/x-www-form-urlencoded;charset=" + UTF8_ENCODER);
			httpConnect.connect();
			OutputStream os = httpConnect.getOutputStream();
			// StringEntity holds the string as UTF-8 bytes and writes them straight to the
			// connection.
			p_entity.writeTo(os);
			os.flush();

			InputStream content = httpConnect.getInputStream();
			strResponse = BaseHelper.convertStreamToString(content);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, so the connection is released either way.
			if (httpConnect != null) {
				httpConnect.disconnect();
			}
		}
		return strResponse;
	}

}
