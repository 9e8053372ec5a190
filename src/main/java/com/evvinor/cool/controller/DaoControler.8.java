package com.evvinor.cool.controller;

import com.evvinor.cool.dao.UserSavePCApplyDao;
import com.evvinor.cool.dao.WeixinOrderCheckDao;
import com.evvinor.cool.listener.RequestResultListener;
import com.evvinor.cool.net.HttpConnectionHelper;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Starts one request per call on a background executor and routes each reply back through this
 * object's listener callbacks; the second number passed (100 or 139) tags which request a result
 * belongs to.
 */
public class DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener {
    private static ExecutorService mExecutorService;
    public boolean userSavePCApply(final String email, final String orgType, final String companyName,
                                   final String dutyName, final String attentionContent)
    {
        boolean isStateOK;
        // Only a net state of 1 queues the request; any other state reports failure synchronously
        // with status 2 and returns false, so callers get a callback either way.
        if(CheckParamsStateControler.getInstance().checkNetState() == 1)
        {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String url = "https://app.service.example/APP_BACK/user/savePCApply";
                    Map<String, String> jsonMap = UserSavePCApplyDao.getParams(email, orgType, companyName, dutyName, attentionContent);
                    // The request code 100 must match the one sent on failure so both paths look
                    // alike to the listener.
                    HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 100, 0);
                }
            });
            isStateOK = true;
        }
        else {
            onResponseResult(null, 100, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }
    public boolean wxpayOrderCheck(final String out_trade_no)
    {
        boolean isStateOK;
        if(CheckParamsStateControler.getInstance().checkNetState() == 1)
        {
            mExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    String loginUrl = "https://app.service.example/APP_BACK/wxpay/orderCheck";
                    Map<String, String> jsonMap = WeixinOrderCheckDao.getParams(out_trade_no);
                    // Uses code 139, same as the failure path below.
                    HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 139, 0);
                }
            });
            isStateOK = true;
        }
        else {
            onResponseResult(null, 139, 2, 0);
            isStateOK = false;
        }
        return isStateOK;
    }
}
