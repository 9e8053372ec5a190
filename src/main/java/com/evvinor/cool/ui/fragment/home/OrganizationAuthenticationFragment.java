/*
 * Collects an organization name, a position, a person's name and two photos, an ID card and a
 * business card or proof of employment, and submits them as an authentication request. Tapping
 * either image records which slot and file type are in play and offers camera or gallery. Both
 * sources are sent through the system crop intent, and the crop result is decoded, shown in the
 * chosen slot, saved as a PNG and uploaded through DaoControler behind a progress dialog. Upload
 * responses supply file ids, and the submit button checks every field and both ids before calling
 * saveInvestmentAuthentication. The organization can also be chosen in FindSearchOrgActivity,
 * whose static observables feed update(). A successful save notifies onOrgOkObservable and
 * finishes the host activity.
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
import android.widget.TextView;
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
import com.evvinor.cool.info.AddFinancingFindCPListInfo;
import com.evvinor.cool.info.FileUploadInfo;
import com.evvinor.cool.info.FindSecondOrgInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.activity.FindSearchOrgActivity;
import com.evvinor.cool.ui.view.PedataAlert;
import com.evvinor.cool.util.FileUtil;

import java.io.File;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class OrganizationAuthenticationFragment extends Fragment implements View.OnClickListener, RequestResultListener,
		Observer {

	private EditText et_organization_name;
	private EditText et_authentication_position;
	private EditText et_authentication_name;
	private ImageView iv_upload_idcard;
	private ImageView iv_upload_position;
	private Button bt_apply_authentication;
	private TextView tv_find;
	private ProgressDialog mProgressDialog;
	/**
	 * Holds the most recent successful upload response.
	 */
	private FileUploadInfo mFileUploadinfo;
	private View mainView = null;
	/**
	 * Kept from onAttach so the host can be finished after a successful save.
	 */
	private Activity mParentActivity;
	private AddFinancingFindCPListInfo info0;
	private static final String TAG = "OrganizationAuthenticationFragment";
	// 裁剪结果
	private static final int PHOTOZOOM = 0;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case PHOTOZOOM:
			try {
				if (resultCode == Activity.RESULT_OK) {
					// uritempFile is the crop output set in startPhotoZoom. The slot index i, set
					// in onClick, picks which ImageView shows the bitmap.
					photo = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(uritempFile));
					if (i == 0) {
						iv_upload_idcard.setImageBitmap(photo);
					} else {
						iv_upload_position.setImageBitmap(photo);
					}
					Time t = new Time();
					t.setToNow();
					// Fields are joined without zero padding, and month is zero-based, hence the
					// +1. For example, hour 7 and minute 5 give "75".
					String times = Integer.toString(t.year) + Integer.toString(t.month + 1)
							+ Integer.toString(t.monthDay) + Integer.toString(t.hour) + Integer.toString(t.minute)
							+ Integer.toString(t.second);
					String fileName = "id_picture_" + times + ".png";
					String photoPath = FileUtil.saveBitmap(fileName, photo);
					// fileType (2 or 3) comes from onClick. The response is later matched to a
					// slot by its returned filePath, not by i.
					DaoControler.getInstance(this).uploadFile(photoPath, fileName, fileType);
					// The dialog is cancelable and is closed by the action 50 response.
					mProgressDialog = ProgressDialog.show(getActivity(), null, "正在上传...",
							true, true);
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
		case REQ_IMAGE_PHOTO:
			try {
				if (data != null && data.getData() != null) {
					startPhotoZoom(data.getData());
				}
			} catch (Exception e) {
			}
			break;
		// The camera writes to cameraFile through EXTRA_OUTPUT, so the file's existence is checked
		// instead of the returned Intent.
		case REQUEST_CODE_CAMERA:
			try {
				if (cameraFile != null && cameraFile.exists()) {
					startPhotoZoom(Uri.fromFile(cameraFile));
				}
			} catch (Exception e) {
			}

		default:
			break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity != null) {
			mParentActivity = activity;
		}
	}

	@Override
	public void onDestroy() {
		FindSearchOrgActivity.onFindOrgObservable.deleteObserver(this);
		FindSearchOrgActivity.onFindOrgNoObservable.deleteObserver(this);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The chosen organization comes back asynchronously through update().
		case R.id.tv_find:
			BaseApplication.getInstance().startActivity(FindSearchOrgActivity.class);
			break;
		case R.id.iv_upload_idcard:
			// i selects the ImageView to fill (0 for ID card, 1 for position proof), and fileType
			// is sent with the upload.
			i = 0;
			fileType = 2;
			onCreateDialog();
			break;
		case R.id.iv_upload_position:
			i = 1;
			fileType = 3;
			onCreateDialog();
			break;
		case R.id.bt_apply_authentication:
			// Typed text overrides any name picked through search. id_org, however, keeps the id
			// from the last pick.
			organizationName = et_organization_name.getText().toString();
			String positionName = et_authentication_position.getText().toString();
			String userName = et_authentication_name.getText().toString();
			// The checks run in order and only the first failure is shown.
			if (CMTextUtils.isEmpty(organizationName)) {
				ToastUtil.show("请填写机构名称");
			} else if (CMTextUtils.isEmpty(positionName)) {
				ToastUtil.show("请填写职位");
			} else if (CMTextUtils.isEmpty(userName)) {
				ToastUtil.show("请填写姓名");
			} else if (iv_upload_idcard.getDrawable() == null || CMTextUtils.isEmpty(idCardId)) {
				ToastUtil.show("请上传身份证");
			} else if (iv_upload_position.getDrawable() == null || CMTextUtils.isEmpty(employmentFileId)) {
				ToastUtil.show("请上传名片或在职证明");
			} else {
				// An organization that was typed rather than picked is sent with an empty id.
				if (id_org == null) {
					id_org = "";
				}
				DaoControler.getInstance(this).saveInvestmentAuthentication(1, id_org, organizationName, positionName,
						userName, "", idCardId, employmentFileId, "");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Slot index read in onActivityResult: 0 for the ID card image, 1 for the position proof
	 * image.
	 */
	private int i;
	private int fileType;
	/**
	 * Target of the latest camera capture, checked for existence when the camera returns.
	 */
	private File cameraFile;

	/**
	 * Item 0 starts the camera, but only when external storage is mounted, and any other item
	 * opens the image picker.
	 */
	public void onCreateDialog() {

		String[] items = { getString(R.string.carama_photo), getString(R.string.select_from_images) };
		PedataAlert.showListAlert(getActivity(), items, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int item) {
				if (item == 0) {
					if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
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
						Intent intent = new Intent(Intent.ACTION_PICK, null);
						intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						startActivityForResult(intent, REQ_IMAGE_PHOTO);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Observers are registered only alongside the first inflation, so one instance subscribes
		// once, and onDestroy removes them.
		if (mainView == null) {
			mainView = inflater.inflate(R.layout.fragment_organization_authentication, null);
			initView();
			FindSearchOrgActivity.onFindOrgObservable.addObserver(this);
			FindSearchOrgActivity.onFindOrgNoObservable.addObserver(this);
		} else {
			ViewGroup viewParent = (ViewGroup) mainView.getParent();
			if (viewParent != null) {
				viewParent.removeView(mainView);
			}
		}
		return mainView;
	}

	private Bitmap photo = null;
	private Uri uritempFile;
	/**
	 * The two file ids are filled by upload responses. organizationName and id_org are filled by
	 * search results or typing.
	 */
	private String idCardId, employmentFileId, organizationName, id_org;
	private Uri mCaptureUri;
	private FindSecondOrgInfo orgInfo;

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag) {
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		if (!isResumed() || !getUserVisibleHint()) {
			return;// 只处理当前标签页发出的上传和提交
		}
		if (actionId == 50) {
			// The progress dialog is closed on any action 50 response, whatever its result code.
			CMDialogUtil.destoryDialog(mProgressDialog);
		}
		if (actionId == 50 && requestResultCode == RESULT_CODE_OK) {
			if (resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						Toast.makeText(CMApplication.getApplicationContext(), "上传成功", Toast.LENGTH_SHORT).show();
						// Action 50 results are read as FileUploadInfo.
						mFileUploadinfo = (FileUploadInfo) resultBase;
						String filePath = mFileUploadinfo.filePath;
						// A filePath containing neither marker leaves both stored ids unchanged.
						if (filePath.contains("id_card")) {
							idCardId = mFileUploadinfo.fileId;
						} else if (filePath.contains("employment")) {
							employmentFileId = mFileUploadinfo.fileId;
						}
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			}
		}
		CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
		if (actionId == 54 && requestResultCode == RESULT_CODE_OK) {
			if (resultInfoList != null && resultInfoList.size() > 0) {
				BaseInfo resultBase = resultInfoList.get(0);
				if (resultBase != null) {
					if (resultBase.error == -1) {
						Toast.makeText(CMApplication.getApplicationContext(), "保存成功", Toast.LENGTH_LONG).show();
						// Lets other screens react to the completed authentication before the host
						// activity closes.
						onOrgOkObservable.notifyObservers();
						if (mParentActivity != null) {
							mParentActivity.finish();
						}
					} else {
						Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG).show();
					}
				} else {
					if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
						ToastUtil.show("网络异常，当前无可用网络。");
					}
				}
			}
		}
	}

	/**
	 * These request codes (0, 1, 2 and 18) must stay distinct because onActivityResult switches on
	 * them.
	 */
	public static final int REQUEST_CODE_CAMERA = 18;
	private static final int REQ_IMAGE_CAMERA = 1;
	private static final int REQ_IMAGE_PHOTO = 2;
	private byte[] bytes;

	public void selectPicFromCamera() {
		if (!CommonUtils.isExitsSdcard()) {
			String st = getResources().getString(R.string.sd_card_does_not_exist);
			Toast.makeText(getActivity().getApplicationContext(), st, Toast.LENGTH_SHORT).show();
			return;
		}

		// The file name joins the user name and the current milliseconds, and the parent
		// directories are created so the camera app can write there.
		cameraFile = new File(PathUtil.getInstance().getImagePath(), BaseApplication.getInstance().getUserName()
				+ System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(cameraFile)), REQUEST_CODE_CAMERA);
	}

	public void startPhotoZoom(Uri uri) {
		// Asks the crop activity for a 1.5:1 crop written as JPEG to one fixed file, so every crop
		// overwrites the previous one. That is why each crop is uploaded as soon as it returns.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");

		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1.5);
		intent.putExtra("aspectY", 1);

		uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

		startActivityForResult(intent, PHOTOZOOM);
	}

	/*--------------------------------------------------Observable更新方法-----------------------------------------------------*/
	@Override
	public void update(Observable observable, Object info) {

		if (observable == FindSearchOrgActivity.onFindOrgObservable) {
			// onFindOrgObservable delivers a FindSecondOrgInfo, and onFindOrgNoObservable delivers
			// a plain typed name.
			orgInfo = (FindSecondOrgInfo) info;
			setViewData();
		}
		if (observable == FindSearchOrgActivity.onFindOrgNoObservable) {
			organizationName = (String) info;
			et_organization_name.setText(organizationName);
		}
	}

	/**
	 * Static, so listeners subscribe without a reference to this fragment. It is notified only
	 * after a successful save.
	 */
	public static BaseObservable onOrgOkObservable = new BaseObservable();

	/**
	 * Runs once per inflated view, and this fragment handles every click through its own onClick.
	 */
	private void initView() {
		et_organization_name = (EditText) mainView.findViewById(R.id.et_organization_name);
		et_authentication_position = (EditText) mainView.findViewById(R.id.et_authentication_position);
		et_authentication_name = (EditText) mainView.findViewById(R.id.et_authentication_name);
		iv_upload_idcard = (ImageView) mainView.findViewById(R.id.iv_upload_idcard);
		iv_upload_position = (ImageView) mainView.findViewById(R.id.iv_upload_position);
		bt_apply_authentication = (Button) mainView.findViewById(R.id.bt_apply_authentication);
		tv_find = (TextView) mainView.findViewById(R.id.tv_find);
		iv_upload_idcard.setOnClickListener(this);
		iv_upload_position.setOnClickListener(this);
		bt_apply_authentication.setOnClickListener(this);
		tv_find.setOnClickListener(this);
	}

	private void setViewData() {
		// A picked organization without an id leaves the current id, name and text field as they
		// were.
		if (!CMTextUtils.isEmpty(orgInfo.orgId)) {
			id_org = orgInfo.orgId;
			organizationName = orgInfo.orgNameCn;
			et_organization_name.setText(organizationName);
		}
	}
}
