/*
 * Keeps five profile fields in mValues, with the same index order across LABELS, EXTRA_KEYS,
 * PREF_KEYS, EDITORS and mRows. A click on a row opens that row's editor with the current value.
 * On resume, edited values are read back from preferences, and a server profile reply fills only
 * the fields not edited locally. A chosen portrait is decoded, scaled, written to a file and
 * uploaded (50), then set as the portrait (69), after which the profile is loaded again.
 */
package com.evvinor.cool.ui.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.FileUploadInfo;
import com.evvinor.cool.info.GetUserInfoInfo;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.FileUtil;

import java.util.List;
import java.util.Observable;

/**
 * 编辑我的资料：头像、昵称、英文名、手机、邮箱、常驻地、详细地址、我的经历。
 * 单项修改页把新值存到SharedPreferences "myinfo"，回到本页时读回；保存时提交user_addition/add。
 * 保存或换头像后重新请求个人信息（70），我的资料页收到同一结果后刷新。
 */
public class UpdateMyInfoActivity extends BaseActivity {

	/**
	 * 远程头像地址，同MyPageInfoActivity
	 */
	private static final String DOWNLOAD_URL = "http://pic.app-host.example/app/";

	/**
	 * Request code that identifies the image-picker reply in onActivityResult.
	 */
	private static final int REQ_IMAGE_PHOTO = 2;

	/** 头像上传的文件类型 */
	private static final int FILE_TYPE_PORTRAIT = 1;

	/**
	 * These arrays and mRows must keep the same length and order: index 0 is the nickname, 1 the
	 * English name, 2 the phone, 3 the email and 4 the address, as savePersonalInfo and the reply
	 * handler rely on.
	 */
	private static final String[] LABELS = { "昵称", "英文名", "手机", "邮箱", "详细地址" };
	/** 各单项修改页读取的extra */
	private static final String[] EXTRA_KEYS = { "nickName", "englishName", "phone", "email",
			"addressDetails" };
	/** 各单项修改页写入"myinfo"的key */
	private static final String[] PREF_KEYS = { "nickname", "englishName", "mobile", "email",
			"addressDetail" };
	private static final Class<?>[] EDITORS = { UpdateMyInfoNickNameEditActivity.class,
			UpdateMyInfoEnglishNameEditActivity.class, UpdateMyInfoPhoneActivity.class,
			UpdateMyInfoEmailActivity.class, UpdateMyInfoAddressDetaillActivity.class };

