/*
 * Holds one key string, the same shape as SearchKeysInfo but a separate type.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class SearchMatchInfo extends BaseInfo{
	public String key;
}
