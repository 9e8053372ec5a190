/*
 * Shows and hides the soft keyboard for an EditText. One lazily created instance holds the input
 * method manager, obtained once from the application context. initSoftShowHideListener adds a
 * global layout callback that compares a root view's height with its window root's height on every
 * layout pass.
 */
package com.android.common.util;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.common.CMApplication;

/**
 * 软件盘辅助类：控制显示或是隐藏 、显示隐藏的回调
 */

public class CMSoftInputHelper {

    private static CMSoftInputHelper mCmSoftInputHelper;

    private InputMethodManager mInputMethodManager;

    /**
     * Created on first call; every caller then shares this instance and its manager.
     */
    public static CMSoftInputHelper getInstance() {
        if (mCmSoftInputHelper == null) {
            mCmSoftInputHelper = new CMSoftInputHelper();
        }
        return mCmSoftInputHelper;
    }

    private CMSoftInputHelper() {
        mInputMethodManager = ((InputMethodManager) CMApplication.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    /**
     * 显示软件盘
     *
     * @param editText
     */
    public void showSoftInput(final EditText editText)
    {
        // Focus comes first because the input method attaches to the focused view.
        editText.requestFocus();
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        mInputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }


    /**
     * 隐藏软件盘
     *
     * @param editText
     */
    public void hideSoftInputFromWindow(EditText editText)
    {
        // Needs the EditText attached to a window for its token; flag 0 hides the keyboard however
        // it was shown.
        mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 监听软件盘显示还是隐藏
     * 如果可以获取activity的跟目录view，则可以判断软键盘是否显示
     *
     * @param activityRootView
     */
    public void initSoftShowHideListener(final View activityRootView)
    {
        //获取activity的根视图
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //计算根视图与当前视图的高度差
                int heightView = activityRootView.getHeight();
                // The difference is how much shorter the content view is than the window root. For
                // example, a root of 1920 and a view of 1100 give 820, the space left for the
                // keyboard and system bars.
                int heightDiff = activityRootView.getRootView().getHeight() - heightView;
            }
        });

    }

}
