/*
 * Holds the id, path, name, size and extension of one uploaded file, all as strings, the size
 * included.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 
 * <br>
 * Function: 新增认证，上传文件<br>
 * 
 * 
 */
public class ApplyAuthenticationInfo extends BaseInfo {

    public String fileId;
    public String filePath;
    public String fileName;
    public String fileSize;
    public String fileExt;
}
