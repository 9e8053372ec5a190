/*
 * Composes and publishes a new timeline entry with text, an optional video link and pictures.
 * Pictures come from the camera or the gallery through onActivityResult, which adds a thumbnail to
 * mPictureData and redraws the grid. On send, an entry without pictures is posted at once.
 * Otherwise the paths go to MultiFileUploadControler, and update() posts the entry with the
 * returned image ids once the upload reports back. onResponseResult then closes the progress
 * dialog and, on success, notifies observers and finishes.
 */
package com.evvinor.cool.ui.activity.timeline;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.util.PathUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.controller.MultiFileUploadControler;
import com.evvinor.cool.data.CurrentTimelinePictureData;
import com.evvinor.cool.info.FileUploadInfo;
import com.evvinor.cool.info.TimelinePictureGridInfo;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.adapter.TimelinePictureGridAdapter;
import com.evvinor.cool.ui.view.PedataAlert;
import com.evvinor.cool.ui.view.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 发表动态：文字、视频链接和图片；图片先经 MultiFileUploadControler 上传，再发表
 */
public class TimelinePublishActivity extends BaseActivity {

	/** 发表成功后通知刷新 */
	public static BaseObservable onRefreshObservableTimelinePublishActivity = new BaseObservable();

	private static final int REQUEST_CODE_CAMERA = 1;
	private static final int REQ_IMAGE_PHOTO = 2;

