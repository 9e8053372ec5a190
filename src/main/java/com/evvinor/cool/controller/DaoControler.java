package com.evvinor.cool.controller;

import android.os.Handler;
import android.os.Message;

import com.android.common.util.CMLog;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.dao.AddCollectDao;
import com.evvinor.cool.dao.AddCommentDao;
import com.evvinor.cool.dao.AttentionAddDeleteDao;
import com.evvinor.cool.dao.AttentionPrjListDao;
import com.evvinor.cool.dao.BillDeleteDao;
import com.evvinor.cool.dao.BillDetailDao;
import com.evvinor.cool.dao.BillPlistDao;
import com.evvinor.cool.dao.CommentSupportDao;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.net.HttpConnectionHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DaoControler implements RequestResultListener,
		HttpConnectionHelper.HttpConnectionHelperListener {

	/**
	 * Log tag used when results are delivered.
	 */
	private static final String TAG = DaoControler.class.getSimpleName();

	private static DaoControler mControler;

	/**
	 * Created by the constructor and shared by every request method.
	 */
	private static ExecutorService mExecutorService;
	/*************************** 控制系列 **************************************/
	
    
    /**
     * 获取DaoControler单例并注册监听
     * 
     * @param listener
     *            RequestResultListener
     * @return DaoControler 单例
     */
    public static DaoControler getInstance(
            RequestResultListener listener) {

        String calss = listener.getClass().getSimpleName();

        // Registration and removal share objLock, so adding to and removing from the listener list
        // never overlap. The contains check keeps each listener in the list at most once, even
        // when getInstance is called repeatedly from the same screen.
        synchronized (objLock) {
            if (listener != null) {
                if (!mResultListenerList.contains(listener)) {
                    mResultListenerList.add(listener);
                }
            }
        }
        // The single instance is created on first use, and its constructor builds the shared
        // executor. Every request method below relies on mExecutorService being set, so they must
        // be reached through this instance.
        if (mControler == null) {
        	mControler = new DaoControler();
        }

        return mControler;
    }
    
    
    
    /**
     * 获取DaoControler单例并注册监听
     * 
     * @param listener
     *            RequestResultListener
     * @return DaoControler 单例
     */
    public static DaoControler mCurPage(
            RequestResultListener listener) {

        String calss = listener.getClass().getSimpleName();

        // Same registration rule as getInstance: the listener is added once under objLock, and the
        // shared instance is created on first call.
        synchronized (objLock) {
            if (listener != null) {
                if (!mResultListenerList.contains(listener)) {
                    mResultListenerList.add(listener);
                }
            }
        }
        if (mControler == null) {
        	mControler = new DaoControler();
        }

        return mControler;
    }
    
    
    private static Map<String, RequestResultListener> mResultListenerMap = new HashMap<String, RequestResultListener>();


    /**
     * 清理所有持有的监听
     */
    public static void clearAllListeners() {
        // This clears only the map. Listeners registered through getInstance or mCurPage are kept
        // in mResultListenerList and are not removed by this call.
        mResultListenerMap.clear();
    }

    private static List<RequestResultListener> mResultListenerList = new ArrayList<RequestResultListener>();

    /**
     * 解除Activity监听
     * 
     * @param listener
     *            Activity监听
     */
    public static void removeListener(RequestResultListener listener) {
        // Removal takes the same lock as registration. Removing a listener that was never added
        // leaves the list unchanged.
        synchronized (objLock) {
            if (listener != null) {
                mResultListenerList.remove(listener);
            }
        }
    }

    private DaoControler() {
    	// A cached pool grows a thread per concurrent request and reuses idle ones, so request
    	// methods never queue behind each other.
    	mExecutorService = Executors.newCachedThreadPool();
    }

    /*************************** 辅助系列 **************************************/

    
    private static Object objLock = new Object();

    /**
     * 网络请求任务事件标识：登录网络事件
     */
    public final static int NET_USER_LOGIN_ACTION_ID = 1;

    /**
     * 网络请求任务事件标识：注册网络事件
     */
    public final static int NET_USER_REG_ACTION_ID = 2;

    /**
     * 网络请求任务事件标识：Facade列表
     */
    public final static int NET_RELEASE_FACADELIST_ACTION_ID = 8;
    

    /**
     * 网络请求任务事件标识：Facade列表ver4
     */
    public final static int NET_EVENT_FACADELISTVER4_ACTION_ID = 9;

    /**
     * 网络请求任务事件标识：人脉列表
     */
    public final static int NET_MEETING_LIST_ACTION_ID = 10;

    /**
     * 网络请求任务事件标识：机构列表
     */
    public final static int NET_ORG_ORGLIST_ACTION_ID = 11;

	/*****************************字典系列 *********************************/
    
    public final static int NET_DIC_GET_STOCK_ACTION_ID = 12;
    
    /**
     * 网络请求任务事件标识：股权代持-行业代码
     */
    public final static int NET_DIC_GET_HANGYE_ACTION_ID = 13;
    
	/**
     * 网络请求任务事件标识：股权代持-退出方式
     */
    public final static int NET_DIC_GET_QUIT_ACTION_ID = 14;
    
	/**
     * 网络请求任务事件标识：融资情况-融资轮次
     */
    public final static int NET_DIC_GET_ROUND_ACTION_ID = 15;
    
	/**
     * 网络请求任务事件标识：转让求购-求购费用
     */
    public final static int NET_DIC_GET_BUY_TYPE_ACTION_ID = 16;

	/**
     * 网络请求任务事件标识：转让求购-股权现状
     */
    public final static int NET_DIC_GET_BUY_STATUS_ACTION_ID = 17;

	/**
     * 网络请求任务事件标识：机构名录-机构地区
     */
    public final static int NET_DIC_GET_ADDRESS_ACTION_ID = 18;

	/**
     * 网络请求任务事件标识：机构名录-风投类型
     */
    public final static int NET_DIC_GET_VC_TYPE_ACTION_ID = 19;

	/**
     * 网络请求任务事件标识：机构名录-机构类型
     */
    public final static int NET_DIC_GET_ORG_TYPE_ACTION_ID = 20;

    /**
     * Action ID 21 in the dictionary group.
     */
    public final static int NET_DIC_GET_CAPITAL_TYPE_ACTION_ID = 21;

	/**
     * 网络请求任务事件标识：基金列表-基金类型
     */
    public final static int NET_DIC_GET_FUND_TYPE_ACTION_ID = 22;

    /**
     * Action ID 23 in the dictionary group.
     */
    public final static int NET_DIC_GET_MONEY_TYPE_ACTION_ID = 23;
    
    /**
     * 网络请求任务事件标识：研究列表
     */
    public final static int NET_GET_REPORT_LIST_ACTION_ID = 24;

    /**
     * 网络请求任务事件标识：获取研究-我推荐的研究报告
     */
    public final static int NET_GET_RECOMMEND_REPORT_ACTION_ID = 25;

    /**
     * 网络请求任务事件标识：获取基金列表
     */
    public final static int NET_FUND_FUNDLIST_ACTION_ID = 26;


    /**
     * 网络请求任务事件标识：获取IT桔子标签
     */
    public final static int NET_DIC_TAG_ITJUZI_ACTION_ID = 27;

    /**
     * 网络请求任务事件标识：IT桔子公司列表
     */
    public final static int NET_ITJUZI_COMPANYLIST_ACTION_ID = 28;
    

    /**
     * 网络请求任务事件标识:公司标签
     */
    public final static int NET_DIC_APPTAG_ACTION_ID = 29;
    

	/*************************** 对外系列 **************************************/

    /**
     * 网络请求任务事件标识:详情-研究-服务机构-新闻详情-跳转链接
     */
    public final static int NET_REPORT_DETAILS_ACTION_ID = 30;

	/*****************************对内系列 *********************************/
    
    /**
     * 网络请求任务事件标识:app基本信息获取
     */
    public final static int NET_TESTIN_APPINFOLIST_ACTION_ID = 31;

	/*************************** 对外系列 **************************************/

    /**
     * 网络请求任务事件标识:机构 融资列表
     */
    public final static int NET_INVEST_FINANCING_ACTION_ID = 32;

    /**
     * 网络请求任务事件标识:首页列表 ：bookmark和新闻
     */
    public final static int NET_NEWS_NEWSLISTVER4_QKGUANCHA_ACTION_ID = 33;
    /**
     * 网络请求任务事件标识:首页列表 ：bookmark和新闻
     */
    public final static int NET_NEWS_NEWSLISTVER4_INDUSTRY_NEWS_ACTION_ID = 34;

    /**
     * 网络请求任务事件标识: 投资新闻列表
     */
    public final static int NET_NEWS_NEWSLISTVER4_INVEST_NEWS_ACTION_ID = 35;

    /**
     * 网络请求任务事件标识:  政策
     */
    public final static int NET_POLICY_LIST_ACTION_ID = 36;

    /*******************************************事件*******************************************/

    /**
     * 网络请求任务事件标识:投资事件列表
     */
    public final static int NET_EVENT_INVESTLIST_ACTION_ID = 37;

    /**
     * 网络请求任务事件标识:IPO列表
     */
    public final static int NET_EVENT_IPOLIST_ACTION_ID = 38;

    /**
     * 网络请求任务事件标识:并购列表
     */
    public final static int NET_EVENT_MALIST_ACTION_ID = 39;

    /**
     * 网络请求任务事件标识:退出列表
     */
    public final static int NET_EVENT_EXITLIST_ACTION_ID = 40;

    /*******************************************详情*******************************************/
    /**
     * 网络请求任务事件标识:新闻详情
     */
    public final static int NET_NEWS_NEWDETAIL_ACTION_ID = 41;

    /**
     * 网络请求任务事件标识:融资详情
     */
    public final static int NET_FINANCING_DETAIL_ACTION_ID = 42;

    /**
     * 网络请求任务事件标识:事件详情
     */
    public final static int NET_EVENT_EVENTDETAIL_ACTION_ID = 43;
    /*************************** 机构接口系列 **************************************/

    /**
     * 网络请求任务事件标识:用户-添加机构
     */
    public final static int NET_ADD_COMPANY_ACTION_ID = 44;

    /************************* 常规系列 **************************************/

    /**
     * 网络请求任务事件标识:常规-手机发送验证码
     */
    public final static int NET_MOBILE_CODE_ACTION_ID = 45;

    /************************* 用户系列 **************************************/
    /**
     * 网络请求任务事件标识:用户ID查询昵称
     */
    public final static int NET_USER_NICKNAME_ACTION_ID = 46;

    /**
     * 网络请求任务事件标识:用户-退出登录
     */
    public final static int NET_USER_LOGOUT_ACTION_ID = 47;

    /*************************** 融资接口系列 **************************************/

    /**
     * 网络请求任务事件标识:投资需求-发布投融资
     */
    public final static int NET_RELEASE_FINANCING_ACTION_ID = 48;

    /**
     * 网络请求任务事件标识:查询投融资固定的条件
     */
    public final static int NET_INVEST_FINANCING_SEARCH_ACTION_ID = 49;

    /************************* 文件上传 **************************************/
    /**
     * 网络请求任务事件标识:文件上传
     */
    public final static int NET_FILE_UPLOAD_ACTION_ID = 50;

    /**
     * 网络请求任务事件标识:投资者/融资机构-申请认证
     */
    public final static int NET_APPLY_AUTHENTICATION_ACTION_ID = 51;

    /*************************** 环信IM系列 **************************************/
    /**
     * 网络请求任务事件标识:环信-搜索用户
     */
    public final static int NET_EASEMOB_SEARCH_IMUSER_ACTION_ID = 52;


    /**
     * 网络请求任务事件标识:环信-获取环信账户和密码
     */
    public final static int NET_GET_EASEMOB_ACCOUNT_ACTION_ID = 53;

    /************************* 账户接口系列 **************************************/

    /**
     * 网络请求任务事件标识:投资者机构-申请认证
     */
    public final static int NET_INVESTOR_APPLY_AUTHENTICATION_ID = 54;

    /**
     * 网络请求任务事件标识:用户-修改密码
     */
    public final static int NET_MODIFY_PWD_ATION_ID = 55;

    /*************************** 我的融资系列 **************************************/
    /**
     * 网络请求任务事件标识:融资接口-我发布的融资
     */
    public final static int NET_MY_RELEASE_FINANCING_ATION_ID = 56;

    /**
     * 网络请求任务事件标识:融资接口-融资删除
     */
    public final static int NET_DELETE_FINANCING_ATION_ID = 57;

    /**
     * 网络请求任务事件标识:融资接口-融资修改
     */
    public final static int NET_MODIFY_FINANCING_ACTION_ID = 58;

    /**
     * 网络请求任务事件标识:获取评论列表
     */
    public final static int NET_GET_COMMENT_LIST_ACTION_ID = 59;

    /**
     * 网络请求任务事件标识:发表评论
     */
    public final static int NET_ADD_COMMENT_ACTION_ID = 60;

    /**
     * 网络请求任务事件标识:点赞、顶、踩
     */
    public final static int NET_COMMENT_SUPPORT_ACTION_ID = 61;
    /*************************** 我的 **************************************/

    /**
     * 网络请求任务事件标识:公有域名设置
     */
    public final static int NET_RELEASE_DOMAIN_ACTION_ID = 62;
    /**
     * 网络请求任务事件标识:手机端执行指令操作
     */
    public final static int NET_EXECUTE_DOWN_APP_CODE_ACTION_ID = 63;
    /**
     * 网络请求任务事件标识:文件服务器指定文件长度
     */
    public final static int NET_GET_FILE_LENGTH_ACTION_ID = 64;
    /**
     * 网络请求任务事件标识:添加收藏
     */
    public final static int NET_ADD_COLLECT_ACTION_ID = 65;
	/************************* 收藏列表接口系列 **************************************/

    /**
     * 网络请求任务事件标识：获取收藏列表
     */
    public final static int NET_COLLECT_LIST_ACTION_ID = 66;

    /**
     * Action ID 67, next to the collect-list IDs.
     */
    public final static int NET_REPORT_COLLECT_LIST_ACTION_ID = 67;
    /**
     * 网络请求任务事件标识:删除收藏
     */
    public final static int NET_DELETE_COLLECT_ACTION_ID = 68;

	/*****************************个人资料*********************************/

    /**
     * 网络请求任务事件标识:上传头像
     */
    public final static int NET_UPLOAD_PORTRAIT_ACTION_ID = 69;

    /**
     * 网络请求任务事件标识:获取用户信息
     */
    public final static int NET_GET_USER_INFO_ACTION_ID = 70;
    /**
     * 网络请求任务事件标识:用户自动登录
     */
    public final static int NET_USER_AUTO_LOGIN_ACTION_ID = 71;


    /*********************环信Search*****************************************/

    /**
     * 网络请求任务事件标识:Search
     */
    public final static int NET_EASEMOB_SEARCH_ACTION_ID = 72;

    /**
     * 网络请求任务事件标识:修改手机号
     */
    public final static int NET_MODIFY_PHONE_ACTION_ID = 73;

    /**
     * 网络请求任务事件标识:过滤字典接口
     */
    public final static int NET_SEARCH_DICFILTER_ACTION_ID = 74;

    /**
     * 网络请求任务事件标识：新增投资经历
     */
    public final static int NET_ADD_EXPERIENCE_ACTION_ID = 75;
	
    /**
     * 网络请求任务事件标识：获取经历
     */
    public final static int NET_GET_EXPERIENCE_ACTION_ID = 76;
	
    /**
     * 网络请求任务事件标识：删除经历
     */
    public final static int NET_DELETE_EXPERIENCE_ACTION_ID = 77;
    /**
     * 网络请求任务事件标识：修改经历
     */
    public final static int NET_MODIFY_EXPERIENCE_ACTION_ID = 78;
	
    /**
     * 网络请求任务事件标识：更新个人信息
     */
    public final static int NET_UPDATE_PERSINAL_INFO_ACTION_ID = 79;
    

    /**
     * 网络请求任务事件标识：搜索
     */
    public final static int NET_SEARCH_SEARCH_ACTION_ID = 80;
    

    /**
     * 网络请求任务事件标识：广告搜索顶部
     */
    public final static int NET_ADVERTISE_TOP_ACTION_ID = 81;
    /**
     * 网络请求任务事件标识：广告搜索标签
     */
    public final static int NET_ADVERTISE_TAG_ACTION_ID = 82;
    /**
     * 网络请求任务事件标识：获取SP列表
     */
    public final static int NET_GET_SP_LIST_ACTION_ID = 83;
    

    /**
     * 网络请求任务事件标识：获取LP列表
     */
    public final static int NET_GET_LP_LIST_ACTION_ID = 84;
    

    /**
     * 网络请求任务事件标识：获取机构投资人列表
     */
    public final static int NET_GET_INVESTOR_LIST_ACTION_ID = 85;
    
    /**
     * 网络请求任务事件标识：获取QCC 企业列表
     */
    public final static int NET_QCC_EP_LIST_ACTION_ID = 86;

    /**
     * Action ID 87.
     */
    public final static int NET_GET_AUTONYM_AUTHENTICATION_ACTION_ID = 87;

    /**
     * Action ID 88.
     */
    public final static int NET_GET_INVESTOR_AUTHENTICATION_ACTION_ID = 88;
    /**
     * 网络请求任务事件标识：下载pdf至本地
     */
    public final static int NET_DOWN_PDF_FILE_ACTION_ID = 89;
    /**
     * 网络请求任务事件标识：反馈建议
     */
    public final static int NET_FEEDBACK_ACTION_ID = 90;

    /**
     * 网络请求任务事件标识:找回密码
     */
    public final static int NET_FIND_PWD_ACTION_ID = 92;

    /*******************others*****************************************/
    /**
     * 网络请求任务事件标识:其他用户信息
     */
    public final static int NET_OTHER_USER_INFO_ACTION_ID = 91;
    /**
     * 网络请求任务事件标识 :下载IT橘子文件 
     */
    public final static int NET_DIC_ITJUZI_BASE_ACTION_ID = 95;
    
    
    /**
     * Action ID 93. The IDs in this class are not in declaration order, so check that a new ID is
     * not already in use.
     */
    public final static int NET_EASEMOB_SEARCH_FIND_NEW_FRIEND_ACTION_ID = 93;
    /**========================环信相关的网络请求任务事件==========================*/
    /**
     * 网络请求任务事件标识 :通过ID获取好友的昵称和其他信息
     */
    public final static int NET_EASEMOB_SEARCH_IMUSER_GET_NICKNAME_ACTION_ID = 94;
    /**
     * 网络请求任务事件标识 :环信 IMUser,将Easemob联系人分好类别
     */
    public final static int NET_EASEMOB_IMUSER_ACTION_ID = 96;
    /**
     * 网络请求任务事件标识:我的报告列表
     */
    public final static int NET_GET_REPORT_LIST_MINE_ACTION_ID = 97;
    /**
     * 网络请求任务事件标识:我的收藏列表
     */
    public final static int NET_COLLECT_LIST_MINE_ACTION_ID = 98;
    /**
     * 网络请求任务事件标识:数据库全部新闻
     */
    public final static int NET_NEWS_NEWSLISTVER4_DATABASE_ALL_NEWS_ACTION_ID = 99;
    /**
     * 网络请求任务事件标识:PC用户注册信息发送至服务端
     */
    public final static int NET_PC_USER_SAVE_PC_APPLY_ACTION_ID = 100;
    /***
     * 网络请求任务事件标识:获取PC 机构列表数据
     */
    public final static int NET_PC_DIC_ORG_TYPE_ACTION_ID = 101;
    /**
     * 网络请求任务事件标识:获取PC 资讯分类三个字段内容
     */
    public final static int NET_PC_DIC_ATTEN_CONTENT_TYPE_ACTION_ID = 102;
    /**
     * 网络请求任务事件标识:下载文件从政策那边
     */
    public final static int NET_DOWNLOAD_FILE_POLICY_ACTION_ID = 103;
    /**
     * 网络请求任务事件标识:环信黑名单
     */
    public final static int NET_EASEMOB_SEARCH_IMUSER_BLACK_LIST_ACTION_ID = 104;
    /**
     * 网络请求任务事件标识:动态个人详情添加图片
     */
    public final static int NET_FILE_UPLOAD_TIMELINE_PICS_ACTION_ID = 117;
	/*******************动态对外获取  ************************/
    /**
     * 网络请求任务事件标识:动态列表
     */
    public final static int NET_DYNAMIC_DYNLIST_ACTION_ID = 106;
    /**
     * 网络请求任务事件标识:动态详情
     */
    public final static int NET_DYNAMIC_DYNDETAIL_ACTION_ID = 115;
    /**
     * 网络请求任务事件标识:获取人员动态
     */
    public final static int NET_DYNAMIC_DYNUSERLIST_ACTION_ID = 116;
    /**
     * 网络请求任务事件标识:获取人员动态详情
     */
    public final static int NET_DYNAMIC_DYNUSERDETAIL_ACTION_ID = 118;
    /*******************动态CRUD ************************/
    /**
     * 网络请求任务事件标识:动态保存
     */
    public final static int NET_DYNAMIC_SAVEDYN_ACTION_ID = 105;
    /**
     * 网络请求任务事件标识:删除动态
     */
    public final static int NET_DYNAMIC_DELDYN_ACTION_ID = 108;
    /*******************跟投 ************************/
    /**
     * 网络请求任务事件标识:跟投理由列表
     */
    public final static int NET_DYNAMIC_DYNTRANLIST_ACTION_ID = 107;
    /**
     * 网络请求任务事件标识:根据独立的理由ID获取跟投者列表
     */
    public final static int NET_DYNAMIC_DYNPRALIST_ACTION_ID = 112;
    /**
     * 网络请求任务事件标识:跟投或者取消跟投
     */
    public final static int NET_DYNAMIC_SAVEPRA_ACTION_ID = 113;
    /**
     * 网络请求任务事件标识:删除跟投理由
     */
    public final static int NET_DYNAMIC_DELPRA_ACTION_ID = 114;
    /*******************讨论 ************************/
    /**
     * 网络请求任务事件标识:讨论列表
     */
    public final static int NET_DYNAMIC_DYNDISLIST_ACTION_ID = 109;
    /**
     * 网络请求任务事件标识:讨论保存
     */
    public final static int NET_DYNAMIC_SAVEDIS_ACTION_ID = 110;
    /**
     * 网络请求任务事件标识:讨论删除
     */
    public final static int NET_DYNAMIC_DELDIS_ACTION_ID = 111;
    /*******************关注 ************************/
    /**
     * 网络请求任务事件标识:关注项目列表
     */
    public final static int NET_ATTENTION_PRJLIST_ACTION_ID = 144;
    /**
     * 网络请求任务事件标识:添加关注
     */
    public final static int NET_ATTENTION_ADD_ACTION_ID = 146;
    /**
     * 网络请求任务事件标识:删除关注
     */
    public final static int NET_ATTENTION_DEL_ACTION_ID = 147;

    /*******************搜索 ************************/
    /**
     * 网络请求任务事件标识:搜索热词
     */
    public final static int NET_SEARCH_KEYS_ACTION_ID = 120;
    /**
     * 网络请求任务事件标识:搜索匹配
     */
    public final static int NET_SEARCH_MATCHING_ACTION_ID = 121;

    /**
     * 网络请求任务事件标识:忘记密码发送邮件
     */
    public final static int NET_USER_FORGPWDEMAIL_ACTION_ID = 122;

    /**
     * 网络请求任务事件标识:用户登录发送验证码
     */
    public final static int NET_USER_LOGIN_SMS_CODE_ACTION_ID = 123;
	/*******************付费报告 *******************/
    /**
     * 网络请求任务事件标识:付费报告列表
     */
    public final static int NET_PAYMENT_REPORTLIST_ACTION_ID = 124;

    /**
     * 网络请求任务事件标识:付费报告详情
     */
    public final static int NET_PAYMENT_REPORTDETAIL_ACTION_ID = 125;
    
    /**
     * 网络请求任务事件标识:热门付费报告列表
     */
    public final static int NET_PAYMENT_HOTREPORTLIST_ACTION_ID = 126;
    
    /**
     * 网络请求任务事件标识:账单保存
     */
    public final static int NET_BILL_SAVE_ACTION_ID = 127;
    
    /**
     * 网络请求任务事件标识:账单删除
     */
    public final static int NET_BILL_DEL_ACTION_ID = 128;

    /**
     * 网络请求任务事件标识:账单列表
     */
    public final static int NET_BILL_PLIST_ACTION_ID = 129;
    /**
     * 网络请求任务事件标识:账单详情
     */
    public final static int NET_BILL_DETAIL_ACTION_ID = 130;

    /**
     * 网络请求任务事件标识:购物 保存
     */
    public final static int NET_SHOPPING_SAVE_ACTION_ID = 131;

    /**
     * 网络请求任务事件标识:购物 删除
     */
    public final static int NET_SHOPPING_DEL_ACTION_ID = 132;

    /**
     * 网络请求任务事件标识:购物 列表
     */
    public final static int NET_SHOPPING_PLIST_ACTION_ID = 133;

    /**
     * 网络请求任务事件标识:购物 详情
     */
    public final static int NET_SHOPPING_DETAIL_ACTION_ID = 134;
    
    /**
     * 网络请求任务事件标识:报告订单支付
     */
    public final static int NET_ORDER_PAYREPORTORDER_ACTION_ID = 135;
    
    /**
     * 网络请求任务事件标识:获取我的订单 列表
     */
    public final static int NET_ORDER_PERSONORDER_ACTION_ID = 136;

    /**
     * 网络请求任务事件标识:获取支持的支付渠道
     */
    public final static int NET_ORDER_GET_ALLOW_PAY_CHANNEL_ACTION_ID = 137;
    /**
     * 网络请求任务事件标识:提交订单 微信
     */
    public final static int NET_WXPAY_UNIFIEDORDER_ACTION_ID = 138;
    /**
     * 网络请求任务事件标识:查询订单 微信
     */
    public final static int NET_WXPAY_ORDERCHECK_ACTION_ID = 139;

    /**
     * 网络请求任务事件标识:关闭订单
     */
    public final static int NET_ORDER_CLOSEORDER_ACTION_ID = 140;

    /**
     * 网络请求任务事件标识:根据订单号获取订单对象
     */
    public final static int NET_ORDER_DETAIL_ACTION_ID = 141;

    /**
     * 网络请求任务事件标识:获取下载地址
     */
    public final static int NET_PAYMENT_DOWNLOADURL_ACTION_ID = 142;
    /**
     * 网络请求任务事件标识:隐藏订单
     */
    public final static int NET_ORDER_HIDEORDER_ACTION_ID = 143;
    /********************连连支付************************/
    /**
     * 网络请求任务事件标识:统一下单接口
     */
    public final static int NET_LLPAY_UNIFIEDORDER_ACTION_ID = 148;
    /**
     * 网络请求任务事件标识:获取最新app版本号
     */
    public final static int NET_RELEASE_VERSION_ACTION_ID = 150;

    /**
     * 网络请求任务事件标识:查询订单
     */
    public final static int NET_LLPAY_ORDERCHECK_ACTION_ID = 149;
    /**
     * 网络请求任务事件标识:标签字典
     */
    public final static int NET_DIC_TAG_ACTION_ID = 156;


    /**
     * Action IDs 157 to 160 for the org list requests.
     */
    public final static int NET_ORG_ORG_INVEST_LIST_ACTION_ID = 157;
    public final static int NET_ORG_ORG_MANAGE_LIST_ACTION_ID = 158;
    public final static int NET_ORG_ORGEXITLIST_ACTION_ID = 159;
    public final static int NET_ORG_ORGFUNDLIST_LIST_ACTION_ID = 160;
    /**
     * 网络请求任务事件标识:优惠券支付订单
     */
    public final static int NET_CPPAY_COUPON_PAY_ORDER_ACTION_ID = 161;
    /**
     * 网络请求任务事件标识:获取人物人脉结果列表
     */
    public final static int NET_PERSON_LIST_ACTION_ID = 162;
    /**
     * 网络请求任务事件标识:用户收藏校验接口
     */
    public final static int NET_COLLECT_CHECK_ACTION_ID = 163;

    /**
     * 网络请求任务事件标识:页面访问统计
     */
    public final static int NET_STAT_HIT_ACTION_ID = 152;

    /**
     * 网络请求任务事件标识:首页搜索热词
     */
    public final static int NET_SEARCH_KEYS_HOME_ACTION_ID = 151;

    /**
     * 网络请求任务事件标识:关键字新闻列表
     */
    public final static int NET_NEWS_NEWSLISTVER4_KEYWORD_ACTION_ID = 153;

    /**
     * Action ID 154.
     */
    public final static int NET_DATA_REPORT_GET_PRE_INFO_ACTION_ID = 154;

    /**
     * Action ID 155.
     */
    public final static int NET_ORDER_PAY_DATA_ORDER_ACTION_ID = 155;

	/**
	 * Value for Message.what when a network result is posted to mHandler.
	 */
	public static final int HANDLER_REQUEST_NET_RESULT_WHAT = 1;

	/**
	 * Results from worker threads arrive here as messages: arg1 carries the action ID, arg2 the
	 * page number and obj the parsed list. Every message is reported to onResponseResult with
	 * result code 1, so a message must only be posted for a successful fetch.
	 */
	private Handler mHandler= new Handler(){
		@Override
		public void dispatchMessage(Message msg) {
			// The base dispatch runs first, so any callback attached to the message runs before
			// the result is forwarded to listeners.
			super.dispatchMessage(msg);
			int actionID = msg.arg1;
			int pageNum = msg.arg2;
			

			// The cast is unchecked. Whoever posts the message must put a List<BaseInfo> (or null)
			// in obj, or a ClassCastException is thrown on the handler's thread.
			List<BaseInfo> list = (List<BaseInfo>) msg.obj;
			
			// 结果码 1：成功
			onResponseResult(list, actionID, 1, pageNum);
			CMLog.d(TAG, "success get new data from net!");
		}
	};
	
	
	//-----------------------------------------------
	
	/**
	 * 添加收藏
	 * @param dataId			收藏数据id
	 * @param collectType 	收藏数据类型
	 * @return  false	无网络，数据无法添加
	 * 				true	正常添加
	 */
	public boolean addCollect(final String dataId ,final String collectType) {
		
		// Every request method follows the same pattern. A network state other than 1 reports
		// result code 2 to listeners right away on the caller's thread, with a null list and page
		// 0, and returns false. Otherwise the request goes to the executor and the method returns
		// true before any response arrives.
		boolean isStateOK = true;
		// 网络状态 1 表示可用；否则以结果码 2（无网络）回调
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			// Listeners get the no-network failure synchronously, before this method returns
			// false.
			onResponseResult(null, NET_ADD_COLLECT_ACTION_ID, 2, 0);
		} else {// 取网络数据
			// The HTTP call runs on a pool thread, so it never blocks the caller's thread. The
			// result comes back later through this object's HttpConnectionHelper callback.
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/collect/add";
					// Parameters are built inside the task, on the worker thread, from the final
					// arguments captured here.
					Map<String, String> jsonMap = AddCollectDao.getParams(dataId,collectType);
					// The action ID passed here is echoed back with the response, which is how
					// listeners tell this add-collect result apart from others. The trailing 0 is
					// the page number.
					HttpConnectionHelper.request2(loginUrl, "",
							jsonMap, DaoControler.this,
							NET_ADD_COLLECT_ACTION_ID, 0);
				}
			});
		}
		return isStateOK;
	}
	
	/**
	 * 添加评论   平台评论或者用户之间的对话
	 * @param eventId				事件ID或者讨论ID
	 * @param eventType 			事件来源类型
	 * @param udContent				回复内容
	 * @param udState 				讨论状态
	 * @param replyUserId 			回复对象ID
	 * @return  false	无网络，数据无法添加
	 * 				true	正常添加
	 */
	public boolean addComment(final String eventId ,final String eventType,
			final String udContent,final int udState,final String replyUserId) {
		
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			// Reports failure code 2 for the comment action without making a request.
			onResponseResult(null, NET_ADD_COMMENT_ACTION_ID, 2, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/discuss/add";
					// udState is passed through as an int, and replyUserId identifies the user
					// being replied to in a conversation.
					Map<String, String> jsonMap = AddCommentDao.getParams( eventId ,eventType,
							 udContent,udState,replyUserId);
					HttpConnectionHelper.request2(loginUrl, "",
							jsonMap, DaoControler.this,
							NET_ADD_COMMENT_ACTION_ID, 0);
				}
			});
		}
		return isStateOK;
	}
	
	/**
	 *  评论点赞、顶、踩
	 * @param gradeStatus		评价类型
	 * @param udId				评论ID
	 * @return  false	无网络，数据无法添加
	 * 				true	正常添加
	 */
	public boolean addCommentSupport(final int gradeStatus ,final String udId) {
		
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			// Reports failure code 2 for the support action without making a request.
			onResponseResult(null, NET_COMMENT_SUPPORT_ACTION_ID, 2, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/discuss/grade";
					// gradeStatus selects like, up or down for the comment identified by udId.
					Map<String, String> jsonMap = CommentSupportDao.getParams(gradeStatus ,udId);
					HttpConnectionHelper.request2(loginUrl, "",
							jsonMap, DaoControler.this,
							NET_COMMENT_SUPPORT_ACTION_ID, 0);
				}
			});
		}
		return isStateOK;
	}

	/**
	 * 添加关注
	 * @param entityId		关注对象ID
	 * @param entityType	关注对象类型
	 * @return  false	无网络   true	正在进行网络请求
	 */
	public boolean attentionAdd(final String entityId ,final String entityType) {
		
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			// Reports failure code 2 for the add-attention action.
			onResponseResult(null, NET_ATTENTION_ADD_ACTION_ID, 2, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/attention/add";
					// Add and delete build their parameters with the same helper. Only the URL and
					// the action ID differ between the two.
					Map<String, String> jsonMap = AttentionAddDeleteDao.getParams(entityId ,entityType);
					HttpConnectionHelper.request2(loginUrl, "",
							jsonMap, DaoControler.this,
							NET_ATTENTION_ADD_ACTION_ID, 0);
				}
			});
		}
		return isStateOK;
	}

	/**
	 * 删除关注
	 * @param entityId		关注对象ID
	 * @param entityType	关注对象类型
	 * @return  false	无网络   true	正在进行网络请求
	 */
	public boolean attentionDel(final String entityId ,final String entityType) {
		
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			// Reports failure code 2 for the delete-attention action.
			onResponseResult(null, NET_ATTENTION_DEL_ACTION_ID, 2, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/attention/del";
					Map<String, String> jsonMap = AttentionAddDeleteDao.getParams(entityId ,entityType);
					HttpConnectionHelper.request2(loginUrl, "",
							jsonMap, DaoControler.this,
							NET_ATTENTION_DEL_ACTION_ID, 0);
				}
			});
		}
		return isStateOK;
	}

	/**
	 * 关注项目列表
	 * @param start		起始位置
	 * @param type		类型
	 * @return  false	无网络   true	正在进行网络请求
	 */
	public boolean attentionPrjList(final int start ,final String type) {
		
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			// The no-network report carries page 0 no matter which start offset was asked for.
			onResponseResult(null, NET_ATTENTION_PRJLIST_ACTION_ID, 2, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/attention/prjList";
					// start is the list offset for paging. The page number sent to the helper is
					// still always 0.
					Map<String, String> jsonMap = AttentionPrjListDao.getParams(start ,type);
					HttpConnectionHelper.request2(url, "",
							jsonMap, DaoControler.this,
							NET_ATTENTION_PRJLIST_ACTION_ID, 0);
				}
			});
		}
		return isStateOK;
	}

	/**
	 * 账单删除
	 * @param BId		账单ID
	 * @return  false	无网络   true	正在进行网络请求
	 */
	public boolean billDelete(final String BId) {
		
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			// Reports failure code 2 for the bill delete action.
			onResponseResult(null, NET_BILL_DEL_ACTION_ID, 2, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/bill/del";
					Map<String, String> jsonMap = BillDeleteDao.getParams(BId);
					HttpConnectionHelper.request2(loginUrl, "",
							jsonMap, DaoControler.this,
							NET_BILL_DEL_ACTION_ID, 0);
				}
			});
		}
		return isStateOK;
	}

	/**
	 * 账单详情
	 * @param BId		账单ID
	 * @return  false	无网络   true	正在进行网络请求
	 */
	public boolean billDetail(final String BId) {
		
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			// Reports failure code 2 for the bill detail action.
			onResponseResult(null, NET_BILL_DETAIL_ACTION_ID, 2, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/bill/detail";
					Map<String, String> jsonMap = BillDetailDao.getParams(BId);
					HttpConnectionHelper.request2(loginUrl, "",
							jsonMap, DaoControler.this,
							NET_BILL_DETAIL_ACTION_ID, 0);
				}
			});
		}
		return isStateOK;
	}

	/**
	 * 账单列表
	 * @return  false	无网络   true	正在进行网络请求
	 */
	public boolean billPlist() {
		
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			// Reports failure code 2 for the bill list action.
			onResponseResult(null, NET_BILL_PLIST_ACTION_ID, 2, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/bill/plist";
					// This list takes no arguments, so the parameters come entirely from
					// BillPlistDao.
					Map<String, String> jsonMap = BillPlistDao.getParams();
					HttpConnectionHelper.request2(loginUrl, "",
							jsonMap, DaoControler.this,
							NET_BILL_PLIST_ACTION_ID, 0);
				}
			});
		}
		return isStateOK;
	}
}
