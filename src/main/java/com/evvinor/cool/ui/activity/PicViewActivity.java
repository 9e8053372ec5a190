/*
 * Shows a local image named by the "picPath" intent extra and lets the user send it through the
 * WeChat SDK, either to a chat or to the timeline. onCreate reads the path and creates the API
 * client, then initView decodes the file into the ImageView. The share button opens a bottom
 * sheet; its first and third entries call sharePicture with scene 0 or 1. sharePicture builds an
 * image message with a square thumbnail, sends it, opens the app and dismisses the sheet that
 * showShareDialog stored in mDialog.
 */
package com.evvinor.cool.ui.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.android.common.share.WeixinShareTool;

import java.io.File;
import java.util.List;
import java.util.Observable;

public class PicViewActivity extends BaseActivity{

	/**
	 * Created once in onCreate and used by sharePicture for both sending and opening the app.
	 */
	private IWXAPI api;
	ImageView imageView;
	
	/**
	 * Overwritten on every getDiskBitmap call, including with null when decoding fails.
	 */
	private Bitmap bitmap;
	/**
	 * Replaced by a new dialog each time showShareDialog runs; sharePicture and the cancel entry
	 * dismiss the latest one.
	 */
	private Dialog mDialog;
	private String bmPath;
	private TitleBarView titleView;
	
	/**
	 * Used for both width and height, so a 1200x800 image becomes a 300x300 thumbnail without
	 * keeping its aspect ratio.
	 */
	private static final int THUMB_SIZE = 300;
	/**
	 * Left empty; this screen ignores observer updates.
	 */
	@Override
	public void update(Observable observable, Object data) {

	}

	/**
	 * Left empty; this screen issues no requests whose results it handles.
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {

	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic_view);
		// A missing extra leaves bmPath null; new File(null) then throws inside getDiskBitmap,
		// whose catch turns it into a null bitmap.
		bmPath = getIntent().getStringExtra("picPath");
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		initView();
	}
	
	/**
	 * Appends the current time in milliseconds to the type, so "img" at 12345 ms gives "img12345";
	 * a null type yields the time alone.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
	
	/**
	 * Returns null when the file is absent, cannot be decoded, or any exception is thrown.
	 */
	private Bitmap getDiskBitmap(String pathString) {  
        bitmap = null;  
        try {  
            File file = new File(pathString);  
            if(file.exists())  
            {  
                bitmap = BitmapFactory.decodeFile(pathString);
            }  
        } catch (Exception e) {  
        }  
        return bitmap;  
    }  
	
	/**
	 * Scene 0 sends to a chat and 1 to the timeline; any other value returns before sending and
	 * leaves the dialog open, as does a missing file.
	 */
	private void sharePicture(int wxSceneType) {
		// 初始化一个WXImageObject对象
		String path = bmPath;
		File file = new File(path);
		if (!file.exists()) {
			ToastUtil.show("文件不存在!");
		} else {
			WXImageObject imgObj = new WXImageObject();
			// The full image goes by path; only the thumbnail is embedded as bytes.
			imgObj.setImagePath(path);

			// 初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage();
			msg.mediaObject = imgObj;
			msg.title="创业酷，我看行";
			// 设置缩略图
			Bitmap bmp = BitmapFactory.decodeFile(path);
			if (bmp != null) {
				// The file is decoded a second time here, separately from the on-screen bitmap.
				Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,
						THUMB_SIZE, true);
				// createScaledBitmap can return the source itself when sizes already match, so
				// recycling it then would destroy the thumbnail.
				if (thumbBmp != bmp) {
					bmp.recycle();
				}
				// If decoding fails, the message is still sent, just without thumbnail bytes.
				msg.thumbData = WeixinShareTool.bmpToByteArray(thumbBmp, true);
			}

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = buildTransaction("img"); // transaction字段用于唯一标识一个请求
			req.message = msg;
			if (wxSceneType == 0) {
				req.scene = SendMessageToWX.Req.WXSceneSession;
			} else if (wxSceneType == 1) {
				req.scene = SendMessageToWX.Req.WXSceneTimeline;
			} else {
				return;
			}
			// 调用api接口发送数据到微信
			api.sendReq(req);
			api.openWXApp();
			// Dismissed only after the request is handed off, so a failed file check keeps the
			// chooser visible.
			mDialog.dismiss();
		}

	}

	private void showShareDialog() {
		mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
		LinearLayout shareDialogLayout = (LinearLayout) ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.alert_dialog_menu_layout, null);
		// An oversized minimum width makes the sheet take as much width as the dialog window
		// allows.
		shareDialogLayout.setMinimumWidth(10000);
		shareDialogLayout.findViewById(R.id.textView_icon1).setOnClickListener(this);
		shareDialogLayout.findViewById(R.id.textView_icon2).setOnClickListener(this);
		shareDialogLayout.findViewById(R.id.textView_icon3).setOnClickListener(this);
		shareDialogLayout.findViewById(R.id.textView_share_button_cancel).setOnClickListener(this);
		shareDialogLayout.findViewById(R.id.textView_icon1_text).setOnClickListener(this);
		shareDialogLayout.findViewById(R.id.textView_icon2_text).setOnClickListener(this);
		shareDialogLayout.findViewById(R.id.textView_icon3_text).setOnClickListener(this);
		
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = -1000;
		// Anchors the sheet to the bottom edge of the screen.
		wl.gravity = Gravity.BOTTOM;
		mDialog.onWindowAttributesChanged(wl);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setContentView(shareDialogLayout);
		
		mDialog.show();
	}

	@Override
	protected void initView() {
		Bitmap bm = getDiskBitmap(bmPath);
		Log.d("debug", "bm path "+bmPath);
		// When decoding fails the ImageView is not even looked up and stays empty.
		if (bm != null) {
			imageView = (ImageView) findViewById(R.id.imageView);
			imageView.setImageBitmap(bm);
		}
		findViewById(R.id.btn_share_pic).setOnClickListener(this);
		
		titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("分享", R.drawable.title_bar_back_img, 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, new View.OnClickListener() {
			// The right-hand title button has no action here.
			@Override
			public void onClick(View arg0) {
				
			}
		});
		
	}

	@Override
	protected void onClickView(View v) {
		switch (v.getId()) {
		case R.id.btn_share_pic:
			showShareDialog();
			break;
		// Each icon and its text label lead to the same scene; there is no case for the second
		// entry.
		case R.id.textView_icon1:
		case R.id.textView_icon1_text:
			sharePicture(0);
			break;
		case R.id.textView_icon3_text:
		case R.id.textView_icon3:
			sharePicture(1);
			break;
		case R.id.textView_share_button_cancel:
			mDialog.dismiss();
			break;
		}
	}
}
