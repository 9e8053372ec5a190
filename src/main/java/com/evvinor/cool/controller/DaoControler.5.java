package com.evvinor.cool.controller;
import android.os.Message;

import com.android.common.util.CMLog;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.dao.DynamicDetailDao;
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
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.net.HttpConnectionHelper;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * 负责网络请求，包括封装请求参数
 */
public class DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener{
    private static final String TAG = DaoControler.class.getSimpleName();
    private static ExecutorService mExecutorService;

    //付费热门报告列表
    public boolean getPaymentHotReportList(final int pageFlag) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                int actionId = 126;
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/payment/hotReportList";
                    Map<String, String> jsonMap = ReportHotListDao.getParams();
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, actionId, pageFlag);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 126, 2, pageFlag);
        }

        return isStateOK;
    }

    //付费报告列表
    public boolean getPaymentReportList(final int start, final int limit, final int pageFlag) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                int actionId = 124;
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/payment/reportList";
                    Map<String, String> jsonMap = ReportPaymentListDao.getParams(start, 10);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, actionId, pageFlag);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 124, 2, pageFlag);
        }

        return isStateOK;
    }

    //付费报告详情
    public boolean getReporPayDetails(final String tRepId) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String reportUrl = "http://app.backend.example/APP_BACK/payment/reportDetail";
                    Map<String, String> jsonMap = ReportPayDetailsDao.getParams(tRepId);
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 125, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 125, 2, 0);
        }

        return isStateOK;
    }

    //付费报告pdf下载链接
    public boolean getReportDownloadUrlPayment(final String reportId) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> jsonMap = ReportDownUrlPayDao.getParams(reportId);
                    String reportUrl = "http://app.backend.example/APP_BACK/payment/downloadUrl";
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 142, 0);
                }

            });
            isStateOK = true;
        } else {
            onResponseResult(null, 142, 2, 0);
        }

        return isStateOK;
    }

    //网络不可用时不回调结果
    public boolean getQccEpList(final int start, final int limit, final String myCollects) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/collect/qccEpCollect";
                    Map<String, String> jsonMap = QccEpListDao.getParams(start, limit, myCollects);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 86, 0);
                }
            });
            isStateOK = true;
        }
        return isStateOK;
    }

    //网络不可用时不回调结果
    public boolean getSPList(final int start, final int limit, final String myCollects) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/collect/spCollect";
                    Map<String, String> jsonMap = SPListDao.getParams(start, limit, myCollects);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 83, 0);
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
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/user/bindMobile";
                    Map<String, String> jsonMap = ModifyPhoneDao.getParams(mobile, code, password);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 73, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 73, 2, 0);
        }
        return isStateOK;
    }

    //发布融资需求；网络不可用时以另一个actionId回调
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
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 48, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 45, 2, 0);
        }

        return isStateOK;
    }

    //点击统计
    public boolean hitStat(final int tag) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/statHit";
                    Map<String, String> jsonMap = StatHitDao.getParams(tag);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 152, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 152, 2, 0);
        }
        return isStateOK;
    }

    //微信统一下单
    public boolean getWeixinOrder(final String orderNo) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/wxpay/unifiedorder";
                    Map<String, String> jsonMap = WeiXinOrderDao.getParams(orderNo);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 138, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 138, 2, 0);
        }
        return isStateOK;
    }

    /**
     * 获取用户动态详情
     */
    public boolean getUserDynamicDetail(final String DId) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/dynamic/dynUserDetail";
                    Map<String, String> jsonMap = DynamicDetailDao.getParams(DId);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 118, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 118, 2, 0);
        }
        return isStateOK;
    }

    /**
     * 检查用户昵称是否已经存在
     * @param username
     */
    public boolean isUserNickNameOk(final String username) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/user/nickname";
                    Map<String, String> jsonMap = NickNameDao.getParams(username);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 46, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 46, 2, 0);
        }
        return isStateOK;
    }

    /**
     * 用户个人信息获取 请求
     */
    public boolean getUserInfo() {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/user_addition/getInfo";
                    Map<String, String> jsonMap = GetUserInfoDao.getParams();
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 70, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 70, 2, 0);
        }
        return isStateOK;
    }

    /**
     * 项目列表 请求
     */
    public boolean getProjectFindList(final int start, final int stage, final String industry, final int base, final String myCollects, final String newTag) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/itjuzi/companyList";
                    Map<String, String> jsonMap = FindProjectListDao.getParams(start, stage, industry, base, myCollects, newTag);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 28, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 28, 2, 0);
        }

        return isStateOK;
    }

    /**
     * 获取搜索筛选字典，结果直接通过mHandler发送
     */
    public boolean getSearchDicfilter() {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    List<BaseInfo> mlist = GetSearchDicFilterDao.getDataListSync();
                    Message message = mHandler.obtainMessage(1);
                    message.obj = mlist;
                    message.arg1 = 74;
                    message.arg2 = -1;
                    mHandler.sendMessage(message);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 74, 2, 0);
        }
        return isStateOK;
    }

    //搜索匹配
    public boolean getSearchMatching(final String key) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/search/matching";
                    Map<String, String> jsonMap = SearchMatchDao.getParams(key);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 121, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 121, 2, 0);
        }

        return isStateOK;
    }

    //修改登录密码
    public boolean modifyPwd(final String oldPwd, final String newPwd) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String reportUrl = "http://app.backend.example/APP_BACK/user/chgpwd";
                    Map<String, String> jsonMap = ModifyPwdDao.getParams(oldPwd, newPwd);
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 55, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 55, 2, 0);
        }

        return isStateOK;
    }

    //政策
    public boolean getPolicyList(final int start, final String _listQueryStr) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "http://app.backend.example/APP_BACK/policy/list";
                    Map<String, String> jsonMap = PolicyListDao.getParams(start, _listQueryStr);
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 36, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 36, 2, 0);
        }

        return isStateOK;
    }

    //人物圈
    public boolean getPersonList(final int start, final String district, final String sort, final String tag) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/person/list";
                    Map<String, String> jsonMap = PersonListDao.getParams(start, district, sort, tag);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 162, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 162, 2, 0);
        }

        return isStateOK;

    }

    /**
     * pdf下载链接
     */
    public boolean getReportDownloadUrl(final String reportId) {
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
            onResponseResult(null, 119, 2, 0);
        }

        return isStateOK;
    }

    //研报详情
    public boolean getReporDetails(final String tRepId) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String reportUrl = "http://app.backend.example/APP_BACK/tReport/tReportDetail";
                    Map<String, String> jsonMap = ReportDetailsDao.getParams(tRepId);
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 30, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 30, 2, 0);
        }

        return isStateOK;
    }

    //研报列表，actionId按limit区分
    public boolean getReportList(final String _listQueryStr, final int page, final int start, final int limit, final String myCollects) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                int actionId = 24;
                @Override
                public void run() {
                    if (limit == 1) {
                        actionId = 97;
                    } else if (limit == 2) {
                        actionId = 67;
                    } else if (limit == 3) {
                        actionId = 25;
                    } else {
                        actionId = 24;
                    }

                    String reportUrl = "http://app.backend.example/APP_BACK/tReport/tReportList";
                    Map<String, String> jsonMap = ReportListDao.getParams(_listQueryStr, page, start, limit, myCollects);
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, actionId, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 24, 2, 0);
        }

        return isStateOK;
    }

    /**
     * 联想搜索 请求
     */
    public boolean getSearchKeys(final int start) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/search/keys";
                    Map<String, String> jsonMap = SearchKeysDao.getParams(start, -1);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 120, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 120, 2, 0);
        }
        return isStateOK;
    }

    /**
     * 联想搜索 请求
     */
    public boolean getSearchKeys(final int start, final int tag) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/search/keys";
                    Map<String, String> jsonMap = SearchKeysDao.getParams(start, tag);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 151, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 151, 2, 0);
        }
        return isStateOK;
    }

    /**
     * 搜索结果 请求
     */
    public boolean getSearchResult(final String districtString, final String sortString, final String tagString, final String key) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/search/search6";
                    Map<String, String> jsonMap = SearchResultDao.getParams(districtString, sortString, tagString, key);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 80, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 80, 2, 0);
        }
        return isStateOK;
    }

    /**
     * 项目专辑列表 请求
     */
    public boolean getProjectAlbum(final int start, final int stage, final String industry, final int base, final String myCollects, final String newTag) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        if (checkCode == 1) {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.backend.example/APP_BACK/itjuzi/companyList";
                    Map<String, String> jsonMap = ProjectAlbumListDao.getParams(start, stage, industry, base, myCollects, newTag);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 28, 0);
                }
            });
            isStateOK = true;
        } else {
            onResponseResult(null, 28, 2, 0);
        }
        return isStateOK;
    }

}
