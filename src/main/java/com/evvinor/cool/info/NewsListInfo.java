/*
 * Holds one news summary with short content rather than full text. Only newsId is an int.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 资讯PagerFragment获取的数据
 */
public class NewsListInfo extends BaseInfo {
  public String author;
  public String copyFrom;
  public String image;
  public int newsId;
  public String publishDate;
  public String shortContent;
  public String title;
}
