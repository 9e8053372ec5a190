/*
 * Lists the server addresses the app calls: a few host bases, then one constant per server action,
 * formed by appending a module/action path to BASE_HOST_URL. Every value is a compile-time
 * constant, so javac inlines the full string into each class that reads it, and changing a host
 * takes a rebuild of those classes. Actions are grouped by module: user, financing needs, profile,
 * search and dictionaries, news, events, funds and orgs, reports, payment and orders, comments,
 * collections, certification, dynamics, bills and shopping. USER_FORGPWD and FIND_PWD share
 * user/forgpwd, and FIND_COMPANY equals SEARCH_SEARCH.
 */
package com.evvinor.cool.constant;

/**
 * Holds only static final fields and no methods; an instance would carry no state.
 */
public class ConstantUrl {

	/**********************************  host url  ************************************/
	// BASE_HOST_URL
	public static final String BASE_HOST_URL = "http://app.service.example/APP_BACK/";
	/**
	 * Same APP_BACK path on a numeric host and port; every endpoint below is concatenated onto
	 * BASE_HOST_URL, so this value reaches no other constant here.
	 */
	public static final String BASE_HOST_URL22 ="http://203.0.113.13:8080/APP_BACK/";
	// BASE_UPLOAD_HOST_URL
	public static final String BASE_UPLOAD_HOST_URL = "http://pic.service.example/service-app/";
	/**
	 * Same host as BASE_UPLOAD_HOST_URL but with no path and no trailing slash, so anything
	 * appended must bring its own leading slash, e.g. this prefix plus /a.jpg gives the host
	 * followed by /a.jpg.
	 */
	public static final String BASE_UPLOAD_HOST_URL_PREFIX = "http://pic.service.example";
	/**
	 * Upload base on a separate numeric host and port; like the other bases it ends with a slash,
	 * so a relative name can be appended directly.
	 */
	public static final String BASE_UPLOAD_HOST_URL33 = "http://203.0.113.94:9898/APP_BACK/upload/";

	// file upload url
	public static final String FILE_UPLOAD_URL = "http://file.service.example/file-upload";
	/**
	 * base pdf download path
	 */
	public static final String PDF_HOST_URL_PREFIX = "http://app.service.example/upload";

	// 用户注册
	public static final String USER_REG = BASE_HOST_URL + "user/reg";
	// 用户登陆
	public static final String USER_LOGIN = BASE_HOST_URL + "user/login";
	
	// 用户注销
	public static final String USER_LOGOUT = BASE_HOST_URL + "user/logout";
	// 修改昵称(nickname) 
	public static final String USER_NICKNAME = BASE_HOST_URL + "user/nickname";
	// 修改/找回密码(new/modifypwd/search->new)
	public static final String USER_FORGPWD = BASE_HOST_URL + "user/forgpwd";
	// 通过邮箱找回密码
	public static final String USER_FORGPWDEMAIL = BASE_HOST_URL + "user/forgpwdEmail";

	// 找回密码
	public static final String FIND_PWD = BASE_HOST_URL + "user/forgpwd";

	// 修改密码
	public static final String MODIFY_PWD = BASE_HOST_URL + "user/chgpwd";

	// 修改绑定的手机
	public static final String MODIFY_PHONE = BASE_HOST_URL + "user/bindMobile";

	// 发送验证码(new/modifypwd->new,获取绑定手机验证码)
	public static final String MOBILE_CODE = BASE_HOST_URL + "mobile/code";
	
	// 融资需求---列表
	public static final String INVEST_FINANCING = BASE_HOST_URL + "epneed/list";
	
	// 融资需求---详情
	public static final String FINANCING_DETAILS = BASE_HOST_URL + "epneed/get";
	
	// 我的项目的融资需求----列表
	public static final String MY_RELEASE_FINANCING_LIST = BASE_HOST_URL + "epneed/mineList";
	
	// 我的项目的融资需求---修改
	public static final String MODIFY_FINANCING = BASE_HOST_URL + "epneed/updateIssue";
	
	// 我的项目的融资需求---删除
	public static final String DELETE_MY_FINANCING = BASE_HOST_URL + "epneed/delMineIssue";
	
	// 我的项目的融资需求---发布
	public static final String RELEASE_FINANCING = BASE_HOST_URL + "epneed/add";
	
