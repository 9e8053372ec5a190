/*
 * Shows a full-screen overlay window holding a drawable, and the user dismisses it by tapping it.
 * The view and WindowManager are kept in static fields so that dismiss() can remove the overlay
 * that showMask() added. dismiss() also records that the investment mask has been shown.
 */
package com.evvinor.cool.util;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import com.android.common.CMApplication;
import com.android.common.util.CMViewUtil;
import com.evvinor.cool.data.CurrentUserLoginData;

/**
 * 蒙版工具
 */
public class MaskUtils {
    private String TAG = "MaskUtil";
    static View myView = null;

    static WindowManager.LayoutParams mParams;
    static WindowManager wManager;

    public static void dismiss() {
        // Does nothing unless an overlay is attached, so repeat taps or calls after the first have
        // no effect.
        if (myView != null && myView.getParent() != null) {
            wManager.removeView(myView);
            myView = null;
            CurrentUserLoginData.getInstance().saveIsShowedMaskInvestFinancing(true);
        }
    }

    public static void showMask(final Activity context, int resid) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();

        wManager = (WindowManager) CMApplication.getApplicationContext().getSystemService(context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        // 设置window type
        mParams.type = WindowManager.LayoutParams.TYPE_TOAST;

        // A translucent format lets transparent parts of the drawable show the screen beneath, and
        // the not-focusable flag leaves key input with the activity.
        mParams.format = PixelFormat.TRANSLUCENT;
        // 设置Window flag
        mParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        // 设置悬浮窗口长宽数据
        mParams.width = CMViewUtil.getDisplayWidth();
        mParams.height = CMViewUtil.getDisplayHeight();
        mParams.x = 0;
        mParams.y = 0;

        myView = new View(context);

        myView.setBackgroundResource(resid);
        myView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        wManager.addView(myView, mParams);
    }
}
