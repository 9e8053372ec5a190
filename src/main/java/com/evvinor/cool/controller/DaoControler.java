/*
 * Request controller for the app's server calls. Each request method checks the network through
 * CheckParamsStateControler. It then builds a parameter map with a matching Dao class and queues
 * the HTTP call on a shared cached thread pool, tagged with a NET_*_ACTION_ID constant. Answers
 * come back through onRequestHttpResult, which picks a parser by action id or wraps a failure into
 * a one-element list, then posts that list to mHandler. The handler calls onResponseResult, which
 * hands the list to every listener registered through getInstance or mCurPage. When the network
 * check fails, most methods call onResponseResult at once on the caller's thread and return false,
 * and listeners tell answers apart only by action id and otherFlag.
 */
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
import com.evvinor.cool.dao.AdvertiseTagDao;
import com.evvinor.cool.dao.AdvertiseTopDao;
import com.evvinor.cool.dao.AppDicTagListDao;
import com.evvinor.cool.dao.AppInfoListDao;
import com.evvinor.cool.dao.AppUpdateDao;
import com.evvinor.cool.dao.BillSaveDao;
import com.evvinor.cool.dao.CommentListDao;
import com.evvinor.cool.dao.CouponPayDao;
import com.evvinor.cool.dao.DataReportGetPreInfoDao;
import com.evvinor.cool.dao.DeleteMyFinancingDao;
import com.evvinor.cool.dao.DynamicDeleteDao;
import com.evvinor.cool.dao.DynamicDeleteDiscussDao;
import com.evvinor.cool.dao.DynamicDeletePraDao;
import com.evvinor.cool.dao.DynamicSaveDiscussDao;
import com.evvinor.cool.dao.DynamicSavePraDao;
import com.evvinor.cool.dao.FeedBackDao;
import com.evvinor.cool.dao.FindPwdDao;
import com.evvinor.cool.dao.GetAllowPayChannelDao;
import com.evvinor.cool.dao.GetAutonymAuthenticationDao;
import com.evvinor.cool.dao.GetCollectListDao;
import com.evvinor.cool.dao.ReportPdfDownDao;
import com.evvinor.cool.dao.AddFinancingFindCompanyDao;
import com.evvinor.cool.dao.DicListDao;
import com.evvinor.cool.dao.DicTagListDao;
import com.evvinor.cool.dao.DynTranListDao;
import com.evvinor.cool.dao.DynamicDetailDao;
import com.evvinor.cool.dao.DynamicDiscussListDao;
import com.evvinor.cool.dao.DynamicDynListDao;
import com.evvinor.cool.dao.DynamicPraListDao;
import com.evvinor.cool.dao.EasemobAccountDao;
import com.evvinor.cool.dao.EasemobImUserProfileDao;
import com.evvinor.cool.dao.EasemobSearchDao;
import com.evvinor.cool.dao.EasemobSearchImuserListDao;
import com.evvinor.cool.dao.EventInvestListDao;
import com.evvinor.cool.dao.EventInvestListDetailDao;
import com.evvinor.cool.dao.EventIpoListDao;
import com.evvinor.cool.dao.EventMaListDao;
import com.evvinor.cool.dao.EventQuitListDao;
import com.evvinor.cool.dao.FacadeListDao;
import com.evvinor.cool.dao.FileSizeDao;
import com.evvinor.cool.dao.FinancingDetailsDao;
import com.evvinor.cool.dao.FriendDynamicDynListDao;
import com.evvinor.cool.dao.FundListDao;
import com.evvinor.cool.dao.LoginDao;
import com.android.common.util.CMTextUtils;
import com.evvinor.cool.dao.GetInvestorAuthenticationDao;
import com.evvinor.cool.dao.GetOrgInvestCaseDao;
import com.evvinor.cool.dao.GetOrgManageDao;
import com.evvinor.cool.dao.GetOtherUserInfoDao;
import com.evvinor.cool.dao.GetPersonInvestCaseDao;
import com.evvinor.cool.dao.InvestFinancingListDao;
import com.evvinor.cool.dao.InvestFinancingSearchListDao;
import com.evvinor.cool.dao.InvestorListDao;
import com.evvinor.cool.dao.ItjuziBaseDao;
import com.evvinor.cool.dao.LPListDao;
import com.evvinor.cool.dao.LianLianOrderCheckDao;
import com.evvinor.cool.dao.LianLianOrderDao;
import com.evvinor.cool.dao.MettingListDao;
import com.evvinor.cool.dao.MobileCodeDao;
import com.evvinor.cool.dao.ModifyFinancingDao;
import com.evvinor.cool.dao.MyReleaseFinancingListDao;
import com.evvinor.cool.dao.NewsListDao;
import com.evvinor.cool.dao.NewsListDetailDao;
import com.evvinor.cool.dao.NewsListKeywordDao;
import com.evvinor.cool.dao.OrderListDao;
import com.evvinor.cool.dao.OrgListDao;
import com.evvinor.cool.dao.FindProjectListDao;
import com.evvinor.cool.dao.GetSearchDicFilterDao;
import com.evvinor.cool.dao.GetUserInfoDao;
import com.evvinor.cool.dao.ModifyPhoneDao;
import com.evvinor.cool.dao.ModifyPwdDao;
import com.evvinor.cool.dao.NickNameDao;
import com.evvinor.cool.dao.PersonListDao;
import com.evvinor.cool.dao.PolicyListDao;
import com.evvinor.cool.dao.ProjectAlbumListDao;
import com.evvinor.cool.dao.QccEpListDao;
import com.evvinor.cool.dao.ReleaseFinancingDao;
import com.evvinor.cool.dao.ReportDetailsDao;
import com.evvinor.cool.dao.ReportDownUrlDao;
import com.evvinor.cool.dao.ReportDownUrlPayDao;
import com.evvinor.cool.dao.ReportHotListDao;
import com.evvinor.cool.dao.ReportListDao;
import com.evvinor.cool.dao.ReportPayDetailsDao;
import com.evvinor.cool.dao.ReportPaymentListDao;
import com.evvinor.cool.dao.SPListDao;
import com.evvinor.cool.dao.SearchKeysDao;
import com.evvinor.cool.dao.SearchMatchDao;
import com.evvinor.cool.dao.SearchResultDao;
import com.evvinor.cool.dao.StatHitDao;
import com.evvinor.cool.dao.WeiXinOrderDao;
import com.evvinor.cool.info.AddCollectInfo;
import com.evvinor.cool.info.AddCommentInfo;
import com.evvinor.cool.info.AddFinancingFindCPListInfo;
import com.evvinor.cool.info.AdvertiseTagResultInfo;
import com.evvinor.cool.info.AdvertiseTopResultInfo;
import com.evvinor.cool.info.AppConfigListInfo;
import com.evvinor.cool.info.AppListInfo;
import com.evvinor.cool.info.ApplyAuthenticationInfo;
import com.evvinor.cool.info.BillListInfo;
import com.evvinor.cool.info.BlackInfo;
import com.evvinor.cool.info.CollectListInfo;
import com.evvinor.cool.info.CommentListInfo;
import com.evvinor.cool.info.CommentSupportInfo;
import com.evvinor.cool.info.DeleteMyFinancingInfo;
import com.evvinor.cool.info.DicAppListInfo;
import com.evvinor.cool.info.DicItjuziBaseListInfo;
import com.evvinor.cool.info.DicListInfo;
import com.evvinor.cool.info.DicSearchListInfo;
import com.evvinor.cool.info.DicTagListInfo;
import com.evvinor.cool.info.DynamicDiscussListInfo;
import com.evvinor.cool.info.DynamicDynListInfo;
import com.evvinor.cool.info.DynamicPraListInfo;
import com.evvinor.cool.info.DynamicTransListInfo;
import com.evvinor.cool.info.EasemobAccountInfo;
import com.evvinor.cool.info.EasemobImUserInfo;
import com.evvinor.cool.info.EasemobSearchImuserListInfo;
import com.evvinor.cool.info.EventInvestListDetailInfo;
import com.evvinor.cool.info.EventInvestListInfo;
import com.evvinor.cool.info.EventIpoListInfo;
import com.evvinor.cool.info.EventMaListInfo;
import com.evvinor.cool.info.EventQuitListInfo;
import com.evvinor.cool.info.FacadeListInfo;
import com.evvinor.cool.info.FeedBackInfo;
import com.evvinor.cool.info.FileSizeResultInfo;
import com.evvinor.cool.info.FileUploadInfo;
import com.evvinor.cool.info.FindProjectInfo;
import com.evvinor.cool.info.FindPwdInfo;
import com.evvinor.cool.info.FindSecondOrgInfo;
import com.evvinor.cool.info.GetAllowPayChannelInfo;
import com.evvinor.cool.info.GetAutonymAuthenticationInfo;
import com.evvinor.cool.info.GetInvestorAuthenticationInfo;
import com.evvinor.cool.info.GetOtherUserInfoInfo;
import com.evvinor.cool.info.GetUserInfoInfo;
import com.evvinor.cool.info.InvestFinancingInfo;
import com.evvinor.cool.info.InvestorApplyAuthenticationInfo;
import com.evvinor.cool.info.InvestorListInfo;
import com.evvinor.cool.info.LPListInfo;
import com.evvinor.cool.info.LoginInfo;
import com.evvinor.cool.info.MobileCodeInfo;
import com.evvinor.cool.info.ModifyPhoneInfo;
import com.evvinor.cool.info.ModifyPwdInfo;
import com.evvinor.cool.info.NewReportListInfo;
import com.evvinor.cool.info.NewsListDetailInfo;
import com.evvinor.cool.info.NickNameInfo;
import com.evvinor.cool.info.UserRegInfo;
import com.evvinor.cool.info.OrderDetailInfo;
import com.evvinor.cool.info.OrderListInfo;
import com.evvinor.cool.info.PolicyListInfo;
import com.evvinor.cool.info.QccEpListInfo;
import com.evvinor.cool.info.AppUpdateResultInfo;
import com.evvinor.cool.info.ReleaseFinancingInfo;
import com.evvinor.cool.info.ReportDetailsInfo;
import com.evvinor.cool.info.ReportHotListInfo;
import com.evvinor.cool.info.ReportPayDetailsInfo;
import com.evvinor.cool.info.ReportPayOrderInfo;
import com.evvinor.cool.info.ReportPaymentListInfo;
import com.evvinor.cool.info.ReportPdfUrlInfo;
import com.evvinor.cool.info.SPListInfo;
import com.evvinor.cool.info.SearchKeysInfo;
import com.evvinor.cool.info.SearchMatchInfo;
import com.evvinor.cool.info.SearchResultInfo;
import com.evvinor.cool.info.SendNewTimelineInfo;
import com.evvinor.cool.info.ShoppingListInfo;
import com.evvinor.cool.info.UpdateAddExperienceInfo;
import com.evvinor.cool.info.UpdateDeleteExperienceInfo;
import com.evvinor.cool.info.UpdateGetExperienceInfo;
import com.evvinor.cool.info.UpdateModifyExperienceInfo;
import com.evvinor.cool.info.UpdatePersonalInfoInfo;
import com.evvinor.cool.info.UploadPortraitInfo;
import com.evvinor.cool.info.UserLogoutInfo;
import com.evvinor.cool.info.WeiXinOrderInfo;
import com.evvinor.cool.net.NetReponseResultParser;
import com.evvinor.cool.dao.ApplyAuthenticationDao;
import com.evvinor.cool.dao.DataGetOrderDao;
import com.evvinor.cool.dao.InvestorApplyAuthenticationDao;
import com.evvinor.cool.dao.LoginAutoDao;
import com.evvinor.cool.dao.OrderCloseDao;
import com.evvinor.cool.dao.OrderDeleteDao;
import com.evvinor.cool.dao.OrderDetailDao;
import com.evvinor.cool.dao.ReleaseDomainDao;
import com.evvinor.cool.dao.ReportPayOrderDao;
import com.evvinor.cool.dao.ShoppingDeleteDao;
import com.evvinor.cool.dao.ShoppingDetailDao;
import com.evvinor.cool.dao.ShoppingPlistDao;
import com.evvinor.cool.dao.ShoppingSaveDao;
import com.evvinor.cool.dao.TimelineSendDao;
import com.evvinor.cool.dao.UpdateAddExperienceDao;
import com.evvinor.cool.dao.UpdateDeleteExperienceDao;
import com.evvinor.cool.dao.UpdateGetExperienceDao;
import com.evvinor.cool.dao.UpdateModifyExperienceDao;
import com.evvinor.cool.dao.UpdatePersonalInfoDao;
import com.evvinor.cool.dao.UploadPortraitDao;
import com.evvinor.cool.dao.UserForgpwdEmailDao;
import com.evvinor.cool.dao.UserLogoutDao;
import com.evvinor.cool.dao.UserRegDao;
import com.evvinor.cool.dao.UserSavePCApplyDao;
import com.evvinor.cool.dao.WeixinOrderCheckDao;

/**
 * Implements RequestResultListener so that onResponseResult can fan results out, and
 * HttpConnectionHelperListener so HttpConnectionHelper can hand raw answers back to
 * onRequestHttpResult. The constructor is private; the only way to an instance is getInstance or
 * mCurPage, both of which return the one stored in mControler.
 */
