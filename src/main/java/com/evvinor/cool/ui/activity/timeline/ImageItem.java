/*
 * Holds one image's id, thumbnail path, full path and a selection flag, serializable.
 */
package com.evvinor.cool.ui.activity.timeline;

import java.io.Serializable;

/**
 * 
 * 功能:描述图片信息
 */
public class ImageItem implements Serializable {
	public String imageId;// 图片id
	public String thumbnailPath;// 缩略图路径
	public String imagePath;// 原始图片路径
	public boolean isSelected=false;
}
