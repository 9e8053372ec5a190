/*
 * Describes one file upload with string fields for absFilePath, name, size, extension, id and
 * path, and a matching Mini set. It also has an isUploaded flag, false by default.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 
 * <br>
 * Function: 上传文件信息<br>
 * 
 * 
 */
public class FileUploadInfo extends BaseInfo {

	private static final long serialVersionUID = 7863291790165675278L;

	public String absFilePath;
	public String fileName;
	public String fileSize;
	public String fileExt;
	public String fileId;
	public String filePath;

	public String fileNameMini;
	public String fileSizeMini;
	public String fileExtMini;
	public String fileIdMini;
	public String filePathMini;
	public boolean isUploaded = false;

}