public class DaoControler implements RequestResultListener,
		HttpConnectionHelper.HttpConnectionHelperListener {

	private static final String TAG = DaoControler.class.getSimpleName();

	/**
	 * Created by the first call to getInstance or mCurPage and returned unchanged by every later
	 * call; nothing in this class sets it back to null.
	 */
	private static DaoControler mControler;

	/**
	 * Static pool shared by every request method. It is assigned in the private constructor, so it
	 * exists once an instance has been handed out, which is the only way to reach the request
	 * methods. getCurrentExecutorService returns this same pool.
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

        // Adds the listener before the instance is built, so the very first caller is already
        // registered when any request it sends next is answered. The first call also constructs
        // the controller, and with it mHandler; that handler binds to the calling thread's Looper,
        // so the first call needs a thread that has one, normally the main thread.
        String calss = listener.getClass().getSimpleName();

        // Registration happens under objLock, the same lock onResponseResult holds while it walks
        // the list, so adding never overlaps a delivery in progress. The contains check keeps a
        // listener from being added twice when a screen calls getInstance on every resume; a
        // duplicate would be told each answer twice.
        synchronized (objLock) {
            if (listener != null) {
                if (!mResultListenerList.contains(listener)) {
                    mResultListenerList.add(listener);
                }
            }
        }
        // Construction happens after the lock is released; later calls see the stored instance and
        // skip this step.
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

        // Does exactly what getInstance does: registers the listener once under objLock, builds
        // the shared instance on first use, and returns it.
        String calss = listener.getClass().getSimpleName();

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
        // Empties mResultListenerMap only. Listeners registered through getInstance or mCurPage
        // live in mResultListenerList and leave it one at a time through removeListener.
        mResultListenerMap.clear();
    }

    /**
     * Registered listeners in the order they were added; onResponseResult calls them in that
     * order. Adding, removing and walking all happen while holding objLock, so a delivery never
     * sees the list change under it from another thread.
     */
    private static List<RequestResultListener> mResultListenerList = new ArrayList<RequestResultListener>();

    /**
     * 解除Activity监听
     * 
     * @param listener
     *            Activity监听
     */
    public static void removeListener(RequestResultListener listener) {
        // Null is ignored, and a listener that was never added leaves the list unchanged. Removal
        // uses equals, so the same object passed to getInstance is what must be passed here. A
        // screen that skips this keeps receiving every answer and stays referenced by this static
        // list.
        synchronized (objLock) {
            if (listener != null) {
                mResultListenerList.remove(listener);
            }
        }
    }

    /**
     * Builds the cached pool, which starts threads on demand and reuses idle ones. Requests queued
     * together therefore run in parallel, and their answers may reach listeners in any order. The
     * mHandler field initializer has already run by the time this body executes, on the same
     * thread.
     */
    private DaoControler() {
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
     * Chosen by getDicList for dicType 1; the answer is parsed by parseDicList like the other
     * dictionary ids.
     */
    public final static int NET_DIC_GET_CAPITAL_TYPE_ACTION_ID = 21;

	/**
     * 网络请求任务事件标识：基金列表-基金类型
     */
    public final static int NET_DIC_GET_FUND_TYPE_ACTION_ID = 22;

    /**
     * Chosen by getDicList for dicType 5; it shares the parseDicList case with the other
     * dictionary ids.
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
     * Picked by getReportList when limit is 2; the answer goes through parseReportList, the same
     * parser as the other three report-list ids.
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
     * Action id for getAutonymAuthentication; onRequestHttpResult parses its answer with
     * parseGetAutonymAuthentication and wraps failures as GetAutonymAuthenticationInfo.
     */
    public final static int NET_GET_AUTONYM_AUTHENTICATION_ACTION_ID = 87;

    /**
     * Action id for getInvestorAuthentication; its answer is parsed by
     * parseGetInvestorAuthentication.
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
     * Used by getEasemobSearchFindNewFriends, which sends the same request as getEasemobSearch.
     * The separate id makes onRequestHttpResult parse the answer with
     * parseEasemobSearchImuserListInfo instead of parseEasemobSearch.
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
     * Action id for getOrgInvestCaseList in both its organisation and person modes; parsed by
     * parseOrgInvestCaseInfo.
     */
    public final static int NET_ORG_ORG_INVEST_LIST_ACTION_ID = 157;
    /**
     * Action id for getOrgManageList; parsed by parseOrgManageListInfo, with failures wrapped as
     * BlackInfo.
     */
    public final static int NET_ORG_ORG_MANAGE_LIST_ACTION_ID = 158;
    /**
     * Action id for getOrgExitList; parsed by parseOrgExitListInfo.
     */
    public final static int NET_ORG_ORGEXITLIST_ACTION_ID = 159;
    /**
     * Action id for getOrgFundList; parsed by parseOrgFundListInfo.
     */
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
     * Action id for getDataReportGetPreInfo; parsed by parseDataReportGetPreInfo, with failures
     * wrapped as BlackInfo.
     */
    public final static int NET_DATA_REPORT_GET_PRE_INFO_ACTION_ID = 154;

    /**
     * Action id for orderPayDataOrder. The answer is parsed by parseReportPayOrderInfo, the same
     * parser payReportOrder uses, but failures are wrapped as BlackInfo.
     */
    public final static int NET_ORDER_PAY_DATA_ORDER_ACTION_ID = 155;

	/**
	 * The what value getSearchDicfilter puts on its message. mHandler never reads what, so this
	 * only labels the message; onRequestHttpResult puts the helper's result code there instead.
	 */
	public static final int HANDLER_REQUEST_NET_RESULT_WHAT = 1;

	/**
	 * Carries every HTTP result from pool threads to the thread that built the controller. The
	 * no-argument Handler constructor ties it to that thread's Looper. Senders put the action id
	 * in arg1, the item id in arg2 and the parsed list, possibly null, in obj.
	 */
	private Handler mHandler= new Handler(){
		@Override
		public void dispatchMessage(Message msg) {
			// dispatchMessage is overridden rather than handleMessage; calling super first still
			// lets any message callback or handleMessage override run before listeners are told.
			super.dispatchMessage(msg);
			int actionID = msg.arg1;
			// arg2 is the itemID that onRequestHttpResult received, or -1 from getSearchDicfilter.
			// Callers use it as a page flag, and listeners get it back as otherFlag.
			int pageNum = msg.arg2;
			

			// The unchecked cast holds because both senders in this class store a List<BaseInfo>
			// or null in obj. A null list reaches listeners unchanged, for example after a
			// successful PDF download.
			List<BaseInfo> list = (List<BaseInfo>) msg.obj;
			
			// 结果码 1：成功
			onResponseResult(list, actionID, RESULT_CODE_OK, pageNum);
			// The flag passed above is RESULT_CODE_OK for every message, whatever its what value.
			// A failed request is reported the same way; the failure travels inside the list as a
			// single info object whose error field holds the helper's result code and whose msg
			// holds the raw text.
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
		
		// The true returned here means only that the task was queued; the server's answer comes
		// later under NET_ADD_COLLECT_ACTION_ID. The flag starts true and is cleared only in the
		// no-network branch, so the return value mirrors which branch ran.
		boolean isStateOK = true;
		// 网络状态 1 表示可用；否则以结果码 2（无网络）回调
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			// The no-network callback runs synchronously on the caller's thread. Listeners
			// therefore see it, with a null list and otherFlag 0, before this method returns
			// false.
			onResponseResult(null, NET_ADD_COLLECT_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
		} else {// 取网络数据
			// The parameter map is built inside the task, on a pool thread, so
			// AddCollectDao.getParams never runs on the caller's thread, and the caller is not
			// held up by it.
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/collect/add";
					Map<String, String> jsonMap = AddCollectDao.getParams(dataId,collectType);
					// request2 gets this controller as its listener, plus the action id and item
					// id 0; the raw answer returns through onRequestHttpResult, which reads it
					// with parseAddCollect.
					HttpConnectionHelper.request2(url, "",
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
		
		// Same flow as addCollect. The five values are captured as finals and turned into a map by
		// AddCommentDao on the pool thread; udState is an int and goes through unchanged. The
		// answer is read by parseAddComment, and failures become AddCommentInfo.
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			// Listeners receive NET_ADD_COMMENT_ACTION_ID with a null list here, on the caller's
			// thread, before false is returned.
			onResponseResult(null, NET_ADD_COMMENT_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/discuss/add";
					Map<String, String> jsonMap = AddCommentDao.getParams( eventId ,eventType,
							 udContent,udState,replyUserId);
					HttpConnectionHelper.request2(url, "",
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
		
		// gradeStatus and udId go to CommentSupportDao on the pool thread. The answer arrives
		// under NET_COMMENT_SUPPORT_ACTION_ID and is parsed by parseCommentSupport; failures are
		// wrapped as CommentSupportInfo.
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			onResponseResult(null, NET_COMMENT_SUPPORT_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/discuss/grade";
					Map<String, String> jsonMap = CommentSupportDao.getParams(gradeStatus ,udId);
					HttpConnectionHelper.request2(url, "",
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
		
		// attentionAdd and attentionDel build the same parameters with AttentionAddDeleteDao and
		// differ only in endpoint and action id. onRequestHttpResult reads both answers with
		// parseBlackInfo, in one case with order close and NET_LLPAY_ORDERCHECK_ACTION_ID.
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			onResponseResult(null, NET_ATTENTION_ADD_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/attention/add";
					// entityId and entityType are passed as given; no check on either happens in
					// this method, so an empty id is still sent.
					Map<String, String> jsonMap = AttentionAddDeleteDao.getParams(entityId ,entityType);
					HttpConnectionHelper.request2(url, "",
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
		
		// Mirror of attentionAdd with the same parameter builder. The answer comes under
		// NET_ATTENTION_DEL_ACTION_ID, which lets a listener tell a delete answer from an add
		// answer.
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			onResponseResult(null, NET_ATTENTION_DEL_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/attention/del";
					Map<String, String> jsonMap = AttentionAddDeleteDao.getParams(entityId ,entityType);
					HttpConnectionHelper.request2(url, "",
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
		
		// start is the paging offset and type the list kind, both handed to AttentionPrjListDao.
		// The item id stays 0, so every page's answer arrives with otherFlag 0, and the caller has
		// to remember which offset it asked for. Successes are parsed by parseAttentionPrjList;
		// failures become BlackInfo.
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			onResponseResult(null, NET_ATTENTION_PRJLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/attention/prjList";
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
		
		// BId goes to BillDeleteDao. The answer shares its case with NET_ORDER_HIDEORDER_ACTION_ID
		// and is read by parseBlackInfo; failures become BlackInfo.
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			onResponseResult(null, NET_BILL_DEL_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/bill/del";
					Map<String, String> jsonMap = BillDeleteDao.getParams(BId);
					HttpConnectionHelper.request2(url, "",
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
		
		// BId goes to BillDetailDao; the answer is read by parseBillDetail. A failure is wrapped
		// as BillListInfo, the same type billPlist uses, so a listener has to switch on the action
		// id rather than on the element type.
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			onResponseResult(null, NET_BILL_DETAIL_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/bill/detail";
					Map<String, String> jsonMap = BillDetailDao.getParams(BId);
					HttpConnectionHelper.request2(url, "",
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
		
		// Takes no arguments; BillPlistDao.getParams supplies the whole parameter map. The answer
		// comes under NET_BILL_PLIST_ACTION_ID and is parsed by parseBillPList.
		boolean isStateOK = true;
		if ( CheckParamsStateControler.getInstance().checkNetState() != 1) {
			
			isStateOK = false;
			
			onResponseResult(null, NET_BILL_PLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
		} else {// 取网络数据
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/bill/plist";
					Map<String, String> jsonMap = BillPlistDao.getParams();
					HttpConnectionHelper.request2(url, "",
							jsonMap, DaoControler.this,
							NET_BILL_PLIST_ACTION_ID, 0);
				}
			});
		}
		return isStateOK;
	}




    // //////////////////////////////////////////// 普通网络请求相关方法 start
    // ////////////////////////////////////////////

    public boolean billSave(String BId, String billType, String billName, String billAddress, String billTel, String taxpayerIndentltyNumber, String taxpayerApprovalFile, String bankName, String bankAccount) {
        // This group starts isStateOK as false and sets it true only after queuing, which gives
        // the same results as the methods above that start at true. The nine values are read by
        // the inner class without final, which Java 8 allows because they are effectively final;
        // assigning any of them later in this method would stop it compiling.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/bill/save";
                    Map<String, String> jsonMap = BillSaveDao.getParams(BId, billType, billName, billAddress, billTel, taxpayerIndentltyNumber, taxpayerApprovalFile, bankName, bankAccount);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_BILL_SAVE_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            // No network: listeners get NET_BILL_SAVE_ACTION_ID with a null list and otherFlag 0
            // before false is returned.
            onResponseResult(null, NET_BILL_SAVE_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean checkCollect(String dataId, String collectType) {
        // Reuses AddCollectDao, so the check sends the same dataId and collectType pair as
        // addCollect and deleteCollect. Only the endpoint and NET_COLLECT_CHECK_ACTION_ID differ,
        // and the answer is read by parseCollectCheck, with failures as BlackInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/collect/check";
                    Map<String, String> jsonMap = AddCollectDao.getParams(dataId, collectType);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_COLLECT_CHECK_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_COLLECT_CHECK_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean commitFeedBack(String feedbackContent) {
        // feedbackContent is passed as given to FeedBackDao; this method does no length or empty
        // check on it. The answer comes under NET_FEEDBACK_ACTION_ID and is parsed by
        // parseFeedBack.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/feedback/add";
                    Map<String, String> jsonMap = FeedBackDao.getParams(feedbackContent);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_FEEDBACK_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_FEEDBACK_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean couponPay(String orderNo) {
        // Sends only the order number, through CouponPayDao. A success is read by parseBlackInfo,
        // the same parser used for the delete, close and check calls, and a failure becomes
        // BlackInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/cppay/couponPayOrder";
                    Map<String, String> jsonMap = CouponPayDao.getParams(orderNo);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_CPPAY_COUPON_PAY_ORDER_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_CPPAY_COUPON_PAY_ORDER_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean delDynamic(final int pageFlag, String DId) {
        // pageFlag is passed as the item id. It therefore comes back to listeners as otherFlag
        // both after the server answers and in the no-network callback, and a screen can use it to
        // know which page asked. DId goes to DynamicDeleteDao.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/dynamic/delDyn";
                    Map<String, String> jsonMap = DynamicDeleteDao.getParams(DId);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_DELDYN_ACTION_ID, pageFlag);
                }
            });
        } else {// 参数验证未通过
            // Unlike most methods, the no-network path here passes pageFlag rather than 0, so both
            // outcomes carry the same otherFlag.
            onResponseResult(null, NET_DYNAMIC_DELDYN_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, pageFlag);
        }
        return isStateOK;
    }

    public boolean deleteCollect(String dataId, String collectType) {
        // Same parameters as addCollect, via AddCollectDao. The answer is also read by
        // parseAddCollect, and failures are wrapped as AddCollectInfo, so add and delete results
        // look alike; only the action id separates them.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/collect/del";
                    Map<String, String> jsonMap = AddCollectDao.getParams(dataId, collectType);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DELETE_COLLECT_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_DELETE_COLLECT_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean deleteMyFinancing(String epNeedId) {
        // epNeedId goes to DeleteMyFinancingDao. The answer comes under
        // NET_DELETE_FINANCING_ATION_ID and is parsed by parseDeleteMyFinancing, with failures as
        // DeleteMyFinancingInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/epneed/delMineIssue";
                    Map<String, String> jsonMap = DeleteMyFinancingDao.getParams(epNeedId);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DELETE_FINANCING_ATION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_DELETE_FINANCING_ATION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;
    }

    public boolean dynamicDeleteDiscuss(final int pageFlag, String DDisId) {
        // As in delDynamic, pageFlag travels as the item id and returns as otherFlag on both
        // paths. DDisId alone goes to DynamicDeleteDiscussDao, and the answer is read by
        // parseBlackInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/dynamic/delDis";
                    Map<String, String> jsonMap = DynamicDeleteDiscussDao.getParams(DDisId);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_DELDIS_ACTION_ID, pageFlag);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_DYNAMIC_DELDIS_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, pageFlag);
        }
        return isStateOK;
    }

    public boolean dynamicDeletePra(final int pageFlag, String DPId) {
        // pageFlag returns as otherFlag on both paths; DPId alone goes to DynamicDeletePraDao. The
        // answer comes under NET_DYNAMIC_DELPRA_ACTION_ID and is read by parseBlackInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/dynamic/delPra";
                    Map<String, String> jsonMap = DynamicDeletePraDao.getParams(DPId);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_DELPRA_ACTION_ID, pageFlag);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_DYNAMIC_DELPRA_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, pageFlag);
        }
        return isStateOK;
    }

    public boolean dynamicSaveDiscuss(final int pageFlag, String DId, String disContent) {
        // DId and disContent go to DynamicSaveDiscussDao, and pageFlag returns as otherFlag. The
        // answer shares parseBlackInfo with the other dynamic save and delete calls.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/dynamic/saveDis";
                    Map<String, String> jsonMap = DynamicSaveDiscussDao.getParams(DId, disContent);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_SAVEDIS_ACTION_ID, pageFlag);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_DYNAMIC_SAVEDIS_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, pageFlag);
        }
        return isStateOK;
    }

    public boolean dynamicSavePra(final int pageFlag, String DId) {
        // DId goes to DynamicSavePraDao, and pageFlag returns as otherFlag on both paths. The
        // answer under NET_DYNAMIC_SAVEPRA_ACTION_ID is read by parseBlackInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/dynamic/savePra";
                    Map<String, String> jsonMap = DynamicSavePraDao.getParams(DId);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_SAVEPRA_ACTION_ID, pageFlag);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_DYNAMIC_SAVEPRA_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, pageFlag);
        }
        return isStateOK;
    }

    public boolean executeDownAppFile(final String downUrl, final String savePath, final String saveName, final String mobile_flag, final String app_version_name, final String app_version_code, final String terminal_type, final String terminal_id, final String brand, final String model) {
        // Fetches a file through HttpConnectionHelper.downFile instead of request2, handing over
        // savePath and saveName. The device and version fields become request parameters through
        // AppUpdateDao. onRequestHttpResult has no case for NET_EXECUTE_DOWN_APP_CODE_ACTION_ID,
        // so listeners get a null list for it whatever the outcome.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;

            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> jsonMap = AppUpdateDao.getParams(mobile_flag, app_version_name, app_version_code, terminal_type, terminal_id, brand, model);
                    // The item id is -1 here; it reaches listeners as otherFlag only if the helper
                    // passes it back unchanged to onRequestHttpResult.
                    HttpConnectionHelper.downFile(downUrl, "", jsonMap, savePath, saveName, DaoControler.this, NET_EXECUTE_DOWN_APP_CODE_ACTION_ID, -1);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_EXECUTE_DOWN_APP_CODE_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean executeDownFile(final String downUrl, final String savePath, final String saveName, final int pageType) {
        // pageType is read only inside the task, and every value maps to
        // NET_DOWNLOAD_FILE_POLICY_ACTION_ID. The parameter map is empty, so downUrl alone says
        // what is fetched, into savePath and saveName.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "executeDownFile() checkCode=" + checkCode);

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    int actionID = NET_DOWNLOAD_FILE_POLICY_ACTION_ID;
                    // actionID already holds the policy id, and the pageType 0 branch sets the
                    // same value; pageType 0 and pageType 5 give the same id.
                    if (pageType == 0) {
                        actionID = NET_DOWNLOAD_FILE_POLICY_ACTION_ID;
                    }
                    Map<String, String> jsonMap = new HashMap<String, String>();
                    // For this id onRequestHttpResult leaves the list null on success and builds a
                    // BlackInfo only on failure, so a null list is the sign that the download
                    // worked.
                    HttpConnectionHelper.downFile(downUrl, "", jsonMap, savePath, saveName, DaoControler.this, actionID, -1);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_DOWNLOAD_FILE_POLICY_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean executeDownPDFFile(final String resourceId, final String quickLogonKey, final String Channel, final String savePath, final String saveName) {
        // resourceId, quickLogonKey and Channel become parameters through ReportPdfDownDao, built
        // on the pool thread. The file is fetched from a fixed address into savePath and saveName.
        // Answers come under NET_DOWN_PDF_FILE_ACTION_ID, with a null list on success and a
        // BlackInfo on failure.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;

            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // The download address is fixed inside the task; only the three parameters say
                    // which resource is wanted.
                    Map<String, String> jsonMap = ReportPdfDownDao.getParams(resourceId, quickLogonKey, Channel);
                    String downUrl = "http://www.service.example/down_do/downResource";
                    HttpConnectionHelper.downFile(downUrl, "", jsonMap, savePath, saveName, DaoControler.this, NET_DOWN_PDF_FILE_ACTION_ID, -1);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_DOWN_PDF_FILE_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean executeDownPDFFileByUrl(final String url, final String savePath, final String saveName) {

        // Passes null instead of a parameter map, so only the given url decides what is fetched.
        // It shares NET_DOWN_PDF_FILE_ACTION_ID with executeDownPDFFile, so a listener cannot tell
        // which of the two finished.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;

            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Item id -1, the same as the other download calls.
                    HttpConnectionHelper.downFile(url, "", null, savePath, saveName, DaoControler.this, NET_DOWN_PDF_FILE_ACTION_ID, -1);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_DOWN_PDF_FILE_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;


    }

    public boolean findPwd(String mobile, String code, String newPwd) {
        // mobile, code and newPwd go to FindPwdDao; no check happens here. The answer comes under
        // NET_FIND_PWD_ACTION_ID and is parsed by parseFindPwd, with failures as FindPwdInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/user/forgpwd";
                    Map<String, String> jsonMap = FindPwdDao.getParams(mobile, code, newPwd);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_FIND_PWD_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_FIND_PWD_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }


    public boolean getAdvertiseTag() {
        // No arguments; AdvertiseTagDao supplies the map. The answer under
        // NET_ADVERTISE_TAG_ACTION_ID is parsed by parseAdvertiseTag and failures become
        // AdvertiseTagResultInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/advertise/tag";
                    Map<String, String> jsonMap = AdvertiseTagDao.getParams();
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_ADVERTISE_TAG_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_ADVERTISE_TAG_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean getAdvertiseTop() {
        // Twin of getAdvertiseTag for the other advertisement endpoint; AdvertiseTopDao builds the
        // map, and the answer is read by parseAdvertiseTop under NET_ADVERTISE_TOP_ACTION_ID.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/advertise/top";
                    Map<String, String> jsonMap = AdvertiseTopDao.getParams();
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_ADVERTISE_TOP_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_ADVERTISE_TOP_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean getAllowPayChannel(String orderNo, String supportChannel) {
        // orderNo and supportChannel go to GetAllowPayChannelDao. The answer arrives under
        // NET_ORDER_GET_ALLOW_PAY_CHANNEL_ACTION_ID and is parsed by parseAllowPayChannel;
        // failures become GetAllowPayChannelInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/order/getAllowPayChannel";
                    Map<String, String> jsonMap = GetAllowPayChannelDao.getParams(orderNo, supportChannel);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_ORDER_GET_ALLOW_PAY_CHANNEL_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_ORDER_GET_ALLOW_PAY_CHANNEL_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean getAppConfig() {
        // Sends an empty parameter map and answers under NET_RELEASE_VERSION_ACTION_ID, which
        // onRequestHttpResult reads with parseAppConfig; failures are wrapped as
        // AppConfigListInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/release_version.jsp";
                    Map<String, String> jsonMap = new HashMap<String, String>();
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_RELEASE_VERSION_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_RELEASE_VERSION_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean getAppDicTagList() {
        // No arguments; AppDicTagListDao supplies the map. The answer comes under
        // NET_DIC_APPTAG_ACTION_ID and is parsed by parseAppDicList.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            // 发起网络请求，获取列表
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/dic/appTag";
                    Map<String, String> jsonMap = AppDicTagListDao.getParams();
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DIC_APPTAG_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_DIC_APPTAG_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    public boolean getAppInfoList(int start, String tagName, String orderField, String listQueryStr, String myCollects) {
        // start pages the list; tagName, orderField, listQueryStr and myCollects go to
        // AppInfoListDao as given. The item id is 0, so every page's answer arrives with otherFlag
        // 0 under NET_TESTIN_APPINFOLIST_ACTION_ID, parsed by parseAppInfoList.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            // 发起网络请求，获取列表
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/testin/appInfoList";
                    Map<String, String> jsonMap = AppInfoListDao.getParams(start, tagName, orderField, listQueryStr, myCollects);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_TESTIN_APPINFOLIST_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_TESTIN_APPINFOLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }


    public boolean getAutonymAuthentication() {
        // No arguments; GetAutonymAuthenticationDao builds the map. The answer comes under
        // NET_GET_AUTONYM_AUTHENTICATION_ACTION_ID.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/certification/getRealname";
                    Map<String, String> jsonMap = GetAutonymAuthenticationDao.getParams();
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_GET_AUTONYM_AUTHENTICATION_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_GET_AUTONYM_AUTHENTICATION_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }


    public boolean getCollectList(int start, String collectType) {
        // Paged collect list. It shares its endpoint with getCollectListOfMine but answers under
        // NET_COLLECT_LIST_ACTION_ID, so two screens can ask at once and each pick out its own
        // answer.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            // 发起网络请求，获取列表
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/collect/mineCollect";
                    Map<String, String> jsonMap = GetCollectListDao.getParams(start, collectType);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_COLLECT_LIST_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_COLLECT_LIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }


    public boolean getCollectListOfMine(String collectType) {
        // Always asks from offset 0 and answers under NET_COLLECT_LIST_MINE_ACTION_ID; that id and
        // NET_COLLECT_LIST_ACTION_ID are both read by parseCollectList.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            // 发起网络请求，获取列表
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/collect/mineCollect";
                    Map<String, String> jsonMap = GetCollectListDao.getParams(0, collectType);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_COLLECT_LIST_MINE_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_COLLECT_LIST_MINE_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }


    public boolean getCommentList(String eventId, String eventType) {
        // eventId and eventType go to CommentListDao. The answer arrives under
        // NET_GET_COMMENT_LIST_ACTION_ID and is parsed by parseCommentList, with failures as
        // CommentListInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            // 发起网络请求，获取列表
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/discuss/event";
                    Map<String, String> jsonMap = CommentListDao.getParams(eventId, eventType);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_GET_COMMENT_LIST_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_GET_COMMENT_LIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }


    /**
     * Hands out the shared pool, so other code can queue work on the same threads as the requests.
     * Because the pool is cached and unbounded, such work adds threads rather than waiting behind
     * requests.
     */
    public ExecutorService getCurrentExecutorService() {
        return mExecutorService;
    }

    public boolean getDataReportGetPreInfo(String dataId, String dataType) {
        // dataId and dataType go to DataReportGetPreInfoDao; the answer comes under
        // NET_DATA_REPORT_GET_PRE_INFO_ACTION_ID.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.service.example/APP_BACK/dataReport/getPreInfo";
                    Map<String, String> jsonMap = DataReportGetPreInfoDao.getParams(dataId, dataType);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DATA_REPORT_GET_PRE_INFO_ACTION_ID, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, NET_DATA_REPORT_GET_PRE_INFO_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    // //////////////////////////////////////////// 普通网络请求相关方法 end
    // ////////////////////////////////////////////

    
	public boolean getDicAttenContentType() {
        // This group sets ret only after queuing or calling back, which gives the same results as
        // the other styles. An empty map is sent, and the answer shares parsePCDicList with
        // getDicOrgType but arrives under its own id.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url;
                    Map<String, String> jsonMap;

                    url = "http://app.backend.example/APP_BACK/dic/attenContentType";
                    jsonMap = new HashMap<String, String>();

                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_PC_DIC_ATTEN_CONTENT_TYPE_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_PC_DIC_ATTEN_CONTENT_TYPE_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
	}
	public boolean getDicList(final int dicType, final int dicLevelId) {
        // dicType picks both the request parameter and the action id the answer returns under.
        // Each dictionary screen can listen for its own id while all of them use one endpoint.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    // each dictionary type is answered under its own action id
                    final int actionId;

                    // Worked example: dicType 7 gives NET_DIC_GET_HANGYE_ACTION_ID (13) and
                    // dicType 16 gives NET_DIC_GET_ROUND_ACTION_ID (15). 18 and any unlisted
                    // value, such as 3, fall to NET_DIC_GET_STOCK_ACTION_ID (12). All twelve ids
                    // land in the same parseDicList case.
                    switch (dicType) {
                    case 2:
                        actionId = NET_DIC_GET_ORG_TYPE_ACTION_ID;
                        break;
                    case 1:
                        actionId = NET_DIC_GET_CAPITAL_TYPE_ACTION_ID;
                        break;
                    case 7:
                        actionId = NET_DIC_GET_HANGYE_ACTION_ID;
                        break;
                    case 4:
                        actionId = NET_DIC_GET_ADDRESS_ACTION_ID;
                        break;
                    case 16:
                        actionId = NET_DIC_GET_ROUND_ACTION_ID;
                        break;
                    case 10:
                        actionId = NET_DIC_GET_FUND_TYPE_ACTION_ID;
                        break;
                    case 5:
                        actionId = NET_DIC_GET_MONEY_TYPE_ACTION_ID;
                        break;
                    case 21:
                        actionId = NET_DIC_GET_BUY_TYPE_ACTION_ID;
                        break;
                    case 22:
                        actionId = NET_DIC_GET_BUY_STATUS_ACTION_ID;
                        break;
                    case 24:
                        actionId = NET_DIC_GET_VC_TYPE_ACTION_ID;
                        break;
                    case 19:
                        actionId = NET_DIC_GET_QUIT_ACTION_ID;
                        break;
                    case 18:
                    default:
                        actionId = NET_DIC_GET_STOCK_ACTION_ID;
                        break;
                    }

                    String url = "http://app.backend.example/APP_BACK/dic/get";
                    // dicLevelId is only sent to the server; it plays no part in choosing the
                    // action id.
                    Map<String, String> jsonMap = DicListDao.getParams(dicType, dicLevelId);

                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, actionId, 0);
                }
            });
            ret = true;
        } else {
            // Without network the callback always uses NET_DIC_GET_STOCK_ACTION_ID, whatever
            // dicType was asked, because the switch runs only inside the task. A screen waiting on
            // another dictionary id therefore has to watch the stock id as well to learn of this.
            onResponseResult(null, NET_DIC_GET_STOCK_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
	}
	public boolean getDicOrgType() {
        // Sends an empty map and answers under NET_PC_DIC_ORG_TYPE_ACTION_ID. onRequestHttpResult
        // reads it with parsePCDicList and wraps failures as DicItjuziBaseListInfo.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url;
                    Map<String, String> jsonMap;

                    url = "http://app.backend.example/APP_BACK/dic/orgType";
                    jsonMap = new HashMap<String, String>();

                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_PC_DIC_ORG_TYPE_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_PC_DIC_ORG_TYPE_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
	}
	
    /**
     * 需求标签
     * @param tagType
     * @param tagLevelId
     * @return
     */
	public boolean getDicTagList(final int tagType, final int tagLevelId){
        // tagType and tagLevelId go to DicTagListDao, and the answer under NET_DIC_TAG_ACTION_ID
        // is parsed by parseDicTagsList. getItJuziDicTagList uses the same Dao with another
        // endpoint, id and parser.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    final int actionId = NET_DIC_TAG_ACTION_ID;

                    String url="http://app.backend.example/APP_BACK/dic/tag";
                    Map<String, String> jsonMap ;

                    jsonMap = DicTagListDao.getParams(tagType, tagLevelId);

                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, actionId, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_DIC_TAG_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
	    
	}
	
    /**
     * 获取互动详情
     * @param DId  动态ID
     * @return
     */
    public boolean getDynamicDetail(final String DId) {
        // Shares DynamicDetailDao with getUserDynamicDetail. The two differ in endpoint, action id
        // and parser: parseDynamicDetailInfo here, parseFriendDynamicDetailInfo there. Failures of
        // both become DynamicDynListInfo.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url="http://app.backend.example/APP_BACK/dynamic/dynDetail";
                    Map<String, String> jsonMap ;
                    
                    jsonMap = DynamicDetailDao.getParams(DId);
                
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_DYNDETAIL_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_DYNAMIC_DYNDETAIL_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取评论列表
     * @param DId   动态ID
     * @return
     */
    public boolean getDynamicDisList(final int pageFlag, final String DId, final int start, final int limit) {
        // start and limit page the discussion list of DId through DynamicDiscussListDao. pageFlag
        // returns as otherFlag after the answer and in the no-network callback alike. The answer
        // is parsed by parseDynamicDiscussListInfo.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url="http://app.backend.example/APP_BACK/dynamic/dynDisList";
                    Map<String, String> jsonMap ;
                    
                    jsonMap = DynamicDiscussListDao.getParams(DId,start, limit);
                
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_DYNDISLIST_ACTION_ID, pageFlag);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_DYNAMIC_DYNDISLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, pageFlag);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取互动列表
     * @return
     */
    public boolean getDynamicDynList(final int start, final int limit) {
        // start and limit page the main list through DynamicDynListDao. The item id is 0, so
        // paging state has to be kept by the caller; the answer is read by
        // parseDynamicDynListInfo.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url="http://app.backend.example/APP_BACK/dynamic/dynList";
                    Map<String, String> jsonMap ;

                    jsonMap = DynamicDynListDao.getParams(start,limit);

                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_DYNLIST_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_DYNAMIC_DYNLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取点赞列表
     * @param DId   动态ID
     * @return
     */
    public boolean getDynamicPraList(final int pageFlag, final String DId, final int start, final int limit) {
        // DId, start and limit go to DynamicPraListDao, and pageFlag returns as otherFlag on both
        // paths. The answer under NET_DYNAMIC_DYNPRALIST_ACTION_ID is parsed by
        // parseDynamicPraListInfo.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url="http://app.backend.example/APP_BACK/dynamic/dynPraList";
                    Map<String, String> jsonMap ;
                    
                    jsonMap = DynamicPraListDao.getParams(DId,start, limit);
                
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_DYNPRALIST_ACTION_ID, pageFlag);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_DYNAMIC_DYNPRALIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, pageFlag);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取转发列表
     * @param DSId   动态ID
     * @return
     */
    public boolean getDynTranList(final int pageFlag, final String DSId, final int start, final int limit) {
        // DSId, start and limit go to DynTranListDao, and pageFlag returns as otherFlag on both
        // paths. The answer is read by parseDynamicTransListInfo, with failures as
        // DynamicTransListInfo.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url="http://app.backend.example/APP_BACK/dynamic/dynTranList";
                    Map<String, String> jsonMap ;
                    
                    jsonMap = DynTranListDao.getParams(DSId,start, limit);
                
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_DYNTRANLIST_ACTION_ID, pageFlag);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_DYNAMIC_DYNTRANLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, pageFlag);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取环信帐号
     * @return
     */
    public boolean getEasemobAccount() {
        // No arguments; EasemobAccountDao builds the whole map. The answer under
        // NET_GET_EASEMOB_ACCOUNT_ACTION_ID is parsed by parseEasemobAccountInfo.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/easemob/account";
                    Map<String, String> jsonMap = EasemobAccountDao.getParams();
                    
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_GET_EASEMOB_ACCOUNT_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_GET_EASEMOB_ACCOUNT_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }

    public boolean getEasemobSearch(final String userId, final String userName) {
        // userId and userName go to EasemobSearchDao; the answer is parsed by parseEasemobSearch.
        // getEasemobSearchFindNewFriends sends the same request under another id, so the two can
        // run side by side.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/easemob/search";
                    Map<String, String> jsonMap = EasemobSearchDao.getParams(userId, userName);
                    
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_EASEMOB_SEARCH_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_EASEMOB_SEARCH_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }
    
    public boolean getEasemobSearchFindNewFriends(final String userId, final String userName) {
        // Same request as getEasemobSearch, answered under
        // NET_EASEMOB_SEARCH_FIND_NEW_FRIEND_ACTION_ID, which selects a different parser in
        // onRequestHttpResult.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/easemob/search";
                    Map<String, String> jsonMap = EasemobSearchDao.getParams(userId, userName);
                    
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_EASEMOB_SEARCH_FIND_NEW_FRIEND_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_EASEMOB_SEARCH_FIND_NEW_FRIEND_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }
    
    public boolean getEasemobSearchImuserList(final List<String> users) {
        // users is read inside the task, so changes the caller makes to that list after this
        // returns but before the task runs end up in the request. The answer is parsed by
        // parseEasemobSearchImuserListInfoWithNickHead.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/easemob/searchImuser";
                    Map<String, String> jsonMap = EasemobSearchImuserListDao.getParams(users);
                    
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_EASEMOB_SEARCH_IMUSER_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_EASEMOB_SEARCH_IMUSER_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }
    
    public boolean getEasemobSearchImuserListOfBlack(final List<String> users) {
        // Same request as getEasemobSearchImuserList. The blacklist id only lets a listener route
        // the answer; both ids share the WithNickHead parser and the EasemobSearchImuserListInfo
        // failure type.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/easemob/searchImuser";
                    Map<String, String> jsonMap = EasemobSearchImuserListDao.getParams(users);
                    
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_EASEMOB_SEARCH_IMUSER_BLACK_LIST_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_EASEMOB_SEARCH_IMUSER_BLACK_LIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }
    
    /**
     * 获取环信帐号ImUserProfile
     * @return
     */
    public boolean getEasemobUserProfile(final String imUserId) {
        // imUserId goes to EasemobImUserProfileDao. The answer under NET_EASEMOB_IMUSER_ACTION_ID
        // is read by parseEasemobImUserInfoList, and failures become EasemobImUserInfo.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/easemob/imuser";
                    Map<String, String> jsonMap = EasemobImUserProfileDao.getParams(imUserId);
                    
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_EASEMOB_IMUSER_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_EASEMOB_IMUSER_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }
	
	
	public boolean getEventInvestList(final int start, final int industry, final int investRound, final String listQueryStr, final String myCollects) {
        // industry and investRound are int filters sent with the free-text listQueryStr and
        // myCollects. Paging is by start, and otherFlag is 0 for every page. The answer is parsed
        // by parseEventInvestInfoList.
        boolean ret = false;
        final int checkCode=CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode==1 ){
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url="http://app.backend.example/APP_BACK/event/investList";
                    Map<String, String> jsonMap ;
                    jsonMap = EventInvestListDao.getParams(start,industry,investRound,listQueryStr,myCollects);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_EVENT_INVESTLIST_ACTION_ID, 0);
                }
            });
            ret=true;
        }else{
            onResponseResult(null, NET_EVENT_INVESTLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret=false;
        }
        return ret;
    }
	
	public boolean getEventInvestListDetailInfo(final String eventId) {
        // eventId goes to EventInvestListDetailDao; the answer under
        // NET_EVENT_EVENTDETAIL_ACTION_ID is parsed by parseEventInvestListDetailInfo.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if ( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/event/eventDetail";
                    Map<String, String> jsonMap = EventInvestListDetailDao
                            .getParams(eventId);

                    HttpConnectionHelper.request2(url, "", jsonMap,
                            DaoControler.this,
                            NET_EVENT_EVENTDETAIL_ACTION_ID,
                            0);
                }
            });
            ret = true;
        } else {
            // The literal 2 stands where other methods pass RESULT_CODE_NET_NO_CONNECTED_ERROR;
            // the comment in addCollect names 2 as the no-network result code.
            onResponseResult(null,
                    NET_EVENT_EVENTDETAIL_ACTION_ID,
                    2, 0);
            ret = false;
        }
        return ret;
    }
	
	public boolean getEventIpoList(final int start,final int industry,final int stockMarketId ,final String listQueryStr,final String myCollects) {
        // start pages the list; industry and stockMarketId are int filters sent with listQueryStr
        // and myCollects through EventIpoListDao. The answer is parsed by parseEventIpoInfoList.
        int checkCode;
        boolean ret = false;
        checkCode=CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode==1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url="http://app.backend.example/APP_BACK/event/ipoList";
                    Map<String, String> jsonMap ;

                    jsonMap = EventIpoListDao.getParams( start, industry, stockMarketId, listQueryStr,myCollects);

                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_EVENT_IPOLIST_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_EVENT_IPOLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }
	
	
	public boolean getEventMaList(final int start,final int maType,final int maStatus ,final String listQueryStr,final String myCollects) {
        // maType and maStatus are int filters sent with listQueryStr and myCollects through
        // EventMaListDao; the answer is read by parseEventMaInfoList.
        int checkCode;
        boolean ret = false;
        checkCode=CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode==1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url="http://app.backend.example/APP_BACK/event/maList";
                    Map<String, String> jsonMap ;
                
                    jsonMap = EventMaListDao.getParams( start, maType, maStatus, listQueryStr,myCollects);
                
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_EVENT_MALIST_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_EVENT_MALIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }
	
	public boolean getEventQuitList(final int start,final int industry,final int exitType,final String listQueryStr,final String myCollects) {
        // industry and exitType are int filters sent through EventQuitListDao, and the answer
        // under NET_EVENT_EXITLIST_ACTION_ID is parsed by parseEventQuitInfoList.
        int checkCode;
        boolean ret = false;
        checkCode=CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode==1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url="http://app.backend.example/APP_BACK/event/exitList";
                    Map<String, String> jsonMap ;
                
                    jsonMap = EventQuitListDao.getParams( start, industry, exitType, listQueryStr,myCollects);
                
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_EVENT_EXITLIST_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_EVENT_EXITLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }
	
	/**
	 * 获取相关机构列表数据
	 * @param start  开始分页的序号
	 * @return
	 */
	public boolean getFacadeList(final int start) {
		CMLog.i(TAG, "getFacadeList mCurPage start="+start);
		
		// Login state is read once, before the network check, and captured. The task, the action
		// id and the no-network callback all follow that one reading, even if the user logs in or
		// out while the task waits in the pool.
		final boolean isUserLogin = LoginDao.isUserLogin();
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if ( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                	// Logged-out users get the release facade list under
                	// NET_RELEASE_FACADELIST_ACTION_ID, and logged-in users the ver4 list under
                	// NET_EVENT_FACADELISTVER4_ACTION_ID. Both use FacadeListDao's map and are
                	// parsed by parseFacadeList.
                	String url = 
                			!isUserLogin ? "http://app.backend.example/APP_BACK/release/facadeList" : "http://app.backend.example/APP_BACK/event/facadeListVer4";
                    Map<String, String> jsonMap = FacadeListDao.getParams(start) ;

                    if ( !isUserLogin ) {
                        HttpConnectionHelper.request2(
                                url, "", jsonMap,
                                DaoControler.this,
                                NET_RELEASE_FACADELIST_ACTION_ID,
                                0);
                    } else {
                        HttpConnectionHelper.request2(
                                url, "", jsonMap,
                                DaoControler.this,
                                NET_EVENT_FACADELISTVER4_ACTION_ID,
                                0);
                    }
                }
            });
            ret = true;
        } else {
            // The failure callback uses the same id the request would have used, so a listener
            // waiting on that id learns of it. It passes the literal 2, the no-network code.
            if (!isUserLogin) {
                onResponseResult(
                        null,
                        NET_RELEASE_FACADELIST_ACTION_ID,
                        2, 0);
            } else {
                onResponseResult(
                        null,
                        NET_EVENT_FACADELISTVER4_ACTION_ID,
                        2, 0);
            }
            ret = false;
        }
        return ret;
    }
	   
   public boolean getFileSize(final String downUrl) {
       // Asks for the length of downUrl through getFileLength instead of request2, with null save
       // path and name and item id -1. FileSizeDao also puts downUrl into the parameters, and the
       // answer is parsed by parseFileSize.
       int checkCode;
       boolean ret = false;
       checkCode=CheckParamsStateControler.getInstance().checkNetState();
       CMLog.d(TAG, "loadInvestmentList() checkCode="+checkCode);
       if( checkCode==1 ) {
           mExecutorService.execute(new Runnable() {

               @Override
               public void run() {
                   Map<String, String> jsonMap;
                   jsonMap = FileSizeDao.getParams(downUrl);
                   HttpConnectionHelper.getFileLength(downUrl, "", jsonMap,
                           null, null, DaoControler.this,
                           NET_GET_FILE_LENGTH_ACTION_ID,
                           -1);
               }
           });
           ret = true;
       } else {
           onResponseResult(null, NET_GET_FILE_LENGTH_ACTION_ID,
                       2, 0);
           ret = false;
       }
       return ret;
   }

