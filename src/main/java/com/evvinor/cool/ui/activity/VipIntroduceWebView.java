/*
 * Shows the same membership introduction page inside an in-app WebView instead of handing it to
 * another app. initView, called from onCreate after the layout is set, configures the WebView and
 * loads the fixed page. The observer, response and click callbacks do nothing here.
 */
package com.evvinor.cool.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;

import java.util.List;
import java.util.Observable;

public class VipIntroduceWebView extends BaseActivity {
	
	private WebView webView;

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		
	}

	@Override
	public void update(Observable observable, Object data) {
		
	}
	
	@SuppressLint("SetJavaScriptEnabled")  
	@Override
	protected void initView() {
		webView  = (WebView)findViewById(R.id.wv_vip);  
		WebSettings wv_setting = webView.getSettings();
		// The page may run JavaScript; the annotation above silences the lint warning this raises.
		wv_setting.setJavaScriptEnabled(true);
		wv_setting.setSupportZoom(true);
		wv_setting.setLoadWithOverviewMode(true);
		wv_setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		wv_setting.setUseWideViewPort(false);

		// LOAD_NO_CACHE always fetches from the network, so the page does not load offline.
		wv_setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		wv_setting.setLoadsImagesAutomatically(true);
		wv_setting.setLoadWithOverviewMode(true);
		wv_setting.setBuiltInZoomControls(true);// 可以缩放
		// Pinch zoom still works while the on-screen zoom buttons stay hidden.
		wv_setting.setDisplayZoomControls(false);
		String vipUrl="http://www.portal.example/jsp/about_us5.jsp";
		webView.loadUrl(vipUrl);  
	}

	@Override
	protected void onClickView(View v) {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_vip_introduce);
		initView();
	}
}
