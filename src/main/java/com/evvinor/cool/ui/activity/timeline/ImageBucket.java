/*
 * Groups images under one bucket name, with their count and list.
 */
package com.evvinor.cool.ui.activity.timeline;

import java.util.List;

/**
 * 
 * 功能:描述图片分类
 */
public class ImageBucket {
	public int count = 0;// 图片集中图片的数量
	public String bucketName;// 分类名称
	public List<ImageItem> imageList;// 某分类中具体的图片
}
