package com.evvinor.cool.util;

import android.content.Intent;
import android.net.Uri;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.ui.activity.BarcodeActivity;
import com.evvinor.cool.ui.activity.DetailActivity;
import com.evvinor.cool.ui.activity.ReportDetailsActivity;
import com.evvinor.cool.ui.activity.news.NewsListDetailActivity;
import com.evvinor.cool.ui.activity.search.SearchActivity;

import java.net.URLDecoder;

public class UrlHandleUtil {
	private static final String TAG = "UrlHandleUtil";
	/**
	 * Markers are matched with contains, so they may appear anywhere in the URL, not only at its
	 * start.
	 */
	private static String mUrlDetailTag = "appdetail://";
    private static String mUrlMailTag = "mailto:";
    private static String mUrlTelTag = "tel:";
    private static String mUrlOutBroserTag = "outuri//";
    //二维码
    private static String mUrlTagBarcode = "barcode/image";
    
	public static boolean handleUrl(String url) {
		boolean handled = true;
		if (url.contains(mUrlTagBarcode)) {
			if( !CMTextUtils.isEmpty(url) && url.startsWith("")){
				BaseApplication.getInstance().startActivity(BarcodeActivity.class, "ACTION_NAME", url);
			}
		} else if (url.contains(mUrlDetailTag)) {
			handleUrlBlock(url);
		} else if (url.contains(mUrlMailTag)){
			handleMailBlock(url);
		}else if(url.contains(mUrlTelTag)){
			handleTelBlock(url);
		}else if(url.contains(mUrlOutBroserTag)){
			handleOutUriBlock(url);
		}else{
			handled = false;
		}
		return handled;
	}
	/**
	 * 处理弹出用户的mail 
	 * @param url
	 */
	private static void handleMailBlock(String url) {
		// The address is the text between the first and second colon, but the whole URL goes to
		// ACTION_SENDTO so the mail app sees the mailto: scheme; "mailto:" with nothing after it
		// splits into one element and [1] throws ArrayIndexOutOfBoundsException.
		String address = url.split(":")[1];
        if(CMTextUtils.isNotEmpty(address)){
        	Intent data=new Intent(Intent.ACTION_SENDTO); 
        	data.setData(Uri.parse(url)); 
        	data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	CMApplication.getApplicationContext().startActivity(data);
        }
	}
	
	/**
	 * 处理仅仅弹出公告详情的地址
	 * @param url
	 */
	private static void handleOutUriBlock(String url) {
		// The address is the text after "outuri//"; it opens only when non-empty and accepted by
		// StringFormatUtil.isValidUrl, and is passed as the event id of a title-only detail
		// screen.
		String[] tempArray = url.split("outuri//");
		String address ="";
		address = tempArray[1];
		CMLog.i(TAG, "handleOutUriBlock address="+address);
		if(CMTextUtils.isNotEmpty(address) && StringFormatUtil.isValidUrl(address)){
			Intent intent = new Intent();
			intent.setClass(CMApplication.getApplicationContext(), DetailActivity.class);
            intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
            intent.putExtra("ACTION_NAME_EVENT_ID", address);
            intent.putExtra("ACTION_NAME_TYPE_TITLE", "详情");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            CMApplication.getApplicationContext().startActivity(intent);
		}
	}
	
	/**
	 * 处理拨打电话
	 * @param url
	 */
	private static void handleTelBlock(String url) {
		String[] tempArray = url.split(":");
		String tel ="";
		tel = tempArray[1].replace("//", "");
		 CMLog.i(TAG, "handleTelBlock tel="+tel);
		if(CMTextUtils.isNotEmpty(tel)){
        	// ACTION_DIAL only opens the dialer with the number filled in, so no call permission
        	// is needed.
        	Intent data=new Intent(Intent.ACTION_DIAL); 
        	data.setData(Uri.parse("tel:"+tel)); 
        	data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	CMApplication.getApplicationContext().startActivity(data);
		}
	}
	
	private static void handleUrlBlock(String url) {
		if (url.contains(mUrlDetailTag)) {
			String[] tempArray = url.split("//");
			String type = "";
			String id = "";
			for (int i = 0; i < tempArray.length; i++) {
				if (i == 1)
					type = tempArray[i];
				if (i == 2)
					id = tempArray[i];
			}
			// Branches are chosen by substrings anywhere in the URL, not by the parsed type.
			if (url.contains("openFreeReportView")) {
				BaseApplication.getInstance().startActivity(ReportDetailsActivity.class, "reportId", id);
			} else if (url.contains("openNewsDetailView")) {
				// A link whose id is not a number opens nothing.
				try {
					BaseApplication.getInstance().startActivity(NewsListDetailActivity.class, "INTENT_ACTION_KEY_NEWS_ID", Integer.parseInt(id));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			} else if (url.contains("searchQccCompany")) {
				String companyName = id;
				// Only percent-encoded ids are decoded; any other id is the name itself.
				if(id.startsWith("%")){
					// Percent-escapes are turned back into characters using the platform default
					// charset.
					companyName = URLDecoder.decode(id);
				}
				Intent intent = new Intent();
				intent.setClass(CMApplication.getApplicationContext(),
						SearchActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(
						"ACTION_NAME",
						"ep");
			    intent.putExtra("ACTION_NAME_SEARCH_KEY", companyName);
				CMApplication.getApplicationContext().startActivity(
						intent);
			} else {
				String filePath = "file:///android_asset/smt_native_resources/Pedata/index.html"+type+"/"+id;
				CookieUtil.synCookies("http://app.backend.example/APP_BACK/");
				// The title is looked up from the original type before type is replaced by the
				// next detail type; swapping these two steps would give the title of the wrong
				// type.
				String nextTitle = StringFormatUtil
						.getDetailTitleByType(type);
				type = StringFormatUtil.getNextDetailTypeByType(type);

				Intent intent = new Intent();
				intent.setClass(CMApplication.getApplicationContext(),
						DetailActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra(
						"ACTION_NAME_TYPE",
						type);
				intent.putExtra("ACTION_NAME_EVENT_ID", id);
				intent.putExtra("ACTION_NAME_TYPE_TITLE",
						nextTitle);
				CMApplication.getApplicationContext().startActivity(
						intent);
			}
		}
	}
}
