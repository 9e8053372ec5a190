/*
 * Builds the settings screen, where each row opens its own screen and a badge on the version row
 * shows whether the update controller has found a new version. A logout entry asks for
 * confirmation in a dialog. Confirming sends a logout request through DaoControler. When the
 * action 47 response reports success, cached contacts are cleared and the app returns to
 * EnterActivity; otherwise the server message is shown. All rows and the logout text register this
 * activity as their click listener in initView and are dispatched by id in onClickView.
 */
package com.evvinor.cool.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.common.CMApplication;
import com.android.common.util.ToastUtil;
import com.easemob.chatuidemo.activity.BlacklistActivity;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseApplication;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.controller.AppUpdateControler;
import com.evvinor.cool.controller.ContactListControler;
import com.evvinor.cool.controller.DaoControler;
import com.evvinor.cool.ui.view.TitleBarView;
import com.android.common.util.CMViewUtil;
import com.android.common.util.CMDensityUtil;

import java.util.List;
import java.util.Observable;

public class SettingActivity extends BaseActivity
{
	private RelativeLayout rl_black_list;//黑名单
	private RelativeLayout rl_message;//消息通知
	private RelativeLayout rl_privacy_setting;//隐私设置
	private RelativeLayout rl_modification_pwd;//修改密码
	private RelativeLayout rl_feedback;//意见反馈
	private RelativeLayout rl_version_update;//版本更新
	private RelativeLayout rl_vip_introduce;//VIP介绍
	private RelativeLayout rl_about_us;//关于我们
	/**
	 * Toggled between VISIBLE and INVISIBLE (which keeps its space) in onResume.
	 */
	private TextView tv_version_update_arrow_badge_pop;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        initView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Checked on every resume, not only at creation, so the badge updates after returning from
        // VersionUpdateActivity or any other screen.
        if(AppUpdateControler.getInstance(AppUpdateControler.UpdateType.UPDATE_BY_CHECK).getIsHasNewVersion())
        {
        	tv_version_update_arrow_badge_pop.setVisibility(View.VISIBLE);
        }
        else
        {
        	tv_version_update_arrow_badge_pop.setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag)
    {
        // Action 47 is the logout response; on success the local login is cleared and the app starts over.
        if (actionId == 47)
        {
            if (requestResultCode == RESULT_CODE_OK && resultInfoList != null
                    && resultInfoList.size() > 0)
            {
                BaseInfo resultBase = resultInfoList.get(0);
                if (resultBase != null)
                {
                    // An error of -1 counts as success, the same convention the search screens use
                    // for their responses.
                    if (resultBase.error == -1)
                    {
                        quitAndGoToEnterActivity();
                    }
                    else
                    {
                        // On failure the user stays logged in and sees the server's msg.
                        Toast.makeText(CMApplication.getApplicationContext(), resultBase.msg, Toast.LENGTH_LONG)
                                .show();
                    }
                }
                else if (requestResultCode == RESULT_CODE_NET_NO_CONNECTED_ERROR)
                {
                    ToastUtil.show("网络异常，当前无可用网络。");
                }
            }
        }
    }

    @Override
    public void update(Observable observable, Object data)
    {
    }

    private void logout()
    {
    	// Only sends the request; nothing changes locally until onResponseResult handles the
    	// reply.
    	DaoControler.getInstance(this).userLogout();
    }
    
