/*
 * Holds one dictionary entry: an int dicId, a sort string, and the Cn and En names and path names.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 
 * <br>
 * Function: 字典数据信息<br>
 * 
 * 
 */
public class DicListInfo extends BaseInfo {

	public int dicId;
	public String sort;
	public String dicNameCn;
	public String dicNameEn;
	public String dicPathNameCn;
	public String dicPathNameEn;

}
