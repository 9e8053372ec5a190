/*
 * Swaps a host's normal content view for an inflated error panel that holds an icon and a message,
 * chosen by an ErrorType. initErrorView must run first. It stores the normal-state view that
 * refreshState hides or shows, and the listener that a tap on the panel is forwarded to. Each
 * refreshState call sets the visibility of both views, the icon background and the message text,
 * then calls CMLoadingUtil.statLoading or stopLoading on the icon.
 */
package com.evvinor.cool.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.util.CMLoadingUtil;
import com.evvinor.cool.R;
import com.evvinor.cool.base.BaseApplication;

public class ErrorStateView extends LinearLayout implements View.OnClickListener {

    private static final String TAG = "ErrorStateView";

    /**
     * Static, so a change made through one instance becomes the fallback text for
     * ERROR_TYPE_NO_DATA_CUSTOM_TIP in every instance.
     */
    public static String mCustomTipText = "自定义提示";
    private View mContentView;
    private View mOtherView;
    private TextView mErrorIcon;
    private TextView mErrorAbout;
    private View mContentViewId;

    private String mNoDateTile = "无数据";


    public static enum ErrorType {
        ERROR_TYPE_NO_ERROR,                // 没有错误 -正常状态
        ERROR_TYPE_NO_NET,                  // 没有网络
        ERROR_TYPE_NO_DATA,                 // 没有数据
        ERROR_TYPE_NO_DATA_CUSTOM_TIP,      // 没有数据自定义提示
        ERROR_TYPE_CONNECT_SERVICE_ERROR,   // 链接服务器错误
        ERROR_TYPE_OTHER_ERROR,              // 其他错误

        ERROR_TYPE_LOADING,              // 加载中

    }


    public ErrorStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with no parent, so the layout params that apply are the MATCH_PARENT ones
        // passed to addView below.
        mContentView = View.inflate(context, R.layout.error_state_view, null);
        mContentViewId = mContentView.findViewById(R.id.layout_error_id);
        mErrorIcon = (TextView) mContentView.findViewById(R.id.loading_picture);
        mErrorAbout = (TextView) mContentView.findViewById(R.id.textView_xiaoma_error_about);
        addView(mContentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Only the inner layout_error_id view is given this listener, and onClick acts only on
        // that id.
        mContentViewId.setOnClickListener(this);
    }

    private ErrorType mCurrentErrorType;
    private OnClickListener mClickListener;

    /**
     * 注意 在refreshState 中 会在错误视图与 otherView 之间切换显示
     *
     * @param otherView        正常状态下显示的 view
     * @param tryClickListener 点击错误视图(重新加载)时的回调
     */
    public void initErrorView(View otherView, OnClickListener tryClickListener) {
        // Throws only when both arguments are null, so either one alone may be null. A null
        // otherView makes refreshState fail later, and a null listener makes onClick throw on a
        // tap.
        if (otherView == null && tryClickListener == null)
            throw new RuntimeException("params otherView and tryClickListener can not be null");

        mClickListener = tryClickListener;
        mOtherView = otherView;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_error_id:
                // The listener receives this ErrorStateView, not the tapped inner view. If
                // initErrorView was never called, or was given no listener, the tap throws.
                if (mClickListener != null)
                    mClickListener.onClick(this);
                else
                    throw new RuntimeException(" ErrorStateView no init");
                break;
            default:
                break;
        }
    }


    /**
     * Precondition: mOtherView is non-null, and errorType is non-null because switching on a null
     * enum throws. errorAbout is used only by the two no-data cases, where null falls back to
     * mNoDateTile or mCustomTipText. The no-net, connect-service and other-error cases replace it
     * with a string resource, so a caller's text is ignored there.
     */
    public void refreshState(ErrorType errorType, String errorAbout) {
        switch (errorType) {
            case ERROR_TYPE_NO_ERROR:
                //正常
                mContentView.setVisibility(View.GONE);
                mOtherView.setVisibility(View.VISIBLE);
                // The panel is hidden, but its icon and message are reset to the loading look and
                // statLoading is called. If the panel is made visible again without another
                // refreshState, it shows that loading state.
                mErrorIcon.setBackgroundResource(R.drawable.error_loading);
                mErrorAbout.setText("正在加载…");
                CMLoadingUtil.statLoading(mErrorIcon);
                break;
            case ERROR_TYPE_NO_NET:
                //没有网络  提示用户
                mOtherView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                mErrorIcon.setBackgroundResource(R.drawable.error_no_net);

                errorAbout = BaseApplication.getInstance().getResources().getString(R.string.error_no_net_connected);
                mErrorAbout.setText(errorAbout);
                CMLoadingUtil.stopLoading(mErrorIcon);
                mContentView.invalidate();
                break;
            case ERROR_TYPE_NO_DATA:
                mOtherView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                mErrorIcon.setBackgroundResource(R.drawable.error_no_data);
                mErrorAbout.setText(errorAbout == null ? mNoDateTile : errorAbout);
                CMLoadingUtil.stopLoading(mErrorIcon);
                mContentView.invalidate();
                break;
            case ERROR_TYPE_NO_DATA_CUSTOM_TIP:
                mOtherView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                mErrorIcon.setBackgroundResource(R.drawable.error_no_data);
                mErrorAbout.setText(errorAbout == null ? mCustomTipText : errorAbout);
                CMLoadingUtil.stopLoading(mErrorIcon);
                mContentView.invalidate();
                break;

            case ERROR_TYPE_CONNECT_SERVICE_ERROR:
                mOtherView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                // Uses the same drawable as the no-data cases, so only the resource message tells
                // this state apart from no data.
                mErrorIcon.setBackgroundResource(R.drawable.error_no_data);

                errorAbout = BaseApplication.getInstance().getResources().getString(R.string.error_connect_service_failure);
                mErrorAbout.setText(errorAbout);
                CMLoadingUtil.stopLoading(mErrorIcon);
                mContentView.invalidate();
                break;

            case ERROR_TYPE_OTHER_ERROR:
                mOtherView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                // Same drawable again; the error_other_errors resource string is the only
                // difference from the connect-service case.
                mErrorIcon.setBackgroundResource(R.drawable.error_no_data);

                errorAbout = BaseApplication.getInstance().getResources().getString(R.string.error_other_errors);
                mErrorAbout.setText(errorAbout);
                CMLoadingUtil.stopLoading(mErrorIcon);
                mContentView.invalidate();
                break;

            //加载中
            case ERROR_TYPE_LOADING:
                // Unlike ERROR_TYPE_NO_ERROR, the same loading look is shown in place of otherView
                // instead of behind it.
                mOtherView.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
                mErrorIcon.setBackgroundResource(R.drawable.error_loading);

                mErrorAbout.setText("正在加载…");
                CMLoadingUtil.statLoading(mErrorIcon);
                mContentView.invalidate();
                break;
        }
    }
}
