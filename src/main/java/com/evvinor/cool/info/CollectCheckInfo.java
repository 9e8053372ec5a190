/*
 * Holds one boolean answer, which is false until it is set.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 
 * <br>
 * Function: 检测是否收藏<br>
 * 
 * 
 */
public class CollectCheckInfo extends BaseInfo {

	public boolean isCollect;

}
