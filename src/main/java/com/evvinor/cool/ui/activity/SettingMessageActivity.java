/*
 * Shows the message notification switches and binds the sound and vibrate ones to flags stored in
 * CurrentUserLoginData. initView reads both flags into the fields and checkboxes. Each checkbox
 * listener saves the new state at once, then logs the value read back so the log shows whether the
 * save took effect. No network request is made, so the response and observer callbacks are empty.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.android.common.util.CMLog;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.data.CurrentUserLoginData;
import com.evvinor.cool.ui.view.TitleBarView;
import com.evvinor.cool.ui.view.mcheckbox.MeterialCheckBox;

import java.util.List;
import java.util.Observable;

public class SettingMessageActivity extends BaseActivity
{
	private MeterialCheckBox cb_notify_detail;
	private MeterialCheckBox cb_notify_sound;
	private MeterialCheckBox cb_notify_vibrate;
	
	/**
	 * Defaults only; initView replaces both with the stored values before the checkboxes are
	 * shown.
	 */
	boolean isNotifyBySound=true;
	boolean isNotifyByVibrate=true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_message);

        initView();
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int requestResultCode, int otherFlag)
    {
    }

    @Override
    public void update(Observable observable, Object data)
    {
    }

    @Override
    protected void initView()
    {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("消息通知", R.drawable.top_left_black_arrows, 0, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            	SettingMessageActivity.this.finish();
            }
        }, null);

        cb_notify_detail = (MeterialCheckBox) findViewById(R.id.cb_notify_detail);
        cb_notify_sound = (MeterialCheckBox) findViewById(R.id.cb_notify_sound);
        cb_notify_vibrate = (MeterialCheckBox) findViewById(R.id.cb_notify_vibrate);
        
        isNotifyBySound = CurrentUserLoginData.getInstance().getIsEmNoticeBySound();
        isNotifyByVibrate = CurrentUserLoginData.getInstance().getIsEmNoticeByVibrate();
        
        // The initial states are set before the listeners are attached.
        cb_notify_sound.setChecked(isNotifyBySound);
        cb_notify_vibrate.setChecked(isNotifyByVibrate);
        
        cb_notify_sound.setOncheckListener(new MeterialCheckBox.OnCheckListener()
		{
			@Override
			public void onCheck(boolean isChecked)
			{
				// Saved on every toggle with no separate save step, so leaving the screen keeps
				// whatever state was last toggled.
				CurrentUserLoginData.getInstance().saveIsEmNoticeBySound(isChecked);
				
				CMLog.i(TAG, "cb_notify_sound isChecked="+isChecked+
						"  data="+CurrentUserLoginData.getInstance().getIsEmNoticeBySound());
				
			}
		});
        
        cb_notify_vibrate.setOncheckListener(new MeterialCheckBox.OnCheckListener()
		{
			@Override
			public void onCheck(boolean isChecked)
			{
				CurrentUserLoginData.getInstance().saveIsEmNoticeByVibrate(isChecked);
				
				CMLog.i(TAG, "cb_notify_vibrate isChecked="+isChecked+
						"  data="+CurrentUserLoginData.getInstance().getIsEmNoticeByVibrate());
			}
		});
        
    }

    @Override
    protected void onClickView(View v)
    {
    }
}
