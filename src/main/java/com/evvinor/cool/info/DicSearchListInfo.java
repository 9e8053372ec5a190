/*
 * Holds a filter selection's id and name, its parent's id and name, a placeholder and an extra
 * value, all strings.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 
 * <br>Function: 筛选模块<br>
 *  
 *
 */
public class DicSearchListInfo extends BaseInfo {
	public String dicId = "";
	public String dicNameCn = "";
	public String placeHolder = "";
	public String dicIdParent = "";
	public String dicNameCnParent="";
	public String other = "";

	@Override
	public String toString() {
		// Fields default to empty strings, so a fresh instance prints "dicId=, dicNameCn=" and so
		// on. It prints "null" only after a field has been set to null.
		return "DicSearchListInfo [dicId=" + dicId + ", dicNameCn="
				+ dicNameCn + ", placeHolder=" + placeHolder + ", dicIdParent="
				+ dicIdParent + ", dicNameCnParent=" + dicNameCnParent
				+ ", other=" + other + "]";
	}
	
}
