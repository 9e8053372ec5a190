package com.evvinor.cool.constant;

public class ConstantUrlWeb {


	/**
	 * Each MonReport topic opens the index.html of its own folder and carries no hash route.
	 */
	public static final String MON_REPORT_NEED_TOPIC = "file:///android_asset/smt_native_resources/MonReportNeed/index.html";
	public static final String MON_REPORT_INVEST_TOPIC = "file:///android_asset/smt_native_resources/MonReportInvest/index.html";
	public static final String MON_REPORT_FUND_TOPIC = "file:///android_asset/smt_native_resources/MonReportFund/index.html";
	public static final String MON_REPORT_IPO_TOPIC = "file:///android_asset/smt_native_resources/MonReportIPO/index.html";
	public static final String MON_REPORT_MA_TOPIC = "file:///android_asset/smt_native_resources/MonReportMa/index.html";

	/**
	 * Shares the Pedata index with the detail routes below; only the route name after # differs.
	 */
	public static final String OPEN_DETAIL_ITJUZI_INVEST ="file:///android_asset/smt_native_resources/Pedata/index.html#openITInvest/";
	public static final String OPEN_DETAIL_ITCOMPANY = "file:///android_asset/smt_native_resources/Pedata/index.html#openITCompanyDetail/";

	public static final String OPEN_APP_DETAIL_VIEW = "file:///android_asset/smt_native_resources/Pedata/index.html#openAppInfoDetail/";
	public static final String OPEN_SP_DETAIL_VIEW = "file:///android_asset/smt_native_resources/Pedata/index.html#openSpDetailView/";
	public static final String OPEN_LP_DETAIL_VIEW = "file:///android_asset/smt_native_resources/Pedata/index.html#openLpDetailView/";
	public static final String OPEN_FUND_DETAIL_VIEW = "file:///android_asset/smt_native_resources/Pedata/index.html#openFundDetailView/";


	public static final String OPEN_EP_DETAIL_VIEW = "file:///android_asset/smt_native_resources/Pedata/index.html#openEpDetailView/";

	/**
	 * Holds the same string as OPEN_DETAIL_ITCOMPANY, so project details and IT company details
	 * open one route.
	 */
	public static final String OPEN_PROJECT_DETAIL_VIEW = "file:///android_asset/smt_native_resources/Pedata/index.html#openITCompanyDetail/";
	public static final String QCC_COMPANY_DETAIL = "file:///android_asset/smt_native_resources/Pedata/index.html#QccCompanyDetail/";

	/**
	 * Remote copy of the page that P2P_TOPIC loads from assets, served from a numeric host and
	 * port.
	 */
	public final static String P2P_TOPIC_SERVER = "http://203.0.113.94:9898/APP_BACK/app/topic/P2PTopic/index.html";

	public final static String BASE_HOST_URL_DETAIL = "file:///android_asset/smt_native_resources/Pedata/index.html";
	/**
	 * The only entry built from ConstantUrl.BASE_HOST_URL; it ends in mid=, so the meeting id is
	 * appended as that query value.
	 */
	public final static String BASE_HOST_URL_MEETING = ConstantUrl.BASE_HOST_URL + "pages/meet/detail.jsp?mid=";
	/**
	 * Folder root without index.html; a topic folder and page name must be appended.
	 */
	public final static String BASE_HOST_URL_TOPIC = "file:///android_asset/smt_native_resources/";


	/**
	 * Org and person details use the Pedata4_0 bundle; the other detail routes here use Pedata.
	 */
	public final static String OPEN_ORG_DETAIL_VIEW ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openOrgDetailView/";
	public final static String OPEN_PERSON_DETAIL ="file:///android_asset/smt_native_resources/Pedata4_0/index.html#openPersonDetail/";
	/**
	 * Event detail routes differ only in the type segment: ipo, ma, exit or invest.
	 */
	public final static String OPEN_EVENT_DETAIL_IPO="file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/ipo/";
	public final static String OPEN_EVENT_DETAIL_MA="file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/ma/";
	public final static String OPEN_EVENT_DETAIL_EXIT="file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/exit/";
	public final static String OPEN_EVENT_DETAIL_INVEST="file:///android_asset/smt_native_resources/Pedata/index.html#openEventDetail/invest/";
	public final static String SHARE_APP_DOWNLOAD_URL = "http://www.service.example/app_down.jsp";


	/**
	 * Pedata4_0 counterpart of BASE_HOST_URL_DETAIL, with no hash route.
	 */
	public final static String BASE_HOST_URL_DETAIL_NEW_ORG = "file:///android_asset/smt_native_resources/Pedata4_0/index.html"
			+ "";


	public final static String P2P_TOPIC = "file:///android_asset/smt_native_resources/P2PTopic/index.html";




}
