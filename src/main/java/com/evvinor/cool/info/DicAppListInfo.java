/*
 * Pairs an int id with a tag name string.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class DicAppListInfo extends BaseInfo {

    public int id;
    public String tagName;
}
