/*
 * Collects a name, a personal introduction and two document images, uploads each image as soon as
 * it is picked, then submits everything as an authentication request. Tapping an image opens a
 * camera-or-gallery chooser. Whichever source is used, the picture goes through the system crop
 * activity, and the cropped file is then decoded, shown, saved and handed to DaoControler for
 * upload. Upload and submit replies come back through onResponseResult, which stores the returned
 * file ids that the submit button later requires. A successful submit notifies
 * onPersonOkObservable and finishes the host activity.
 */
package com.evvinor.cool.ui.fragment.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.util.PathUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.FileUploadInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.view.PedataAlert;
import com.evvinor.cool.util.FileUtil;

import java.io.File;
import java.util.List;

public class PersonalAuthenticationFragment extends Fragment implements
		View.OnClickListener, RequestResultListener {
	private static final String TAG = "PersonalAuthenticationFragment";
	/**
	 * Static, so it is shared by every instance; its observers are notified once a submission
	 * succeeds, just before the activity is finished.
	 */
	public static BaseObservable onPersonOkObservable = new BaseObservable();
	private View mainView = null;

	private ProgressDialog mProgressDialog;
	private EditText et_authentication_name;
	private EditText et_personal_introduce;
	private ImageView iv_upload_idcard;
	private ImageView iv_upload_assetscard;
	private Button bt_apply_authentication;
	private FileUploadInfo mFileUploadinfo;
	/**
	 * idCardId and assetsCardFileId are filled only by successful upload replies, and the submit
	 * button refuses to proceed while either is empty.
	 */
	private String idCardId;
	private String assetsCardFileId;
	private String employmentFileId;
	/**
	 * Passed to uploadFile; onClick sets 2 for the ID card image and 4 for the asset proof image.
	 */
	private int fileType;
	private Bitmap photo;
	private byte[] bytes;
	/* 请求识别码 */
	private static final int PHOTOZOOM = 0; // 缩放
	/**
	 * Set to 0 or 1 by onClick to choose which ImageView shows the cropped picture when the crop
	 * result comes back.
	 */
	private int i;
	private static final int REQ_IMAGE_CAMERA = 1;
	private static final int REQ_IMAGE_PHOTO = 2;
	/**
	 * Crop output location chosen in startPhotoZoom and read back by the PHOTOZOOM result, so it
	 * must be set before the crop activity starts.
	 */
	private Uri uritempFile;
	/**
	 * File the camera writes into, created by selectPicFromCamera; the REQUEST_CODE_CAMERA result
	 * crops it only if it now exists.
	 */
	private File cameraFile;
	public static final int REQUEST_CODE_CAMERA = 18;
	private Uri mCaptureUri;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes form a chain: gallery and camera results feed startPhotoZoom, and its crop
		// result lands in the PHOTOZOOM case, where the image is shown and uploaded.
		switch (requestCode) {
		case REQ_IMAGE_PHOTO:
			try {
				if (data != null) {
					// A cancelled gallery pick returns no data or no URI, so nothing is cropped
					// and the current image stays.
					if (data.getData() != null) {
						startPhotoZoom(data.getData());
					}
				}
			} catch (Exception e) {
			}
			break;
		case REQ_IMAGE_CAMERA:
			try {

				if (resultCode == Activity.RESULT_OK) {
					startPhotoZoom(mCaptureUri);
				}

			} catch (Exception e) {
			}
			break;
		case PHOTOZOOM:
			try {

				// -1 is the value of Activity.RESULT_OK, so a cancelled crop skips decoding and
				// upload.
				if (resultCode == -1) {
					Bitmap photo = null;
					photo = BitmapFactory.decodeStream(getActivity()
							.getContentResolver().openInputStream(uritempFile));
					this.photo = photo;

					if (i == 0) {
						iv_upload_idcard.setImageBitmap(this.photo);
					} else if (i == 1) {
						iv_upload_assetscard.setImageBitmap(this.photo);
					}
					Time t = new Time();
					t.setToNow(); // 取得系统时间。
					int year = t.year;
					int month = t.month;
					int day = t.monthDay;
					int hour = t.hour; // 0-23
					int minute = t.minute;
					int second = t.second;
					// Builds the timestamp by plain concatenation, with no zero padding and a
					// 1-based month: the month field 0 becomes "1", and hour 9 with minute 5
					// contributes "95".
					String date = Integer.toString(year) + Integer.toString

					(month + 1) + Integer.toString(day)
							+ Integer.toString(hour) + Integer.toString(minute)
							+ Integer.toString(second);
					String fileName = "id_picture_" + date + ".png";
					String path = FileUtil.saveBitmap(fileName, this.photo);
					// The upload reply arrives later in onResponseResult, which closes the dialog
					// shown next and stores the returned file id.
					DaoControler.getInstance(this).uploadFile(path, fileName,
							fileType);

					mProgressDialog = ProgressDialog
							.show(getActivity(), null,
									"正在上传...", true, true);

				}

			} catch (Exception e) {
			}

			break;
		case REQUEST_CODE_CAMERA: // 调用相机拍照
			try {
				if (cameraFile != null && cameraFile.exists()) {
					// The camera writes straight into cameraFile, so the file's existence, not
					// resultCode, decides whether there is a picture to crop.
					startPhotoZoom(Uri.fromFile(cameraFile));
				}
			} catch (Exception e1) {
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_upload_idcard:
			i = 0;
			// Both images share the chooser dialog; these two fields are what later route the
			// result to the right view and upload type.
			fileType = 2;
			onCreateDialog();
			break;
		case R.id.iv_upload_assetscard:
			i = 1;
			fileType = 4;
			onCreateDialog();
			break;
		case R.id.bt_apply_authentication:
			String userName = et_authentication_name.getText().toString();
			String personalIntroduce = et_personal_introduce.getText()
					.toString();
			// Checks run in the order name, introduction, ID card, asset proof, and only the first
			// failing check shows a toast. An image counts only if its view has a drawable and the
			// matching file id has come back in an upload reply.
			if (CMTextUtils.isEmpty(userName)) {
				ToastUtil.show("请填写姓名");
			} else {
				if (CMTextUtils.isEmpty(personalIntroduce)) {
					ToastUtil.show("请填写个人介绍");
				} else {
					if (iv_upload_idcard.getDrawable() == null
							|| CMTextUtils.isEmpty(idCardId)) {
						ToastUtil.show("请上传身份证");
					} else {
						if (iv_upload_assetscard.getDrawable() == null
								|| CMTextUtils.isEmpty(assetsCardFileId)) {
							ToastUtil.show("请上传资产证明");
						} else {
							// The collected text and file ids go to saveInvestmentAuthentication,
							// and the reply returns through onResponseResult.
							DaoControler.getInstance(this)
									.saveInvestmentAuthentication(2, "", "",
											"", userName, personalIntroduce,
											idCardId, employmentFileId,
											assetsCardFileId);
						}
					}
				}
			}
			break;
		}

	}

	public void onCreateDialog() {

		String[] items = {

		getString(R.string.carama_photo), getString(R.string.select_from_images) };

		PedataAlert.showListAlert(getActivity(), items,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int item) {
						// Item 0 is the camera entry, the first string in items; any other index
						// opens the gallery picker.
						if (item == 0) {
							if (Environment.getExternalStorageState().equals(
									Environment.MEDIA_MOUNTED)) {
								try {
									selectPicFromCamera();
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}

							} else {
								ToastUtil.show("请插入SD卡");
							}
						} else {

							try {
								Intent intent = new Intent(Intent.ACTION_PICK,
										null);
								intent.setDataAndType(
										MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
										"image/*");
								// The result returns under REQ_IMAGE_PHOTO, with the picked image
								// URI in the intent data.
								startActivityForResult(intent, REQ_IMAGE_PHOTO);
							} catch (ActivityNotFoundException e) {
								e.printStackTrace();
							}

						}
					}
				});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// mainView is kept across view recreation. A View may have only one parent, so a reused
		// view is removed from its old container before it is returned.
		if (mainView == null) {
			mainView = inflater.inflate(
					R.layout.fragment_personal_authentication, null);
			initView();
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		return mainView;
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		BaseInfo resultBase;
		CMLog.i(TAG, "onResponseResult resultCode=" + resultCode);
		if (!isResumed() || !getUserVisibleHint()) {
			return;// 只处理当前标签页发出的上传和提交
		}
		// Reply to uploadFile: the progress dialog is closed first, whatever the result code.
		if (actionId == 50) {
			// 文件上传情况
			CMDialogUtil.destoryDialog(mProgressDialog);
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					resultBase = resultInfoList.get(0);

					if (resultBase != null) {
						if (resultBase.error == -1) {// 成功获取数据
							Toast.makeText(
									CMApplication.getApplicationContext(),
									"上传成功", Toast.LENGTH_SHORT).show();
							mFileUploadinfo = (FileUploadInfo) resultBase;
							String filePath = mFileUploadinfo.filePath;

							// The returned filePath is matched by substring. A path containing
							// "id_card" sets idCardId, one containing "assets" sets
							// assetsCardFileId, and any other path stores nothing.
							if (filePath.contains("id_card")) {
								idCardId = mFileUploadinfo.fileId;
							} else if (filePath.contains("assets")) {
								assetsCardFileId = mFileUploadinfo.fileId;
							}
						} else {
							Toast.makeText(
									CMApplication.getApplicationContext(),
									resultBase.msg, Toast.LENGTH_LONG).show();
						}
					} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {// 临时网路错误，获取数据异常。
						ToastUtil.show("网络异常，当前无可用网络。");
					}

				}
			} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {// 临时网路错误，获取数据异常。
				ToastUtil.show("网络异常，当前无可用网络。");
			}
		}
		CMLog.i(TAG, "onResponseResult resultCode=" + resultCode);
		// Reply to the submission: on error -1, observers of onPersonOkObservable are told before
		// the host activity is finished; otherwise the reply's msg is shown.
		if (actionId == 54) {
			// 认证
			if (resultCode == RESULT_CODE_OK
					&& resultInfoList != null && resultInfoList.size() > 0) {
				resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {// 成功获取数据
						Toast.makeText(CMApplication.getApplicationContext(),
								"保存成功", Toast.LENGTH_LONG).show();
						onPersonOkObservable.notifyObservers();
						getActivity().finish();
					} else {
						Toast.makeText(CMApplication.getApplicationContext(),
								resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else if (resultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {// 临时网路错误，获取数据异常。
					ToastUtil.show("网络异常，当前无可用网络。");
				}
			}
		}

	}

	public void selectPicFromCamera() {
		if (!CommonUtils.isExitsSdcard()) {
			String st = getResources().getString(
					R.string.sd_card_does_not_exist);
			Toast.makeText(getActivity().getApplicationContext(), st,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Names the file from the user name plus the current milliseconds, and creates the parent
		// folders so the path exists before the camera app writes to it.
		cameraFile = new File(PathUtil.getInstance().getImagePath(),
				BaseApplication.getInstance().getUserName()
						+ System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();
		startActivityForResult(
				new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
						MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
				REQUEST_CODE_CAMERA);
	}

	public void startPhotoZoom(Uri uri) {
		// Sends the image to the system crop action with a 1:1 aspect ratio and asks it to write a
		// JPEG to small.jpg at the external storage root. Every crop reuses that one file, so each
		// result overwrites the last.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		uritempFile = Uri.parse("file:///"
				+ Environment.getExternalStorageDirectory().getPath() + "/"
				+ "small.jpg");
		intent.putExtra("output", uritempFile);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		startActivityForResult(intent, PHOTOZOOM);
	}

	private void initView() {

		et_authentication_name = (EditText) mainView
				.findViewById(R.id.et_authentication_name);
		et_personal_introduce = (EditText) mainView
				.findViewById(R.id.et_personal_introduce);
		iv_upload_idcard = (ImageView) mainView
				.findViewById(R.id.iv_upload_idcard);
		iv_upload_assetscard = (ImageView) mainView
				.findViewById(R.id.iv_upload_assetscard);
		bt_apply_authentication = (Button) mainView
				.findViewById(R.id.bt_apply_authentication);
		// The fragment itself listens for clicks on both image views and the submit button, and
		// onClick tells them apart by view id.
		iv_upload_idcard.setOnClickListener(this);
		iv_upload_assetscard.setOnClickListener(this);
		bt_apply_authentication.setOnClickListener(this);

	}

}
