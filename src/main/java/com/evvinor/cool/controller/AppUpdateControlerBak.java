/*
 * Checks for a newer app version, prompts the user and tracks the update file until it can be
 * installed. executeCheckUpdate either sends a version query with this controller as the result
 * listener or passes cached info to the onAppUpdate observers. onResponseResult stores the first
 * result of action 62 in mUpdateInfo and notifies the same observers. showPromptDialog compares
 * version codes and shows a forced or optional dialog; either path can lead to executeDownAppFile.
 * That method shows a progress notification and starts a handler loop that reads the local file
 * size every second until it reaches the expected size, then hands the archive to the installer.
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
import android.net.Uri;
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
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.AppUpdateResultInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.main.MainTabActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AppUpdateControlerBak implements RequestResultListener {

	private static final String TAG = "AppUpdateControler";
	/**
	 * Single shared instance, created on the first getInstance call and reused after that.
	 */
	private static AppUpdateControlerBak mControler = null;
	public static final String IS_AUTO_CHECK_UPDATE_ON = "IS_AUTO_CHECK_UPDATE_ON";
	/**
	 * Receives mUpdateInfo both when a fresh network result arrives and when cached info is
	 * reused.
	 */
	public static BaseObservable onAppUpdate = new BaseObservable();

	/**
	 * Filled from the first entry of a successful action-62 response. It must be an
	 * AppUpdateResultInfo before any download, size or install method runs, because those methods
	 * cast it.
	 */
	private BaseInfo mUpdateInfo;
	/**
	 * Static and overwritten by every getInstance call, so the most recent caller's type decides
	 * how the dialogs behave.
	 */
	private static UpdateType mCurrentUpdateType;

	private RemoteViews contentView;
	private NotificationManager mNotificationManager;
	private Notification notification;

	private static final int DELAYMILLIS_GET_FILE_SIZE = 1000;

	/**
	 * Message 0 carries the current local size in arg1 and the expected total as a Long in obj.
	 * Each message 0 below the total schedules the next one a second later. Message 1 only clears
	 * the notification.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			super.dispatchMessage(msg);
			if (msg.what == 0) {

				long nowFileSize = msg.arg1;
				long fileTotalSize = (Long) msg.obj;

				// Example: 3,000,000 of 6,000,000 bytes shows 50% and polls again; at 6,000,000
				// the loop stops.
				if (nowFileSize < fileTotalSize) {
					runGetFileSize(fileTotalSize);

					int percent = getProgressPercent(nowFileSize,
							fileTotalSize);

					showChangeNotification(percent);

				} else {
					// The notification is cancelled now and again one second later through message
					// 1. The install check then runs with the same total.
					mNotificationManager.cancel(0);
					mHandler.sendEmptyMessageDelayed(1, DELAYMILLIS_GET_FILE_SIZE);
					checkIsHasApkInstall(fileTotalSize);
				}
			} else if (msg.what == 1) {
				mNotificationManager.cancel(0);
			}
		}
	};

	private LayoutInflater mInflater;

	private AppUpdateControlerBak() {
		mInflater = (LayoutInflater) BaseApplication.getInstance()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces mCurrentUpdateType even when the instance already exists.
	 */
	public static AppUpdateControlerBak getInstance(UpdateType updateType) {
		mCurrentUpdateType = updateType;
		if (mControler == null) {
			mControler = new AppUpdateControlerBak();
		}
		return mControler;
	}

	/**
	 * Runs chmod as a separate process without waiting for it to finish. A failure to start the
	 * process is only printed.
	 */
	public void chmod(String permission, String file_path) {
		try {
			String command = "chmod " + permission + " " + file_path;
			Runtime runtime = Runtime.getRuntime();
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean executeCheckUpdate() {
		CMLog.d(TAG, " executeCheckUpdate()");
		boolean isNeedUpdateFromNet = true;
		// Queries again when there is no info yet or its error field is anything but -1. Otherwise
		// the cached info goes straight to the observers, and false tells the caller that no
		// request was sent.
		if (mUpdateInfo == null || (mUpdateInfo.error != -1)) {

			String version = CMAppPhoneInformation.getInstance()
					.getMyAppVersionName();

			String versionCode = CMAppPhoneInformation.getInstance()
					.getMyAppVersionCode()
					+ "";

			String imsi = CMAppPhoneInformation.getInstance().getPhoneIMEI();
			String systemSdkVersion = CMAppPhoneInformation.getInstance()
					.getPhoneBrand();
			String model = CMAppPhoneInformation.getInstance().getPhoneModel();

			String model2 = android.os.Build.MODEL;
			CMLog.d(TAG, "model=" + model + "  model2=" + model2);

			DaoControler.getInstance(this).releaseDomain();

		} else {
			isNeedUpdateFromNet = false;
			onAppUpdate.notifyObservers(mUpdateInfo);
		}
		return isNeedUpdateFromNet;
	}


	/**
	 * Needs mUpdateInfo with a numeric app_file_size, since Long.parseLong throws otherwise. If
	 * the local file is already complete, checkIsHasApkInstall installs it and no notification is
	 * shown.
	 */
	public void executeDownAppFile() {
		AppUpdateResultInfo info = (AppUpdateResultInfo) mUpdateInfo;
		String downUrl = info.app_download_url;
		String fileFullPath = getDownAppFileAbsolutePath();
		String fileName = getDownAppFileName(downUrl);

		if (!checkIsHasApkInstall(Long.parseLong(info.app_file_size))) {
			ToastUtil.show("开始下载……");
			String versionName = CMAppPhoneInformation.getInstance()
					.getMyAppVersionName();

			String version = CMAppPhoneInformation.getInstance()
					.getMyAppVersionCode()
					+ "";

			String imeiCode = CMAppPhoneInformation.getInstance()
					.getPhoneIMEI();
			String operatingVersion = CMAppPhoneInformation.getInstance()
					.getPhoneBrand();
			String operatingType = CMAppPhoneInformation.getInstance()
					.getPhoneModel();
			String operatingType2 = android.os.Build.MODEL;

			CMLog.d(TAG, "执行下载  model=" + operatingType + "  model2="
					+ operatingType2);

			showNotification();

			// This first message 0 seeds the polling loop with the file's current size.
			Message msg = mHandler.obtainMessage();
			msg.arg1 = (int) getFileSize();
			msg.obj = Long.parseLong(info.app_file_size);

			mHandler.sendMessage(msg);

		}
	}

	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
			int resultCode, int otherFlag) {
		// Only action 62 with an OK code and a non-empty list changes mUpdateInfo. Extra list
		// entries are ignored.
		if (actionId == 62) {
			if (resultCode == RESULT_CODE_OK) {
				if (resultInfoList != null) {
					if (resultInfoList.size() > 0) {
						mUpdateInfo = resultInfoList.get(0);
						onAppUpdate.notifyObservers(mUpdateInfo);
					}

				}

			}
		}
	}

	/**
	 * Returns true only when the server version code is higher than the installed one.
	 */
	@SuppressWarnings("deprecation")
	public boolean showPromptDialog(final Activity currentActivity,
			AppUpdateResultInfo info, final boolean isCheckShowUpdateDialog) {

		final int currentVersionCode = CMAppPhoneInformation.getInstance()
				.getMyAppVersionCode();

		final int serviceVersionCode = info.app_version_code;

		boolean isHasNew = false;

		if (currentVersionCode >= serviceVersionCode) {
			isHasNew = false;
			if (mCurrentUpdateType == UpdateType.UPDATE_BY_USER
					&& isCheckShowUpdateDialog) {
				ToastUtil.show("已是最新版本");
			}
		} else {
			isHasNew = true;

			int serviceMinVersion = info.min_version_code;
			// The forced dialog needs three things: the installed code is below min_version_code,
			// the force flag is "1", and the check type is not UPDATE_BY_CHECK. Confirming
			// downloads the update; the other button exits the app.
			if ((serviceMinVersion > currentVersionCode)
					&& (info.app_force_upgrade.equals("1"))
					&& (mCurrentUpdateType != UpdateType.UPDATE_BY_CHECK)) {

				String updateAbout = "您的软件版本过低，需要更新版本才能继续使用";
				CMDialogUtil.showDialog(currentActivity, "版本升级", updateAbout,
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								getInstance(UpdateType.UPDATE_BY_USER)
										.executeDownAppFile();
							}
						}, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								BaseApplication.getInstance().exitApp();
							}
						}, true, false);

			} else {

				// With isCheckShowUpdateDialog false, the optional update only shows up in the
				// return value.
				if (isCheckShowUpdateDialog) {

					StringBuilder sb = new StringBuilder();
					try {
						// The content is parsed as a JSON array and each entry is numbered from 1.
						// For example, ["a","b"] becomes "1，a\n2，b\n". On a parse error a toast is
						// shown and the lines built so far are kept.
						JSONArray jsonPageArray = new JSONArray(
								info.app_update_cotent);
						if (jsonPageArray != null) {
							for (int i = 0; i < jsonPageArray.length(); i++) {
								sb.append((i + 1) + "，");
								sb.append(jsonPageArray.getString(i));
								sb.append("\n");
							}
						}

					} catch (JSONException e) {
						ToastUtil.show("获取更新内容出错。");
						e.printStackTrace();
					}

					String updateTitle = "新版  " + info.app_version_name + "  更新";
					String updateContent = sb.toString();

					View dialogView = mInflater.inflate(
							R.layout.dialog_show_update_new_version, null);
					TextView titalTextView = (TextView) dialogView
							.findViewById(R.id.textView_new_version_title);
					TextView contentTextView = (TextView) dialogView
							.findViewById(R.id.textView_update_content);
					final CheckBox checkBoxNext = (CheckBox) dialogView
							.findViewById(R.id.checkBox_id_checked_update);

					titalTextView.setText(updateTitle);

					contentTextView.setText(updateContent);

					// The "don't remind" checkbox is shown only for automatic checks.
					if (mCurrentUpdateType != UpdateType.UPDATE_BY_AUTO) {
						checkBoxNext.setVisibility(View.GONE);
					}

					AlertDialog.Builder builder = new AlertDialog.Builder(
							currentActivity)
							.setIconAttribute(
									android.R.attr.alertDialogIcon)
							.setTitle("版本升级")
							.setView(dialogView)
							.setPositiveButton("升级",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											getInstance(
													UpdateType.UPDATE_BY_USER)
													.executeDownAppFile();
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int whichButton) {
											// Ticking the box and then cancelling stores false
											// under IS_AUTO_CHECK_UPDATE_ON.
											if (checkBoxNext.isChecked()
													&& mCurrentUpdateType == UpdateType.UPDATE_BY_AUTO) {
												PersistTool
														.saveBoolean(
																IS_AUTO_CHECK_UPDATE_ON,
																false);
											}
										}
									});
					builder.create().show();
				}

			}
		}
		return isHasNew;
	}

	/**
	 * A local size equal to or larger than the remote size counts as complete. As a side effect
	 * this starts the install and returns true.
	 */
	private boolean checkIsHasApkInstall(long remoteApkSize) {
		boolean onChechApkState = false;
		long localApkSize = getFileSize();
		if (localApkSize >= remoteApkSize) {
			onChechApkState = true;
			AppUpdateResultInfo info = (AppUpdateResultInfo) mUpdateInfo;
			String downUrl = info.app_download_url;
			String fileFullPath = getDownAppFileAbsolutePath();
			String fileName = getDownAppFileName(downUrl);

			installApk(fileFullPath, fileName);

		}
		return onChechApkState;

	}

	/**
	 * Builds the download folder from the external storage root and the app name, creating it if
	 * absent.
	 */
	private String getDownAppFileAbsolutePath() {
		String application = CMAppPhoneInformation.getInstance()
				.getMyAppName();
		String path = Environment.getExternalStorageDirectory().getPath()
				+ "/" + application + "/down_file";
		File f = new File(path);
		if (!f.exists()) {
			f.mkdirs();
		}
		return path;
	}

	/**
	 * Takes the last path segment. For example, "x/y/app.apk" gives "app.apk"; split drops
	 * trailing empty strings, so "x/y/" gives "y".
	 */
	private String getDownAppFileName(String url) {
		String[] strs = url.split("/");
		return strs[strs.length - 1];
	}

	/**
	 * File.length returns 0 when the file does not exist, so polling starts from zero.
	 */
	private long getFileSize() {
		AppUpdateResultInfo info = (AppUpdateResultInfo) mUpdateInfo;
		String downUrl = info.app_download_url;
		String fileFullPath = getDownAppFileAbsolutePath();
		String fileName = getDownAppFileName(downUrl);
		File file = new File(fileFullPath, fileName);
		return file.length();
	}

	/**
	 * The result is capped at 100. For example, 1,500 of 1,000 gives 150, which becomes 100. A
	 * total of 0 gives infinity, which casts to Integer.MAX_VALUE and is then capped at 100; 0 of
	 * 0 gives NaN, which casts to 0.
	 */
	private int getProgressPercent(long now, long total) {

		double percent = (double) now * 1.0 / (double) total * 100.0;
		int pos = (int) percent;
		if (pos > 100) {
			pos = 100;
		}

		return pos;
	}

	private void installApk(String filePath, String fileName) {
		// Makes the archive world-readable before another app is asked to open it.
		chmod("777", filePath + "/" + fileName);
		File file = new File(filePath, fileName);

		CMLog.d(TAG, "installApk()  file exists=" + file.exists());
		// Only an archive of this package signed as the running app is installed; another is deleted.
		if (!AppUpdateControler.isSignedAsThisApp(file)) {
			CMLog.e(TAG, "installApk()  package or signature does not match, file removed");
			file.delete();
			return;
		}
		Intent i = new Intent();
		// NEW_TASK is required because the activity is started from the application context rather
		// than an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.setAction(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		BaseApplication.getInstance().startActivity(i);
	}

	/**
	 * Reads the size now but delivers it a second later. arg1 holds the size cast to int.
	 */
	private void runGetFileSize(long fileTotalSize) {
		Message msg = mHandler.obtainMessage();
		msg.arg1 = (int) getFileSize();
		msg.obj = fileTotalSize;
		mHandler.sendMessageDelayed(msg, DELAYMILLIS_GET_FILE_SIZE);
	}

	/**
	 * Updates the notification built by showNotification, so that method must run first.
	 */
	private void showChangeNotification(int percent) {

		notification.contentView.setTextViewText(R.id.tv_update, "正在下载"
				+ CMAppPhoneInformation.getInstance().getMyAppName()
				+ "升级文件(" + percent + "%)");

		notification.contentView.setProgressBar(R.id.pg_update, 100, percent, false);

		mNotificationManager.notify(0, notification);

	}

	/**
	 * Reuses id 0, cancelling any earlier update notification first. The ongoing flag keeps it
	 * from being swiped away, and tapping it opens MainTabActivity.
	 */
	private void showNotification() {
		mNotificationManager = (NotificationManager) BaseApplication
				.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancel(0);

		notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = "开始下载"
				+ CMAppPhoneInformation.getInstance().getMyAppName()
				+ "升级文件";
		notification.flags |= Notification.FLAG_ONGOING_EVENT;
		notification.defaults = Notification.DEFAULT_LIGHTS;
		contentView = new RemoteViews(BaseApplication.getInstance()
				.getPackageName(), R.layout.xiaoma_down_apk_notify_view);
		contentView.setTextViewText(R.id.tv_update, "开始下载");
		contentView.setProgressBar(R.id.pg_update, 100, 0, false);
		notification.contentView = contentView;

		Intent notificationIntent = new Intent(BaseApplication.getInstance(),
				MainTabActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(
				BaseApplication.getInstance(), 0, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = contentIntent;

		mNotificationManager.notify(0, notification);
		CMLog.d(TAG, "showNotification()");
	}

	/**
	 * AUTO enables the checkbox, CHECK suppresses the forced dialog, and USER shows the
	 * already-latest toast.
	 */
	public static enum UpdateType {
		UPDATE_BY_AUTO,
		UPDATE_BY_CHECK,
		UPDATE_BY_USER
	};

}
