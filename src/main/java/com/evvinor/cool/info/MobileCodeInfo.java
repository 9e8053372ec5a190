package com.evvinor.cool.info;

import com.evvinor.cool.base.BaseInfo;

/**
 * 获取验证码Activity获取的数据
 */
public class MobileCodeInfo extends BaseInfo {
}
