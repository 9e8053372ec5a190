/*
 * Shows the logged-in user's own profile. onCreate inflates the layout, binds the views through
 * initView, then asks DaoControler for the user info and for the experience list with an empty id.
 * Both replies arrive in onResponseResult and are told apart by actionId. Reply 70 fills the
 * header, the detail rows and the timeline count from a GetUserInfoInfo and stores mPortraitUrl.
 * Reply 76 hands the experience list to mAdapter. onClickView reads mPortraitUrl later, so tapping
 * the portrait before the first successful 70 reply does nothing.
 */
package com.evvinor.cool.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.info.GetUserInfoInfo;
import com.evvinor.cool.info.UpdateGetExperienceInfo;
import com.evvinor.cool.ui.activity.timeline.FriendTimelineActivity;
import com.evvinor.cool.ui.adapter.MyExperienceAdapter;
import com.evvinor.cool.ui.view.CircleImage;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.util.MyListView;
import com.evvinor.cool.viewer.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 我的资料Activity
 */
public class MyPageInfoActivity extends BaseActivity
{
    /**
     * 远程头像地址
     */
    private static final String DOWNLOAD_URL = "http://pic.app-host.example/app/";
    
    /**
     * Shows the count taken from dynTotal; tapping it opens FriendTimelineActivity for the
     * logged-in user.
     */
    private TextView tv_timeline_info;
    
    /**
     * Bound to R.id.tv_friend_profile_add, so its clicks reach onClickView under that id and open
     * UpdateMyInfoActivity.
     */
    private TextView tv_update_my_info;
    
    /**
     * Visible, together with its divider, only when the latest user-info reply sets showPCaplly;
     * tapping it opens RegisterSecondStepActivity.
     */
    private TextView tv_friend_profile_improve;
    
    private CircleImage iv_my_head_portrait;
    
    private TextView tv_my_name;
    
    private TextView nickname;
    
    private TextView tv_company;
    
    private TextView tv_position;
    
    private TextView tv_userName;
    
    private TextView tv_userNameEn;
    
    private TextView tv_myPosition;
    
    private TextView tv_myCompany;
    
    private TextView tv_myPhone;
    
    private TextView tv_myEmail;
    
    private TextView tv_myAddress;
    
    /**
     * Divider that is shown and hidden together with tv_friend_profile_improve.
     */
    private View tv_friend_profile_improve_line;
    
    /**
     * Relative portrait path from the last successful user-info reply, stored without the
     * DOWNLOAD_URL prefix; it stays null until that reply arrives.
     */
    private String mPortraitUrl;
    
    private GetUserInfoInfo mGetUserInfoInfo;
    
    /**
     * Lists the user's experiences; the view with id myText replaces it whenever mAdapter has no
     * rows.
     */
    private MyListView lv_experience;
    
    /**
     * 经历的 adapter
     */
    private MyExperienceAdapter mAdapter;

    @Override
    public void update(Observable observable, Object data)
    {

    }

    /**
     * 浏览图片
     */
    protected void imageBrower(int position, ArrayList<String> urls2)
    {
        // The application context is used instead of the activity, and that is why
        // FLAG_ACTIVITY_NEW_TASK is added: Android refuses to start an activity from a
        // non-activity context without that flag.
        Intent intent = new Intent(CMApplication.getApplicationContext(),
                ImagePagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ImagePagerActivity gets the URL list under "image_urls" and the starting index under
        // "image_index"; renaming either key here breaks the viewer.
        intent.putExtra("image_urls", urls2);
        intent.putExtra("image_index", position);
        CMApplication.getApplicationContext().startActivity(intent);
    }

    /**
     * Looks up every view and sets this activity as the click listener for the portrait, timeline,
     * edit and improve rows, whose clicks are then handled by id in onClickView. It also attaches
     * an empty MyExperienceAdapter. It must run after setContentView and before any reply, because
     * onResponseResult writes into these fields.
     */
    @Override
    protected void initView()
    {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        // The back arrow on the left only finishes the activity; 0 means no right icon, and the
        // right listener is null.
        titleView.initSubView("我的资料", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        finish();
                    }
                }, null);

        tv_timeline_info = (TextView) findViewById(R.id.tv_timeline_info);
        tv_timeline_info.setOnClickListener(this);

        tv_update_my_info = (TextView) findViewById(R.id.tv_friend_profile_add);
        tv_friend_profile_improve = (TextView) findViewById(R.id.tv_friend_profile_improve);
        iv_my_head_portrait = (CircleImage) findViewById(R.id.iv_my_head_portrait);
        
