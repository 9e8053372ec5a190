package com.evvinor.cool.controller;

import com.android.common.util.CMLog;
import com.evvinor.cool.dao.AddCollectDao;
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
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.net.HttpConnectionHelper;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Queues HTTP and file-download requests on a background executor.
 * Each request method checks network state first and reports a failure
 * through onResponseResult when offline.
 */
public class DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener {

    private static final String TAG = DaoControler.class.getSimpleName();

    private static ExecutorService mExecutorService = null;

    // //////////////////////////////////////////// 普通网络请求相关方法 start
    // ////////////////////////////////////////////

    public boolean billSave(String BId, String billType, String billName, String billAddress, String billTel, String taxpayerIndentltyNumber, String taxpayerApprovalFile, String bankName, String bankAccount) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/bill/save";
                    Map<String, String> jsonMap = BillSaveDao.getParams(BId, billType, billName, billAddress, billTel, taxpayerIndentltyNumber, taxpayerApprovalFile, bankName, bankAccount);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 127, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 127, 2, 0);
        }
        return isStateOK;
    }

    public boolean checkCollect(String dataId, String collectType) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/collect/check";
                    Map<String, String> jsonMap = AddCollectDao.getParams(dataId, collectType);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 163, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 163, 2, 0);
        }
        return isStateOK;
    }

    public boolean commitFeedBack(String feedbackContent) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/feedback/add";
                    Map<String, String> jsonMap = FeedBackDao.getParams(feedbackContent);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 90, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 90, 2, 0);
        }
        return isStateOK;
    }

    public boolean couponPay(String orderNo) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/cppay/couponPayOrder";
                    Map<String, String> jsonMap = CouponPayDao.getParams(orderNo);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 161, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 161, 2, 0);
        }
        return isStateOK;
    }

    public boolean delDynamic(final int pageFlag, String DId) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/dynamic/delDyn";
                    Map<String, String> jsonMap = DynamicDeleteDao.getParams(DId);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 108, pageFlag);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 108, 2, pageFlag);
        }
        return isStateOK;
    }

    public boolean deleteCollect(String dataId, String collectType) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/collect/del";
                    Map<String, String> jsonMap = AddCollectDao.getParams(dataId, collectType);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 68, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 68, 2, 0);
        }
        return isStateOK;
    }

    public boolean deleteMyFinancing(String epNeedId) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String reportUrl = "http://app.service.example/APP_BACK/epneed/delMineIssue";
                    Map<String, String> jsonMap = DeleteMyFinancingDao.getParams(epNeedId);
                    HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 57, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 57, 2, 0);
        }

        return isStateOK;
    }

    public boolean dynamicDeleteDiscuss(final int pageFlag, String DDisId) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/dynamic/delDis";
                    Map<String, String> jsonMap = DynamicDeleteDiscussDao.getParams(DDisId);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 111, pageFlag);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 111, 2, pageFlag);
        }
        return isStateOK;
    }

    public boolean dynamicDeletePra(final int pageFlag, String DPId) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/dynamic/delPra";
                    Map<String, String> jsonMap = DynamicDeletePraDao.getParams(DPId);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 114, pageFlag);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 114, 2, pageFlag);
        }
        return isStateOK;
    }

    public boolean dynamicSaveDiscuss(final int pageFlag, String DId, String disContent) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/dynamic/saveDis";
                    Map<String, String> jsonMap = DynamicSaveDiscussDao.getParams(DId, disContent);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 110, pageFlag);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 110, 2, pageFlag);
        }
        return isStateOK;
    }

    public boolean dynamicSavePra(final int pageFlag, String DId) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/dynamic/savePra";
                    Map<String, String> jsonMap = DynamicSavePraDao.getParams(DId);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 113, pageFlag);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 113, 2, pageFlag);
        }
        return isStateOK;
    }

    public boolean executeDownAppFile(final String downUrl, final String savePath, final String saveName, final String mobile_flag, final String app_version_name, final String app_version_code, final String terminal_type, final String terminal_id, final String brand, final String model) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;

            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> jsonMap = AppUpdateDao.getParams(mobile_flag, app_version_name, app_version_code, terminal_type, terminal_id, brand, model);
                    HttpConnectionHelper.downFile(downUrl, "", jsonMap, savePath, saveName, DaoControler.this, 63, -1);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 63, 2, 0);
        }
        return isStateOK;
    }

    public boolean executeDownFile(final String downUrl, final String savePath, final String saveName, final int pageType) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "executeDownFile() checkCode=" + checkCode);

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    int actionID = 103;
                    if (pageType == 0) {
                        actionID = 103;
                    }
                    Map<String, String> jsonMap = new HashMap<String, String>();
                    HttpConnectionHelper.downFile(downUrl, "", jsonMap, savePath, saveName, DaoControler.this, actionID, -1);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 103, 2, 0);
        }
        return isStateOK;
    }

    public boolean executeDownPDFFile(final String resourceId, final String quickLogonKey, final String Channel, final String savePath, final String saveName) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;

            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> jsonMap = ReportPdfDownDao.getParams(resourceId, quickLogonKey, Channel);
                    String downUrl = "http://www.service.example/down_do/downResource";
                    HttpConnectionHelper.downFile(downUrl, "", jsonMap, savePath, saveName, DaoControler.this, 89, -1);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 89, 2, 0);
        }
        return isStateOK;
    }

    public boolean executeDownPDFFileByUrl(final String url, final String savePath, final String saveName) {

        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();
        CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;

            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    HttpConnectionHelper.downFile(url, "", null, savePath, saveName, DaoControler.this, 89, -1);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 89, 2, 0);
        }
        return isStateOK;


    }

    public boolean findPwd(String mobile, String code, String newPwd) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/user/forgpwd";
                    Map<String, String> jsonMap = FindPwdDao.getParams(mobile, code, newPwd);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 92, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 92, 2, 0);
        }
        return isStateOK;
    }


    public boolean getAdvertiseTag() {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/advertise/tag";
                    Map<String, String> jsonMap = AdvertiseTagDao.getParams();
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 82, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 82, 2, 0);
        }
        return isStateOK;
    }

    public boolean getAdvertiseTop() {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/advertise/top";
                    Map<String, String> jsonMap = AdvertiseTopDao.getParams();
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 81, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 81, 2, 0);
        }
        return isStateOK;
    }

    public boolean getAllowPayChannel(String orderNo, String supportChannel) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/order/getAllowPayChannel";
                    Map<String, String> jsonMap = GetAllowPayChannelDao.getParams(orderNo, supportChannel);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 137, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 137, 2, 0);
        }
        return isStateOK;
    }

    public boolean getAppConfig() {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/release_version.jsp";
                    Map<String, String> jsonMap = new HashMap<String, String>();
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 150, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 150, 2, 0);
        }
        return isStateOK;
    }

    public boolean getAppDicTagList() {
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
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 29, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 29, 2, 0);
        }
        return isStateOK;
    }

    public boolean getAppInfoList(int start, String tagName, String orderField, String listQueryStr, String myCollects) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            // 发起网络请求，获取列表
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/testin/appInfoList";
                    Map<String, String> jsonMap = AppInfoListDao.getParams(start, tagName, orderField, listQueryStr, myCollects);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 31, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 31, 2, 0);
        }
        return isStateOK;
    }


    public boolean getAutonymAuthentication() {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/certification/getRealname";
                    Map<String, String> jsonMap = GetAutonymAuthenticationDao.getParams();
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 87, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 87, 2, 0);
        }
        return isStateOK;
    }


    public boolean getCollectList(int start, String collectType) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            // 发起网络请求，获取列表
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/collect/mineCollect";
                    Map<String, String> jsonMap = GetCollectListDao.getParams(start, collectType);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 66, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 66, 2, 0);
        }
        return isStateOK;
    }


    public boolean getCollectListOfMine(String collectType) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            // 发起网络请求，获取列表
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/collect/mineCollect";
                    Map<String, String> jsonMap = GetCollectListDao.getParams(0, collectType);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 98, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 98, 2, 0);
        }
        return isStateOK;
    }


    public boolean getCommentList(String eventId, String eventType) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            // 发起网络请求，获取列表
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/discuss/event";
                    Map<String, String> jsonMap = CommentListDao.getParams(eventId, eventType);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 59, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 59, 2, 0);
        }
        return isStateOK;
    }


    public ExecutorService getCurrentExecutorService() {
        return mExecutorService;
    }

    public boolean getDataReportGetPreInfo(String dataId, String dataType) {
        boolean isStateOK = false;
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {// 参数验证通过，发起网络请求
            isStateOK = true;
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "http://app.service.example/APP_BACK/dataReport/getPreInfo";
                    Map<String, String> jsonMap = DataReportGetPreInfoDao.getParams(dataId, dataType);
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 154, 0);
                }
            });
        } else {// 参数验证未通过
            onResponseResult(null, 154, 2, 0);
        }
        return isStateOK;
    }

    // //////////////////////////////////////////// 普通网络请求相关方法 end
    // ////////////////////////////////////////////
}
