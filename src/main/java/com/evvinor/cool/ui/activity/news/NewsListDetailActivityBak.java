/*
 * Shows a news item by reading its id from the Intent, requesting the detail from DaoControler,
 * and rendering the content field inside a fixed HTML page in a WebView. A TitleBarView supplies
 * the back action. The share button opens a dialog with a fixed title and a link ending in the id,
 * and the comment button opens the comment screen with event type "5". onResponseResult handles
 * only action 41.
 */
package com.evvinor.cool.ui.activity.news;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;
import com.android.common.view.CMShareDialog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.NewsListDetailInfo;
import com.evvinor.cool.ui.activity.CommentActivity;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.ShareContentUtil;

import java.util.List;
import java.util.Observable;

public class NewsListDetailActivityBak extends BaseActivity{
	
	private static final String TAG = "NewsListDetailActivity";
	
	private ImageButton ib_share, ib_comment;
	
	private WebView mWebView;
	
	private int mNewsId = 0;
	
	private ProgressDialog mProgressDialog;
	
	/**
	 * This key has the same value as NewsListDetailActivity.INTENT_ACTION_KEY_NEWS_ID, so one
	 * Intent extra supplies the id to either screen.
	 */
	public static final String INTENT_ACTION_KEY = "INTENT_ACTION_KEY_NEWS_ID";
	
	
	public static final String News_SHARE_HOST_URL = "http://www.investnews.example/main_do/news_detail/";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list_detail);
		Intent i = getIntent();
		if (i != null) {
			// A missing extra leaves the id at 0, and that 0 is still sent in the detail request.
			mNewsId = i.getIntExtra(INTENT_ACTION_KEY, 0);
		}
		initView();
		DaoControler.getInstance(this).getNewsListDetail(mNewsId);
		
	}
	
	@Override
	protected void initView() {
		TitleBarView titleView=(TitleBarView)findViewById(R.id.titleBarView);        
		// Sets the title text and the back icon, with 0 for the right icon. The left listener
		// closes the screen and the right listener does nothing.
		titleView.initSubView("新闻详情", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				NewsListDetailActivityBak.this.finish();
			}
		}, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

			}
		}); 
		
		mWebView = (WebView) findViewById(R.id.webView);

		mWebView.getSettings().setJavaScriptEnabled(true);

		mWebView.setWebChromeClient(new WebChromeClient());
		
		ib_share = (ImageButton) findViewById(R.id.ib_share);
		ib_comment = (ImageButton) findViewById(R.id.ib_comment);
		
		ib_share.setOnClickListener(this);
		ib_comment.setOnClickListener(this);
	}
	
	
	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.ib_share:
			// The shared link is the host constant with the id appended, for example id 7 gives
			// the constant followed by "7".
			CMShareDialog.showAlert(NewsListDetailActivityBak.this, ShareContentUtil.getShareContentInfo("汇投新闻", News_SHARE_HOST_URL + mNewsId, "", "", R.drawable.report_details_cover, null), null);
			CMLog.i("------log"+mNewsId);
			break;
		case R.id.ib_comment:
			Intent intent = new Intent(CMApplication.getApplicationContext(),
					CommentActivity.class);
			intent.putExtra("eventId", mNewsId);
			intent.putExtra("eventType", "5");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void update(Observable observable, Object data) {

	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		if (actionId == 41) {
			// The dialog is dismissed before the result code is checked, so it goes away on
			// failure too.
			CMDialogUtil.destoryDialog(mProgressDialog);

			if (resultCode == RESULT_CODE_OK) {
				// Only the first element is read. An empty list, or an error other than -1, leaves
				// the WebView unchanged; in the error case the server's msg is shown.
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							NewsListDetailInfo newsListDetailInfo = (NewsListDetailInfo) resultBase;
							String content = newsListDetailInfo.content;
							loadUrlContent(content);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}
	
	/** 加载显示的页面内容 */
	@SuppressLint("SetJavaScriptEnabled")
	private void loadUrlContent(String content) {
		StringBuilder sb = new StringBuilder();
		// Unlike the other detail screen, this page has no title or source line. It uses a fixed
		// 16px font with a 23px line height, images capped at 300px wide and centered, and content
		// inserted without encoding.
		String css = "<!DOCTYPE html>" + "<head>";

		String meta="<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">";
		
		css = css + meta
				+"<style type=\"text/css\">body {font-size: 16px; font-family: \"Helvetica\"; color:#666666; line-height: 23px} body img{max-width:300px;height:auto;margin:0 auto;display:block;}p{word-wrap:break-word;}</style></head>";

		sb.append(css + "<body>")
			.append(content).append("</body></html>");

		String newsHtml = sb.toString();

		loadWebView(newsHtml);
	}

	private void loadWebView(String html) {

		// The HTML comes from the string with a null base URL, so relative links in the content do
		// not resolve against any site.
		mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}
	

}
