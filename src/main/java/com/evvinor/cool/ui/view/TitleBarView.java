/*
 * A title bar with left and right images, a centred title and a bottom divider, inflated from a
 * layout and added as this view's child. initSubView sets the title, the icons and the two click
 * listeners; onClick forwards side clicks to them by view id, and ignores them while the matching
 * listener is null. The other setters adjust divider and icon visibility, background colour, title
 * colour and title text after setup.
 */
package com.evvinor.cool.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.common.util.CMTextUtils;
import com.evvinor.cool.R;

public class TitleBarView extends LinearLayout implements View.OnClickListener {
    /** 日志TAG标识 */
    private static final String TAG = "TitleBarView";

    /** 当前activity */
    private Activity mActivity;
    /** 当前主view */
    private View mContentView;

    /** 标题栏左边的返回键 */
    private ImageView iv_main_tab_title_left;
    /** 标题栏右边的按钮 */
    private ImageView iv_main_tab_title_right;
    /** 中间的标题文字 */
    private TextView mTitleName;
    /** 底部线条 */
    private View v_main_tab_title_bottom_divider;

    private View.OnClickListener mLeftOnClickListener;
    private View.OnClickListener mRightOnClickListener;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        /** 初始化 范围 */
        mActivity = (Activity) context;
        mContentView = View.inflate(context, R.layout.title_bar_layout, null);

        iv_main_tab_title_left = (ImageView) mContentView.findViewById(R.id.iv_main_tab_title_left);
        iv_main_tab_title_right = (ImageView) mContentView.findViewById(R.id.iv_main_tab_title_right);
        mTitleName = (TextView) mContentView.findViewById(R.id.tv_main_tab_title_middle);
        // The divider is looked up without a cast because only its visibility is changed.
        v_main_tab_title_bottom_divider = mContentView.findViewById(R.id.v_main_tab_title_bottom_divider);

        iv_main_tab_title_left.setOnClickListener(this);
        iv_main_tab_title_right.setOnClickListener(this);

        addView(mContentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    }

    /**
     * Both listeners are replaced on every call; passing null makes that side's clicks do nothing.
     */
    public void initSubView(String titleName, int leftImageResID, int rightImageResID, OnClickListener leftOnClickListener,
            OnClickListener rightOnClickListener) {
        mTitleName.setText(titleName);
        iv_main_tab_title_left.setImageResource(leftImageResID);
        iv_main_tab_title_right.setImageResource(rightImageResID);
        mLeftOnClickListener = leftOnClickListener;
        mRightOnClickListener = rightOnClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both side views share this listener, so the source is told apart by its layout id.
        switch (id) {
            case R.id.iv_main_tab_title_left:
                if (mLeftOnClickListener != null)
                mLeftOnClickListener.onClick(v);
                break;
            case R.id.iv_main_tab_title_right:
                if(mRightOnClickListener != null)
                mRightOnClickListener.onClick(v);
                break;
            default:
                break;
        }
    }

    public void setBottomDividerVisibility(boolean isShow) {
        if (isShow) {
            v_main_tab_title_bottom_divider.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the divider's space, so hiding it does not shift the layout.
            v_main_tab_title_bottom_divider.setVisibility(View.INVISIBLE);
        }
    }
    
    public void setRightIconVisibility(boolean isShow) {
        if (isShow) {
            iv_main_tab_title_right.setVisibility(View.VISIBLE);
        } else {
            // GONE drops the icon's space from the layout, unlike the divider, which only becomes
            // invisible.
            iv_main_tab_title_right.setVisibility(View.GONE);
        }
    }

    public void setTitleBarBackground(int color) {
        if (mContentView != null) {
            // The colour replaces the inflated root's background, covering the whole bar.
            mContentView.setBackgroundColor(color);
            invalidate();
        }
    }
    
    public void setTitleColor(int color) {
        if (mTitleName != null) {
            mTitleName.setTextColor(color);
            invalidate();
        }
    }
    
    public void setTitleText(String text) {
        // Null or empty text is ignored, so this cannot clear the title; initSubView sets the
        // title without this check.
        if (mTitleName != null && !CMTextUtils.isEmpty(text)) {
            mTitleName.setText(text);
            invalidate();
        }
    }
}