	// 保存个人投资信息
	public static final String UPDATE_PERSINAL_INFO = BASE_HOST_URL +"user_addition/add";
	// 获取保存个人投资信息
	public static final String GET_USER_INFO = BASE_HOST_URL +"user_addition/getInfo";
	
	// 获取他人的用户信息
	public static final String GET_OTHER_USER_INFO = BASE_HOST_URL +"user_addition/getOtherInfo";
	
	// 增加一段工作经历
	public static final String UPDATE_ADD_EXPERIENCE = BASE_HOST_URL +"employment/add";
	
	// 查询一段工作经历
	public static final String UPDATE_GET_EXPERIENCE = BASE_HOST_URL +"employment/get";
	
	// 删除一段工作经历
	public static final String UPDATE_DELETE_EXPERIENCE = BASE_HOST_URL +"employment/delete";
	
	// 更新一段工作经历
	public static final String UPDATE_MODIFY_EXPERIENCE = BASE_HOST_URL +"employment/update";
	
	// 统计点击次数		
	public static final String STAT_HIT = BASE_HOST_URL + "statHit";
	// 根据关键字分词加权搜索公司、人物、LP、SP、报告
	public static final String SEARCH_SEARCH = BASE_HOST_URL + "search/search6";
	// 多字典词条匹配
	public static final String SEARCH_MATCHING = BASE_HOST_URL + "search/matching";
	// 根据标签id查询相关关键字
	public static final String SEARCH_KEYS = BASE_HOST_URL + "search/keys";
	// 根据标签id查询相关字典数据
	public static final String SEARCH_DICFILTER = BASE_HOST_URL + "search/dicfilter";
	// 查询标签
	public static final String DIC_TAG = BASE_HOST_URL + "dic/tag";
	// 查询it桔子基础数据
	public static final String DIC_ITJUZI_BASE = BASE_HOST_URL + "dic/itjuzi_base";
	// 查询it桔子标签
	public static final String DIC_TAG_IT_JUZI = BASE_HOST_URL + "dic/itjuziTag";
	// 查询app tag
	public static final String DIC_APPTAG = BASE_HOST_URL + "dic/appTag";
	// 查询字典
	public static final String DIC_GET = BASE_HOST_URL + "dic/get";
	// 利用关键字---查询资讯
	public static final String NEWS_NEWSLISTVER4_KEYWORD = BASE_HOST_URL + "news/newsListVer5";
	// 最新列表
	public static final String NEWS_NEWSLISTVER4 = BASE_HOST_URL + "news/newsListVer4";
	// 最新列表---详情页
	public static final String NEWS_NEWDETAIL = BASE_HOST_URL + "news/newDetail";
	// 会议列表
	public static final String MEETING_LIST = BASE_HOST_URL + "meeting/list";
	// 事件列表
	public static final String EVENT_FACADELISTVER4 = BASE_HOST_URL + "event/facadeListVer4";
	// 并购事件列表
	public static final String EVENT_MALIST = BASE_HOST_URL + "event/maList";
	// IPO事件列表
	public static final String EVENT_IPOLIST = BASE_HOST_URL + "event/ipoList";
	// 退出事件列表
	public static final String EVENT_EXITLIST = BASE_HOST_URL + "event/exitList";
	// 投资事件列表
	public static final String EVENT_INVESTLIST = BASE_HOST_URL + "event/investList";
	// 事件标签
	public static final String EVENT_TAGLIST = BASE_HOST_URL + "event/tagList";
	// 事件详情
	public static final String EVENT_EVENTDETAIL = BASE_HOST_URL + "event/eventDetail";
	// 基金列表
	public static final String FUND_FUNDLIST = BASE_HOST_URL + "fund/fundList";
	// 机构列表
	public static final String ORG_ORGLIST = BASE_HOST_URL + "org/orgList";
	// 机构退出列表
	public static final String ORG_ORGEXITLIST = BASE_HOST_URL + "org/orgExitList";
	// 机构管理列表
	public static final String ORG_ORGMANAGELIST = BASE_HOST_URL + "org/orgManageList";
	// 投资机构列表(机构作为投资方)
	public static final String ORG_ORG_INVEST_LIST = BASE_HOST_URL + "org/orgInvestList";
	// 机构基金列表
	public static final String ORG_ORGFUNDLIST = BASE_HOST_URL + "org/orgFundList";
	// 研究报告列表
	public static final String REP_REPLIST = BASE_HOST_URL + "tReport/tReportList";
	// 研究报告详情
	public static final String REP_DETAILS = BASE_HOST_URL + "tReport/tReportDetail";
	// 获取APP端上传最新版本信息
	public static final String RELEASE_VERSION = BASE_HOST_URL + "release_version.jsp";
	// 获取APP端提交需求所属平台及域名
	public static final String RELEASE_DOMAIN = BASE_HOST_URL + "release/domain";
	// 项目发布列表
	public static final String RELEASE_FACADELIST = BASE_HOST_URL + "release/facadeList";
	// 连连支付---统一下单
	public static final String LLPAY_UNIFIEDORDER = BASE_HOST_URL + "llpay/unifiedorder";
	// 验证成功后，核实支付
	public static final String LLPAY_ORDERCHECK = BASE_HOST_URL + "llpay/orderCheck";
	// it桔子公司列表
	public static final String ITJUZI_COMPANYLIST = BASE_HOST_URL + "itjuzi/companyList";
	// 人物列表
	public static final String PERSON_LIST = BASE_HOST_URL + "person/list";
	// 政策列表
	public static final String POLICY_LIST = BASE_HOST_URL + "policy/list";
	// 发表评论
	public static final String ADD_COMMENT = BASE_HOST_URL + "discuss/add";
	// 获取评论列表
	public static final String GET_COMMENT_LIST = BASE_HOST_URL + "discuss/event";
	// 评论支持
	public static final String COMMENT_SUPPORT = BASE_HOST_URL + "discuss/grade";
	// 关注内容类型、机构类型字典
	public static final String PC_DIC_ATTEN_CONTENT_TYPE = BASE_HOST_URL + "dic/attenContentType";
	/**
	 * Sits beside DIC_GET and DIC_TAG in the dic module. The following FIND_COMPANY resolves to
	 * search/search6, the exact address of SEARCH_SEARCH, so both names reach one server action.
	 */
	public static final String PC_DIC_ORG_TYPE = BASE_HOST_URL + "dic/orgType";
//	收藏搜索
	public static final String FIND_COMPANY= BASE_HOST_URL + "search/search6";
	// 关注新增&取消
	public static final String ATTENTION_ADD = BASE_HOST_URL + "attention/add";
	/**
	 * Pairs with ATTENTION_ADD; the two addresses differ only in the last segment, add versus del,
	 * under the attention module.
	 */
	public static final String ATTENTION_DEL = BASE_HOST_URL + "attention/del";
	// attention project list
	public static final String ATTENTION_PRJLIST = BASE_HOST_URL + "attention/prjList";

