/*
 * Empty shell for the news screen: it overrides BaseActivity's view, click, observer and reply
 * hooks with empty bodies, so it sets no layout and ignores every click, notification and network
 * reply.
 */
package com.evvinor.cool.ui.activity;

import android.view.View;

import com.evvinor.cool.base.BaseActivity;
import com.evvinor.cool.base.BaseInfo;

import java.util.List;
import java.util.Observable;

/**
 * 资讯界面
 */
public class NewsListActivity extends BaseActivity
{

    @Override
    protected void initView()
    {

    }

    @Override
    protected void onClickView(View v)
    {
         
    }

    @Override
    public void update(Observable observable, Object data)
    {
         
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,
            int requestResultCode, int otherFlag)
    {
         
    }
}
