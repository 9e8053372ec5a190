/*
 * Defines string event identifiers for login, recharge, trial-project, investment and other
 * actions such as sharing, registration, withdrawal and subscription. Every constant's value is
 * exactly its own name. The class holds no state and no logic.
 */
package com.android.common;

/**
 * Because each value repeats its identifier, renaming a constant without changing its string keeps
 * the reported event name the same. Changing the string alone changes what is reported under the
 * old identifier.
 */
public class ConstantUmeng {
    /**友盟
     * ************登录模块********************/
    //登录成功
    public static final String UMENG_EVENT_LOGIN_SUCCESS = "UMENG_EVENT_LOGIN_SUCCESS";
    //登录失败
    public static final String UMENG_EVENT_LOGIN_FAILED = "UMENG_EVENT_LOGIN_FAILED";
    /**********充值模块**********************/
    //充值成功
    public static final String UMENG_EVENT_RECHARGE_SUCCESS = "UMENG_EVENT_RECHARGE_SUCCESS";
    //充值失败
    public static final String UMENG_EVENT_RECHARGE_FAILED = "UMENG_EVENT_RECHARGE_FAILED";
    //充值绑卡成功
    public static final String UMENG_EVENT_RECHARGE_BIND_SUCCESS = "UMENG_EVENT_RECHARGE_BIND_SUCCESS";
    //充值绑卡失败
    public static final String UMENG_EVENT_RECHARGE_BIND_FAILED = "UMENG_EVENT_RECHARGE_BIND_FAILED";
    /************体验模块**********************/
    //体验项目使用成功
    public static final String UMENG_EVENT_EXP_USE_SUCCESS = "UMENG_EVENT_EXP_USE_SUCCESS";
    //体验项目使用失败
    public static final String UMENG_EVENT_EXP_USE_FAILED = "UMENG_EVENT_EXP_USE_FAILED";
    //体验项目撤回成功
    public static final String UMENG_EVENT_EXP_WITHDRAW_SUCCESS = "UMENG_EVENT_EXP_WITHDRAW_SUCCESS";
    //体验项目撤回失败
    public static final String UMENG_EVENT_EXP_WITHDRAW_FAILED = "UMENG_EVENT_EXP_WITHDRAW_FAILED";

    /************投资模块**********************/
    //投资成功
    public static final String UMENG_EVENT_INVEST_SUCCESS = "UMENG_EVENT_INVEST_SUCCESS";
    //投资失败
    public static final String UMENG_EVENT_INVEST_FAILED = "UMENG_EVENT_INVEST_FAILED";
    /*************其他模块********************/
    //分享微信
    public static final String UMENG_EVENT_SHARE_WX_NUM = "UMENG_EVENT_SHARE_WX_NUM";
    //分享新浪微博
    public static final String UMENG_EVENT_SHARE_SINA_NUM = "UMENG_EVENT_SHARE_SINA_NUM";
    //注册人数
    public static final String UMENG_EVENT_REGEDIT_NUM = "UMENG_EVENT_REGEDIT_NUM";
    //注册成功
    public static final String UMENG_EVENT_REGEDIT_SUCCESS = "UMENG_EVENT_REGEDIT_SUCCESS";
    //注册失败
    public static final String UMENG_EVENT_REGEDIT_FAILED = "UMENG_EVENT_REGEDIT_FAILED";
    //实名认证人数
    public static final String UMENG_EVENT_IDVALIDATE_NUM = "UMENG_EVENT_IDVALIDATE_NUM";
    //提现成功
    public static final String UMENG_EVENT_WITHDRAW_SUCCESS = "UMENG_EVENT_WITHDRAW_SUCCESS";
    //提现失败
    public static final String UMENG_EVENT_WITHDRAW_FAILED = "UMENG_EVENT_WITHDRAW_FAILED";
    //提现绑卡成功
    public static final String UMENG_EVENT_WITHDRAW_BIND_SUCCESS = "UMENG_EVENT_WITHDRAW_BIND_SUCCESS";
    //提现绑卡失败
    public static final String UMENG_EVENT_WITHDRAW_BIND_FAILED = "UMENG_EVENT_WITHDRAW_BIND_FAILED";
    //用户意见反馈
    public static final String UMENG_EVENT_ADVISE = "UMENG_EVENT_ADVISE";
    //好评鼓励
    public static final String UMENG_EVENT_GOOD_REVIEW = "UMENG_EVENT_GOOD_REVIEW";
    //版本更新
    public static final String UMENG_EVENT_VERSION_UPDATE = "UMENG_EVENT_VERSION_UPDATE";
    //热线服务
    public static final String UMENG_EVENT_HOT_LINE = "UMENG_EVENT_HOT_LINE";
    //Banner抢红包分享次数
    public static final String UMENG_EVENT_BANNER_GRAB_HB_SHARE = "UMENG_EVENT_BANNER_GRAB_HB_SHARE";
    //Banner抢红包成功
    public static final String UMENG_EVENT_BANNER_GRAB_HB_SUCCESS = "UMENG_EVENT_BANNER_GRAB_HB_SUCCESS";
    //Banner抢红包失败
    public static final String UMENG_EVENT_BANNER_GRAB_HB_FAILED = "UMENG_EVENT_BANNER_GRAB_HB_FAILED";
    //Banner获取元宵分享次数
    public static final String UMENG_EVENT_BANNER_HUOJI_SHARE = "UMENG_EVENT_BANNER_HUOJI_SHARE";
    //Banner获取元宵成功
    public static final String UMENG_EVENT_BANNER_HUOJI_SUCCESS = "UMENG_EVENT_BANNER_HUOJI_SUCCESS";
    //Banner获取元宵失败
    public static final String UMENG_EVENT_BANNER_HUOJI_FAILED = "UMENG_EVENT_BANNER_HUOJI_FAILED";

    //手势密码忘记
    public static final String UMENG_EVENT_FORGET_GESTURE_PWD = "UMENG_EVENT_FORGET_GESTURE_PWD";
    //订阅成功
    public static final String UMENG_EVENT_SUBSCRIBE_SUCCESS = "UMENG_EVENT_SUBSCRIBE_SUCCESS";
    //订阅失败
    public static final String UMENG_EVENT_SUBSCRIBE_FAILED = "UMENG_EVENT_SUBSCRIBE_FAILED";
    //免死证成功
    public static final String UMENG_EVENT_MSZ_SUCCESS = "UMENG_EVENT_MSZ_SUCCESS";
    //免死证失败
    public static final String UMENG_EVENT_MSZ_FAILED = "UMENG_EVENT_MSZ_FAILED";
    //其他登录:微信，微博
    public static final String UMENG_EVENT_OTHER_LOGIN = "UMENG_EVENT_OTHER_LOGIN";
}