	//收藏列表
	public static final String GET_COLLECT_LIST = BASE_HOST_URL + "collect/mineCollect";
	//逐个收藏
	public static final String GET_LP_LIST = BASE_HOST_URL + "collect/lpCollect";
	/**
	 * Per-type collection lists share the collect module with GET_COLLECT_LIST and GET_LP_LIST;
	 * only the action segment, here spCollect, tells them apart.
	 */
	public static final String GET_SP_LIST = BASE_HOST_URL + "collect/spCollect";
	/**
	 * The path segment is personCollect, so the constant name and the path differ; search by path
	 * when tracing server calls.
	 */
	public static final String GET_INVESTOR_LIST = BASE_HOST_URL + "collect/personCollect";
	/**
	 * qccEpCollect completes the set of per-type collection lists; each one follows the same
	 * collect/action pattern.
	 */
	public static final String GET_QCC_EP_LIST = BASE_HOST_URL + "collect/qccEpCollect";
	//添加和删除收藏

	public static final String ADD_COLLECT = BASE_HOST_URL + "collect/add";
	/**
	 * ADD_COLLECT and DELETE_COLLECT change a collection entry, while COLLECT_CHECK below asks the
	 * same collect module about one.
	 */
	public static final String DELETE_COLLECT = BASE_HOST_URL + "collect/del";

	//收藏列表-----判断是否收藏
	public static final String COLLECT_CHECK = BASE_HOST_URL + "collect/check";
	
