/*
 * Activity that lets the user change their password: modifyPwd checks the three input fields and,
 * if they pass, hands the old and new password to DaoControler, while onResponseResult handles the
 * server's reply. On success it shows the server message and logs out through DemoHXSDKHelper. The
 * logout callback then, on the UI thread, clears the current login data, stores the returned
 * quick-logon key as the token and starts a background login again. On failure it shows the server
 * message in a long toast.
 */
package com.evvinor.cool.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMRegFormat;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.easemob.EMCallBack;
import com.easemob.applib.controller.DemoHXSDKHelper;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.AutoUserLoginControler;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.dao.LoginDao;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.ModifyPwdInfo;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

/**
 * 修改密码
 */
public class ModifyPwdActivity extends BaseActivity {

    private EditText et_old_pwd;
    private EditText et_new_pwd;
    private EditText et_two_new_pwd;
    private Button bt_modify_pwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        initView();
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("修改密码", R.drawable.top_left_black_arrows, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
        titleView.setTitleColor(Color.BLACK);

        et_old_pwd = (EditText) findViewById(R.id.et_old_pwd);
        et_new_pwd = (EditText) findViewById(R.id.et_new_pwd);
        et_two_new_pwd = (EditText) findViewById(R.id.et_two_new_pwd);
        bt_modify_pwd = (Button) findViewById(R.id.bt_modify_pwd);
        // The activity itself is registered as the click listener, and onClickView picks the
        // action by view id.
        bt_modify_pwd.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_modify_pwd:
                modifyPwd();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast, so the request is sent
     * only when all pass; e.g. old "abc123" and new/confirm "abc123" clear every format and match
     * check and stop only at the final "must differ" check.
     */
    private void modifyPwd() {
        // Fields are trimmed, so " abc123 " and "abc123" count as the same password in every
        // comparison below.
        String oldPwd = et_old_pwd.getText().toString().trim();
        String newPwd = et_new_pwd.getText().toString().trim();
        String newTwoPwd = et_two_new_pwd.getText().toString().trim();
        if (CMTextUtils.isEmpty(oldPwd)) {
            ToastUtil.show("请输入原密码");
        } else if (CMTextUtils.isEmpty(newPwd)) {
            ToastUtil.show("请输入新密码");
        } else if (!CMRegFormat.isValidPwd(newPwd.trim())) {
            ToastUtil.show("请输入6~16位数字、字母或符号新密码");
        } else if (CMTextUtils.isEmpty(newTwoPwd)) {
            ToastUtil.show("请再次输入新密码");
        } else if (!CMRegFormat.isValidPwd(newTwoPwd.trim())) {
            ToastUtil.show("请再次输入6~16位数字、字母或符号新密码");
        } else if (!newTwoPwd.equals(newPwd)) {
            ToastUtil.show("两次新密码输入不一致");
        } else if (oldPwd.equals(newPwd)) {
            ToastUtil.show("原密码与新密码不可相同");
        } else {
            DaoControler.getInstance(this).modifyPwd(oldPwd, newPwd);
        }
    }

    @Override
    public void update(Observable observable, Object data) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, final int requestResultCode, int otherFlag) {
        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        // Only action id 55 with an OK result code is handled; every other response is only logged
        // above.
        if (actionId == 55 && requestResultCode == RESULT_CODE_OK) {
            if (resultInfoList != null && resultInfoList.size() > 0) {
                final BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null) {
                    // The cast assumes the first result is a ModifyPwdInfo; any other BaseInfo
                    // subtype would throw ClassCastException here.
                    ModifyPwdInfo mInfo = (ModifyPwdInfo) resultBase;
                    // An error value of -1 marks success here; any other value shows the server
                    // message instead.
                    if (resultBase.error == -1) {
                        // Copied to a final local so the anonymous logout callback can still read
                        // it after the activity has finished.
                        final String quickLogonKey=mInfo.quickLogonKey;
                        ToastUtil.show(mInfo.msg);
                        DemoHXSDKHelper.getInstance().logout(true,new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // The cleanup and re-login are posted to the UI thread, and the
                                // new key is saved before the background login starts.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        CurrentUserLoginData.getInstance().clearCurrentUserLoginData();
                                        LoginDao.saveToken(quickLogonKey);
                                        // 调用sdk的异步登录方法登陆到环信服务器
                                        AutoUserLoginControler.getInstance().loginEasemobInBackground();
                                    }
                                });
                            }

                            // On logout failure nothing is cleared or saved and no new login
                            // starts.
                            @Override
                            public void onError(int code, String message) {

                            }

                            @Override
                            public void onProgress(int progress, String status) {

                            }
                        });
                        // Runs right after the logout is requested, without waiting for its
                        // callback.
                        finish();
                    } else {
                        Toast.makeText(CMApplication.getApplicationContext(), mInfo.msg, Toast.LENGTH_LONG).show();
                    }
                }else if(requestResultCode==RESULT_CODE_NET_NO_CONNECTED_ERROR){
                    ToastUtil.show("网络异常，当前无可用网络。");
                }
            }
        }
    }
}
