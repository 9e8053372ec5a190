/*
 * Builds a bottom-anchored share sheet with three platform entries and a cancel button. A tap on
 * an entry becomes a share through CMShareTool plus a result callback. showAlert stores the
 * activity, dialog and content in static fields that one shared click handler reads later, so only
 * the most recently shown sheet is served, and showAlert must run before any click. Each entry tap
 * sets the platform and its label on the shared content and shares it if that platform's app is
 * installed. It then reports a result flag to the registered listener and dismisses the dialog.
 */
package com.android.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.R;
import com.android.common.info.ShareContentInfo;
import com.android.common.info.ShareContentInfo.SharePlatform;
import com.android.common.share.CMShareTool;
import com.android.common.util.CMLog;
import com.android.common.util.ToastUtil;

/**
 * 分享对话框
 */
public class CMShareDialog {
    final static private String TAG = "CMShareDialog";

    /**
     * Callback for entry taps: receives the tapped label's text, one of the flags below and the
     * chosen platform.
     */
    public interface onItemClickListener {

        public static final int RESULT_FLAG_OK = 1;// 成功

        public static final int RESULT_FLAG_NO_APP_INSTALL = 2;// 没有安装相关app

        public static final int RESULT_FLAG_OTHER_ERROR = 3;// 异常情况

        public void onClick(String text, int resultFlag, SharePlatform platform);
    }

    private  static Activity mActivity;
    private  static Dialog mDialog;
    private  static ShareContentInfo mInfo;

    /**
     * One listener serves every sheet; a null listener just skips the callback.
     */
    private static onItemClickListener monClickListener;

    /**
     * Replaces any earlier listener, which stays registered for later sheets until replaced again.
     */
    public static void initItemClickListener(onItemClickListener listener) {
        monClickListener = listener;
    }

    /**
     * 分享功能
     *
     * @param activity         当前所处的Activity
     * @param info             分享所需信息
     * @param cancelListener   取消分享的监听
     * @return 弹出的分享框
     */
    public static Dialog showAlert(Activity activity, ShareContentInfo info, OnCancelListener cancelListener) {

        // Overwritten on every call, so clicks act on this sheet's activity and content.
        mInfo = info;
        mActivity = activity;
        mDialog = new Dialog(activity, R.style.MMTheme_DataSheet);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_menu_layout, null);
        // A minimum width far above any screen width makes the layout fill the dialog
        // horizontally.
        layout.setMinimumWidth(10000);// 宽度最大化

        // Each entry's icon and its text label share one handler, which matches either id.
        layout.findViewById(R.id.textView_icon1).setOnClickListener(shareClick);
        layout.findViewById(R.id.textView_icon2).setOnClickListener(shareClick);
        layout.findViewById(R.id.textView_icon3).setOnClickListener(shareClick);
        layout.findViewById(R.id.textView_share_button_cancel).setOnClickListener(shareClick);

        mTextView1 = (TextView) layout.findViewById(R.id.textView_icon1_text);
        mTextView2 = (TextView) layout.findViewById(R.id.textView_icon2_text);
        mTextView3 = (TextView) layout.findViewById(R.id.textView_icon3_text);

        mTextView1.setOnClickListener(shareClick);
        mTextView2.setOnClickListener(shareClick);
        mTextView3.setOnClickListener(shareClick);

        // set a large value put it in bottom
        Window w = mDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMenuHeight = 0;
        // With cMenuHeight 0, y is 0 - 1000 = -1000; with bottom gravity this offset pushes the
        // sheet against the bottom edge.
        lp.y = cMenuHeight - 1000;
        lp.gravity = Gravity.BOTTOM;
        mDialog.onWindowAttributesChanged(lp);
        // Touching outside cancels and fires cancelListener; the dismiss after a tap does not fire
        // it.
        mDialog.setCanceledOnTouchOutside(true);

        if (cancelListener != null) {
            mDialog.setOnCancelListener(cancelListener);
        }
        mDialog.setContentView(layout);
        mDialog.show();

