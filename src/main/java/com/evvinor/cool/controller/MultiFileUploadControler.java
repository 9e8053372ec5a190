/*
 * Uploads a batch of local files, one request each, and gathers the ids that come back.
 * uploadMultiFiles builds a tracking list of the existing files, resets the counters and schedules
 * each upload. Every reply in onResponseResult either marks its file as uploaded or retries it.
 * Once every tracked file is marked, the collected ids are published as one FileUploadInfo on the
 * static observable. Failures are counted across the batch, and the third failure ends it with the
 * failure tag; a new call resets all of this state.
 */
package com.evvinor.cool.controller;

import android.os.Handler;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.info.FileUploadInfo;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.observer.BaseObservable;
import com.evvinor.cool.ui.activity.timeline.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多文件上传
 */
public class MultiFileUploadControler implements RequestResultListener {

	private static final String TAG = "MultiFileUploadControler";

	// 上传失败
	public static final String TAG_ON_MULTI_FILE_UPLOAD_FAILED = "TAG_ON_MULTI_FILE_UPLOAD_FAILED";
	// 上传成功
	public static final String TAG_ON_MULTI_FILE_UPLOAD_SUCCESS = "TAG_ON_MULTI_FILE_UPLOAD_SUCCESS";

	public static BaseObservable onMultiFileUploadControlerObservable = new BaseObservable();

	private static MultiFileUploadControler mControler = null;

	/**
	 * 已上传文件id，逗号分隔
	 */
	private String fileIds = "";
	/**
	 * 已上传缩略图id，逗号分隔
	 */
	private String fileIdsMini = "";

	/**
	 * 上传文件
	 */
	List<FileUploadInfo> toUploadFileInfoList;

	public static MultiFileUploadControler getInstance() {
		if (mControler == null)
			mControler = new MultiFileUploadControler();
		return mControler;
	}

