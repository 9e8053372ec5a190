package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * Function: 黑名单用户列表 <br>
 *
 *
 */
public class BlackInfo extends BaseInfo {

}