    private void quitAndGoToEnterActivity()
    {
        // Contacts are cleared first, on the calling thread. Only the toast, navigation and finish
        // are posted to the UI thread, so this works whichever thread delivers the response.
        ContactListControler.getInstance().clearContacts();
        
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                ToastUtil.show("退出成功");
                BaseApplication.getInstance().startActivity(EnterActivity.class);
                // Settings finishes after EnterActivity is launched, so it does not stay in the
                // back stack.
                finish();
            }
        });
    }
    
    /**
     * 退出登录
     */
    private void showLogoutDialog()
    {
    	// Built fresh on every logout tap; no field keeps a reference to it after it is shown.
    	final Dialog mDialog = new Dialog(this, R.style.MMTheme_DataSheet);
    	LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_log_out, null);
    	// Minimum width is the screen width minus 20 dp converted to pixels. Example: a 1080 px
    	// screen at 3 px per dp gives 1080 - 60 = 1020 px.
    	int cFullFillWidth = CMViewUtil.getDisplayWidth() - CMDensityUtil.dip2px(this, 20);

    	layout.setMinimumWidth(cFullFillWidth);

    	Window w = mDialog.getWindow();
    	WindowManager.LayoutParams lp = w.getAttributes();
    	lp.x = 0;
    	lp.y = 0;
    	lp.gravity = Gravity.CENTER;

    	// Applies the centered gravity and zero offsets to the dialog window.
    	mDialog.onWindowAttributesChanged(lp);
    	mDialog.setCanceledOnTouchOutside(true);

    	TextView view = (TextView) layout.findViewById(R.id.dialog_title);
    	TextView dialog_content = (TextView) layout.findViewById(R.id.dialog_content);
    	TextView dialog_cancel_button = (TextView) layout.findViewById(R.id.dialog_cancel_button);
    	TextView dialog_ok_button = (TextView) layout.findViewById(R.id.dialog_ok_button);

    	dialog_content.setText("您确定要退出登录?");

    	dialog_cancel_button.setOnClickListener(new View.OnClickListener()
    	{
    		
    		@Override
    		public void onClick(View v)
    		{
    			mDialog.dismiss();
    		}
    	});

    	// OK does not dismiss the dialog; it only sends the logout request.
    	dialog_ok_button.setOnClickListener(new View.OnClickListener()
    	{
    		
    		@Override
    		public void onClick(View v)
    		{
    			// 退出登录
    			logout();
    		}
    	});
    	mDialog.setContentView(layout);
    	mDialog.show();
    }
    
    @Override
    protected void initView()
    {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("系统设置", R.drawable.top_left_black_arrows, 0, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SettingActivity.this.finish();
            }
        }, null);
        
        rl_black_list=(RelativeLayout) findViewById(R.id.rl_black_list);
    	rl_message=(RelativeLayout)findViewById(R.id.rl_message);
    	rl_privacy_setting=(RelativeLayout)findViewById(R.id.rl_privacy_setting);
    	rl_modification_pwd=(RelativeLayout)findViewById(R.id.rl_modification_pwd);
    	rl_feedback=(RelativeLayout)findViewById(R.id.rl_feedback);
    	rl_version_update=(RelativeLayout)findViewById(R.id.rl_version_update);
    	rl_vip_introduce=(RelativeLayout)findViewById(R.id.rl_vip_introduce);
    	rl_about_us=(RelativeLayout)findViewById(R.id.rl_about_us);
    	tv_version_update_arrow_badge_pop=(TextView) findViewById(R.id.tv_version_update_arrow_badge_pop);
    	// The logout text is not kept as a field because only its click is needed.
    	findViewById(R.id.tv_logout).setOnClickListener(this);
    	
    	rl_black_list.setOnClickListener(this);
    	rl_message.setOnClickListener(this);
    	rl_privacy_setting.setOnClickListener(this);
    	rl_modification_pwd.setOnClickListener(this);
    	rl_feedback.setOnClickListener(this);
    	rl_version_update.setOnClickListener(this);
    	rl_vip_introduce.setOnClickListener(this);
    	rl_about_us.setOnClickListener(this);
    	
    	
    }

    @Override
    protected void onClickView(View v)
    {
    	// Handles the ids registered in initView. tv_logout opens the confirmation dialog instead
    	// of a screen, and unknown ids do nothing.
    	switch (v.getId())
		{
		case R.id.rl_black_list:
			BaseApplication.getInstance().startActivity(BlacklistActivity.class);
			break;
		case R.id.rl_message:
			BaseApplication.getInstance().startActivity(SettingMessageActivity.class);
			break;
		case R.id.rl_privacy_setting:
			BaseApplication.getInstance().startActivity(SettingPrivacyActivity.class);
			break;
		case R.id.rl_modification_pwd:
			BaseApplication.getInstance().startActivity(ModifyPwdActivity.class);
			break;
		case R.id.rl_feedback:
			BaseApplication.getInstance().startActivity(FeedBackActivity.class);
			break;
		case R.id.rl_version_update:
			BaseApplication.getInstance().startActivity(VersionUpdateActivity.class);
			break;
		case R.id.rl_vip_introduce:
			BaseApplication.getInstance().startActivity(VipIntroduceActivity.class);
			break;
		case R.id.rl_about_us:
			BaseApplication.getInstance().startActivity(AboutUsActivity.class);
			break;
		case R.id.tv_logout:
			showLogoutDialog();
			break;
		default:
			break;
		}
    }
}