	private EditText et_timeline_publish_content;
	private EditText et_timeline_publish_video;
	private TimelinePictureGridAdapter mAdapter;
	/** 已选图片，最后一项为添加图片 */
	private CurrentTimelinePictureData mPictureData;
	/**
	 * Target file for the camera shot, set before the camera starts; onActivityResult takes the
	 * path from here, not from the result intent.
	 */
	private File cameraFile;
	/**
	 * Text and link are read at send time and kept in fields, because send() may run later from
	 * update(), after the upload finishes.
	 */
	private String mContent;
	private String mVideoUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timeline_add);
		// Paired with deleteObserver in onDestroy, so the shared static observable stops calling
		// this activity once it is destroyed.
		MultiFileUploadControler.onMultiFileUploadControlerObservable.addObserver(this);
		initView();
	}

	@Override
	protected void onDestroy() {
		MultiFileUploadControler.onMultiFileUploadControlerObservable.deleteObserver(this);
		super.onDestroy();
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("发表动态", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}, null);
		et_timeline_publish_content = (EditText) findViewById(R.id.et_timeline_publish_content);
		et_timeline_publish_video = (EditText) findViewById(R.id.et_timeline_publish_video);
		Button bt_timeline_send = (Button) findViewById(R.id.bt_timeline_send);
		bt_timeline_send.setOnClickListener(this);
		GridView gv_timeline_publish_pictures = (GridView) findViewById(R.id.gv_timeline_publish_pictures);
		mPictureData = new CurrentTimelinePictureData();
		mAdapter = new TimelinePictureGridAdapter();
		mAdapter.refreshAll(mPictureData.getCurrentPictureData());
		gv_timeline_publish_pictures.setAdapter(mAdapter);
		gv_timeline_publish_pictures.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				// The last cell is the add-picture cell and opens the source chooser; tapping any
				// other cell asks before removing that picture.
				if (position == mPictureData.getCurrentPictureDataSize() - 1) {
					showPicDialog();
				} else {
					CMDialogUtil.showDialog(TimelinePublishActivity.this, "提示", "确定要删除这张图片吗？", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The adapter is refilled from mPictureData after the removal, so the
							// grid matches the data.
							mPictureData.removeAtIndex(position);
							mAdapter.refreshAll(mPictureData.getCurrentPictureData());
						}
					}, null, true);
				}
			}
		});
	}

	@Override
	protected void onClickView(View v) {
		if (v.getId() != R.id.bt_timeline_send) {
			return;
		}
		mContent = et_timeline_publish_content.getText().toString().trim();
		mVideoUrl = et_timeline_publish_video.getText().toString().trim();
		List<String> paths = new ArrayList<String>();
		// Entries with an empty path are skipped and are not uploaded.
		for (BaseInfo info : mPictureData.getCurrentPictureData()) {
			String path = ((TimelinePictureGridInfo) info).path;
			if (CMTextUtils.isNotEmpty(path)) {
				paths.add(path);
			}
		}
		// Either text or at least one picture is enough; a video link alone does not allow
		// sending.
		if (CMTextUtils.isEmpty(mContent) && paths.isEmpty()) {
			ToastUtil.show("请输入动态内容");
			return;
		}
		// The dialog also marks a publish in progress, and update() acts on upload results only
		// while it is non-null.
		mProgressDialog = ProgressDialog.show(this, null, "正在发送…", true, true);
		if (paths.isEmpty()) {
			// With no pictures, both image id arguments are empty strings.
			send("", "");
		} else {
			MultiFileUploadControler.getInstance().uploadMultiFiles(paths);
		}
	}

	private void send(String dynImg, String dynMiniImg) {
		// Always sends page flag 0, status "原创" and an empty source id, unlike a retweet, which
		// passes its own flag, "转发" and the source id.
		DaoControler.getInstance(this).sendNewTimeline(0, mContent, mVideoUrl, "", "", "原创", "", dynImg, dynMiniImg);
	}

	private void showPicDialog() {
		String[] items = new String[] { getString(R.string.carama_photo), getString(R.string.select_from_images) };
		PedataAlert.showListAlert(this, items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				try {
					if (item == 0) {
						// The camera option needs external storage, because the photo is written
						// under PathUtil's image path.
						if (!CommonUtils.isExitsSdcard()) {
							ToastUtil.show(getString(R.string.sd_card_does_not_exist));
							return;
						}
						// The name joins the user name and the current time in milliseconds, so
						// repeated shots get distinct files.
						cameraFile = new File(PathUtil.getInstance().getImagePath(),
								BaseApplication.getInstance().getUserName() + System.currentTimeMillis() + ".jpg");
						cameraFile.getParentFile().mkdirs();
						startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
								MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
					} else {
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						startActivityForResult(intent, REQ_IMAGE_PHOTO);
					}
				} catch (ActivityNotFoundException e) {
					// When no app handles the intent, the error is only printed and nothing else
					// happens.
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		if (requestCode == REQUEST_CODE_CAMERA && cameraFile != null) {
			path = cameraFile.getAbsolutePath();
		} else if (requestCode == REQ_IMAGE_PHOTO && data != null && data.getData() != null) {
			Uri uri = data.getData();
			// A file URI carries the path directly. A content URI is resolved by asking the
			// content resolver for the DATA column of its first row.
			if ("file".equals(uri.getScheme())) {
				path = uri.getPath();
			} else {
				Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						path = cursor.getString(0);
					}
					cursor.close();
				}
			}
		}
		// This one check covers every failed case: a null path, an empty query result or a missing
		// file add nothing.
		if (FileUtils.fileIsExists(path)) {
			TimelinePictureGridInfo info = new TimelinePictureGridInfo();
			info.path = path;
			// 缩略图，宽约200像素
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			// The first pass reads only the image size, without decoding any pixels.
			BitmapFactory.decodeFile(path, opts);
			// Sample size is width / 200, at least 1. A 1000 px wide image gives 5 and a 450 px
			// one gives 2; a 150 px one gives 0, which is raised to 1.
			opts.inSampleSize = Math.max(1, opts.outWidth / 200);
			opts.inJustDecodeBounds = false;
			info.bitmap = BitmapFactory.decodeFile(path, opts);
			mPictureData.addOneInfoAtLast(info);
			mAdapter.refreshAll(mPictureData.getCurrentPictureData());
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
		// The dialog is closed for any publish result. Success needs an OK code, a non-empty list
		// and error -1 on the first item.
		if (actionId == DaoControler.NET_DYNAMIC_SAVEDYN_ACTION_ID) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			mProgressDialog = null;
			CMLog.i(TAG, "publish resultCode=" + resultCode);
			if (resultCode == RESULT_CODE_OK && resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase.error == -1) {
					ToastUtil.show("发表成功");
					// Observers receive this activity's TAG, not an entry id.
					onRefreshObservableTimelinePublishActivity.notifyObservers(TAG);
					finish();
				} else {
					Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
	}

	/**
	 * 图片上传结果：成功时带 fileId/fileIdMini（逗号分隔），失败时为 TAG_ON_MULTI_FILE_UPLOAD_FAILED
	 */
	@Override
	public void update(Observable observable, Object data) {
		// Results are ignored unless a publish from this screen is waiting, because the upload
		// observable is shared static state.
		if (observable == MultiFileUploadControler.onMultiFileUploadControlerObservable && mProgressDialog != null) {
			if (data instanceof FileUploadInfo) {
				FileUploadInfo info = (FileUploadInfo) data;
				send(info.fileId, info.fileIdMini);
			} else if (MultiFileUploadControler.TAG_ON_MULTI_FILE_UPLOAD_FAILED.equals(data)) {
				// When the upload fails, nothing is posted. The dialog closes, and the picked
				// pictures stay in the grid so the user can send again.
				CMDialogUtil.destoryDialog(mProgressDialog);
				mProgressDialog = null;
				ToastUtil.show("图片上传失败");
			}
		}
	}
}