	//获取认证信息
	public static final String GET_AUTONYM_AUTHENTICATION = BASE_HOST_URL + "certification/getRealname";
	/**
	 * Certification reads come in two kinds, getRealname and getInvestment, each matched by a save
	 * action two lines below.
	 */
	public static final String GET_INVESTOR_AUTHENTICATION = BASE_HOST_URL + "certification/getInvestment";
	//申请认证
	public static final String APPLY_AUTHENTICATION = BASE_HOST_URL + "certification/saveRealName";
	/**
	 * Save counterpart of GET_INVESTOR_AUTHENTICATION; APPLY_AUTHENTICATION above is the save
	 * counterpart of the real-name getter.
	 */
	public static final String INVESTOR_APPLY_AUTHENTICATION = BASE_HOST_URL + "certification/saveInvestment";
	
	//融资帮申请
	public static final String PC_USER_SAVE_PC_APPLY = BASE_HOST_URL + "user/savePCApply";
	//上传头像
	public static final String UPLOAD_PORTRAIT = BASE_HOST_URL + "attachfile/savePortrait";
			
	// feedback
	public static final String FEEDBACK = BASE_HOST_URL + "feedback/add";

	// 查询投资人获取投资列表
	public static final String PERSON_PERSONINVESTLIST = BASE_HOST_URL	+ "person/personInvestList";

	// 付费相关
	public static final String ORDER_HIDEORDER = BASE_HOST_URL + "order/hideOrder";
	/**
	 * hideOrder, closeOrder and detail all sit under the order module on the same base.
	 */
	public static final String ORDER_CLOSEORDER = BASE_HOST_URL + "order/closeOrder";
	public static final String ORDER_DETAIL = BASE_HOST_URL + "order/detail";
	/**
	 * The wxpay pair repeats the llpay pair above, unifiedorder then orderCheck, under a different
	 * payment module, so each channel has a place-order step and a check step.
	 */
	public static final String WXPAY_UNIFIEDORDER = BASE_HOST_URL + "wxpay/unifiedorder";
	public static final String WXPAY_ORDERCHECK = BASE_HOST_URL + "wxpay/orderCheck";
	/**
	 * Shares the order module with hideOrder, closeOrder and detail; payReportOrder and
	 * payDataOrder further below also use it.
	 */
	public static final String ORDER_PERSONORDER = BASE_HOST_URL + "order/personOrder";
	
	// 下载资源更多列表
	public static final String PAYMENT_REPORTLIST = BASE_HOST_URL + "payment/reportList";
	
	// 下载资源详情
	public static final String PAYMENT_REPORTDETAIL = BASE_HOST_URL + "payment/reportDetail";

	// 下载资源：热门报告
	public static final String PAYMENT_HOTREPORTLIST = BASE_HOST_URL + "payment/hotReportList";
	
	// 下载资源下载地址
	public static final String PAYMENT_DOWNLOADURL = BASE_HOST_URL + "payment/downloadUrl";
	
	// 研究报告下载（免费）
	public static final String TREPORT_DOWNLOADURL = BASE_HOST_URL + "tReport/downloadUrl";
	
	// 报告下单支付
	public static final String ORDER_PAYREPORTORDER =  BASE_HOST_URL + "order/payReportOrder";
	
	// 首页广告弹窗
	public static final String ADVERTISE_TAG =  BASE_HOST_URL + "advertise/tag";
	
	// 首页广告置顶
	public static final String ADVERTISE_TOP =  BASE_HOST_URL + "advertise/top";

	/**
	 * Same file-upload segment as FILE_UPLOAD_URL, but resolved under the APP_BACK path of
	 * BASE_HOST_URL rather than the separate file host, so the two reach different servers.
	 */
	public static final String FILE_UPLOAD = BASE_HOST_URL + "file-upload";
	
