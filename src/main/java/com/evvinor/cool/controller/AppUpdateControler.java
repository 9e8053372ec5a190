/*
 * Drives an in-app upgrade. A type 62 response stores the update info and requests the package
 * size, and observers of onAppUpdate are told about the update only once a type 64 response gives
 * a positive size. showPromptDialog compares version codes and may show a forced or an optional
 * dialog, whose confirm button calls executeDownAppFile. That method hands the download to
 * DaoControler, raises an ongoing notification and starts a Handler loop that polls the saved
 * file's length every second until it reaches the expected size, then installs the file if its
 * package and signatures match the running app. The steps share the singleton's mUpdateInfo and
 * app_file_size, so both responses must arrive before a download starts.
 */
package com.evvinor.cool.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMAppPhoneInformation;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.AppUpdateResultInfo;
import com.evvinor.cool.info.FileSizeResultInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.main.MainTabActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class AppUpdateControler implements RequestResultListener {
	private static final String TAG = "AppUpdateControler";
	public static final String IS_AUTO_CHECK_UPDATE_ON = "IS_AUTO_CHECK_UPDATE_ON";
	/**
	 * Delay between polls of the downloaded file's length, so the progress bar refreshes about
	 * once per second.
	 */
	private static final int DELAYMILLIS_GET_FILE_SIZE = 1000;

	public enum UpdateType {
		UPDATE_BY_AUTO, UPDATE_BY_CHECK, UPDATE_BY_USER
	};

	private static AppUpdateControler mControler;
	/**
	 * Static and overwritten by every getInstance call, so the dialog listeners see whichever type
	 * was set last when they are clicked, not the type in force when the dialog was built.
	 */
	private static UpdateType mCurrentUpdateType;
	private BaseInfo mUpdateInfo;
	private Notification notification;
	private NotificationManager mNotificationManager;
	private RemoteViews contentView;
	private LayoutInflater mInflater;
	/**
	 * Expected package size in bytes, set from the type 64 response; it stays 0 until then.
	 */
	private long app_file_size;

	private static final String SP_KEY_NAME_UPDATE_CONTROLLER_IS_HAS_NEW_VERSION = "SP_KEY_NAME_UPDATE_CONTROLLER_IS_HAS_NEW_VERSION";
	public static final String DOWNLOAD_NEW_APK_FILE_SIZE_PERSIST_NAME = "DOWNLOAD_NEW_APK_FILE_SIZE_PERSIST_NAME";

	/**
	 * Receives mUpdateInfo either as a cached result from executeCheckUpdate or once the size
	 * response reports a positive size.
	 */
	public static BaseObservable onAppUpdate = new BaseObservable();

	/**
	 * Runs the progress loop: a what 0 message carries in arg1 the file length sampled when it was
	 * queued and in obj the expected size. Built with the no-argument constructor, it runs on the
	 * looper of the thread that first calls getInstance.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			if (msg.what == 0) {
				// Lengths travel through arg1 as an int, so progress stays correct only for
				// packages below Integer.MAX_VALUE bytes.
				long nowFileSize = msg.arg1;
				long fileTotalSize = (Long) msg.obj;
				// While short of the total, the next poll is queued and the bar shows the sampled
				// length, e.g. 500000 of 2000000 bytes shows 25%.
				if (nowFileSize < fileTotalSize) {
					runGetFileSize(fileTotalSize);
					showChangeNotification(getProgressPercent(nowFileSize, fileTotalSize));
				} else {
					// Once complete, the notification is removed now and again one second later
					// through a what 1 message, and the file is then installed.
					mNotificationManager.cancel(0);
					mHandler.sendEmptyMessageDelayed(1, 1000);
					checkIsHasApkInstall(fileTotalSize);
				}
			} else if (msg.what == 1) {
				mNotificationManager.cancel(0);
			}
		}
	};

	/**
	 * -1 marks that no size is stored; getNewApkSize also returns -1 when nothing was ever saved.
	 */
	public static void clearNewApkSize(String saveNameString) {
		PersistTool.saveLong(saveNameString, -1);
	}

	public static long getNewApkSize(String saveNameString) {
		long apkSize = PersistTool.getLong(saveNameString, -1);
		return apkSize;
	}

	public static void saveNewApkSize(String saveNameString, long fileTotalSize) {
		PersistTool.saveLong(saveNameString, fileTotalSize);
	}

	/**
	 * Starts an external chmod process without waiting for it; an IOException is only printed, so
	 * callers continue whether or not the mode changed.
	 */
	public void chmod(String permission, String path) {
		try {
			String[] command = new String[] { "chmod", permission, path };
			Runtime runtime = Runtime.getRuntime();
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private AppUpdateControler() {
		mInflater = (LayoutInflater) BaseApplication.getInstance().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Each call replaces the shared update type even when the instance already exists, so the type
	 * passed last governs prompts and the forced-upgrade check.
	 */
	public static AppUpdateControler getInstance(UpdateType updateType) {
		mCurrentUpdateType = updateType;
		if (mControler == null) {
			mControler = new AppUpdateControler();
		}
		return mControler;
	}

	/**
	 * Needs mUpdateInfo from the type 62 response and app_file_size from the type 64 one. If the
	 * file on disk already has at least app_file_size bytes it is installed instead of downloaded;
	 * while the size is still 0 this check passes even for a missing file, whose length reads as
	 * 0.
	 */
	public void executeDownAppFile() {

		AppUpdateResultInfo info = (AppUpdateResultInfo) mUpdateInfo;
		String downUrl = info.app_download_url;
		String savePath = getDownAppFileAbsolutePath();
		String saveName = getDownAppFileName(downUrl);
		if (checkIsHasApkInstall(app_file_size)) {
			return;
		}

		ToastUtil.show("开始下载……");

		String mobile_flag = "3";

		String app_version_name = CMAppPhoneInformation.getInstance().getMyAppVersionName(); // 当前版本
		String app_version_code = CMAppPhoneInformation.getInstance().getMyAppVersionCode() + ""; // 当前版本
		String terminal_type = "0";

		String terminal_id = CMAppPhoneInformation.getInstance().getPhoneIMEI(); // IMEI
		String terminal_vendor = CMAppPhoneInformation.getInstance().getPhoneBrand(); // /品牌
		String terminal_modelString = CMAppPhoneInformation.getInstance().getPhoneModel();
		String terminal_modelString2 = Build.MODEL;
		CMLog.d(TAG, "执行下载" + "  model=" + terminal_modelString + "  model2=" + terminal_modelString2);
		// Starts the transfer to savePath/saveName; the polling loop below reads the same file's
		// growing length.
		DaoControler.getInstance(this).executeDownAppFile(downUrl, savePath, saveName, mobile_flag,
				app_version_name, app_version_code, terminal_type, terminal_id, terminal_vendor,
				terminal_modelString);
		showNotification();

		// Seeds the polling loop: obtainMessage gives what 0, so the handler compares the current
		// length with app_file_size and keeps rescheduling itself until they meet.
		Message msg = mHandler.obtainMessage();
		msg.arg1 = (int) getFileSize();
		msg.obj = app_file_size;
		mHandler.sendMessage(msg);

	}

	/*
	 * 执行检查升级
	 */
	public boolean executeCheckUpdate() {
		CMLog.d(TAG, " executeCheckUpdate()");
		// A cached result with error -1 is republished to observers without another request, and
		// false tells the caller that no new check was started.
		if (mUpdateInfo != null && mUpdateInfo.error == -1) {
			onAppUpdate.notifyObservers(mUpdateInfo);
			return false;
		}

		String my_version_name = CMAppPhoneInformation.getInstance().getMyAppVersionName();
		String my_version_code = CMAppPhoneInformation.getInstance().getMyAppVersionCode() + "";
		String my_imei = CMAppPhoneInformation.getInstance().getPhoneIMEI();
		String my_producer_id = CMAppPhoneInformation.getInstance().getPhoneBrand();
		String my_model = CMAppPhoneInformation.getInstance().getPhoneModel();
		String my_model2 = Build.MODEL;
		CMLog.d(TAG, "model=" + my_model + "  model2=" + my_model2);

		DaoControler.getInstance(this).releaseDomain();
		return true;
	}

	@Override
	public void onResponseResult(List<BaseInfo> infos, int type, int error_flag, int totalCount) {
		// A type 62 response stores its first item as the update info and immediately asks for the
		// package size, without telling observers yet; a failed or empty response leaves the
		// previous mUpdateInfo in place.
		if (type == 62) {
			if (error_flag == RESULT_CODE_OK) {
				if (infos != null && infos.size() > 0) {
					mUpdateInfo = infos.get(0);
					AppUpdateResultInfo info = (AppUpdateResultInfo) mUpdateInfo;

					DaoControler.getInstance(this).getFileSize(info.app_download_url);
				}
			}
		} else if (type == 64) {

			if (error_flag == RESULT_CODE_OK) {
				if (infos != null && infos.size() > 0) {
					FileSizeResultInfo info = (FileSizeResultInfo) infos.get(0);

					// A non-numeric size string makes Long.parseLong throw out of this callback.
					if (info != null && CMTextUtils.isNotEmpty(info.app_file_size)) {
						app_file_size = Long.parseLong(info.app_file_size);
						CMLog.e(TAG, "FileSizeResultInfo app_file_size=" + app_file_size);

						// A zero or negative size still overwrites app_file_size but keeps
						// observers from being told.
						if (app_file_size > 0) {
							onAppUpdate.notifyObservers(mUpdateInfo);
						}
					}
				}
			}
		}
	}

	public void saveIsHasNewVersion(boolean is) {
		PersistTool.saveBoolean(SP_KEY_NAME_UPDATE_CONTROLLER_IS_HAS_NEW_VERSION, is);
	}

	public boolean getIsHasNewVersion() {
		return PersistTool.getBoolean(SP_KEY_NAME_UPDATE_CONTROLLER_IS_HAS_NEW_VERSION, false);
	}

	/**
	 * Returns whether the server's version code is higher than the installed one and persists that
	 * answer. An up-to-date app shows a toast only when the user asked and showDialog is true.
	 */
	public boolean showPromptDialog(final Activity mActivity, final AppUpdateResultInfo mInfo, boolean showDialog) {
		boolean hasNewVersion = true;
		int ownVersioncode = CMAppPhoneInformation.getInstance().getMyAppVersionCode();
		int serviceVersioncode = mInfo.app_version_code;

		if (ownVersioncode >= serviceVersioncode) {
			hasNewVersion = false;
			if (mCurrentUpdateType == UpdateType.UPDATE_BY_USER) {
				if (showDialog) {
					ToastUtil.show("已是最新版本");
				}
			}
		} else {
			hasNewVersion = true;

			int serviceMinVersioncode = mInfo.min_version_code;
			// The forced dialog appears even when showDialog is false, except for UPDATE_BY_CHECK,
			// and app_force_upgrade is read only when min_version_code exceeds the installed code.
			// Example: installed 5, server 8, minimum 6 and flag "1" give the forced dialog; with
			// minimum 5 the optional one is used.
			if (serviceMinVersioncode > ownVersioncode && mInfo.app_force_upgrade.equals("1")
					&& !(mCurrentUpdateType == UpdateType.UPDATE_BY_CHECK)) {
				String updateAbout = "您的软件版本过低，需要更新版本才能继续使用";
				CMDialogUtil.showDialog(mActivity, "版本升级", updateAbout, new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						getInstance(UpdateType.UPDATE_BY_USER).executeDownAppFile();
					}
				}, new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// Declining a forced upgrade leaves the app.
						BaseApplication.getInstance().exitApp();
					}
				}, true, false);

			} else if (showDialog) {
				String updateTitle = "新版  " + mInfo.app_version_name + "  更新";
				String updateContent = mInfo.app_update_cotent;

				View v_alter_update_dialog = mInflater.inflate(R.layout.dialog_show_update_new_version,
						null);

				TextView titalTextView = (TextView) v_alter_update_dialog
						.findViewById(R.id.textView_new_version_title);
				TextView contentTextView = (TextView) v_alter_update_dialog
						.findViewById(R.id.textView_update_content);

				final CheckBox checkBoxNext = (CheckBox) v_alter_update_dialog
						.findViewById(R.id.checkBox_id_checked_update);
				titalTextView.setText(updateTitle);
				contentTextView.setText(updateContent.replace("<br>", ""));

				// The "don't remind" checkbox shows only for automatic checks, and the cancel
				// handler acts on it only if the shared type is still UPDATE_BY_AUTO at click
				// time, switching automatic checks off in persisted settings.
				if (mCurrentUpdateType != UpdateType.UPDATE_BY_AUTO) {
					checkBoxNext.setVisibility(View.GONE);
				}

				AlertDialog mAlertDialog = new AlertDialog.Builder(mActivity)
						.setIconAttribute(android.R.attr.alertDialogIcon).setTitle("版本升级")
						.setView(v_alter_update_dialog)
						.setPositiveButton("升级", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								getInstance(UpdateType.UPDATE_BY_USER).executeDownAppFile();
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								if (checkBoxNext.isChecked()) {
									if (mCurrentUpdateType == UpdateType.UPDATE_BY_AUTO) {
										PersistTool.saveBoolean(IS_AUTO_CHECK_UPDATE_ON, false);
									}
								}
							}
						}).create();
				mAlertDialog.show();
			}
		}

		saveIsHasNewVersion(hasNewVersion);
		return hasNewVersion;
	};

	/**
	 * Returns true once the saved file has at least fileTotalSize bytes, after calling installApk,
	 * which may still delete the file instead of installing it.
	 */
	private boolean checkIsHasApkInstall(long fileTotalSize) {
		boolean isHasInstall = false;
		if (getFileSize() >= fileTotalSize) {
			isHasInstall = true;
			AppUpdateResultInfo info = (AppUpdateResultInfo) mUpdateInfo;
			String downUrl = info.app_download_url;
			String savePath = getDownAppFileAbsolutePath();
			String saveName = getDownAppFileName(downUrl);
			installApk(savePath, saveName);

		}
		return isHasInstall;
	}

	/**
	 * Builds external storage/<app name>/<app name>_Package, e.g. app name Demo gives
	 * .../Demo/Demo_Package, creating missing folders first.
	 */
	private String getDownAppFileAbsolutePath() {
		String appName = CMAppPhoneInformation.getInstance().getMyAppName();
		String savePath = Environment.getExternalStorageDirectory().getPath() + "/" + appName + "/"
				+ appName + "_Package";
		File fileFolderPath = new File(savePath);
		if (!fileFolderPath.exists()) {
			fileFolderPath.mkdirs();
		}
		return savePath;
	}

	/**
	 * Takes the last segment after a slash, so a/b/c.apk gives c.apk; split drops trailing empty
	 * strings, so a/b/ gives b.
	 */
	private String getDownAppFileName(String downUrl) {
		String[] strs = downUrl.split("/");
		String saveName = strs[strs.length - 1];
		return saveName;
	}

	/**
	 * File.length returns 0 for a missing file, which the polling loop reads as nothing downloaded
	 * yet.
	 */
	private long getFileSize() {
		AppUpdateResultInfo info = (AppUpdateResultInfo) mUpdateInfo;
		String downUrl = info.app_download_url;
		String savePath = getDownAppFileAbsolutePath();
		String saveName = getDownAppFileName(downUrl);
		File mFile = new File(savePath, saveName);
		long nowFileSize = mFile.length();
		return nowFileSize;
	}

	/**
	 * Called only while nowFileSize is below fileTotalSize, so the total is positive and the
	 * division is defined; e.g. 1500 of 2000 gives 75, and the clamp caps any result above 100.
	 */
	private int getProgressPercent(long nowFileSize, long fileTotalSize) {
		double doubleNowFileSize = nowFileSize * 1.D;
		double doubleFileTotalSize = fileTotalSize * 1.D;
		int percent = (int) (doubleNowFileSize / doubleFileTotalSize * 100.D);
		if (percent > 100) {
			percent = 100;
		}

		return percent;
	}

	private void installApk(String savePath, String saveName) {
		String commamd = savePath + "/" + saveName;
		// Mode 644 gives the owner read-write and everyone else read access before the installer
		// is started.
		chmod("644", commamd);
		File file = new File(savePath, saveName);
		CMLog.d(TAG, "installApk()  file exists=" + file.exists() + " savePath=" + savePath);
		// A file with another package name or other signatures is deleted, so later completeness
		// checks will not find it again.
		if (!isSignedAsThisApp(file)) {
			CMLog.e(TAG, "installApk()  package or signature does not match, file removed");
			file.delete();
			return;
		}
		Intent intent = new Intent();
		// NEW_TASK is required because the activity is started from the application context rather
		// than an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		BaseApplication.getInstance().startActivity(intent);
	}

	/**
	 * Compares signature sets, so order and duplicates do not matter; an unreadable archive,
	 * missing signatures, a different package name or a failed lookup of the installed package all
	 * yield false.
	 */
	static boolean isSignedAsThisApp(File file) {
		Context context = BaseApplication.getInstance();
		PackageManager pm = context.getPackageManager();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
				|| !context.getPackageName().equals(archiveInfo.packageName)) {
			return false;
		}
		try {
			PackageInfo ownInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return new HashSet<Signature>(Arrays.asList(ownInfo.signatures)).equals(
					new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Samples the length now but delivers it one second later, so each handler pass judges
	 * progress on data one interval old.
	 */
	private void runGetFileSize(long fileTotalSize) {
		final Message msg = mHandler.obtainMessage();

		msg.arg1 = (int) getFileSize();
		msg.obj = fileTotalSize;
		mHandler.sendMessageDelayed(msg, DELAYMILLIS_GET_FILE_SIZE);
	}

	/**
	 * Requires showNotification to have run first, since it reuses that notification and
	 * mNotificationManager; posting under id 0 replaces the existing entry.
	 */
	private void showChangeNotification(int percent) {
		notification.contentView.setTextViewText(R.id.tv_update, "正在下载"
				+ CMAppPhoneInformation.getInstance().getMyAppName() + "升级文件" + "(" + percent + "%" + ")");
		notification.contentView.setProgressBar(R.id.pg_update, 100, percent, false);
		mNotificationManager.notify(0, notification);
	}

	private void showNotification() {
		// Notification set
		mNotificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(
				Context.NOTIFICATION_SERVICE);

		// Clears any earlier progress notification before a new one is built at 0%.
		mNotificationManager.cancel(0);

		notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "开始下载" + CMAppPhoneInformation.getInstance().getMyAppName() + "升级文件";

		// 设置为正在运行的状态，用户不能删除通知
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.defaults = Notification.DEFAULT_LIGHTS;

		// set notification layout
		contentView = new RemoteViews(BaseApplication.getInstance().getPackageName(),
				R.layout.xiaoma_down_apk_notify_view);
		contentView.setTextViewText(R.id.tv_update, "开始下载");
		contentView.setProgressBar(R.id.pg_update, 100, 0, false);
		notification.contentView = contentView;

		// 点击通知时打开主界面
		Intent notificationIntent = new Intent(BaseApplication.getInstance(), MainTabActivity.class);
		// FLAG_UPDATE_CURRENT reuses the pending intent for request code 0 if one exists, updating
		// it with this intent's extras.
		PendingIntent contentIntent = PendingIntent.getActivity(BaseApplication.getInstance(), 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;

		mNotificationManager.notify(0, notification);
		CMLog.d(TAG, "showNotification()");
	}

}
