/*
 * Shows HTML passed in the intent inside a WebView, screenshots the layContainer view to a PNG on
 * external storage, and then either reports the saved path or opens a bottom share sheet that
 * sends the image to WeChat. onCreate reads the "html" and "type" extras before calling initView,
 * because initView loads html at once and uses mType to pick the asset base URL. Sharing depends
 * on call order: shotViewSave must set mFilePathAbs before sharePicture reads it, and
 * showShareDialog must create mDialog before the sheet's buttons can dismiss it.
 */
package com.evvinor.cool.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.FileUtil;
import com.evvinor.cool.util.ViewShotUtil;
import com.android.common.share.WeixinShareTool;

import java.io.File;
import java.util.List;
import java.util.Observable;

/**
 * 预览分享界面
 */
public class ShotWebViewActivity extends BaseActivity {

	public static final String TAG = "ShotWebViewActivity";
	private TitleBarView titleView;
	private String html;
	private String mType;

	private Dialog mDialog;
	private IWXAPI api;
	/**
	 * Edge in pixels of the square share thumbnail; every source image is scaled to 200 by 200,
	 * whatever its aspect ratio.
	 */
	private static final int THUMB_SIZE = 200;
	private Bitmap bitmap;

	@Override
	public void update(Observable observable, Object data) {
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
	}

	/**
	 * Makes a request id that differs each millisecond: "img" becomes "img" followed by the
	 * current millis, e.g. "img1234567", and a null type gives the millis alone.
	 */
	private String buildTransaction(final String type) {

		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	// 分享图片
	private void sharePicture(int wxSceneType) {
		// Path written by the latest shotViewSave; the share button always takes a fresh shot
		// before the sheet opens, so this is the image just captured.
		String path = mFilePathAbs;
		File file = new File(path);
		if (file != null && file.exists()) {
			WXImageObject imgObj = new WXImageObject();
			imgObj.setImagePath(path);

			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;
			msg.title = "创业酷，我看行";
			// 设置缩略图
			Bitmap bmp = BitmapFactory.decodeFile(path);
			if (bmp != null) {
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,
						THUMB_SIZE, true);
				// The full-size bitmap is recycled right away; only the scaled copy is handed on to
				// bmpToByteArray. At exactly THUMB_SIZE the scaled copy is the same bitmap, which stays.
				if (thumbBmp != bmp) {
					bmp.recycle();
				}
				msg.thumbData = WeixinShareTool.bmpToByteArray(thumbBmp, true);
			}

			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("img");
			req.message = msg;
			// 0 发送到聊天界面，1 发送到朋友圈
			if (wxSceneType == 0) {
				req.scene = SendMessageToWX.Req.WXSceneSession;
			} else if (wxSceneType == 1) {
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
			} else {
				// Any scene value other than 0 or 1 returns here without sending, and the share
				// sheet stays open.
				return;
			}

			// 调用api接口发送数据到微信
			api.sendReq(req);
			// After the request is queued, WeChat is brought to the front and the sheet is closed;
			// mDialog was created by showShareDialog before its buttons could call this method.
			api.openWXApp();
			mDialog.dismiss();
		} else {
			ToastUtil.show("文件不存在!");
		}
	}

	/**
	 * Absolute path of the latest screenshot, or null once the save button has reported it;
	 * sharePicture reads it.
	 */
	private String mFilePathAbs = null;

	// 触发截屏操作
	private void shotViewSave() {

		// ViewShotUtil renders layContainer into a bitmap, which is written to the external
		// storage root under a name taken from the current millis, e.g. 1234567.png.
		Bitmap bm = ViewShotUtil.getViewShot(layContainer, this);
		String filePath = Environment.getExternalStorageDirectory().getPath()
				+ "/";
		String fileName = System.currentTimeMillis() + ".png";
		FileUtil.saveBitmap(bm, filePath, fileName);
		mFilePathAbs = filePath + fileName;

		// Asks the container to be measured and laid out again after the capture.
		layContainer.requestLayout();
	}

