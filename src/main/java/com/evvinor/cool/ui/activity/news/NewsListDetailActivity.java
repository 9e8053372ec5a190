/*
 * Shows one news item in a WebView, with a collect toggle, share and comment buttons, and a
 * danmaku overlay of comments. onCreate reads the news id and titles from the launching Intent,
 * binds the views, and asks DaoControler for the collect state and the news detail. onResume then
 * asks for the comment list. Replies are handled in onResponseResult, which branches on the action
 * id and updates isCollected, the collect icon, the WebView or the danmaku layout. The collect
 * click sends either a delete or an add request depending on isCollected, so that flag decides
 * which request goes out. onPause clears the danmaku and calls removeListener with this activity.
 */
package com.evvinor.cool.ui.activity.news;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.android.common.view.CMShareDialog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.CollectCheckInfo;
import com.evvinor.cool.info.NewsListDetailInfo;
import com.evvinor.cool.ui.activity.CommentActivity;
import com.evvinor.cool.ui.view.danmaku.DanmakuLayout;
import com.evvinor.cool.util.ShareContentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class NewsListDetailActivity extends BaseActivity {

	private static final String TAG = "NewsListDetailActivity";

	private ImageButton ib_share, ib_comment;

	private WebView mWebView;

	/**
	 * Stays 0 when the extra is absent. It is turned into a string (for example 12 becomes "12")
	 * for the collect, comment-list and comment-screen calls, and it is appended to the share
	 * link.
	 */
	private int mNewsId = 0;
	
	private String mNewsTitle = "";
	/**
	 * Above 0, the share dialog links to a page built from mNewsId. At 0 or below, it shares one
	 * fixed link instead.
	 */
	private int mNewsIsHasShareDetail = 0;

	private ProgressDialog mProgressDialog;

	/**
	 * These are the keys that callers put on the launching Intent. onCreate reads all four, plus
	 * the raw keys "mTitle", "mTime" and "mFrom".
	 */
	public static final String INTENT_ACTION_KEY_NEWS_ID     = "INTENT_ACTION_KEY_NEWS_ID";
	public static final String INTENT_ACTION_KEY_NEWS_TITLE   = "INTENT_ACTION_KEY_NEWS_TITLE";
	public static final String INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL   = "INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL";
	public static final String INTENT_ACTION_KEY_NEWS_TITLE_BAR_TITLE = "INTENT_ACTION_KEY_NEWS_TITLE_BAR_TITLE";
	public static final String NEWS_SHARE_HOST_URL  = "http://www.investnews.example/main_do/news_detail/";
	
	/**
	 * The left icon closes the screen, the middle text shows mTitleBarTitle when one is given, and
	 * the right checkbox shows or hides the danmaku.
	 */
	ImageView iv_main_tab_title_left;
	TextView tv_main_tab_title_middle;
	CheckBox cb_main_tab_title_right;
	private String mTitleBarTitle;
	
	ImageView iv_collect;
	
	View iv_goto_top;
	TextView tv_news_title, tv_news_time,tv_news_from;
	String mTitle,mTime,mFrom;

	/**
	 * Plays comment entries, and clicking an item opens the comment screen. It is cleared on pause
	 * and destroy, and refilled from the comment list requested in onResume.
	 */
	DanmakuLayout dl_danmaku = null;
	List<BaseInfo> mInfoList = new ArrayList<BaseInfo>();
    /**
     * Mirrors the title-bar checkbox and is set in its change listener.
     */
    private boolean isCheckedDanmaku = true;
    
    /**当前分享的详细是否已经收藏,默认无效，在进入页面时，设置收藏状态*/
	private boolean isCollected;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_list_detail);
		// If the Intent exists but lacks an extra, getIntExtra gives 0 and getStringExtra gives
		// null, so mNewsTitle and mTitleBarTitle may end up null.
		Intent i = getIntent();
		if (i != null) {
			mNewsId = i.getIntExtra(INTENT_ACTION_KEY_NEWS_ID, 0);
			mNewsTitle = i.getStringExtra(INTENT_ACTION_KEY_NEWS_TITLE);
			mNewsIsHasShareDetail = i.getIntExtra(INTENT_ACTION_KEY_NEWS_IS_HAS_SHARE_DETAIL, 0);
			mTitleBarTitle = i.getStringExtra(INTENT_ACTION_KEY_NEWS_TITLE_BAR_TITLE);
			
			mTitle = i.getStringExtra("mTitle");
			mTime = i.getStringExtra("mTime");
			mFrom = i.getStringExtra("mFrom");
		}
		//设置收藏状态
		DaoControler.getInstance(this).checkCollect(mNewsId+"", "新闻");
		CMLog.i("news_list_detail  mNewsId=" + mNewsId);
		CMLog.i("news_list_detail  mNewsTitle=" + mNewsTitle);
		CMLog.i("news_list_detail  mNewsIsHasShareDetail=" + mNewsIsHasShareDetail);
		// initView runs before getNewsListDetail, so the views that onResponseResult touches are
		// already bound by the time the reply is handled.
		initView();
		DaoControler.getInstance(this).getNewsListDetail(mNewsId);

	}
	
	/**
	 * Sends the id as a string and event type "5", the same extras that the ib_comment click
	 * builds. Danmaku item clicks use this method.
	 */
	private void goToCommentActivity(){
		Intent intent = new Intent(CMApplication.getApplicationContext(),
				CommentActivity.class);
		intent.putExtra("eventId", mNewsId+"");
		intent.putExtra("eventType", "5");
		startActivity(intent);
	}

	@Override
	protected void initView() {
		dl_danmaku = (DanmakuLayout) findViewById(R.id.dl_danmaku_layout);
		dl_danmaku.setAdapterOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				goToCommentActivity();
			}
		});
		
		iv_collect = (ImageView) findViewById(R.id.iv_collect);
		iv_collect.setOnClickListener(this);
		
		mWebView = (WebView) findViewById(R.id.webView);

		// Zoom support is off and the built-in zoom controls are not displayed. The wide viewport
		// with overview mode fits the page to the screen width, alongside the viewport meta tag
		// written in loadUrlContent.
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setDefaultTextEncodingName("utf-8");
		// JavaScript and DOM storage apply to whatever markup arrives in the content field of the
		// detail reply.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		webSettings.setDomStorageEnabled(true);

		mWebView.setWebChromeClient(new WebChromeClient());

		iv_main_tab_title_left = (ImageView) findViewById(R.id.iv_main_tab_title_left);
		iv_main_tab_title_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_main_tab_title_middle = (TextView) findViewById(R.id.tv_main_tab_title_middle);
		cb_main_tab_title_right = (CheckBox) findViewById(R.id.cb_main_tab_title_right);
		// Only visibility changes here; the danmaku keeps its entries while it is hidden.
		cb_main_tab_title_right.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				//切换弹幕显示
				CMLog.i(TAG, "onCheckedChanged isChecked="+isChecked);
				if (isChecked) {
					isCheckedDanmaku = true;
				}else {
					isCheckedDanmaku = false;
				}
				updateDanmakuView(isChecked);
			}
		});
		ib_share = (ImageButton) findViewById(R.id.ib_share);
		ib_comment = (ImageButton) findViewById(R.id.ib_comment);
		tv_news_title = (TextView) findViewById(R.id.tv_news_title);
		tv_news_time = (TextView) findViewById(R.id.tv_news_time);
		tv_news_from = (TextView) findViewById(R.id.tv_news_from);
		
		//隐藏这里的标题信息，保留回到顶部按钮的功能
		tv_news_title.setVisibility(View.GONE);
		tv_news_time.setVisibility(View.GONE);
		tv_news_from.setVisibility(View.GONE);
		
		// The layout's own title is kept unless the caller passed a non-empty one.
		if (CMTextUtils.isNotEmpty(mTitleBarTitle)) {
			tv_main_tab_title_middle.setText(mTitleBarTitle);
		}
		iv_goto_top = findViewById(R.id.iv_goto_top);

		// This activity is the click listener for these buttons and for iv_collect, and
		// onClickView switches on their ids.
		ib_share.setOnClickListener(this);
		ib_comment.setOnClickListener(this);
		iv_goto_top.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume with event type "5". Because onPause cleared the danmaku, this
		// reply refills it.
		DaoControler.getInstance(this).getCommentList(mNewsId+"", "5");
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		dl_danmaku.clear();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Clears the running danmaku, then detaches this activity from DaoControler until the next
		// resume.
		dl_danmaku.clear();
		DaoControler.getInstance(this);
		DaoControler.removeListener(this);
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.ib_share:
			showShareDialog();
			break;
		case R.id.ib_comment:
			Intent intent = new Intent(CMApplication.getApplicationContext(),
					CommentActivity.class);
			intent.putExtra("eventId", mNewsId+"");
			intent.putExtra("eventType", "5");
			startActivity(intent);
			break;
		case R.id.iv_goto_top:
			// The title, time and source header is hidden, so this button only scrolls the page
			// back to its top.
			mWebView.scrollTo(0, 0);
			break;
		case R.id.iv_collect:
			// Acts as a toggle. isCollected and the icon change only in onResponseResult, once a
			// successful reply arrives, not on the click itself.
			if(isCollected){
				DaoControler.getInstance(this).deleteCollect(mNewsId+"", "新闻");
			}else{
				DaoControler.getInstance(this).addCollect(mNewsId+"", "新闻");
			}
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
		// Each branch reads only the first list element and casts it to the type that branch
		// expects. An error of -1 marks success. In this branch, the CollectCheckInfo's isCollect
		// becomes the flag and setCollectView redraws the icon.
		if(actionId == 163){
			if(resultCode == RESULT_CODE_OK){
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						CollectCheckInfo addCollectInfo = (CollectCheckInfo) resultBase;
						isCollected = addCollectInfo.isCollect;
						setCollectView();
					}
				} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络");
				}
			}
		}else if(actionId == 65){
			if(resultCode == RESULT_CODE_OK){
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						AddCollectInfo addCollectInfo = (AddCollectInfo) resultBase;
						Toast.makeText(CMApplication.getApplicationContext(),
							"收藏成功", Toast.LENGTH_SHORT).show();
						isCollected = true;
						iv_collect.setImageResource(R.drawable.collect_yes);
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
							resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
					ToastUtil.show("网络异常，当前无可用网络");
				}
			}
		}else if(actionId == 68){
			if(resultCode == RESULT_CODE_OK){
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						AddCollectInfo addCollectInfo = (AddCollectInfo) resultBase;
						isCollected = false;
						iv_collect.setImageResource(R.drawable.collect_no);
						Toast.makeText(CMApplication.getApplicationContext(),
							"删除成功", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
							resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
		}else if (actionId == 41) {
			// The progress dialog is dismissed first, whatever the result code. An empty or null
			// list then leaves the WebView unchanged.
			CMDialogUtil.destoryDialog(mProgressDialog);

			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						if (resultBase.error == -1) {
							NewsListDetailInfo newsListDetailInfo = (NewsListDetailInfo) resultBase;
							loadUrlContent(newsListDetailInfo);
						} else {
							Toast.makeText(CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					}
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		} else if (actionId == 59) {
			// The whole list, not just its first element, goes to updateDanmaku.
			if (resultCode == RESULT_CODE_OK && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						updateDanmaku(resultInfoList);
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				}
			}
		}
	}
	
	/** 加载显示的页面内容 */
	@SuppressLint("SetJavaScriptEnabled")
	private void loadUrlContent(NewsListDetailInfo newsListDetailInfo) {
		// Builds one page: viewport meta, inline CSS, a bold title, a small line with the source
		// and publish date, then the content. Title, source and date pass through
		// TextUtils.htmlEncode, so a "<" in a title shows as text, while the content is inserted
		// as-is. String.valueOf turns a null title or date into the text "null". The source is
		// omitted when it is null or equals "null". Otherwise it is followed by four non-breaking
		// spaces, so source "A" and date "D" render as "A&nbsp;&nbsp;&nbsp;&nbsp;D".
		StringBuilder sb = new StringBuilder();
		sb.append("<!DOCTYPE html><html><head>")
		.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\">")
		.append("<style type=\"text/css\">body {font-size: %.1fpx; font-family: \"Helvetica\"; color:#666666; } body img{max-width:300px;height:auto;margin:0 auto;display:block;}p{word-wrap:break-word;}</style></head>")
		.append("<body><font color='black'><b>").append(TextUtils.htmlEncode(String.valueOf(newsListDetailInfo.title))).append("</b></font><br/>")
		.append("<span style='font-size:12px;'>").append((newsListDetailInfo.copyFrom!=null&&!newsListDetailInfo.copyFrom.equalsIgnoreCase("null"))?(TextUtils.htmlEncode(String.valueOf(newsListDetailInfo.copyFrom))+"&nbsp;&nbsp;&nbsp;&nbsp;"):"").append(TextUtils.htmlEncode(String.valueOf(newsListDetailInfo.publishDate))).append("</span>")
		.append(newsListDetailInfo.content).append("</body></html>");
		
		String newsHtml = sb.toString();

		loadWebView(newsHtml);
	}

	private void loadWebView(String html) {

		// The base URL is null, so relative links in the content have no site to resolve against.
		mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}
	
	/**
	 * Redraws the icon from isCollected alone, as used after the collect-state reply.
	 */
	private void setCollectView(){
		if(isCollected){
			iv_collect.setImageResource(R.drawable.collect_yes);
		}else{
			iv_collect.setImageResource(R.drawable.collect_no);
		}
	}

	private void showShareDialog() {
		CMLog.i("showShareDialog  mNewsId=" + mNewsId);

		// Both branches use mNewsTitle and the same cover drawable; only the link differs.
		if (mNewsIsHasShareDetail > 0) {
			CMShareDialog.showAlert(NewsListDetailActivity.this, ShareContentUtil.getShareContentInfo(
					mNewsTitle, NEWS_SHARE_HOST_URL + mNewsId,
					"", "",
					R.drawable.report_details_cover, null), null);
		} else {
			CMShareDialog.showAlert(NewsListDetailActivity.this, ShareContentUtil.getShareContentInfo(
					mNewsTitle, "http://www.investnews.example/app_down.jsp",
					"", "",
					R.drawable.report_details_cover, null), null);
		}
	}

	private void updateDanmaku(final List<BaseInfo> list) {
		// startAnimate runs on the UI thread whichever thread delivered the reply. A null or empty
		// list starts nothing.
		NewsListDetailActivity.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (list != null && list.size() > 0) {
					// 弹出弹幕
					dl_danmaku.startAnimate(list);
				}
			}
		});
	}
	
	/**
	 * 更新弹幕显示
	 * @param isChecked
	 */
	private void updateDanmakuView(boolean isChecked){
		// GONE also removes the overlay from layout, rather than only hiding it.
		if (isChecked) {
			dl_danmaku.setVisibility(View.VISIBLE);
		}else {
			dl_danmaku.setVisibility(View.GONE);
		}
	}
}
