package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 
 * <br>Function: 字典筛选标签列表信息<br>
 *  
 *
 */
public class DicTagListInfo extends BaseInfo {

	public String tagId;
	public String tagNameCn;
	/**
	 * Selection state starts false for each new tag.
	 */
	public boolean isSelected = false;
}