	/**
	 * 获取后台数据请求结果
	 * 
	 * @param resultInfoList
	 *            结果list
	 * @param actionId
	 *            请求id
	 * 
	 * @param requestResultCode
	 * 
	 */
	@Override
	public void onResponseResult(List<BaseInfo> resultInfoList,
			int actionId, int requestResultCode, int otherFlag) {
		if (actionId == 117) {// 前端文件上传
			if (requestResultCode == RESULT_CODE_OK) {
				if (resultInfoList != null && resultInfoList.size() > 0) {
					BaseInfo resultBase = resultInfoList.get(0);
					if (resultBase != null) {
						FileUploadInfo mInfo = (FileUploadInfo) resultBase;
						String fileName = mInfo.fileName;

						if (resultBase.error == -1) {
							signFileUploadSuccess(fileName);

							// The leading comma makes the match exact per id: with fileIds
							// "12,34," a repeated id 34 finds ",34," in ",12,34," and is skipped,
							// while id 3 does not match.
							if (!("," + fileIds).contains("," + mInfo.fileId + ",")) {
								fileIds += mInfo.fileId + ",";
								fileIdsMini += mInfo.fileIdMini + ",";
							}

						} else {
							// 上传失败（error 1、4、5）都计数，第三次失败时报告
							CMLog.i(TAG, "图片上传失败 failedCount=" + failedCount);
							// failedCount is static and reset only by uploadMultiFiles, so
							// failures add up over the whole batch; the third one stops all
							// retries.
							failedCount++;
							if (failedCount > 2) {
								onMultiFileUploadControlerObservable
										.notifyObservers(TAG_ON_MULTI_FILE_UPLOAD_FAILED);
								return;
							}
							CMLog.i(TAG, "MultiFileUploadControler upload 失败 File="
									+ fileName);

							// 继续上传
							String path = getUploadInfoPath(fileName);
							uploadOneFile(path);
						}

						//处理结果
						ifAllUploadSuccess();
						
					}

				}
			} else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR) {// 网络异常
				ToastUtil.show("网络异常，当前无可用网络。");
				onMultiFileUploadControlerObservable
						.notifyObservers(TAG_ON_MULTI_FILE_UPLOAD_FAILED);
			}
		}
	}

	/***
	 * 
	 * 多文件上传
	 * 
	 * @param fileList
	 */
	public void uploadMultiFiles(List<String> fileList) {
		// Rebuilding the list and clearing the ids drops whatever a batch still in progress had
		// gathered.
		toUploadFileInfoList = generateFileUploadInfoList(fileList);
		failedCount = 0;
		fileIds = "";
		fileIdsMini = "";

		for (final String path : fileList) {
			if (FileUtils.fileIsExists(path)) {
				// 延时500毫秒,短时间连续访问问题
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						uploadOneFile(path);
					}
				}, 500);

			}

		}
	}

	static int failedCount = 0;

	/***
	 * 只上传未上传成功的文件
	 * 
	 * @param fileName
	 * @return
	 */
	private boolean checkIfNeedUpload(String fileName) {
		// Finds the first tracked entry whose path contains the given path and answers true only
		// if that entry is not yet marked; no match gives false.
		boolean flag = false;

		for (FileUploadInfo tmp : toUploadFileInfoList) {
			if (tmp.absFilePath.contains(fileName)) {
				if (!tmp.isUploaded) {
					flag = true;
				}
				break;
			}
		}
		return flag;
	}

	/***
	 * 
	 * @param list
	 * @return
	 */
	private List<FileUploadInfo> generateFileUploadInfoList(List<String> list) {
		List<FileUploadInfo> toUploadFileList = new ArrayList<FileUploadInfo>();
		for (String tmp : list) {
			// Missing files are never tracked, so they cannot hold up completion.
			if (!FileUtils.fileIsExists(tmp)) {
				continue;
			}
			FileUploadInfo info = new FileUploadInfo();
			info.isUploaded = false;
			info.absFilePath = tmp;
			toUploadFileList.add(info);
		}
		return toUploadFileList;
	}

	/***
	 * 
	 * @param fileName
	 * @return
	 */
	private String getUploadInfoPath(String fileName) {
		// Returns the last matching unmarked path, or an empty string when nothing matches.
		String str = "";

		for (FileUploadInfo tmp : toUploadFileInfoList) {
			if (CMTextUtils.isNotEmpty(fileName)
					&& CMTextUtils.isNotEmpty(tmp.absFilePath)
					&& isFileNamed(tmp, fileName) && !tmp.isUploaded) {
				str = tmp.absFilePath;
			}
		}
		return str;
	}

	/***
	 * 是否全部上传成功
	 * 
	 * @return
	 */
	private boolean ifAllUploadSuccess() {
		// With an empty tracking list the flag stays true, but nothing is sent because no ids were
		// gathered.
		boolean flag = true;
		for (FileUploadInfo tmp : toUploadFileInfoList) {
			if (!tmp.isUploaded) {
				flag = false;
				break;
			}
		}
		if (flag) {
			sendObservableMessage();
		}
		return flag;
	}

	private void sendObservableMessage() {
		// 判断两个数字数组是否一致
		if (fileIdsMini.split(",").length == toUploadFileInfoList.size()) {

		}

		// Trailing commas are cut, so "12,34," becomes "12,34". After sending, the ids and the
		// tracking list are cleared, so later replies for this batch find nothing to mark.
		if (fileIdsMini.length() > 0) {
			FileUploadInfo mInfo = new FileUploadInfo();
			mInfo.fileId = fileIds.substring(0, fileIds.length() - 1);
			mInfo.fileIdMini = fileIdsMini.substring(0,
					fileIdsMini.length() - 1);

			onMultiFileUploadControlerObservable.notifyObservers(mInfo);
			fileIds = "";
			fileIdsMini = "";

			toUploadFileInfoList.clear();
		}

	}

	/***
	 * 标记已上传
	 * 
	 * @param fileName
	 */
	private void signFileUploadSuccess(String fileName) {
		// Marks only the first unmarked match, so two entries with the same name need two
		// successful replies.
		for (FileUploadInfo tmp : toUploadFileInfoList) {
			if (isFileNamed(tmp, fileName) && !tmp.isUploaded) {
				tmp.isUploaded = true;
				break;
			}
		}
	}

	/** The backend answers with the uploaded file's base name: the path itself or a path ending in it. */
	private static boolean isFileNamed(FileUploadInfo info, String fileName) {
		return info.absFilePath.equals(fileName)
				|| info.absFilePath.endsWith("/" + fileName);
	}

	private void uploadOneFile(final String filePath) {
		// Files already marked as uploaded are not sent again.
		if (checkIfNeedUpload(filePath)) {

			CMLog.i(TAG, "uploadOneFile filePath=" + filePath);
			DaoControler.getInstance(this).uploadFileTimelinePic(filePath, "",
					6);
		}
	}

}