	private ImageView iv_portrait;
	/**
	 * Filled in initView in LABELS order; showValues walks LABELS using this array's length.
	 */
	private TextView[] mRows;
	private EditText et_station;
	/**
	 * The current value of each field; null or empty shows "未填写".
	 */
	private String[] mValues = new String[LABELS.length];
	/**
	 * Set from the start of an upload until the portrait request is sent or the upload fails. It
	 * lets action 50 through and stops a profile reload from replacing the newly picked image.
	 */
	private boolean isUploading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_my_info);
		// 只显示本次编辑的修改，清掉上次留下的
		getSharedPreferences("myinfo", MODE_PRIVATE).edit().clear().commit();
		initView();
		// Loads the server profile; the reply arrives as action 70.
		DaoControler.getInstance(this).getUserInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences sp = getSharedPreferences("myinfo", MODE_PRIVATE);
		// A key present in preferences means its editor saved a value; absent keys keep the
		// current value.
		for (int i = 0; i < PREF_KEYS.length; i++) {
			String value = sp.getString(PREF_KEYS[i], null);
			if (value != null) {
				mValues[i] = value;
			}
		}
		showValues();
	}

	private void showValues() {
		for (int i = 0; i < mRows.length; i++) {
			mRows[i].setText(LABELS[i] + "："
					+ (CMTextUtils.isEmpty(mValues[i]) ? "未填写" : mValues[i]));
		}
	}

	@Override
	protected void initView() {
		TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
		titleView.initSubView("编辑资料", R.drawable.top_left_black_arrows,
				R.drawable.text_save_button, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						savePersonalInfo();
					}
				});
		iv_portrait = (ImageView) findViewById(R.id.iv_portrait);
		et_station = (EditText) findViewById(R.id.et_station);
		mRows = new TextView[] { (TextView) findViewById(R.id.tv_nickname),
				(TextView) findViewById(R.id.tv_english_name),
				(TextView) findViewById(R.id.tv_phone), (TextView) findViewById(R.id.tv_email),
				(TextView) findViewById(R.id.tv_address) };
		for (TextView row : mRows) {
			row.setOnClickListener(this);
		}
		iv_portrait.setOnClickListener(this);
		findViewById(R.id.tv_experience).setOnClickListener(this);
	}

	private void savePersonalInfo() {
		// The arguments are sent in the order nickname (0), email (3), English name (1), the
		// trimmed station text, then address (4); the phone value at index 2 is not passed.
		DaoControler.getInstance(this).updatePersonalInfo(mValues[0], mValues[3], mValues[1],
				et_station.getText().toString().trim(), mValues[4]);
		// A cancelable dialog that the save reply (79) dismisses.
		mProgressDialog = ProgressDialog.show(this, null, "正在保存 …", true, true);
	}

	@Override
	protected void onClickView(View v) {
		if (v.getId() == R.id.iv_portrait) {
			try {
				// If no app handles the pick, the exception is caught and the click does nothing.
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				startActivityForResult(intent, REQ_IMAGE_PHOTO);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		} else if (v.getId() == R.id.tv_experience) {
			// The experience editor takes no extra and is started through the application object.
			BaseApplication.getInstance().startActivity(UpdateMyInfoExperienceEditActivity.class);
		} else {
			// Finds which row was clicked and opens its editor, passing the current value under
			// that editor's extra key.
			for (int i = 0; i < mRows.length; i++) {
				if (v == mRows[i]) {
					Intent intent = new Intent(this, EDITORS[i]);
					intent.putExtra(EXTRA_KEYS[i], mValues[i]);
					startActivity(intent);
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores other request codes, cancelled picks and replies that carry no image URI.
		if (requestCode != REQ_IMAGE_PHOTO || resultCode != RESULT_OK || data == null
				|| data.getData() == null) {
			return;
		}
		try {
			Bitmap photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(
					data.getData()));
			if (photo == null) {
				ToastUtil.show("无法读取图片");
				return;
			}
			// 头像不需要原图大小，长边缩到640以内
			int max = Math.max(photo.getWidth(), photo.getHeight());
			if (max > 640) {
				photo = Bitmap.createScaledBitmap(photo, photo.getWidth() * 640 / max,
						photo.getHeight() * 640 / max, true);
			}
			iv_portrait.setImageBitmap(photo);
			// The timestamp gives each picked image its own file name.
			String fileName = "portrait_" + System.currentTimeMillis() + ".jpg";
			String photoPath = FileUtil.saveBitmap(fileName, photo);
			if (photoPath == null) {
				ToastUtil.show("图片保存失败");
				return;
			}
			isUploading = true;
			// Not cancelable, so the user waits for the upload reply.
			mProgressDialog = ProgressDialog.show(this, null, "正在上传...", true, false);
			DaoControler.getInstance(this).uploadFile(photoPath, fileName, FILE_TYPE_PORTRAIT);
		} catch (Exception e) {
			CMLog.e(TAG, "portrait: " + e.toString());
		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int requestResultCode, int otherFlag) {
		// Only the profile (70), save (79) and portrait-set (69) replies are handled, plus the
		// upload reply (50) while an upload is pending.
		if (actionId != 70 && actionId != 79 && actionId != 69
				&& !(actionId == 50 && isUploading)) {
			return;
		}
		// With no network, the dialog and the upload flag are cleared for every handled action.
		if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {
			CMDialogUtil.destoryDialog(mProgressDialog);
			isUploading = false;
			ToastUtil.show("网络异常，当前无可用网络。");
			return;
		}
		// A failed profile reload (70) stays silent because it owns no dialog; the other actions
		// close their dialog and report the failure.
		if (requestResultCode != RESULT_CODE_OK || resultInfoList == null || resultInfoList.size() <= 0
				|| resultInfoList.get(0) == null) {
			// 上传失败时列表为空
			if (actionId != 70) {
				CMDialogUtil.destoryDialog(mProgressDialog);
				isUploading = false;
				ToastUtil.show(actionId == 50 ? "上传图片失败" : "保存失败");
			}
			return;
		}
		BaseInfo resultBase = resultInfoList.get(0);
		// Profile reloads never open the dialog, so it is left for the request that opened it.
		if (actionId != 70) {
			CMDialogUtil.destoryDialog(mProgressDialog);
		}
		// Success is marked by an error value of -1; any other value clears the upload flag and
		// shows the server message.
		if (resultBase.error != -1) {
			isUploading = false;
			ToastUtil.show(resultBase.msg);
			return;
		}
		switch (actionId) {
		case 70:// 个人信息
			GetUserInfoInfo info = (GetUserInfoInfo) resultBase;
			SharedPreferences sp = getSharedPreferences("myinfo", MODE_PRIVATE);
			// The server values are listed in the same index order as PREF_KEYS.
			String[] serverValues = { info.username, info.surnameEn, info.mobile, info.email,
					info.address };
			for (int i = 0; i < serverValues.length; i++) {
				// 已在单项修改页改过的以修改为准
				if (sp.getString(PREF_KEYS[i], null) == null) {
					mValues[i] = serverValues[i];
				}
			}
			showValues();
			// The station field is filled only while it is empty, so text the user typed survives
			// a reload, and the placeholder "未填写" is never copied in.
			if (CMTextUtils.isNotEmpty(info.station) && !"未填写".equals(info.station)
					&& et_station.getText().length() == 0) {
				et_station.setText(info.station);
			}
			// Skipped during an upload so the local preview is not replaced by the old remote
			// image.
			if (CMTextUtils.isNotEmpty(info.filePath) && !isUploading) {
				BaseApplication.getInstance().displayWebImage(DOWNLOAD_URL + info.filePath,
						iv_portrait);
			}
			break;
		case 50:// 图片已上传，设为头像
			isUploading = false;
			// A second dialog covers the portrait save; the common dismissal above closes it when
			// reply 69 arrives.
			mProgressDialog = ProgressDialog.show(this, null, "正在保存头像…", true, false);
			DaoControler.getInstance(this).uploadPortrait(((FileUploadInfo) resultBase).fileId);
			break;
		case 69:// 头像已保存
			ToastUtil.show("头像修改成功");
			// The reload refreshes the portrait; isUploading is already false, so the new remote
			// image is shown.
			DaoControler.getInstance(this).getUserInfo();
			break;
		case 79:// 资料已保存
			ToastUtil.show(CMTextUtils.isNotEmpty(resultBase.msg) ? resultBase.msg : "保存成功");
			DaoControler.getInstance(this).getUserInfo();
			// The editor closes right after asking for a fresh profile.
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * The Observer callback is unused here.
	 */
	@Override
	public void update(Observable observable, Object data) {
	}
}
