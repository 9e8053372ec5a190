/*
 * Holds a single key string, null until it is assigned.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class SearchKeysInfo extends BaseInfo {
	public String key;
}