	private void showShareDialog() {
		// Each press of the share button builds a new Dialog, and mDialog then points to the
		// newest one.
		mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LinearLayout layout = (LinearLayout) inflater.inflate(
				R.layout.alert_dialog_menu_layout, null);
		layout.setMinimumWidth(10000);

		// The icon and the text view of each choice get the same listener, so tapping either one
		// reaches the same onClickView case.
		layout.findViewById(R.id.textView_icon1).setOnClickListener(this); // 好友
		layout.findViewById(R.id.textView_icon2).setOnClickListener(this);
		layout.findViewById(R.id.textView_icon3).setOnClickListener(this);
		layout.findViewById(R.id.textView_share_button_cancel)
				.setOnClickListener(this);

		layout.findViewById(R.id.textView_icon1_text).setOnClickListener(this);
		layout.findViewById(R.id.textView_icon2_text).setOnClickListener(this);
		layout.findViewById(R.id.textView_icon3_text).setOnClickListener(this);

		// Pins the dialog window to the bottom of the screen with no horizontal offset, and
		// applies these attributes before the content is set and the dialog is shown.
		Window w = mDialog.getWindow();
		WindowManager.LayoutParams lp = w.getAttributes();
		lp.x = 0;
		final int cMakeBottom = -1000;
		lp.y = cMakeBottom;
		lp.gravity = Gravity.BOTTOM;
		mDialog.onWindowAttributesChanged(lp);
		mDialog.setCanceledOnTouchOutside(true);

		mDialog.setContentView(layout);
		mDialog.show();
	}

	WebView webView;
	Button btnMake;
	Button btnShare;
	LinearLayout layContainer;

	@Override
	protected void initView() {
		titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("截图预览", R.drawable.title_bar_back_img, 0,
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

		// Keeps every navigation inside this WebView: shouldOverrideUrlLoading loads the URL
		// itself and returns true, and onPageFinished requests a layout so the container is
		// measured again around the loaded page.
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

		// The base URL sets where relative links in html resolve: "org" and "person" use the
		// Pedata4_0 asset folder, while any other type, null or empty, uses Pedata. isNotEmpty is
		// checked first, so equals is never called on null.
		String cssPrefix = "";
		if (CMTextUtils.isNotEmpty(mType)) {
			if (mType.equals("org") || mType.equals("person")) {
				cssPrefix = "file:///android_asset/smt_native_resources/Pedata4_0/";
				webView.loadDataWithBaseURL(cssPrefix, html, "text/html",
						"utf-8", null);
			} else {
				cssPrefix = "file:///android_asset/smt_native_resources/Pedata/";

				webView.loadDataWithBaseURL(cssPrefix, html, "text/html",
						"utf-8", null);
			}
		} else {
			cssPrefix = "file:///android_asset/smt_native_resources/Pedata/";

			webView.loadDataWithBaseURL(cssPrefix, html, "text/html", "utf-8",
					null);
		}
	}

	@Override
	protected void onClickView(View view) {
		switch (view.getId()) {
		case R.id.btnMake: {
			shotViewSave();
			// The path is shown and then cleared, so a later share has to take its own shot.
			ToastUtil.show("保存成功,路径:" + mFilePathAbs);
			mFilePathAbs = null;
		}
			break;
		case R.id.btnShare: {
			// Share takes a fresh screenshot first, so the sheet always sends the view as it looks
			// now.
			shotViewSave();

			showShareDialog();
		}
			break;
		case R.id.textView_share_button_cancel:
			mDialog.dismiss();
			break;
		case R.id.textView_icon1: // 好友
		case R.id.textView_icon1_text:
			sharePicture(0);
			break;

		case R.id.textView_icon3:
		case R.id.textView_icon3_text:
			sharePicture(1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shot_webview);

		// The API handle has to exist before any share, because sharePicture uses it without a
		// null check.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		Intent intent = this.getIntent();
		if (intent != null) {
			html = intent.getStringExtra("html");
			mType = intent.getStringExtra("type");
		}

		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Passes the inherited mProgressDialog to CMDialogUtil.destoryDialog each time the
		// activity returns to the foreground.
		CMDialogUtil.destoryDialog(mProgressDialog);
	}
}