/**
 * 获取融资详情
 * @param epNeedId
 * @return
 */
	public boolean getFinancingDetails(final String epNeedId) {
        // epNeedId goes to FinancingDetailsDao. The answer under NET_FINANCING_DETAIL_ACTION_ID is
        // parsed by parseFinancingDetails, but failures are wrapped as NewsListDetailInfo.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String financingUrl="http://app.backend.example/APP_BACK/epneed/get" ;
                    Map<String, String> jsonMap ;
                
                    jsonMap = FinancingDetailsDao.getParams(epNeedId);
                
                    HttpConnectionHelper.request2(financingUrl, "", jsonMap, DaoControler.this, NET_FINANCING_DETAIL_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_FINANCING_DETAIL_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }

	public boolean getFindCompany(final String companyName, final String key) {
		// companyName and key go to AddFinancingFindCompanyDao, on the same search endpoint as
		// getSearchResult. The answer comes under NET_ADD_COMPANY_ACTION_ID, so parseFindcompany
		// reads it instead of parseSearchResultList.
		boolean isStateOK = false;
		int checkCode = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCode == 1) {
			isStateOK = true;
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://app.backend.example/APP_BACK/search/search6";
					Map<String, String> jsonMap = AddFinancingFindCompanyDao
							.getParams(companyName, key);

					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							NET_ADD_COMPANY_ACTION_ID,
							0);
				}
			});
		} else {
			onResponseResult(null, NET_ADD_COMPANY_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
		}
		return isStateOK;
	}
	
	/**
	 * 获取好友互动列表
	 */
	public boolean getFriendDynamicDynList(final String smtIds, final int start,final int limit ) {
        // smtIds is passed as one string to FriendDynamicDynListDao with start and limit. The
        // answer comes under NET_DYNAMIC_DYNUSERLIST_ACTION_ID and is parsed by
        // parseFriendDynamicDynListInfo.
        boolean ret = false;
        final int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode == 1 ) {
            mExecutorService.execute(new Runnable() {
                
                @Override
                public void run() {
                    String url="http://app.backend.example/APP_BACK/dynamic/dynUserList";
                    Map<String, String> jsonMap ;
                
                    jsonMap = FriendDynamicDynListDao.getParams(smtIds,start,limit);
                
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_DYNUSERLIST_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_DYNAMIC_DYNUSERLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }
	
	public boolean getFundList(final int start ,final int fundType, final String listQueryStr, final int fundCurrency, final int district, final String myCollects) {
        // fundType, fundCurrency and district are int filters; listQueryStr and myCollects are
        // strings. All go to FundListDao with start. The answer is read by parseFundList.
        int checkCode;
        boolean ret = false;
        checkCode=CheckParamsStateControler.getInstance().checkNetState();
        if( checkCode==1 ) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url="http://app.backend.example/APP_BACK/fund/fundList";
                    Map<String, String> jsonMap ;

                    jsonMap = FundListDao.getParams( start, fundType, listQueryStr, fundCurrency, district,myCollects);

                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_FUND_FUNDLIST_ACTION_ID, 0);
                }
            });
            ret = true;
        } else {
            onResponseResult(null, NET_FUND_FUNDLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            ret = false;
        }
        return ret;
    }

	

	/**
	 * @功能:投融主列表请求
	 * 
	 */
	public boolean getInvestFinancingList(final int start,
			final String _listQueryStr, final int epNeedCompanyDistrict, final int epNeedIndustry,
			final int epNeedRound, final int page, final int limit, final String myCollects) {
		// Returns directly from each branch instead of through a flag. page and limit are sent
		// along with start and the filters. The same endpoint serves getInvestFinancingSearchList
		// under another id, and both ids, with NET_MY_RELEASE_FINANCING_ATION_ID, share
		// parseInvestFinancingList.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/epneed/list";
					Map<String, String> jsonMap = InvestFinancingListDao
							.getParams(start,_listQueryStr,epNeedCompanyDistrict,epNeedIndustry,epNeedRound, page,limit, myCollects);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							NET_INVEST_FINANCING_ACTION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_INVEST_FINANCING_ACTION_ID,
					2, 0);
			return false;
		}
	}
	
	
	/**
	 * @功能:投融搜索请求
	 * 
	 */
	public boolean getInvestFinancingSearchList(final int start,
			final String _listQueryStr, final int limit) {
		// Same endpoint as getInvestFinancingList, but InvestFinancingSearchListDao sends only
		// start, the query string and limit. The answer comes under
		// NET_INVEST_FINANCING_SEARCH_ACTION_ID.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/epneed/list";
					Map<String, String> jsonMap = InvestFinancingSearchListDao
							.getParams(start,_listQueryStr,limit);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							NET_INVEST_FINANCING_SEARCH_ACTION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_INVEST_FINANCING_SEARCH_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:投资人认证信息请求
	 * 
	 */
	public boolean getInvestorAuthentication() {
		// No arguments; GetInvestorAuthenticationDao builds the map. The no-network path passes
		// the literal 2.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/certification/getInvestment";
					Map<String, String> jsonMap = GetInvestorAuthenticationDao
							.getParams();
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							NET_GET_INVESTOR_AUTHENTICATION_ACTION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_GET_INVESTOR_AUTHENTICATION_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:投资人收藏列表请求
	 * 
	 */
	public boolean getInvestorList(final int start, final int limit,final String myCollects) {
		// Without network this method neither calls listeners nor logs; it only returns false, so
		// the caller has to act on the return value. getLPList, getQccEpList and getSPList behave
		// the same way. The answer is parsed by parseInvestorList.
		boolean isStateOK=false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/collect/personCollect";
					Map<String, String> jsonMap = InvestorListDao
							.getParams(start,limit,myCollects);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, NET_GET_INVESTOR_LIST_ACTION_ID,
							0);
				}

			});
			isStateOK = true;
		}
		return isStateOK;
	}

	/**
	 * @功能:IT橘子基础标签库
	 * 
	 */
	public boolean getItjuziBaseDic() {
		// No arguments; ItjuziBaseDao builds the map. The answer under
		// NET_DIC_ITJUZI_BASE_ACTION_ID is parsed by parseDicItjuziBaseList.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/dic/itjuzi_base";
					Map<String, String> jsonMap = ItjuziBaseDao
							.getParams();
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, NET_DIC_ITJUZI_BASE_ACTION_ID,
							0);
				}
			});
			return true;
		} else {
			onResponseResult(null, NET_DIC_ITJUZI_BASE_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:IT橘子标签库
	 * 
	 */
	public boolean getItJuziDicTagList(int tagType, final int tagLevelId) {
		// actionId is chosen before the network check, but both branches of the switch give
		// NET_DIC_TAG_ITJUZI_ACTION_ID, so every tagType, 1 or otherwise, answers under that id.
		final int actionId;
		switch (tagType) {
		case 1:
			actionId = NET_DIC_TAG_ITJUZI_ACTION_ID;
			break;

		default:
			actionId = NET_DIC_TAG_ITJUZI_ACTION_ID;
			break;
		}
		// tagType is copied into a final local so the inner class reads a value that cannot change
		// after this point.
		final int tagType1 = tagType;
		
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/dic/itjuziTag";
					Map<String, String> jsonMap = DicTagListDao.getParams(tagType1,tagLevelId);
					
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, actionId, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, NET_DIC_TAG_ITJUZI_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:连连支付订单获取
	 */
	public boolean getLianLianOrder(final String orderNo) {
		// LianLianOrderDao builds the map from orderNo. The answer under
		// NET_LLPAY_UNIFIEDORDER_ACTION_ID goes to parseLLpayUnifiedorder, and failures become
		// BlackInfo.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/llpay/unifiedorder";
					Map<String, String> jsonMap = LianLianOrderDao
							.getParams(orderNo);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							NET_LLPAY_UNIFIEDORDER_ACTION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_LLPAY_UNIFIEDORDER_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:连连支付订单的支付状态查询
	 */
	public boolean getLianLianOrderCheck(final String out_trade_no) {
		// out_trade_no goes to LianLianOrderCheckDao. The answer shares a parseBlackInfo case with
		// order close and the attention add and delete calls.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/llpay/orderCheck";
					Map<String, String> jsonMap = LianLianOrderCheckDao
							.getParams(out_trade_no);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							NET_LLPAY_ORDERCHECK_ACTION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_LLPAY_ORDERCHECK_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:LP收藏列表请求
	 * 
	 */
	public boolean getLPList(final int start, final int limit, final String myCollects) {
		// Like getInvestorList, no callback is made without network; only false is returned.
		// LPListDao builds the map, and the answer is parsed by parseLPList.
		boolean isStateOK=false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/collect/lpCollect";
					Map<String, String> jsonMap = LPListDao.getParams(start,limit,myCollects);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, NET_GET_LP_LIST_ACTION_ID, 0);
				}

			});
			isStateOK = true;
		}
		return isStateOK;
	}

	/**
	 * @功能:路演列表请求
	 * 
	 */
	public boolean getMettingList(final int start) {
		// start goes to MettingListDao; the answer under NET_MEETING_LIST_ACTION_ID is parsed by
		// parseMettingList. The no-network path passes the literal 2.
		CMLog.i(TAG, "getMettingList start=" + start);
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/meeting/list";
					// set params
					Map<String, String> jsonMap = MettingListDao
							.getParams(start);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							NET_MEETING_LIST_ACTION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_MEETING_LIST_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:发送验证码
	 * 
	 */
	public boolean getMobileCode(final String mobile) {
		// mobile is sent as given; no format check happens here. The answer is parsed by
		// parseMobileCode, and failures become MobileCodeInfo.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/mobile/code";
					Map<String,String> jsonMap = MobileCodeDao.getParams(mobile);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_MOBILE_CODE_ACTION_ID, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, NET_MOBILE_CODE_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:融资修改
	 * 
	 */
	public boolean getModifyFinancing(final int needBp,final int needFa,final String epNeedCompanyName,final String epEmployeeAmount,final String epWebsite,final int epNeedIndustry,final String epNeedProjectName,final String epNeedDesc,final int epNeedRound,final String epNeedMoney,final String epNeedStake,final int epNeedType,final String epNeedUseFunds,final String epNeedContact,final String epNeedContactWay,final String itjuziCompanyId,final String qccCompanyId,final String epNeedLightSpot,final int epNeedCurrency,final int epNeedCompanyDistrict,final String epNeedId,final String epNeedLogo, final String epNeedTag) {
		// Takes the same fields as getReleaseFinancing, plus epNeedId placed between
		// epNeedCompanyDistrict and epNeedLogo. The answer reuses parseReleaseFinancing and
		// ReleaseFinancingInfo under NET_MODIFY_FINANCING_ACTION_ID. The argument order must match
		// ModifyFinancingDao's exactly; many are Strings, so a swap would still compile.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/epneed/updateIssue";
					Map<String,String> jsonMap = ModifyFinancingDao.getParams(needBp,needFa,epNeedCompanyName,epEmployeeAmount,epWebsite,epNeedIndustry,epNeedProjectName,epNeedDesc,epNeedRound,epNeedMoney,epNeedStake,epNeedType,epNeedUseFunds,epNeedContact,epNeedContactWay,itjuziCompanyId,qccCompanyId,epNeedLightSpot,epNeedCurrency,epNeedCompanyDistrict,epNeedId,epNeedLogo,epNeedTag);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_MODIFY_FINANCING_ACTION_ID, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, NET_MODIFY_FINANCING_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:我的发布项目列表
	 * 
	 */
	public boolean getMyReleaseFinancingList() {
		// No arguments; MyReleaseFinancingListDao builds the map. The answer under
		// NET_MY_RELEASE_FINANCING_ATION_ID is read by the main financing list parser.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/epneed/mineList";
					// set params
					Map<String, String> jsonMap = MyReleaseFinancingListDao
							.getParams();
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							NET_MY_RELEASE_FINANCING_ATION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_MY_RELEASE_FINANCING_ATION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:资讯列表请求
	 * 
	 */
	public boolean getNewsList(final int start, final int newType,
		final String _listQueryStr) {
		// Unlike getDicList, the action id is derived before the network check, so the no-network
		// callback carries the same id that a later answer would.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
			final int actionId;
			// Worked example: newType 2 gives NET_NEWS_NEWSLISTVER4_INVEST_NEWS_ACTION_ID (35).
			// newType 3, and any value outside 1 to 4 such as 0, gives
			// NET_NEWS_NEWSLISTVER4_QKGUANCHA_ACTION_ID (33). newType is also sent to the server.
			switch (newType) {
			case 1:
				actionId = NET_NEWS_NEWSLISTVER4_INDUSTRY_NEWS_ACTION_ID;
				break;
			case 2:
				actionId = NET_NEWS_NEWSLISTVER4_INVEST_NEWS_ACTION_ID;
				break;
			case 3:
				actionId = NET_NEWS_NEWSLISTVER4_QKGUANCHA_ACTION_ID;
				break;
			case 4:
				actionId = NET_NEWS_NEWSLISTVER4_DATABASE_ALL_NEWS_ACTION_ID;
				break;
			default:
				actionId = NET_NEWS_NEWSLISTVER4_QKGUANCHA_ACTION_ID;
				break;
			}
		if (checkCodeResult == 1) {

			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/news/newsListVer4";
					Map<String, String> jsonMap = NewsListDao.getParams(start,newType,_listQueryStr);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, actionId, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, actionId,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:资讯详情
	 * 
	 */
	public boolean getNewsListDetail(final int newsId) {
		// newsId is an int handed to NewsListDetailDao; the answer under
		// NET_NEWS_NEWDETAIL_ACTION_ID is parsed by parseNewsListDetailInfo.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			final int actionId;
			actionId = NET_NEWS_NEWDETAIL_ACTION_ID;

			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/news/newDetail";
					Map<String, String> jsonMap = NewsListDetailDao.getParams(newsId);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, actionId, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, NET_NEWS_NEWDETAIL_ACTION_ID,
					2, 0);
			return false;
		}
	}
	/**
	 * @功能:资讯列表带关键字查询请求
	 * 
	 */
	public boolean getNewsListWithKeyword(final int start, final int newType,
		final String _listQueryStr,final String keyword,final int pageTag) {
		// Shares the news endpoint; keyword goes in through NewsListKeywordDao, and pageTag
		// returns as otherFlag on both paths. All five news ids are parsed by parseNewsInfoList,
		// with failures as AppListInfo.
		final int actionId = NET_NEWS_NEWSLISTVER4_KEYWORD_ACTION_ID;
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/news/newsListVer4";
					Map<String, String> jsonMap = NewsListKeywordDao.getParams(start,newType,_listQueryStr,keyword);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, actionId, pageTag);
				}
			});
			return true;
		} else {
			onResponseResult(null, actionId,
					2, pageTag);
			return false;
		}
	}

	/**
	 * @功能:通过环信ID获取该用户昵称
	 */
	public boolean getNickNameByEasemobID(final String id) {
		// The answer comes under NET_EASEMOB_SEARCH_IMUSER_GET_NICKNAME_ACTION_ID and is read by
		// parseEasemobSearchImuserListInfo, not the WithNickHead variant that
		// getEasemobSearchImuserList uses.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					// The single id is wrapped in a new one-element list so
					// EasemobSearchImuserListDao, which takes a list, can be reused.
					List<String> users = new ArrayList<String>();
					users.add(id);
					String url = "http://api.service.example/APP_BACK/easemob/searchImuser";
					Map<String,String> jsonMap = EasemobSearchImuserListDao.getParams(users);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							NET_EASEMOB_SEARCH_IMUSER_GET_NICKNAME_ACTION_ID, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, NET_EASEMOB_SEARCH_IMUSER_GET_NICKNAME_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:获取用户订单列表
	 * 
	 */
	public boolean getOrderList(final int start) {
		// start goes to OrderListDao; the answer under NET_ORDER_PERSONORDER_ACTION_ID is parsed
		// by parseOrderListInfo.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/order/personOrder";
					// set params
					Map<String, String> jsonMap = OrderListDao
							.getParams(start);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							NET_ORDER_PERSONORDER_ACTION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_ORDER_PERSONORDER_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:机构退出列表
	 * 
	 */
	
	public boolean getOrgExitList(final String orgId, final int start) {
		// GetOrgManageDao builds the same orgId and start map for the exit, fund and manage lists;
		// only the endpoint and action id differ.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/org/orgExitList";
					Map<String, String> jsonMap = GetOrgManageDao.getParams(orgId,start);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, NET_ORG_ORGEXITLIST_ACTION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_ORG_ORGEXITLIST_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:机构关联基金列表
	 * 
	 */
	
	public boolean getOrgFundList(final String orgId, final int start) {
		// Same parameter builder as getOrgExitList; the answer under
		// NET_ORG_ORGFUNDLIST_LIST_ACTION_ID is parsed by parseOrgFundListInfo.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/org/orgFundList";
					Map<String, String> jsonMap = GetOrgManageDao.getParams(orgId,start);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, NET_ORG_ORGFUNDLIST_LIST_ACTION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_ORG_ORGFUNDLIST_LIST_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:机构投资案例
	 * 
	 */
	
	public boolean getOrgInvestCaseList(final String orgId, final int start,final String type) {
			// type is checked only inside the task. When it matches, the person endpoint and
			// GetPersonInvestCaseDao replace the organisation ones. The answer id is the same
			// either way, so parseOrgInvestCaseInfo reads both kinds.
			int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/org/orgInvestList";
					Map<String, String> jsonMap = GetOrgInvestCaseDao.getParams(orgId,start);
					// The contains test runs only when CMTextUtils.isNotEmpty(type) passes. A type
					// such as openPersonInvestList_2 switches to the person list; a type without
					// that text keeps the organisation list.
					if(CMTextUtils.isNotEmpty(type) && type.contains("openPersonInvestList")){
						url= "http://api.service.example/APP_BACK/person/personInvestList";
						jsonMap=GetPersonInvestCaseDao.getParams(orgId,start);
					}
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, NET_ORG_ORG_INVEST_LIST_ACTION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_ORG_ORG_INVEST_LIST_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:机构列表请求
	 * 
	 */
	public boolean getOrgList(final int start, final int orgType,final int orgCapitalType,
			final String listQueryStr, final int district,final String myCollects,final String sort) {
		// Sends start, orgType, sort, listQueryStr, district and myCollects through OrgListDao.
		// The overload below differs only in sending an empty myCollects. Both answer under
		// NET_ORG_ORGLIST_ACTION_ID and are parsed by parseOrgList.
		boolean isStateOK=false;
		CMLog.i(TAG, "getOrgList start=" + start);
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					
						String url = "http://api.service.example/APP_BACK/org/orgList";
						Map<String, String> jsonMap = OrgListDao.getParams(start,orgType,sort,listQueryStr,district,myCollects);
						HttpConnectionHelper.request2(url, "", jsonMap,
								DaoControler.this,
								NET_ORG_ORGLIST_ACTION_ID, 0);
				}

			});
			isStateOK = true;
			} else {
			onResponseResult(null, NET_ORG_ORGLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR,
						0);
			}
		return isStateOK;
	}
	/**
	 * @功能:机构列表请求（不带收藏筛选）
	 * 
	 */
	public boolean getOrgList(final int start, final int orgType,final String sort,
			final String listQueryStr, final int district,final String myCollects) {
		// This overload is chosen by its String third argument. It always sends an empty string
		// for myCollects, whatever the caller holds.
		CMLog.i(TAG, "getOrgList start=" + start);
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
							String url = "http://api.service.example/APP_BACK/org/orgList";
						Map<String, String> jsonMap = OrgListDao.getParams(start,orgType,sort,listQueryStr,district,"");
						HttpConnectionHelper.request2(url, "", jsonMap,
								DaoControler.this,
								NET_ORG_ORGLIST_ACTION_ID, 0);
				}

			});
			return true;
			} else {
			onResponseResult(null, NET_ORG_ORGLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR,
						0);
			return false;
			}
	}

	/**
	 * @功能:机构管理团队
	 * 
	 */

	
	public boolean getOrgManageList(final String orgId, final int start) {
		// orgId and start go to GetOrgManageDao; the answer under
		// NET_ORG_ORG_MANAGE_LIST_ACTION_ID is parsed by parseOrgManageListInfo.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/org/orgManageList";
					Map<String, String> jsonMap = GetOrgManageDao.getParams(orgId,start);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this, NET_ORG_ORG_MANAGE_LIST_ACTION_ID, 0);
				}

			});
			return true;
		} else {
			onResponseResult(null, NET_ORG_ORG_MANAGE_LIST_ACTION_ID,
					2, 0);
			return false;
		}
	}

	/**
	 * @功能:获取他人用户信息
	 */
	public boolean getOtherUserInfo(final String userId) {
		// userId goes to GetOtherUserInfoDao. The answer under NET_OTHER_USER_INFO_ACTION_ID is
		// parsed by parseGetOtherUserInfo.
		int checkCodeResult = CheckParamsStateControler.getInstance()
				.checkNetState();
		if (checkCodeResult == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String url = "http://api.service.example/APP_BACK/user_addition/getOtherInfo";
					Map<String,String> jsonMap = GetOtherUserInfoDao.getParams(userId);
					HttpConnectionHelper.request2(url, "", jsonMap,
							DaoControler.this,
							NET_OTHER_USER_INFO_ACTION_ID, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, NET_OTHER_USER_INFO_ACTION_ID,
					2, 0);
			return false;
		}
	}


    //付费热门报告列表
    public boolean getPaymentHotReportList(final int pageFlag) {
        // actionId is a field of the anonymous Runnable that holds the fixed hot-list id. pageFlag
        // returns as otherFlag on both paths, and the answer is read by parseReportHotList.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                int actionId = NET_PAYMENT_HOTREPORTLIST_ACTION_ID;
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/payment/hotReportList";
                    Map<String, String> jsonMap = ReportHotListDao.getParams();
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, actionId, pageFlag);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_PAYMENT_HOTREPORTLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, pageFlag);
        }

        return isStateOK;
    }

    //付费报告列表
    public boolean getPaymentReportList(final int start, final int limit, final int pageFlag) {
        // start is the paging offset; the second value handed to ReportPaymentListDao is fixed at
        // 10. pageFlag returns as otherFlag on both paths, and the answer is parsed by
        // parseReportPaymentList.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                int actionId = NET_PAYMENT_REPORTLIST_ACTION_ID;
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/payment/reportList";
                    Map<String, String> jsonMap = ReportPaymentListDao.getParams(start, 10);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, actionId, pageFlag);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_PAYMENT_REPORTLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, pageFlag);
        }

        return isStateOK;
    }

    //付费报告详情
    public boolean getReporPayDetails(final String tRepId) {
        // tRepId goes to ReportPayDetailsDao; the answer under NET_PAYMENT_REPORTDETAIL_ACTION_ID
        // is parsed by parseReportPayDetails.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String reportUrl = "http://app.backend.example/APP_BACK/payment/reportDetail";
                    Map<String, String> jsonMap = ReportPayDetailsDao.getParams(tRepId);
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, NET_PAYMENT_REPORTDETAIL_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_PAYMENT_REPORTDETAIL_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;
    }

    //付费报告pdf下载链接
    public boolean getReportDownloadUrlPayment(final String reportId) {
        // Fetches a download address, not the file. The answer under
        // NET_PAYMENT_DOWNLOADURL_ACTION_ID is parsed by parseReportPdfUrlInfo, in one case with
        // the bare id 119 from getReportDownloadUrl.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> jsonMap = ReportDownUrlPayDao.getParams(reportId);
                    String reportUrl = "http://app.backend.example/APP_BACK/payment/downloadUrl";
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, NET_PAYMENT_DOWNLOADURL_ACTION_ID, 0);
                }

            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_PAYMENT_DOWNLOADURL_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;
    }

    //网络不可用时不回调结果
    public boolean getQccEpList(final int start, final int limit, final String myCollects) {
        // start, limit and myCollects go to QccEpListDao, and the answer is parsed by
        // parseQccEpList. False is the only sign of a missing network.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/collect/qccEpCollect";
                    Map<String, String> jsonMap = QccEpListDao.getParams(start, limit, myCollects);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_QCC_EP_LIST_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        }
        return isStateOK;
    }

    //网络不可用时不回调结果
    public boolean getSPList(final int start, final int limit, final String myCollects) {
        // start, limit and myCollects go to SPListDao; the answer under NET_GET_SP_LIST_ACTION_ID
        // is parsed by parseSPList.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/collect/spCollect";
                    Map<String, String> jsonMap = SPListDao.getParams(start, limit, myCollects);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_GET_SP_LIST_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        }
        return isStateOK;
    }

    /**
     * 用户信息修改-更换手机号
     * @param mobile
     * @param code
     * @param password
     */
    public boolean modifyPhone(final String mobile, final String code, final String password) {
        // mobile, code and password go to ModifyPhoneDao; the answer is parsed by
        // parseModifyPhone, with failures as ModifyPhoneInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/user/bindMobile";
                    Map<String, String> jsonMap = ModifyPhoneDao.getParams(mobile, code, password);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_MODIFY_PHONE_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_MODIFY_PHONE_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    //发布融资需求
    public boolean getReleaseFinancing(final int needBp,
            final int needFa,
            final String epNeedCompanyName,
            final String epEmployeeAmount,
            final String epWebsite,
            final int epNeedIndustry,
            final String epNeedProjectName,
            final String epNeedDesc,
            final int epNeedRound,
            final String epNeedMoney,
            final String epNeedStake,
            final int epNeedType,
            final String epNeedUseFunds,
            final String epNeedContact,
            final String epNeedContactWay,
            final String itjuziCompanyId,
            final String qccCompanyId,
            final String epNeedLightSpot,
            final int epNeedCurrency,
            final int epNeedCompanyDistrict,
            final String epNeedLogo,
            final String epNeedTag
            ) {
        // The 22 values go to ReleaseFinancingDao in declaration order. Several neighbours share a
        // type, such as epNeedMoney and epNeedStake, both Strings, so a swapped argument still
        // compiles and must be caught by reading. The answer is parsed by parseReleaseFinancing.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        boolean isStateOK = false;
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/epneed/add";
                    Map<String, String> jsonMap = ReleaseFinancingDao.getParams(
                            needBp,
                            needFa,
                            epNeedCompanyName,
                            epEmployeeAmount,
                            epWebsite,
                            epNeedIndustry,
                            epNeedProjectName,
                            epNeedDesc,
                            epNeedRound,
                            epNeedMoney,
                            epNeedStake,
                            epNeedType,
                            epNeedUseFunds,
                            epNeedContact,
                            epNeedContactWay,
                            itjuziCompanyId,
                            qccCompanyId,
                            epNeedLightSpot,
                            epNeedCurrency,
                            epNeedCompanyDistrict,
                            epNeedLogo,
                            epNeedTag
                            );
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_RELEASE_FINANCING_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_RELEASE_FINANCING_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;
    }

    //点击统计
    public boolean hitStat(final int tag) {
        // tag is the only parameter. onRequestHttpResult has no case for NET_STAT_HIT_ACTION_ID,
        // so listeners get a null list with that id whether the server accepts or rejects the hit.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/statHit";
                    Map<String, String> jsonMap = StatHitDao.getParams(tag);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_STAT_HIT_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_STAT_HIT_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    //微信统一下单
    public boolean getWeixinOrder(final String orderNo) {
        // orderNo goes to WeiXinOrderDao; the answer under NET_WXPAY_UNIFIEDORDER_ACTION_ID is
        // parsed by parseWeiXinOrder, with failures as WeiXinOrderInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/wxpay/unifiedorder";
                    Map<String, String> jsonMap = WeiXinOrderDao.getParams(orderNo);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_WXPAY_UNIFIEDORDER_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_WXPAY_UNIFIEDORDER_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    /**
     * 获取用户动态详情
     */
    public boolean getUserDynamicDetail(final String DId) {
        // Same Dao as getDynamicDetail, but a different endpoint and
        // NET_DYNAMIC_DYNUSERDETAIL_ACTION_ID, so the answer is read by
        // parseFriendDynamicDetailInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/dynamic/dynUserDetail";
                    Map<String, String> jsonMap = DynamicDetailDao.getParams(DId);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_DYNAMIC_DYNUSERDETAIL_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_DYNAMIC_DYNUSERDETAIL_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    /**
     * 检查用户昵称是否已经存在
     * @param username
     */
    public boolean isUserNickNameOk(final String username) {
        // The boolean returned only says whether the request was sent, not whether the name is
        // free; the verdict comes later under NET_USER_NICKNAME_ACTION_ID, parsed by
        // parseNickName.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/user/nickname";
                    Map<String, String> jsonMap = NickNameDao.getParams(username);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_USER_NICKNAME_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_USER_NICKNAME_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    /**
     * 用户个人信息获取 请求
     */
    public boolean getUserInfo() {
        // No arguments; GetUserInfoDao builds the map. The answer under
        // NET_GET_USER_INFO_ACTION_ID is parsed by parseGetUserInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/user_addition/getInfo";
                    Map<String, String> jsonMap = GetUserInfoDao.getParams();
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_GET_USER_INFO_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_GET_USER_INFO_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    /**
     * 项目列表 请求
     */
    public boolean getProjectFindList(final int start, final int stage, final String industry, final int base, final String myCollects, final String newTag) {
        // Shares its endpoint and NET_ITJUZI_COMPANYLIST_ACTION_ID with getProjectAlbum; only the
        // Dao differs, FindProjectListDao here. A listener cannot tell the two answers apart by
        // id.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/itjuzi/companyList";
                    Map<String, String> jsonMap = FindProjectListDao.getParams(start, stage, industry, base, myCollects, newTag);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_ITJUZI_COMPANYLIST_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_ITJUZI_COMPANYLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;
    }

    /**
     * 获取搜索筛选字典，结果直接通过mHandler发送
     */
    public boolean getSearchDicfilter() {
        // The only method here that skips HttpConnectionHelper.
        // GetSearchDicFilterDao.getDataListSync runs on the pool thread, and its list goes
        // straight to mHandler, so onRequestHttpResult and its parseDicSearchListInfo case are not
        // used on this path.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    List<BaseInfo> mlist = GetSearchDicFilterDao.getDataListSync();
                    // what is HANDLER_REQUEST_NET_RESULT_WHAT and arg2 is -1, so listeners see
                    // otherFlag -1. The handler reports RESULT_CODE_OK whatever getDataListSync
                    // returned, null included.
                    Message message = mHandler.obtainMessage(HANDLER_REQUEST_NET_RESULT_WHAT);
                    message.obj = mlist;
                    message.arg1 = NET_SEARCH_DICFILTER_ACTION_ID;
                    message.arg2 = -1;
                    mHandler.sendMessage(message);
                }
            });
            isStateOK = true;
        } else {
            // The no-network callback carries otherFlag 0, not the -1 a delivered result carries.
            onResponseResult(null, NET_SEARCH_DICFILTER_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    //搜索匹配
    public boolean getSearchMatching(final String key) {
        // key goes to SearchMatchDao; the answer under NET_SEARCH_MATCHING_ACTION_ID is parsed by
        // parseSearchMatchInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/search/matching";
                    Map<String, String> jsonMap = SearchMatchDao.getParams(key);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_SEARCH_MATCHING_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_SEARCH_MATCHING_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;
    }

    //修改登录密码
    public boolean modifyPwd(final String oldPwd, final String newPwd) {
        // oldPwd and newPwd go to ModifyPwdDao; the answer is parsed by parseModifyPwd, with
        // failures as ModifyPwdInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/user/chgpwd";
                    Map<String, String> jsonMap = ModifyPwdDao.getParams(oldPwd, newPwd);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_MODIFY_PWD_ATION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_MODIFY_PWD_ATION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;
    }

    //政策
    public boolean getPolicyList(final int start, final String _listQueryStr) {
        // start and the query string go to PolicyListDao; the answer is parsed by
        // parsePolicyInfoList.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/policy/list";
                    Map<String, String> jsonMap = PolicyListDao.getParams(start, _listQueryStr);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_POLICY_LIST_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_POLICY_LIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;
    }

    //人物圈
    public boolean getPersonList(final int start, final String district, final String sort, final String tag) {
        // district, sort and tag are strings here, unlike the int district of getOrgList. The
        // answer under NET_PERSON_LIST_ACTION_ID is parsed by parsePersonList, with failures as
        // BlackInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/person/list";
                    Map<String, String> jsonMap = PersonListDao.getParams(start, district, sort, tag);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_PERSON_LIST_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_PERSON_LIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;

    }

    /**
     * pdf下载链接
     */
    public boolean getReportDownloadUrl(final String reportId) {
        // Uses the bare action id 119, which has no named constant in this class.
        // onRequestHttpResult handles 119 in the same case as NET_PAYMENT_DOWNLOADURL_ACTION_ID,
        // so a listener has to compare against 119 directly.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> jsonMap = ReportDownUrlDao.getParams(reportId);
                    String reportUrl = "http://app.backend.example/APP_BACK/tReport/downloadUrl";
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 119, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 119, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;
    }

    //研报详情
    public boolean getReporDetails(final String tRepId) {
        // tRepId goes to ReportDetailsDao; the answer under NET_REPORT_DETAILS_ACTION_ID is parsed
        // by parseReportDetails.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String reportUrl = "http://app.backend.example/APP_BACK/tReport/tReportDetail";
                    Map<String, String> jsonMap = ReportDetailsDao.getParams(tRepId);
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, NET_REPORT_DETAILS_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_REPORT_DETAILS_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;
    }

    //研报列表，actionId按limit区分
    public boolean getReportList(final String _listQueryStr, final int page, final int start, final int limit, final String myCollects) {
        // limit does two jobs: it is sent to ReportListDao with the other values, and it picks the
        // action id inside the task.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                int actionId = NET_GET_REPORT_LIST_ACTION_ID;
                @Override
                public void run() {
                    // Worked example: limit 2 gives NET_REPORT_COLLECT_LIST_ACTION_ID (67), limit
                    // 3 gives NET_GET_RECOMMEND_REPORT_ACTION_ID (25), and limit 10 gives
                    // NET_GET_REPORT_LIST_ACTION_ID (24). All four ids share parseReportList.
                    if (limit == 1) {
                        actionId = NET_GET_REPORT_LIST_MINE_ACTION_ID;
                    } else if (limit == 2) {
                        actionId = NET_REPORT_COLLECT_LIST_ACTION_ID;
                    } else if (limit == 3) {
                        actionId = NET_GET_RECOMMEND_REPORT_ACTION_ID;
                    } else {
                        actionId = NET_GET_REPORT_LIST_ACTION_ID;
                    }

                    String reportUrl = "http://app.backend.example/APP_BACK/tReport/tReportList";
                    Map<String, String> jsonMap = ReportListDao.getParams(_listQueryStr, page, start, limit, myCollects);
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, actionId, 0);
                }
            });
            isStateOK = true;
        } else {
            // The no-network callback always uses NET_GET_REPORT_LIST_ACTION_ID, since the limit
            // mapping runs only inside the task.
            onResponseResult(null, NET_GET_REPORT_LIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }

        return isStateOK;
    }

    /**
     * 联想搜索 请求
     */
    public boolean getSearchKeys(final int start) {
        // Sends -1 as the tag and answers under NET_SEARCH_KEYS_ACTION_ID. The two-argument
        // overload sends the caller's tag under NET_SEARCH_KEYS_HOME_ACTION_ID; both are parsed by
        // parseSearchKeysInfo.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/search/keys";
                    Map<String, String> jsonMap = SearchKeysDao.getParams(start, -1);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_SEARCH_KEYS_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_SEARCH_KEYS_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    /**
     * 联想搜索 请求
     */
    public boolean getSearchKeys(final int start, final int tag) {
        // Same endpoint and Dao as the one-argument form; the HOME id lets a second screen ask at
        // the same time and pick out its own answer.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/search/keys";
                    Map<String, String> jsonMap = SearchKeysDao.getParams(start, tag);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_SEARCH_KEYS_HOME_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_SEARCH_KEYS_HOME_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    /**
     * 搜索结果 请求
     */
    public boolean getSearchResult(final String districtString, final String sortString, final String tagString, final String tag2String, final String key) {
        // Five strings go to SearchResultDao on the same endpoint as getFindCompany. The answer
        // under NET_SEARCH_SEARCH_ACTION_ID is parsed by parseSearchResultList.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/search/search6";
                    Map<String, String> jsonMap = SearchResultDao.getParams(districtString, sortString, tagString, tag2String, key);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_SEARCH_SEARCH_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_SEARCH_SEARCH_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }

    /**
     * 项目专辑列表 请求
     */
    public boolean getProjectAlbum(final int start, final int stage, final String industry, final int base, final String myCollects, final String newTag) {
        // Same endpoint and id as getProjectFindList, with ProjectAlbumListDao building the map
        // from the same six values; parseFindProjectList reads both answers.
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/itjuzi/companyList";
                    Map<String, String> jsonMap = ProjectAlbumListDao.getParams(start, stage, industry, base, myCollects, newTag);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_ITJUZI_COMPANYLIST_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, NET_ITJUZI_COMPANYLIST_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
        }
        return isStateOK;
    }



	/**
	 * Receives the helper's answer for a request: the action id, raw text, result code and the
	 * item id given at queue time. It is synchronized, so answers from parallel pool threads are
	 * parsed one at a time. For result code 1 the action id picks a parser. Otherwise one info
	 * object holds the raw text in msg and the code in error, and the outcome is posted to
	 * mHandler.
	 */
	@Override
	public synchronized void onRequestHttpResult(int actionId, String result_,
			int resultCode, int itemID) {
		// Stays null for ids with no case below, such as NET_STAT_HIT_ACTION_ID and
		// NET_EXECUTE_DOWN_APP_CODE_ACTION_ID, and for a successful download; listeners then
		// receive null.
		List<BaseInfo> result = null;
		// 结果码 1 表示请求成功，否则把错误信息包装成单条结果
		switch (actionId) {
		// Password login and code login share one parser and one failure type but keep their own
		// ids, so a listener can still tell them apart.
		case NET_USER_LOGIN_ACTION_ID:
		case NET_USER_LOGIN_SMS_CODE_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseUserLogin(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				LoginInfo info = new LoginInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_USER_REG_ACTION_ID: // 注册
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUserReg(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UserRegInfo info = new UserRegInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Logged-out and logged-in facade lists, chosen in getFacadeList, share this case.
		case NET_RELEASE_FACADELIST_ACTION_ID:
		case NET_EVENT_FACADELISTVER4_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFacadeList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FacadeListInfo info = new FacadeListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// The failure wrapper here is a MettingListDao instance rather than an Info class; it
		// still goes into the List<BaseInfo> and carries msg and error like the others.
		case NET_MEETING_LIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseMettingList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				MettingListDao info = new MettingListDao();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Org list failures are wrapped as FindSecondOrgInfo, while successes come from
		// parseOrgList.
		case NET_ORG_ORGLIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrgList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FindSecondOrgInfo info = new FindSecondOrgInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// 字典表
		case NET_DIC_GET_STOCK_ACTION_ID:
		case NET_DIC_GET_HANGYE_ACTION_ID:
		case NET_DIC_GET_QUIT_ACTION_ID:
		case NET_DIC_GET_ROUND_ACTION_ID:
		case NET_DIC_GET_BUY_TYPE_ACTION_ID:
		case NET_DIC_GET_BUY_STATUS_ACTION_ID:
		case NET_DIC_GET_ADDRESS_ACTION_ID:
		case NET_DIC_GET_VC_TYPE_ACTION_ID:
		case NET_DIC_GET_ORG_TYPE_ACTION_ID:
		case NET_DIC_GET_CAPITAL_TYPE_ACTION_ID:
		case NET_DIC_GET_FUND_TYPE_ACTION_ID:
		case NET_DIC_GET_MONEY_TYPE_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseDicList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicListInfo info = new DicListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// The four ids that getReportList derives from limit share one parser and one failure
		// type.
		case NET_GET_REPORT_LIST_ACTION_ID:
		case NET_GET_RECOMMEND_REPORT_ACTION_ID:
		case NET_REPORT_COLLECT_LIST_ACTION_ID:
		case NET_GET_REPORT_LIST_MINE_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseReportList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				NewReportListInfo info = new NewReportListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Fund list failures reuse NewReportListInfo, so the failure type differs from what
		// parseFundList returns; listeners should switch on the action id.
		case NET_FUND_FUNDLIST_ACTION_ID:// Pc基金
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseFundList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				NewReportListInfo info = new NewReportListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Only NET_DIC_TAG_ITJUZI_ACTION_ID is handled here; NET_DIC_TAG_ACTION_ID has its own
		// case further down with parseDicTagsList.
		case NET_DIC_TAG_ITJUZI_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseDicTagList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicTagListInfo info = new DicTagListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Shared by getProjectFindList and getProjectAlbum.
		case NET_ITJUZI_COMPANYLIST_ACTION_ID:// 找项目
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFindProjectList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FindProjectInfo info = new FindProjectInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DIC_APPTAG_ACTION_ID:// APP字典表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseAppDicList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicAppListInfo info = new DicAppListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_REPORT_DETAILS_ACTION_ID:// 行研报告详情
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportDetails(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportDetailsInfo info = new ReportDetailsInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_TESTIN_APPINFOLIST_ACTION_ID:// APP
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAppInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AppListInfo info = new AppListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_INVEST_FINANCING_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// All five news list ids, the keyword one included, share parseNewsInfoList, and their
		// failures are wrapped as AppListInfo.
		case NET_NEWS_NEWSLISTVER4_QKGUANCHA_ACTION_ID:
		case NET_NEWS_NEWSLISTVER4_INDUSTRY_NEWS_ACTION_ID:
		case NET_NEWS_NEWSLISTVER4_INVEST_NEWS_ACTION_ID:
		case NET_NEWS_NEWSLISTVER4_DATABASE_ALL_NEWS_ACTION_ID:
		case NET_NEWS_NEWSLISTVER4_KEYWORD_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseNewsInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AppListInfo info = new AppListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_POLICY_LIST_ACTION_ID:// 政策
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parsePolicyInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				PolicyListInfo info = new PolicyListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_EVENT_INVESTLIST_ACTION_ID:// 事件投资
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEventInvestInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EventInvestListInfo info = new EventInvestListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_EVENT_IPOLIST_ACTION_ID:// 上市事件
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEventIpoInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EventIpoListInfo info = new EventIpoListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_EVENT_MALIST_ACTION_ID:// 并购事件
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEventMaInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EventMaListInfo info = new EventMaListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_EVENT_EXITLIST_ACTION_ID:// 退出事件
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEventQuitInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EventQuitListInfo info = new EventQuitListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_NEWS_NEWDETAIL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseNewsListDetailInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				NewsListDetailInfo info = new NewsListDetailInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Financing detail failures are wrapped as NewsListDetailInfo.
		case NET_FINANCING_DETAIL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFinancingDetails(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				NewsListDetailInfo info = new NewsListDetailInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_EVENT_EVENTDETAIL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEventInvestListDetailInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EventInvestListDetailInfo info = new EventInvestListDetailInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Answer to getFindCompany, which uses the search endpoint but this parser.
		case NET_ADD_COMPANY_ACTION_ID:// 找公司
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFindcompany(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AddFinancingFindCPListInfo info = new AddFinancingFindCPListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_MOBILE_CODE_ACTION_ID:// 获取验证码
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseMobileCode(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				MobileCodeInfo info = new MobileCodeInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_USER_NICKNAME_ACTION_ID:// 修改昵称
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseNickName(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				NickNameInfo info = new NickNameInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_USER_LOGOUT_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseUserLogout(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UserLogoutInfo info = new UserLogoutInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_RELEASE_FINANCING_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReleaseFinancing(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReleaseFinancingInfo info = new ReleaseFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// The financing search id reuses the main financing list parser and failure type.
		case NET_INVEST_FINANCING_SEARCH_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Both upload ids, from uploadFile and uploadFileTimelinePic, share parseFileUpload.
		case NET_FILE_UPLOAD_ACTION_ID:
		case NET_FILE_UPLOAD_TIMELINE_PICS_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseFileUpload(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FileUploadInfo info = new FileUploadInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_APPLY_AUTHENTICATION_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseApplyAuthentication(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ApplyAuthenticationInfo info = new ApplyAuthenticationInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Plain and blacklist user lookups share the WithNickHead parser.
		case NET_EASEMOB_SEARCH_IMUSER_ACTION_ID:
		case NET_EASEMOB_SEARCH_IMUSER_BLACK_LIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEasemobSearchImuserListInfoWithNickHead(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_GET_EASEMOB_ACCOUNT_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEasemobAccountInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobAccountInfo info = new EasemobAccountInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_INVESTOR_APPLY_AUTHENTICATION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseInvestorAuthentication(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				InvestorApplyAuthenticationInfo info = new InvestorApplyAuthenticationInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_MODIFY_PWD_ATION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseModifyPwd(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ModifyPwdInfo info = new ModifyPwdInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// My released financing list uses the same parser as the main financing list.
		case NET_MY_RELEASE_FINANCING_ATION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DELETE_FINANCING_ATION_ID://删除项目表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseDeleteMyFinancing(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DeleteMyFinancingInfo info = new DeleteMyFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// A modify answer is read exactly like a release answer.
		case NET_MODIFY_FINANCING_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseReleaseFinancing(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReleaseFinancingInfo info = new ReleaseFinancingInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_GET_COMMENT_LIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseCommentList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				CommentListInfo info = new CommentListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ADD_COMMENT_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseAddComment(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AddCommentInfo info = new AddCommentInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_COMMENT_SUPPORT_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseCommentSupport(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				CommentSupportInfo info = new CommentSupportInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Answer to releaseDomain; failures are wrapped as AppUpdateResultInfo.
		case NET_RELEASE_DOMAIN_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReleaseDomain(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AppUpdateResultInfo info = new AppUpdateResultInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Answer to getFileSize.
		case NET_GET_FILE_LENGTH_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseFileSize(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FileSizeResultInfo info = new FileSizeResultInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ADD_COLLECT_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseAddCollect(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AddCollectInfo info = new AddCollectInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Both collect list ids share parseCollectList.
		case NET_COLLECT_LIST_ACTION_ID:
		case NET_COLLECT_LIST_MINE_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseCollectList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				CollectListInfo info = new CollectListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Delete answers are read with the add parser and failure type.
		case NET_DELETE_COLLECT_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseAddCollect(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AddCollectInfo info = new AddCollectInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_UPLOAD_PORTRAIT_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUploadPortrait(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UploadPortraitInfo info = new UploadPortraitInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_GET_USER_INFO_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseGetUserInfo(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				GetUserInfoInfo info = new GetUserInfoInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Auto login answers are parsed exactly like password login.
		case NET_USER_AUTO_LOGIN_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseUserLogin(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				LoginInfo info = new LoginInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_EASEMOB_SEARCH_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEasemobSearch(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_MODIFY_PHONE_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseModifyPhone(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ModifyPhoneInfo info = new ModifyPhoneInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// getSearchDicfilter does not pass through here; it posts its list to mHandler directly.
		case NET_SEARCH_DICFILTER_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDicSearchListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicSearchListInfo info = new DicSearchListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ADD_EXPERIENCE_ACTION_ID://创业公司添加
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUpdateAddExperience(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UpdateAddExperienceInfo info = new UpdateAddExperienceInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_GET_EXPERIENCE_ACTION_ID://创业公司展示
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUpdateGetExperience(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UpdateGetExperienceInfo info = new UpdateGetExperienceInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DELETE_EXPERIENCE_ACTION_ID://创业公司删除
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUpdateDeleteExperience(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UpdateDeleteExperienceInfo info = new UpdateDeleteExperienceInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_MODIFY_EXPERIENCE_ACTION_ID://创业公司修改
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUpdateModifyExperience(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UpdateModifyExperienceInfo info = new UpdateModifyExperienceInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_UPDATE_PERSINAL_INFO_ACTION_ID://个人信息更新
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUpdatePersonalInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				UpdatePersonalInfoInfo info = new UpdatePersonalInfoInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_SEARCH_SEARCH_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseSearchResultList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				SearchResultInfo info = new SearchResultInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ADVERTISE_TOP_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAdvertiseTop(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AdvertiseTopResultInfo info = new AdvertiseTopResultInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ADVERTISE_TAG_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAdvertiseTag(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AdvertiseTagResultInfo info = new AdvertiseTagResultInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_GET_SP_LIST_ACTION_ID:// 资产方列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseSPList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				SPListInfo info = new SPListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_GET_LP_LIST_ACTION_ID:// 资金方列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseLPList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				LPListInfo info = new LPListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_GET_INVESTOR_LIST_ACTION_ID: // 投资人列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseInvestorList(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				InvestorListInfo info = new InvestorListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_QCC_EP_LIST_ACTION_ID://拉取企查查信息列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseQccEpList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				QccEpListInfo info = new QccEpListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_GET_AUTONYM_AUTHENTICATION_ACTION_ID://获取个人用户认证详情
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseGetAutonymAuthentication(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				GetAutonymAuthenticationInfo info = new GetAutonymAuthenticationInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_GET_INVESTOR_AUTHENTICATION_ACTION_ID://获取投资人认证详情
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseGetInvestorAuthentication(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				GetInvestorAuthenticationInfo info = new GetInvestorAuthenticationInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_FEEDBACK_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseFeedBack(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FeedBackInfo info = new FeedBackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_OTHER_USER_INFO_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseGetOtherUserInfo(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				GetOtherUserInfoInfo info = new GetOtherUserInfoInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_FIND_PWD_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance().parseFindPwd(
						result_);
			} else {
				result = new ArrayList<BaseInfo>();
				FindPwdInfo info = new FindPwdInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// New-friend search and nickname lookup share parseEasemobSearchImuserListInfo, while
		// plain search under NET_EASEMOB_SEARCH_ACTION_ID uses parseEasemobSearch.
		case NET_EASEMOB_SEARCH_FIND_NEW_FRIEND_ACTION_ID:
		case NET_EASEMOB_SEARCH_IMUSER_GET_NICKNAME_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEasemobSearchImuserListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DIC_ITJUZI_BASE_ACTION_ID:// 字典表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDicItjuziBaseList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_EASEMOB_IMUSER_ACTION_ID://通过环信帐号列表获取用户信息
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseEasemobImUserInfoList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobImUserInfo info = new EasemobImUserInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// PC apply failures are wrapped as EasemobImUserInfo.
		case NET_PC_USER_SAVE_PC_APPLY_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseUserSavePCApply(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				EasemobImUserInfo info = new EasemobImUserInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// This PC dictionary id and the next use parsePCDicList and wrap failures as
		// DicItjuziBaseListInfo.
		case NET_PC_DIC_ORG_TYPE_ACTION_ID://PC端字典表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parsePCDicList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_PC_DIC_ATTEN_CONTENT_TYPE_ACTION_ID://PC端字典表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parsePCDicList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DYNAMIC_SAVEDYN_ACTION_ID://发表新动态
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseSendNewTimeline(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				SendNewTimelineInfo info = new SendNewTimelineInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DYNAMIC_DYNLIST_ACTION_ID://获取动态列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDynamicDynListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DYNAMIC_DYNTRANLIST_ACTION_ID: //获取转发动态列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDynamicTransListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicTransListInfo info = new DynamicTransListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Dynamic deletes and saves, here and below, are read by parseBlackInfo.
		case NET_DYNAMIC_DELDYN_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DYNAMIC_DYNDISLIST_ACTION_ID://获取评论列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDynamicDiscussListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicDiscussListInfo info = new DynamicDiscussListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DYNAMIC_SAVEDIS_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DYNAMIC_DELDIS_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DYNAMIC_DYNPRALIST_ACTION_ID: // 获取点赞列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDynamicPraListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicPraListInfo info = new DynamicPraListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DYNAMIC_SAVEPRA_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DYNAMIC_DELPRA_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Detail failures are wrapped as DynamicDynListInfo.
		case NET_DYNAMIC_DYNDETAIL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDynamicDetailInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DYNAMIC_DYNUSERLIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFriendDynamicDynListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DYNAMIC_DYNUSERDETAIL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseFriendDynamicDetailInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DOWN_PDF_FILE_ACTION_ID: // 报告文件下载：成功时无数据，失败时带出错误信息
			if (resultCode != 1) {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// 119 comes from getReportDownloadUrl.
		case 119:
		case NET_PAYMENT_DOWNLOADURL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportPdfUrlInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportPdfUrlInfo info = new ReportPdfUrlInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_SEARCH_KEYS_ACTION_ID:
		case NET_SEARCH_KEYS_HOME_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseSearchKeysInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				SearchKeysInfo info = new SearchKeysInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_SEARCH_MATCHING_ACTION_ID://合并搜索
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseSearchMatchInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				SearchMatchInfo info = new SearchMatchInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_USER_FORGPWDEMAIL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_PAYMENT_REPORTLIST_ACTION_ID://研报价格列表
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportPaymentList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportPaymentListInfo info = new ReportPaymentListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_PAYMENT_REPORTDETAIL_ACTION_ID:// 单个研报价格
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportPayDetails(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportPayDetailsInfo info = new ReportPayDetailsInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_PAYMENT_HOTREPORTLIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportHotList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportHotListInfo info = new ReportHotListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_BILL_SAVE_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Bill delete and order hide, from orderDelete, share this case.
		case NET_BILL_DEL_ACTION_ID:
		case NET_ORDER_HIDEORDER_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_BILL_PLIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBillPList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BillListInfo info = new BillListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_BILL_DETAIL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBillDetail(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BillListInfo info = new BillListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_SHOPPING_SAVE_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_SHOPPING_DEL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_SHOPPING_PLIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseShoppingList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ShoppingListInfo info = new ShoppingListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_SHOPPING_DETAIL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseShoppingDetail(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ShoppingListInfo info = new ShoppingListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ORDER_PAYREPORTORDER_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportPayOrderInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				ReportPayOrderInfo info = new ReportPayOrderInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ORDER_PERSONORDER_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrderListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				OrderListInfo info = new OrderListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ORDER_GET_ALLOW_PAY_CHANNEL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAllowPayChannel(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				GetAllowPayChannelInfo info = new GetAllowPayChannelInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_WXPAY_UNIFIEDORDER_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseWeiXinOrder(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				WeiXinOrderInfo info = new WeiXinOrderInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_WXPAY_ORDERCHECK_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Order close, attention add and delete, and the llpay order check all go through
		// parseBlackInfo.
		case NET_ORDER_CLOSEORDER_ACTION_ID:
		case NET_ATTENTION_ADD_ACTION_ID:
		case NET_ATTENTION_DEL_ACTION_ID:
		case NET_LLPAY_ORDERCHECK_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ORDER_DETAIL_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrderDetailInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				OrderDetailInfo info = new OrderDetailInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Attention project list failures are BlackInfo, though successes come from
		// parseAttentionPrjList.
		case NET_ATTENTION_PRJLIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAttentionPrjList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_LLPAY_UNIFIEDORDER_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseLLpayUnifiedorder(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_RELEASE_VERSION_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseAppConfig(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				AppConfigListInfo info = new AppConfigListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DATA_REPORT_GET_PRE_INFO_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDataReportGetPreInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Data order answers are read like a report pay order, but failures are BlackInfo, not
		// ReportPayOrderInfo.
		case NET_ORDER_PAY_DATA_ORDER_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseReportPayOrderInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DIC_TAG_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseDicTagsList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				DicTagListInfo info = new DicTagListInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// This org case and the next three wrap failures as BlackInfo.
		case NET_ORG_ORG_INVEST_LIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrgInvestCaseInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ORG_ORG_MANAGE_LIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrgManageListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ORG_ORGEXITLIST_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrgExitListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_ORG_ORGFUNDLIST_LIST_ACTION_ID: //历史基金
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseOrgFundListInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_CPPAY_COUPON_PAY_ORDER_ACTION_ID:
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseBlackInfo(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_PERSON_LIST_ACTION_ID: //合并搜索，人员
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parsePersonList(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_COLLECT_CHECK_ACTION_ID: //检查是否有过收藏
			if (resultCode == 1) {
				result = NetReponseResultParser.getInstance()
						.parseCollectCheck(result_);
			} else {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		case NET_DOWNLOAD_FILE_POLICY_ACTION_ID: // 政策文件下载：成功时无数据，失败时带出错误信息
			if (resultCode != 1) {
				result = new ArrayList<BaseInfo>();
				BlackInfo info = new BlackInfo();
				info.msg = result_;
				info.error = resultCode;
				result.add(info);
			}
			break;
		// Unlisted ids fall here and leave result null.
		default:
			break;
		}
		// what carries the helper's result code, but mHandler never reads it and reports
		// RESULT_CODE_OK; the code survives only in a failure info's error field.
		Message msg = mHandler.obtainMessage(resultCode);
		msg.obj = result;
		msg.arg1 = actionId;
		// itemID becomes otherFlag for listeners.
		msg.arg2 = itemID;
		// Queues the result on mHandler's thread, so the pool thread returns at once and listeners
		// run on the handler's thread.
		mHandler.sendMessage(msg);
	}


	/**
	 * Fans one result out to every registered listener in registration order, skipping null
	 * entries. It is also what the no-network branches call directly, so it runs on the handler's
	 * thread for network answers and on the requesting thread otherwise.
	 */
	@Override
	public synchronized void onResponseResult(List<BaseInfo> resultInfoList,int actionId,int resultFlag,int otherFlag) {
		// Both the instance lock and objLock are held for the whole walk. A listener that calls
		// getInstance or removeListener from inside its callback takes objLock again on the same
		// thread, which Java allows because the lock is reentrant.
		synchronized (objLock)
		{
			for(int i=0;i<mResultListenerList.size();i++)
			{
				RequestResultListener listener = mResultListenerList.get(i);
				if(listener!=null) {
					CMLog.e(TAG,"listener name="+listener.getClass().getSimpleName());
					// Each delivery is logged, at error level, with the listener's class name
					// before the call.
					listener.onResponseResult(resultInfoList, actionId, resultFlag,otherFlag);
				}
			}
		}		
	}
	/**
	 * userLogin
	 * @param username
	 * @param password
	 */
	public boolean userLogin(final String username,final String password) {		
		// Password login; LoginDao.getParams builds the map from username and password, and the
		// answer is read by parseUserLogin.
		boolean isStateOK = false;
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		// 1 means the network is available; otherwise listeners get result code 2
		if(checkCode==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/user/login";			
					Map<String,String> jsonMap = LoginDao.getParams(username,password);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, NET_USER_LOGIN_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_USER_LOGIN_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * userReg
	 * @param mobile
	 * @param code
	 * @param password
	 * @param username
	 */
	public boolean userReg(final String mobile,final String code,final String password,final String username) {
		// mobile, code, password and username go to UserRegDao. The answer under
		// NET_USER_REG_ACTION_ID is parsed by parseUserReg, with failures as UserRegInfo.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/user/reg";			
					Map<String,String> jsonMap = UserRegDao.getParams(mobile,code,password,username);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_USER_REG_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null, NET_USER_REG_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	/**
	 * userLoginAuto
	 */
	public boolean userLoginAuto() {	
		// Hits the same login endpoint as userLogin, but LoginAutoDao supplies every parameter,
		// and the answer comes under NET_USER_AUTO_LOGIN_ACTION_ID.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/user/login";			
					Map<String,String> jsonMap = LoginAutoDao.getParams();
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, NET_USER_AUTO_LOGIN_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_USER_AUTO_LOGIN_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * userLogout
	 */
	public boolean userLogout() {
		// No arguments; UserLogoutDao builds the map. The answer is parsed by parseUserLogout.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/user/logout";			
					Map<String,String> jsonMap = UserLogoutDao.getParams();
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_USER_LOGOUT_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_USER_LOGOUT_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * releaseDomain
	 */
	public boolean releaseDomain() {
		// No arguments; ReleaseDomainDao builds the map, and the answer under
		// NET_RELEASE_DOMAIN_ACTION_ID is parsed by parseReleaseDomain.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/release/domain";			
					Map<String,String> jsonMap = ReleaseDomainDao.getParams();
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_RELEASE_DOMAIN_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null, NET_RELEASE_DOMAIN_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}	

	public boolean orderClose(final String orderNo) {
		// isStateOK has no initial value here; both branches assign it, which Java's
		// definite-assignment check requires before the return. The answer is read by
		// parseBlackInfo.
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/order/closeOrder";			
					Map<String,String> jsonMap = OrderCloseDao.getParams(orderNo);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_ORDER_CLOSEORDER_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_ORDER_CLOSEORDER_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	public boolean orderDelete(final String orderNo) {
		// Queues a hide-order request under NET_ORDER_HIDEORDER_ACTION_ID with OrderDeleteDao's
		// map; the answer shares the bill delete case and parseBlackInfo.
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/order/hideOrder";			
					Map<String,String> jsonMap = OrderDeleteDao.getParams(orderNo);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_ORDER_HIDEORDER_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_ORDER_HIDEORDER_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	public boolean orderDetail(final String orderNo) {
		// orderNo goes to OrderDetailDao; the answer is parsed by parseOrderDetailInfo, with
		// failures as OrderDetailInfo.
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/order/detail";			
					Map<String,String> jsonMap = OrderDetailDao.getParams(orderNo);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_ORDER_DETAIL_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_ORDER_DETAIL_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	public boolean shoppingDelete(final String adId) {
		// adId goes to ShoppingDeleteDao; the answer under NET_SHOPPING_DEL_ACTION_ID is read by
		// parseBlackInfo.
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/shopping/del";			
					Map<String,String> jsonMap = ShoppingDeleteDao.getParams(adId);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_SHOPPING_DEL_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_SHOPPING_DEL_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	
	public boolean shoppingDetail(final String adId) {
		// adId goes to ShoppingDetailDao; the answer is parsed by parseShoppingDetail, with
		// failures as ShoppingListInfo.
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/shopping/detail";			
					Map<String,String> jsonMap = ShoppingDetailDao.getParams(adId);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_SHOPPING_DETAIL_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_SHOPPING_DETAIL_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	
	public boolean shoppingPlist() {
		// No arguments; ShoppingPlistDao builds the map. The answer is parsed by
		// parseShoppingList.
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/shopping/plist";			
					Map<String,String> jsonMap = ShoppingPlistDao.getParams();
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_SHOPPING_PLIST_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_SHOPPING_PLIST_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	public boolean shoppingSave(final String adId,final String surname,final String tel
			,final String email,final String address,final String zip) {
		// adId, surname, tel, email, address and zip go to ShoppingSaveDao in that order; the
		// answer is read by parseBlackInfo.
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/shopping/save";			
					Map<String,String> jsonMap = ShoppingSaveDao.getParams(adId,surname,tel,email,address,zip);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_SHOPPING_SAVE_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_SHOPPING_SAVE_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	

	public boolean orderPayDataOrder(final String dataId,final String dataType
			,final String needBill,final String BId,
			final String adId,final String email) {
		// The six strings go to DataGetOrderDao in declaration order; needBill is a string, not a
		// boolean. The answer arrives under NET_ORDER_PAY_DATA_ORDER_ACTION_ID.
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/order/payDataOrder";			
					Map<String,String> jsonMap = DataGetOrderDao.getParams(dataId,dataType,needBill,BId,adId,email);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_ORDER_PAY_DATA_ORDER_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_ORDER_PAY_DATA_ORDER_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	public boolean payReportOrder(final String repId,final String needBill
			,final String BId,final String adId) {
		// repId, needBill, BId and adId go to ReportPayOrderDao; the answer is parsed by
		// parseReportPayOrderInfo.
		boolean isStateOK;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/order/payReportOrder";			
					Map<String,String> jsonMap = ReportPayOrderDao.getParams(repId,needBill,BId,adId);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_ORDER_PAYREPORTORDER_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_ORDER_PAYREPORTORDER_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	public boolean updateModifyExperience(final String ehId, 
			final String subject, final String dutyName,
			final String content, final String startTime, final String endTime) {
		// ehId picks the entry, and the other five strings replace its fields through
		// UpdateModifyExperienceDao; the answer is parsed by parseUpdateModifyExperience.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/employment/update";			
					Map<String,String> jsonMap = UpdateModifyExperienceDao.getParams(ehId,subject,dutyName,content,startTime,endTime);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_MODIFY_EXPERIENCE_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_MODIFY_EXPERIENCE_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	public boolean updateAddExperience(final String subject, final String dutyName,
			final String content, final String startTime, final String endTime) {
		// The same five fields as the modify call, without ehId, go to UpdateAddExperienceDao; the
		// answer is parsed by parseUpdateAddExperience.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/employment/add";			
					Map<String,String> jsonMap = UpdateAddExperienceDao.getParams(subject,dutyName,content,startTime,endTime);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_ADD_EXPERIENCE_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_ADD_EXPERIENCE_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	
	public boolean updateDeleteExperience(final String ehId) {
		// ehId alone goes to UpdateDeleteExperienceDao; the answer is parsed by
		// parseUpdateDeleteExperience.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/employment/delete";			
					Map<String,String> jsonMap = UpdateDeleteExperienceDao.getParams(ehId);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_DELETE_EXPERIENCE_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_DELETE_EXPERIENCE_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	public boolean updateGetExperience(final String userId) {
		// userId goes to UpdateGetExperienceDao; the answer under NET_GET_EXPERIENCE_ACTION_ID is
		// parsed by parseUpdateGetExperience.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/employment/get";			
					Map<String,String> jsonMap = UpdateGetExperienceDao.getParams(userId);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_GET_EXPERIENCE_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_GET_EXPERIENCE_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * updatePersonalInfo
	 * @param userName
	 * @param email
	 * @param surnameEn
	 * @param station
	 * @param address
	 */
	public boolean updatePersonalInfo(final String userName, final String email,
			final String surnameEn, final String station, final String address) {
		// The five strings go to UpdatePersonalInfoDao; the answer under
		// NET_UPDATE_PERSINAL_INFO_ACTION_ID is parsed by parseUpdatePersonalInfo.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/user_addition/add";			
					Map<String,String> jsonMap = UpdatePersonalInfoDao.getParams(userName,
							email,surnameEn,station,address);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_UPDATE_PERSINAL_INFO_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_UPDATE_PERSINAL_INFO_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	/**
	 * userForgpwdEmail
	 * @param email
	 */
	public boolean userForgpwdEmail(final String email) {
		// email goes to UserForgpwdEmailDao; the answer is read by parseBlackInfo.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/user/forgpwdEmail";			
					Map<String,String> jsonMap = UserForgpwdEmailDao.getParams(email);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_USER_FORGPWDEMAIL_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_USER_FORGPWDEMAIL_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * uploadPortrait
	 * @param fileId
	 */
	public boolean uploadPortrait(final String fileId) {
		// fileId goes to UploadPortraitDao; the answer is parsed by parseUploadPortrait, with
		// failures as UploadPortraitInfo.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/attachfile/savePortrait";			
					Map<String,String> jsonMap = UploadPortraitDao.getParams(fileId);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_UPLOAD_PORTRAIT_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_UPLOAD_PORTRAIT_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	public boolean uploadFile(final String savePath,final String saveName,final int fileType) {
		// Hands savePath, saveName and fileType to HttpConnectionHelper.uploadFile with a null
		// parameter map and item id -1; the answer is parsed by parseFileUpload.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://file.service.example/file-upload";	
			        HttpConnectionHelper.uploadFile(url, "", null, savePath,saveName,fileType,
			        		DaoControler.this,NET_FILE_UPLOAD_ACTION_ID,-1);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_FILE_UPLOAD_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	public boolean uploadFileTimelinePic(final String savePath,final String saveName,final int fileType) {
		// Same upload as uploadFile, under NET_FILE_UPLOAD_TIMELINE_PICS_ACTION_ID so the timeline
		// screen can pick out its own answer.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://file.service.example/file-upload";	
			        HttpConnectionHelper.uploadFile(url, "", null, savePath,saveName,fileType,
			        		DaoControler.this,NET_FILE_UPLOAD_TIMELINE_PICS_ACTION_ID,-1);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_FILE_UPLOAD_TIMELINE_PICS_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}

	/**
	 * userLoginBySMSCode
	 * @param username
	 * @param code
	 */
	public boolean userLoginBySMSCode(final String username, final String code) {
		// Same login endpoint as userLogin, with LoginDao.getParamsSMSCode building the map; the
		// answer comes under NET_USER_LOGIN_SMS_CODE_ACTION_ID.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String loginUrl = "http://app.service.example/APP_BACK/user/login";			
					Map<String,String> jsonMap = LoginDao.getParamsSMSCode(username, code);
					HttpConnectionHelper.request2(loginUrl,"",jsonMap,
							DaoControler.this, NET_USER_LOGIN_SMS_CODE_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_USER_LOGIN_SMS_CODE_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	
	/**
	 * sendNewTimeline
	 * @param pageOtherFlag passed back to listeners as otherFlag on success
	 */
	public boolean sendNewTimeline(final int pageOtherFlag,final String DContent, final String videoWebUrl, final String innerUrl,
			final String innerTitle, final String DStatus, final String DSId,
			final String dynImg,final String dynMiniImg) {
		// The eight content strings go to TimelineSendDao in declaration order; the answer is
		// parsed by parseSendNewTimeline.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/dynamic/saveDyn";			
					Map<String,String> jsonMap = TimelineSendDao.getParams(DContent, videoWebUrl, innerUrl
							, innerTitle, DStatus, DSId,dynImg,dynMiniImg);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_DYNAMIC_SAVEDYN_ACTION_ID,pageOtherFlag);
				}
			});
			isStateOK = true;
		}
		else {
			// The no-network callback passes 0, not pageOtherFlag, so a screen keyed on its flag
			// has to match on the action id to see this.
			onResponseResult(null,NET_DYNAMIC_SAVEDYN_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}	
	/**
	 * saveAuthentication
	 * @param companyId
	 * @param companyName
	 * @param dutyName
	 * @param userName
	 * @param idCardId
	 * @param employmentFileId
	 * @param businessCardFileId
	 */
	public boolean saveAuthentication(final String companyId, final String companyName,
			final String dutyName, final String userName,
			final String idCardId, final String employmentFileId, final String businessCardFileId) {
		// The seven strings go to ApplyAuthenticationDao; the answer under
		// NET_APPLY_AUTHENTICATION_ACTION_ID is parsed by parseApplyAuthentication.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/certification/saveRealName";			
					Map<String,String> jsonMap = ApplyAuthenticationDao.getParams(companyId,
							companyName,dutyName,userName,idCardId,employmentFileId,businessCardFileId);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_APPLY_AUTHENTICATION_ACTION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_APPLY_AUTHENTICATION_ACTION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}
	/**
	 * saveInvestmentAuthentication
	 * @param certType
	 * @param orgId 投资机构id
	 * @param orgName 投资机构name
	 * @param dutyName
	 * @param userName
	 * @param introduction
	 * @param idCardId
	 * @param employmentFileId 在职证明ID
	 * @param assetsCardFileId 资产证明id
	 */
	public boolean saveInvestmentAuthentication(final int certType,final String orgId, final String orgName,
			final String dutyName,final String userName,final String introduction
			, final String idCardId, final String employmentFileId, final String assetsCardFileId) {
		// certType is an int; it and the eight strings go to InvestorApplyAuthenticationDao. The
		// answer is parsed by parseInvestorAuthentication.
		boolean isStateOK = false;
		if(CheckParamsStateControler.getInstance().checkNetState()==1) {
			mExecutorService.execute(new Runnable(){
				@Override
				public void run()
				{
					String url = "http://app.service.example/APP_BACK/certification/saveInvestment";			
					Map<String,String> jsonMap = InvestorApplyAuthenticationDao.getParams(certType,orgId
							,orgName,dutyName,userName,introduction,idCardId,employmentFileId,assetsCardFileId);
					HttpConnectionHelper.request2(url,"",jsonMap,
							DaoControler.this, NET_INVESTOR_APPLY_AUTHENTICATION_ID,0);
				}
			});
			isStateOK = true;
		}
		else {
			onResponseResult(null,NET_INVESTOR_APPLY_AUTHENTICATION_ID,RESULT_CODE_NET_NO_CONNECTED_ERROR,0);
			isStateOK = false;
		}
		return isStateOK;
	}	

    public boolean userSavePCApply(final String email, final String orgType, final String companyName,
                                   final String dutyName, final String attentionContent)
    {
        // The five strings go to UserSavePCApplyDao; the answer is parsed by parseUserSavePCApply,
        // with failures as EasemobImUserInfo.
        boolean isStateOK;
        if(CheckParamsStateControler.getInstance().checkNetState() == 1)
        {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.service.example/APP_BACK/user/savePCApply";
                    Map<String, String> jsonMap = UserSavePCApplyDao.getParams(email, orgType, companyName, dutyName, attentionContent);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_PC_USER_SAVE_PC_APPLY_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        }
        else {
            onResponseResult(null, NET_PC_USER_SAVE_PC_APPLY_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            isStateOK = false;
        }
        return isStateOK;
    }
    public boolean wxpayOrderCheck(final String out_trade_no)
    {
        // out_trade_no goes to WeixinOrderCheckDao; the answer under
        // NET_WXPAY_ORDERCHECK_ACTION_ID is read by parseBlackInfo.
        boolean isStateOK;
        if(CheckParamsStateControler.getInstance().checkNetState() == 1)
        {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.service.example/APP_BACK/wxpay/orderCheck";
                    Map<String, String> jsonMap = WeixinOrderCheckDao.getParams(out_trade_no);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, NET_WXPAY_ORDERCHECK_ACTION_ID, 0);
                }
            });
            isStateOK = true;
        }
        else {
            onResponseResult(null, NET_WXPAY_ORDERCHECK_ACTION_ID, RESULT_CODE_NET_NO_CONNECTED_ERROR, 0);
            isStateOK = false;
        }
        return isStateOK;
    }
}
