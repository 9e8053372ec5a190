/*
 * Displays the HTML from the "html" extra in a WebView resolved against the Pedata asset folder,
 * and when the make button is tapped it saves a screenshot of layContainer as a PNG in the
 * external storage root. shotViewSave opens a cancelable progress dialog in the inherited
 * mProgressDialog field, and onResume passes that same field to CMDialogUtil.destoryDialog.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.common.util.CMDialogUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.FileUtil;
import com.evvinor.cool.util.ViewShotUtil;

import java.util.List;
import java.util.Observable;

/**
 * 预览分享界面
 */
public class ShotWebViewActivityBak extends BaseActivity {

	public static final String TAG = "ShotWebViewActivity";
	private TitleBarView titleView;
	private String html;

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
	}

	/**
	 * Absolute path of the latest screenshot, i.e. the storage root path plus a name such as
	 * "1234567.png".
	 */
	private String mFilePathAbs = null;

	// 触发截屏操作
	private void shotViewSave() {

		// The progress dialog is indeterminate and cancelable, so a back press can close it.
		mProgressDialog = ProgressDialog.show(this, null, "正在生成…", true, true);

		Bitmap bm = ViewShotUtil.getViewShot(layContainer, this);
		String filePath = Environment.getExternalStorageDirectory().getPath()
				+ "/";
		// The file name is the current time in milliseconds, so each tap writes a new file instead
		// of overwriting the previous one.
		String fileName = System.currentTimeMillis() + ".png";
		FileUtil.saveBitmap(bm, filePath, fileName);
		mFilePathAbs = filePath + fileName;
		layContainer.requestLayout();
	}

	WebView webView;
	Button btnMake;
	Button btnShare;
	LinearLayout layContainer;

	@Override
	protected void initView() {
		titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("预览分享", R.drawable.title_bar_back_img, 0,
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						finish();
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View arg0) {
					}
				});

		layContainer = (LinearLayout) findViewById(R.id.layContainer);

		btnMake = (Button) findViewById(R.id.btnMake);
		btnMake.setOnClickListener(this);
		btnShare = (Button) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);// 加上这句后切换到可显示Js
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		// Keeps link navigation inside this WebView by loading the URL itself and returning true,
		// and asks for a layout once a page finishes so the container is measured again.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				view.requestLayout();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});

		// Relative links and stylesheets in html resolve against this asset folder.
		String css_prefix = "file:///android_asset/smt_native_resources/Pedata/";
		webView.loadDataWithBaseURL(css_prefix, html, "text/html", "utf-8",
				null);
	}

	@Override
	protected void onClickView(View view) {
		switch (view.getId()) {
		case R.id.btnMake: {
			shotViewSave();
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shot_webview);

		// Extras are read before initView because initView hands html to the WebView right away; a
		// missing extra leaves html null.
		Intent intent = this.getIntent();
		if (intent != null) {
			html = intent.getStringExtra("html");
		}

		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CMDialogUtil.destoryDialog(mProgressDialog);
	}
}