        iv_my_head_portrait.setOnClickListener(this);

        tv_my_name = (TextView) findViewById(R.id.tv_my_name);
        nickname = (TextView) findViewById(R.id.nickname);
        tv_company = (TextView) findViewById(R.id.tv_company);
        tv_position = (TextView) findViewById(R.id.tv_position);
        tv_friend_profile_improve_line = findViewById(R.id.tv_friend_profile_improve_line);

        tv_userName = (TextView) findViewById(R.id.tv_userName);
        tv_userNameEn = (TextView) findViewById(R.id.tv_userNameEn);
        tv_myPosition = (TextView) findViewById(R.id.tv_myPosition);
        tv_myCompany = (TextView) findViewById(R.id.tv_myCompany);
        tv_myPhone = (TextView) findViewById(R.id.tv_myPhone);
        tv_myEmail = (TextView) findViewById(R.id.tv_myEmail);
        tv_myAddress = (TextView) findViewById(R.id.tv_myAddress);

        tv_update_my_info.setOnClickListener(this);
        tv_friend_profile_improve.setOnClickListener(this);
        lv_experience = (MyListView) findViewById(R.id.lv_experience);
         // After clearAll in the 76 branch the list is empty, so the myText view takes its place.
         lv_experience.setEmptyView(findViewById(R.id.myText));
        mAdapter = new MyExperienceAdapter();
        lv_experience.setAdapter(mAdapter);

    }

    @Override
    protected void onClickView(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_my_head_portrait:
                // Skips the viewer when no portrait path has arrived yet or the server sent an
                // empty one.
                if(!CMTextUtils.isEmpty(mPortraitUrl))
                {
                    // The relative path is joined to the fixed prefix; for example, a path
                    // "a/b.jpg" gives DOWNLOAD_URL followed by "a/b.jpg", and that single URL
                    // opens at index 0.
                    String portraitUlr = DOWNLOAD_URL+mPortraitUrl;
                    // 点image跳到图片浏览页面
                    ArrayList<String> urls = new ArrayList<String>();// 图片路径的集合
                    urls.add(portraitUlr);

                    imageBrower(0, urls);// 第2个参数为需要浏览的图片路径的集合
                    
                }
                break;
            case R.id.tv_timeline_info:
                Intent intent = new Intent();
                // FriendTimelineActivity receives the logged-in user's id from
                // CurrentUserLoginData under the "smtId" extra.
                intent.putExtra("smtId",CurrentUserLoginData.getInstance().getEasemobId());
                intent.setClass(MyPageInfoActivity.this,FriendTimelineActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_friend_profile_add:
                // Started through BaseApplication's helper with only the class, so no extras are
                // passed to the edit screen.
                BaseApplication.getInstance().startActivity(
                        UpdateMyInfoActivity.class);
                break;
            case R.id.tv_friend_profile_improve:
                BaseApplication.getInstance().startActivity(
                        RegisterSecondStepActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * The order matters. setContentView must come before initView so that findViewById finds the
     * views, and initView must come before the two requests so that their replies find bound views
     * and mAdapter. The experience request passes an empty id, while OtherUserInfoActitvity passes
     * the viewed user's id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mypage_info);
        initView();
        DaoControler.getInstance(MyPageInfoActivity.this).getUserInfo();
        DaoControler.getInstance(MyPageInfoActivity.this).updateGetExperience("");
    }

    /**
     * Handles every reply for this screen; otherFlag is not read. Only RESULT_CODE_OK replies
     * whose first element is non-null are applied. A reply whose error is not -1 shows its msg as
     * a long toast.
     */
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
            int requestResultCode, int otherFlag)
    {
        CMLog.i(TAG, "onResponseResult resultCode=" + requestResultCode);
        if (actionId == 70)
        {
            if (requestResultCode == RESULT_CODE_OK)
            {
                // An OK reply with no elements leaves the screen as it was.
                if (resultInfoList == null || resultInfoList.size() <= 0)
                    return;

                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null)
                {
                    // Reply 70 must carry a GetUserInfoInfo as its first element, because it is
                    // cast before error is checked.
                    GetUserInfoInfo info = (GetUserInfoInfo) resultBase;
                    if (resultBase.error == -1)
                    {
                        mGetUserInfoInfo = info;
                        
                        // showPCaplly shows or hides the improve row and its divider together;
                        // GONE also removes their layout space.
                        if(info.showPCaplly){
                        	tv_friend_profile_improve_line.setVisibility(View.VISIBLE);
                        	tv_friend_profile_improve.setVisibility(View.VISIBLE);
                        }else{
                        	tv_friend_profile_improve_line.setVisibility(View.GONE);
                        	tv_friend_profile_improve.setVisibility(View.GONE);
                        }
                        
                        // Kept without the prefix, because the portrait tap adds DOWNLOAD_URL
                        // again.
                        mPortraitUrl = info.filePath;
                          String portraitUrl = DOWNLOAD_URL+info.filePath;
                            if (!CMTextUtils.isEmpty(portraitUrl))
                            {
                                // displayWebImage loads the prefixed URL into the circular
                                // portrait view.
                                BaseApplication.getInstance().displayWebImage(
                                        portraitUrl, iv_my_head_portrait);
                                CMLog.i("portrait---------" + info.filePath);
                            }
                        // The nickname and the two detail name rows show username, surnameCn and
                        // surnameEn exactly as sent, empty values included.
                        nickname.setText(info.username);
                        tv_userName.setText(info.surnameCn);
                        tv_userNameEn.setText(info.surnameEn);
                        tv_myPosition.setText(info.dutyname);
                        tv_myCompany.setText(info.companyname);
                        // 我的认证页读取的认证状态
                        CurrentUserLoginData.getInstance().saveStatusRealname(info.statusRealName);
                        CurrentUserLoginData.getInstance().saveStatusInvestment(info.statusInvestment);
                        // For example, dynTotal 5 shows "共有5条动态".
                        tv_timeline_info.setText("共有"+info.dynTotal+"条动态");
                        // The header name is set only when userAdditions is present; otherwise
                        // tv_my_name keeps the text it already had.
                        if (info.userAdditions != null)
                        {
                            // An empty Chinese surname shows "未认证" (not certified) in the header
                            // instead.
                            if (!CMTextUtils.isEmpty(info.surnameCn))
                            {
                                tv_my_name.setText(info.surnameCn);
                            }
                            else
                            {
                                tv_my_name.setText("未认证");
                            }
                            // Station and address are joined with no separator; Java string
                            // concatenation turns a null part into the text "null".
                            String address = info.station+info.address;
                            // The address row is updated only when station is non-empty, so an
                            // address alone is never shown. Every "未填写" placeholder is removed
                            // from the joined text; for example, station "X" with address "未填写"
                            // gives "X".
                            if(!CMTextUtils.isEmpty(info.station)){
                            	address = address.replace("未填写", "");
                            	tv_myAddress.setText(address);
                            }

                        }
                        
                        
                        // The header company and position fall back to "未认证" and "无" (none), while
                        // the detail rows set above show the raw values.
                        if (!CMTextUtils.isEmpty(info.companyname))
                        {
                            tv_company.setText(info.companyname);
                        }
                        else
                        {
                            tv_company.setText("未认证");
                        }
                        if (!CMTextUtils.isEmpty(info.dutyname))
                        {
                            tv_position.setText(info.dutyname);
                        }
                        else
                        {
                            tv_position.setText("无");
                        }
                        // Phone and email fall back to "未填写" (not filled) when empty.
                        if (!CMTextUtils.isEmpty(info.mobile))
                        {
                            tv_myPhone.setText(info.mobile);
                        }
                        else
                        {
                            tv_myPhone.setText("未填写");
                        }
                        if (!CMTextUtils.isEmpty(info.email))
                        {
                            tv_myEmail.setText(info.email);
                        }
                        else
                        {
                            tv_myEmail.setText("未填写");
                        }
                        
                        
                        
                    }
                    else
                    {
                        Toast.makeText(
                                CMApplication.getApplicationContext(),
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
        else if (actionId == 76)
        {
            if (requestResultCode == RESULT_CODE_OK)
            {
                // An OK reply with an empty but non-null list clears mAdapter, so deleted
                // experiences disappear; a null list changes nothing.
                if (resultInfoList != null && resultInfoList.size() <= 0)
                    mAdapter.clearAll();// 经历已全部删除
                if (resultInfoList == null || resultInfoList.size() <= 0)
                    return;

                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null)
                {
                	// Reply 76 must carry an UpdateGetExperienceInfo as its first element; it is
                	// cast before error is checked.
                	UpdateGetExperienceInfo mInfo = (UpdateGetExperienceInfo) resultBase;
                    if (resultBase.error == -1)
                    {
                        // The whole reply list replaces the rows the adapter held.
                        mAdapter.refreshAll(resultInfoList);
                    }
                    else
                    {
                        Toast.makeText( CMApplication.getApplicationContext(), mInfo.msg, Toast.LENGTH_LONG).show();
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
}
