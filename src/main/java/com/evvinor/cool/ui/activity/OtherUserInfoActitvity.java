/*
 * Shows another user's profile; that user's id arrives in the "userid" intent extra. onCreate only
 * inflates and binds the views. Every onResume reads the extra again and requests both the user
 * info and the experience list for that id, so the screen reloads each time it returns to the
 * foreground. Replies are told apart by actionId: 91 fills the portrait, names, company and
 * position from a GetOtherUserInfoInfo, and 76 replaces the experience rows in mAdapter.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.info.GetOtherUserInfoInfo;
import com.evvinor.cool.info.UpdateGetExperienceInfo;
import com.evvinor.cool.ui.adapter.MyExperienceAdapter;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.MyListView;

import java.util.List;
import java.util.Observable;

/**
 * 他人信息Activity
 */
public class OtherUserInfoActitvity extends BaseActivity
{
    /**
     * 远程头像地址
     */
    private static final String DOWNLOAD_URL = "http://pic.app-host.example/app/";
    private ImageView iv_user_head_portrait;
    private TextView tv_my_name;
    private TextView nickname;
    private TextView tv_company;
    private TextView tv_position;
    private TextView tv_add_friend;
    private TextView tv_send_message;

    private MyListView lv_experience;

    /**
     * 经历的 adapter
     */
    private MyExperienceAdapter mAdapter;

    /**
     * Id of the viewed user, read again from the intent in every onResume; it is null when the
     * extra is absent.
     */
    private String userId;

    @Override
    public void update(Observable observable, Object data)
    {

    }

    @Override
    protected void initView()
    {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("好友资料", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        finish();
                    }
                }, null);
        // A plain ImageView here, while the own-profile screen uses CircleImage.
        iv_user_head_portrait = (ImageView) findViewById(R.id.iv_user_head_portrait);
        tv_my_name = (TextView) findViewById(R.id.tv_my_name);
        nickname = (TextView) findViewById(R.id.nickname);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_position = (TextView) findViewById(R.id.tv_position);
        tv_add_friend = (TextView) findViewById(R.id.tv_add_friend);
        tv_send_message = (TextView) findViewById(R.id.tv_send_message);
        tv_add_friend.setOnClickListener(this);
        tv_send_message.setOnClickListener(this);
        lv_experience = (MyListView) findViewById(R.id.lv_experience);
        // The myText view stands in for the list while mAdapter has no rows.
        lv_experience.setEmptyView(findViewById(R.id.myText));
        mAdapter = new MyExperienceAdapter();
        lv_experience.setAdapter(mAdapter);
    }

    @Override
    protected void onClickView(View v)
    {
    }

    /**
     * Nothing is requested here; loading is left to onResume, which runs after onCreate on every
     * start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otherpage_info);
        initView();
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
            int requestResultCode, int otherFlag)
    {
        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        // Reply 91 is applied only when it is OK and has at least one element, so an empty or
        // failed reply leaves the fields as they were.
        if (actionId == 91)
        {
            if (requestResultCode == RESULT_CODE_OK && resultInfoList != null
                    && resultInfoList.size() > 0)
            {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null)
                {
                    // The first element must be a GetOtherUserInfoInfo. error -1 means success;
                    // any other value shows info.msg as a long toast.
                    GetOtherUserInfoInfo info = (GetOtherUserInfoInfo) resultBase;
                    if (resultBase.error == -1)
                    {
                        // filePath is relative and is joined to DOWNLOAD_URL before being loaded
                        // into the portrait view.
                        String portraitUrl = DOWNLOAD_URL + info.filePath;
                        if (!CMTextUtils.isEmpty(portraitUrl))
                        {
                            BaseApplication.getInstance().displayWebImage(
                                    portraitUrl, iv_user_head_portrait);
                            CMLog.i("portrait---------" + info.filePath);
                        }
                        // The real name is set only when userAdditions exists; an empty Chinese
                        // surname shows "未认证" (not certified).
                        if (info.userAdditions != null)
                        {
                            if (!CMTextUtils.isEmpty(info.surnameCn))
                            {
                                tv_my_name.setText(info.surnameCn);
                            }
                            else
                            {
                                tv_my_name.setText("未认证");
                            }
                        }
                        // Here the nickname, company and position all fall back to "未填写" when
                        // empty, while the own-profile screen uses different placeholders for
                        // company and position.
                        if (CMTextUtils.isEmpty(info.username))
                            nickname.setText("未填写");
                        else
                            nickname.setText(info.username);
                        if (CMTextUtils.isEmpty(info.companyname))
                            tv_company.setText("未填写");
                        else
                            tv_company.setText(info.companyname);
                        if (CMTextUtils.isEmpty(info.dutyname))
                            tv_position.setText("未填写");
                        else
                            tv_position.setText(info.dutyname);
                    }
                    else
                    {
                        Toast.makeText(CMApplication.getApplicationContext(),
                                info.msg, Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR)
                    {
                        ToastUtil.show("网络异常，当前无可用网络。");
                    }
                }
            }
        }
        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        if (actionId == 76)
        {
            if (requestResultCode == RESULT_CODE_OK)
            {
                // A null or empty experience list changes nothing, so rows from an earlier reply
                // stay; the own-profile screen clears them instead.
                if (resultInfoList == null || resultInfoList.size() <= 0)
                    return;

                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null)
                {
                    UpdateGetExperienceInfo mInfo = (UpdateGetExperienceInfo) resultBase;
                    if (resultBase.error == -1)
                    {
                        // 每次onResume都会重新请求，整体替换避免重复
                        mAdapter.refreshAll(resultInfoList);
                        // The server's success message also shows as a short toast every time the
                        // list loads.
                        ToastUtil.show(mInfo.msg);
                    }
                    else
                    {
                        Toast.makeText(CMApplication.getApplicationContext(),
                                mInfo.msg, Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR)
                    {
                        ToastUtil.show("网络异常，当前无可用网络。");
                    }
                }
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Both requests use this same id; when the extra is missing, null is passed to
        // DaoControler.
        userId = getIntent().getStringExtra("userid");
        CMLog.i("---------------reuid" + userId);
        DaoControler.getInstance(OtherUserInfoActitvity.this).getOtherUserInfo(
                userId);
        DaoControler.getInstance(OtherUserInfoActitvity.this)
                .updateGetExperience(userId);
    }
}
