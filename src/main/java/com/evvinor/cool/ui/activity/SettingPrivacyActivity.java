/*
 * Shows the privacy settings layout with a title bar whose back arrow finishes the activity; it
 * handles no clicks, responses or observer updates.
 */
package com.evvinor.cool.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;
import com.evvinor.cool.ui.view.TitleBarView;

import java.util.List;
import java.util.Observable;

public class SettingPrivacyActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_privacy);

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
        // Only the title bar is wired up; the rest of the layout is displayed as inflated, with no
        // listeners or state.
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        titleView.initSubView("隐私设置", R.drawable.top_left_black_arrows, 0, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SettingPrivacyActivity.this.finish();
            }
        }, null);
    }

    @Override
    protected void onClickView(View v)
    {

    }
}
