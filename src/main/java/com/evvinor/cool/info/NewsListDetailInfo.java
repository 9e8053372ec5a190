/*
 * Holds one news item with full content. newsId is an int, so an unset id reads as 0.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 资讯PagerFragment获取的数据
 */
public class NewsListDetailInfo extends BaseInfo {
  
  public String content;
  public String copyFrom;
  public String image;
  public int newsId;
  public String publishDate;
  public String title;
  
}
