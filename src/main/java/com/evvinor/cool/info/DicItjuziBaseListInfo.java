/*
 * Pairs a dicId string with a dicNameCn string.
 */
package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

public class DicItjuziBaseListInfo extends BaseInfo {

    public String dicId;
    public String dicNameCn;
}