        return mDialog;
    }

    /**
     * 分享功能
     *
     * @param activity       当前所处的Activity
     * @param info           分享所需信息
     * @param cancelListener 取消分享的监听
     * @return 弹出的分享框
     */
    public static Dialog showAlert(Context activity, ShareContentInfo info, OnCancelListener cancelListener) {

        mInfo = info;
        // The cast throws ClassCastException unless the context is an Activity. Apart from that,
        // this overload builds the same sheet as the Activity version.
        mActivity = (Activity) activity;
        mDialog = new Dialog(activity, R.style.MMTheme_DataSheet);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog_menu_layout, null);
        layout.setMinimumWidth(10000);// 宽度最大化

        layout.findViewById(R.id.textView_icon1).setOnClickListener(shareClick);
        layout.findViewById(R.id.textView_icon2).setOnClickListener(shareClick);
        layout.findViewById(R.id.textView_icon3).setOnClickListener(shareClick);
        layout.findViewById(R.id.textView_share_button_cancel).setOnClickListener(shareClick);

        mTextView1 = (TextView) layout.findViewById(R.id.textView_icon1_text);
        mTextView2 = (TextView) layout.findViewById(R.id.textView_icon2_text);
        mTextView3 = (TextView) layout.findViewById(R.id.textView_icon3_text);

        mTextView1.setOnClickListener(shareClick);
        mTextView2.setOnClickListener(shareClick);
        mTextView3.setOnClickListener(shareClick);

        // set a large value put it in bottom
        Window w = mDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        final int cMenuHeight = 0;
        lp.y = cMenuHeight - 1000;
        lp.gravity = Gravity.BOTTOM;
        mDialog.onWindowAttributesChanged(lp);
        mDialog.setCanceledOnTouchOutside(true);

        if (cancelListener != null) {
            mDialog.setOnCancelListener(cancelListener);
        }
        mDialog.setContentView(layout);
        mDialog.show();

        return mDialog;
    }

    /**
     * A single handler shared by every view of every sheet; it keeps no state of its own and reads
     * the statics set by the latest showAlert.
     */
    static class CMShareClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.textView_icon1 || id == R.id.textView_icon1_text) { // 微信好友
                boolean isInstallPlatform = CMShareTool.getInstance().isThePlatformAppInstalled(SharePlatform.WEICHAT_FRIEND_SESSION);
                // Platform and label are written into the caller's content object whether or not
                // the app is installed.
                mInfo.platform = SharePlatform.WEICHAT_FRIEND_SESSION;
                mInfo.platformName = mTextView1.getText().toString();

                int resultFlag;
                // Only an installed app gets the content through sendUrlToPlatform; otherwise the
                // user sees a toast and the flag reports the missing app.
                if (isInstallPlatform) {
                    resultFlag = onItemClickListener.RESULT_FLAG_OK;
                    CMShareTool.getInstance().sendUrlToPlatform(mActivity, mInfo);

                    CMLog.d(TAG, "您已经安装微信");
                } else {
                    CMLog.d(TAG, "您还没有安装微信");
                    ToastUtil.show("您还没有安装微信");
                    resultFlag = onItemClickListener.RESULT_FLAG_NO_APP_INSTALL;
                }

                if (monClickListener != null) {
                    // The callback receives the label text, the same string just stored in
                    // platformName.
                    monClickListener.onClick(mTextView1.getText().toString(), resultFlag, SharePlatform.WEICHAT_FRIEND_SESSION);
                }
            } else if (id == R.id.textView_icon2 || id == R.id.textView_icon2_text) { // 微博
                boolean isInstallPlatform = CMShareTool.getInstance().isThePlatformAppInstalled(SharePlatform.SINA_WEIBO);
                mInfo.platform = SharePlatform.SINA_WEIBO;
                int resultFlag;
                mInfo.platformName = mTextView2.getText().toString();

                if (isInstallPlatform) {
                    resultFlag = onItemClickListener.RESULT_FLAG_OK;
                    CMShareTool.getInstance().sendUrlToPlatform(mActivity, mInfo);
                } else {
                    // Unlike the other two entries, a missing app falls back to
                    // startShareActivity, yet the flag still reports RESULT_FLAG_NO_APP_INSTALL.
                    CMShareTool.getInstance().startShareActivity(mActivity, mInfo);
                    resultFlag = onItemClickListener.RESULT_FLAG_NO_APP_INSTALL;
                }

                if (monClickListener != null) {
                    monClickListener.onClick(mTextView2.getText().toString(), resultFlag, SharePlatform.SINA_WEIBO);
                }
            } else if (id == R.id.textView_icon3 || id == R.id.textView_icon3_text) { // 微信朋友圈
                boolean isInstallPlatform = CMShareTool.getInstance().isThePlatformAppInstalled(SharePlatform.WEICHAT_TIME_LINE);

                mInfo.platform = SharePlatform.WEICHAT_TIME_LINE;
                mInfo.platformName = mTextView3.getText().toString();
                int resultFlag;

                if (isInstallPlatform) {
                    resultFlag = onItemClickListener.RESULT_FLAG_OK;
                    CMShareTool.getInstance().sendUrlToPlatform(mActivity, mInfo);
                } else {
                    ToastUtil.show("您还没有安装微信");
                    resultFlag = onItemClickListener.RESULT_FLAG_NO_APP_INSTALL;
                }

                if (monClickListener != null) {
                    monClickListener.onClick(mTextView3.getText().toString(), resultFlag, SharePlatform.WEICHAT_TIME_LINE);
                }
            }
            // Runs for every id, so the cancel button closes the sheet without calling the
            // listener.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

    }

    private static CMShareClick shareClick = new CMShareClick();
    /**
     * Labels of the most recently inflated sheet; the handler reads their text as platform names.
     */
    private static TextView mTextView1, mTextView2, mTextView3;
}