	// 动态发布
	public static final String DYNAMIC_SAVEDYN =  BASE_HOST_URL + "dynamic/saveDyn";
	// 动态点赞
	public static final String DYNAMIC_SAVEPRA =  BASE_HOST_URL + "dynamic/savePra";
	// 点赞动态用户列表
	public static final String DYNAMIC_DYNPRALIST =  BASE_HOST_URL + "dynamic/dynPraList";
	// 动态转发
	public static final String DYNAMIC_SAVEDIS =  BASE_HOST_URL + "dynamic/saveDis";
	// 转发动态列表
	public static final String DYNAMIC_DYNDISLIST =  BASE_HOST_URL + "dynamic/dynDisList";
	// 动态用户列表
	public static final String DYNAMIC_DYNUSERLIST =  BASE_HOST_URL + "dynamic/dynUserList";
	// 转发列表
	public static final String DYNAMIC_DYNTRANLIST =  BASE_HOST_URL + "dynamic/dynTranList";
	// 删除自己动态列表
	public static final String DYNAMIC_DELDYN =  BASE_HOST_URL + "dynamic/delDyn";
	//删除自己点赞列表
	public static final String DYNAMIC_DELPRA=  BASE_HOST_URL + "dynamic/delPra";
	// 删除自己转发列表
	public static final String DYNAMIC_DELDIS=  BASE_HOST_URL + "dynamic/delDis";
	// 获取自己的动态详情
	public static final String DYNAMIC_DYNUSERDETAIL=  BASE_HOST_URL + "dynamic/dynUserDetail";
	// 获取自己或者他人的点赞转发评论列表
	public static final String DYNAMIC_DYNDETAIL=  BASE_HOST_URL + "dynamic/dynDetail";
	// 动态列表
	public static final String DYNAMIC_DYNLIST = BASE_HOST_URL + "dynamic/dynList";

	// ***********************环信************************

	// 环信账号
	public static final String EASEMOB_ACCOUNT =  BASE_HOST_URL + "easemob/account";

	// 初始化环信账号
	public static final String EASEMOB_IMUSER =  BASE_HOST_URL + "easemob/imuser";
	// 搜索环信用户
	public static final String EASEMOB_SEARCH_IMUSER =  BASE_HOST_URL+ "easemob/searchImuser";
	// 环信搜索
	public static final String EASEMOB_SEARCH =  BASE_HOST_URL+ "easemob/search";

	// 数据报告预览信息
	public static final String DATA_REPORT_GET_PRE_INFO =  BASE_HOST_URL + "dataReport/getPreInfo";

	// 验证订单可用支付渠道
	public static final String ORDER_GET_ALLOW_PAY_CHANNEL =  BASE_HOST_URL + "order/getAllowPayChannel";

	// 数据订单支付
	public static final String ORDER_PAY_DATA_ORDER =  BASE_HOST_URL + "order/payDataOrder";

	// 优惠券支付下单
	public static final String CPPAY_COUPON_PAY_ORDER =  BASE_HOST_URL + "cppay/couponPayOrder";

	// testin 应用信息列表
	public static final String TESTIN_APPINFOLIST =  BASE_HOST_URL + "testin/appInfoList";

	// 账单
	public static final String BILL_DEL = BASE_HOST_URL + "bill/del";
	/**
	 * Bill and shopping modules use the same four actions, del, detail, plist and save, so the two
	 * sets line up name for name.
	 */
	public static final String BILL_DETAIL = BASE_HOST_URL + "bill/detail";
	/**
	 * plist is the list action here under bill, while SHOPPING_PLIST uses the same segment under
	 * shopping.
	 */
	public static final String BILL_PLIST = BASE_HOST_URL + "bill/plist";
	/**
	 * save is the write action of the bill module; del, detail and plist above complete the set.
	 */
	public static final String BILL_SAVE = BASE_HOST_URL + "bill/save";

	// 购物
	public static final String SHOPPING_DEL = BASE_HOST_URL + "shopping/del";
	/**
	 * Shopping mirrors the bill module action for action: del, detail, plist and save.
	 */
	public static final String SHOPPING_DETAIL = BASE_HOST_URL + "shopping/detail";
	public static final String SHOPPING_PLIST = BASE_HOST_URL + "shopping/plist";
	/**
	 * Last endpoint on BASE_HOST_URL; BASE_REPORT_UPLOAD_HOST_URL below points at a different host
	 * path, down_do/downResource, and is not built from any base.
	 */
	public static final String SHOPPING_SAVE = BASE_HOST_URL + "shopping/save";

	// 报告下载地址
	public static final String BASE_REPORT_UPLOAD_HOST_URL = "http://www.service.example/down_do/downResource";

}
