/*
 * Shows a personal QR code image loaded from the URL in the launching Intent's ACTION_NAME extra.
 * The title arrow closes the screen, and responses, observer updates and clicks are ignored.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.common.util.CMLog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 个人二维码显示
 */
public class BarcodeActivity extends BaseActivity {

	private ImageView iv_barcode;
	/**
	 * Starts empty; onCreate replaces it with the extra, which is null when the Intent lacks that
	 * extra.
	 */
	private String mImageViewUrl = "";

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
	}

	@Override
	public void update(Observable arg0, Object arg1) {
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("二维码详情", R.drawable.top_left_black_arrows, 0,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
					}
				});
		iv_barcode = (ImageView) findViewById(R.id.iv_barcode);
		BaseApplication.getInstance().displayWebImage(mImageViewUrl, iv_barcode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode);
		// The URL is read before initView, because initView loads the image at once.
		Intent intent = getIntent();
		if (intent != null) {
			mImageViewUrl = intent.getStringExtra("ACTION_NAME");
		}
		CMLog.i(TAG, "mImageViewUrl=" + mImageViewUrl);
		initView();
	}

	@Override
	protected void onClickView(View v) {
	}

}
