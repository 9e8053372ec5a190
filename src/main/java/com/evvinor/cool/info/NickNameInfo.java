package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 修改昵称Activity获取的数据
 */
public class NickNameInfo extends BaseInfo {
}
