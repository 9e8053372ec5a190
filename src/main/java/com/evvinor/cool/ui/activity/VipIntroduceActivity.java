/*
 * Shows a membership introduction screen. The title bar's back button closes it, and tapping the
 * image opens a fixed web page in another app through a view intent. initView wires both after
 * onCreate sets the layout. Taps on the image reach onClickView.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.activity.pdf.PdfActivity;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class VipIntroduceActivity extends  BaseActivity{
	private  ImageView iv_brows;
	private String mSavePath;
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		
	}

	@Override
	public void update(Observable observable, Object data) {
		
	}
	
	/**
	 * Display the PDF
	 */
	private void goToViewPdf() {
		// The path goes under the key ACTION_NAME_PDF_PATH, so PdfActivity has to read it under
		// that same name.
		Intent intent = new Intent();
		intent.setClass(this, PdfActivity.class);
		intent.putExtra("ACTION_NAME_PDF_PATH", mSavePath);
		startActivity(intent);
	}

	/**
	 * everyview init method
	 */
	@Override
	protected void initView() {
		TitleBarView titleView = ((TitleBarView) findViewById(R.id.titleBarView));
		titleView.initSubView("会员介绍", R.drawable.top_left_black_arrows, 0, 
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				},null);
		iv_brows=(ImageView) findViewById(R.id.iv_brows);
		iv_brows.setOnClickListener(this);
	}

	/**
	 * every needs click view operation ,doing there
	 */
	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.iv_brows:
			Intent intent=new Intent();
			// This string equals Intent.ACTION_VIEW, so the system picks an app that can open the
			// URL; startActivity throws ActivityNotFoundException when no app can.
			intent.setAction("android.intent.action.VIEW");
			
			Uri content_url = Uri.parse("http://www.portal.example/jsp/about_us5.jsp");
			intent.setData(content_url);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * onCreate: (non-Javadoc) 
	 * @Title: onCreate 
	 * @Description: 初始化
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_introduce);
		initView();
	}

}
